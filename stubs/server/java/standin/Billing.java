/*
 * Stand-in for the vendor's backend where it sells and licenses: the product list
 * (Product/Getproduct from products.tsv), orders (Product eligibility), the licence server
 * (Product/validatelicence: it refuses every key) and billing (Product payment report,
 * Product/licence, the payment page data.aspx, the gateway's GetRSA.aspx and
 * ccavResponseHandler.aspx). Billing answers unpaid unless a test sets Backend.setBillingPaid(true);
 * paid or not, no licence key is made here.
 */
package standin;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Billing {
    /** System property that marks billing paid (set only by Backend.setBillingPaid). */
    static final String PAID = "standin.billing.paid";

    private static final Map<String, Map<String, String>> orders = new HashMap<>();
    private static int nextOrder = 5001;
    private static String gatewayKey;

    private Billing() {
    }

    static void products(Req r) throws IOException {
        List<Object> rows = new ArrayList<>(Data.table("products.tsv"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Success", String.valueOf(!rows.isEmpty()));
        reply.put("Message", rows.isEmpty() ? "No Record Found" : "Success");
        reply.put("Data", rows);
        r.json(reply);
    }

    /** POST Product: a multipart body reports a payment (paymetmodel), a plain one asks for an order (producteligiblity). */
    static void product(Req r) throws IOException {
        if (r.isMultipart()) {
            Req.Part content = r.parts().get("Content");
            Map<String, String> order = payment(r.q("Orderid"), r.q("customerid"), r.q("productcode"), r.q("amount"),
                    content != null ? content.text() : "");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Message", message(order));
            reply.put("Data", new ArrayList<>());
            r.json(reply);
            return;
        }
        String code = r.q("produtcode").isEmpty() ? r.q("productcode") : r.q("produtcode");
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Object> data = new ArrayList<>();
        Map<String, String> product = null;
        String rate = null;
        for (Map<String, String> p : Data.table("products.tsv")) {
            if (p.get("productcode").equals(code)) {
                product = p;
                rate = p.get("rateforonlinesale");
            } else if (p.get("rproductcode").equals(code)) {
                product = p;
                rate = p.get("renewalrateforonlinesale");
            }
        }
        if (Agents.agent(r.q("customerid")) == null) {
            reply.put("Message", "Customer not registered");
        } else if (product == null) {
            reply.put("Message", "Product not found");
        } else if (!sameAmount(rate, r.q("price"))) {
            reply.put("Message", "Price does not match the product");
        } else {
            String id = String.valueOf(nextOrder++);
            Map<String, String> order = new LinkedHashMap<>();
            order.put("order_id", id);
            order.put("customerid", r.q("customerid"));
            order.put("productcode", code);
            order.put("amount", r.q("price"));
            order.put("qty", r.q("qty"));
            order.put("status", "Unpaid");
            orders.put(id, order);
            Map<String, String> d = new LinkedHashMap<>();
            d.put("order_id", id);
            data.add(d);
            // The caller compares the message with "Succes".
            reply.put("Message", "Succes");
        }
        reply.put("Data", data);
        r.json(reply);
    }

    /** The licence server: every key is refused. */
    static void validateLicence(Req r) throws IOException {
        Backend.log("licence key '" + r.q("key") + "' of customer " + r.q("customerid") + " refused");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Success", "false");
        reply.put("Message", "Invalid License Key");
        reply.put("Data", new ArrayList<>());
        r.json(reply);
    }

    /** Product/licence: a payment report that asks for a key (PayInfo). */
    static void licence(Req r) throws IOException {
        Map<String, String> order = payment(r.q("Orderid"), r.q("customerid"), r.q("productcode"), r.q("amount"), r.q("response"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Success", "false");
        reply.put("Message", message(order));
        reply.put("Data", new ArrayList<>());
        r.json(reply);
    }

    /**
     * data.aspx: takes the payment of an order (userid, smsorderid, productcode, price) and sends the
     * browser on to Success.aspx when billing is paid, to Failure.aspx when not.
     */
    static void paymentPage(Req r) throws IOException {
        Map<String, String> f = r.form();
        Map<String, String> order = payment(f.getOrDefault("smsorderid", ""), f.getOrDefault("userid", ""),
                f.getOrDefault("productcode", ""), f.getOrDefault("price", ""), "");
        String next = (order.get("status").equals("Paid") ? "Success.aspx" : "Failure.aspx") + "?smsorderid="
                + java.net.URLEncoder.encode(order.get("order_id"), "UTF-8");
        r.ex.getResponseHeaders().set("Location", next);
        r.send(302, "text/html; charset=utf-8", "<html><body><a href=\"" + next + "\">Continue</a></body></html>");
    }

    /** Success.aspx and Failure.aspx: the order's payment status. */
    static void paymentResult(Req r) throws IOException {
        Map<String, String> order = orders.get(r.q("smsorderid"));
        r.html("<html><head><title>Payment</title></head><body><p>"
                + (order == null ? "No such order" : message(order)) + "</p></body></html>");
    }

    /** GetRSA.aspx: the gateway's public key (Base64 X.509) that the app encrypts the billing details with. */
    static void rsaKey(Req r) throws Exception {
        if (gatewayKey == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            gatewayKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        }
        r.send(200, "text/plain; charset=utf-8", gatewayKey);
    }

    /**
     * ccavResponseHandler.aspx: the page the gateway returns to. Unpaid, it reads "Failure". Paid, it
     * reads "Success" and puts the order id, tracking number, bank reference, status and payment
     * mode where the app cuts them out of '<head>' + innerHTML + '</head>' (offsets 36, 56, 88, 113
     * and 161; the text starts at offset 25, after "<head><head></head><body>").
     */
    static void gatewayResponse(Req r) throws IOException {
        Map<String, String> f = r.form();
        String id = f.getOrDefault("orderNo", f.getOrDefault("order_id", ""));
        Map<String, String> order = payment(id, "", "", "", "");
        String body;
        if (order.get("status").equals("Paid")) {
            String n = String.format("%012d", Math.abs((long) order.get("order_id").hashCode()) % 1000000000000L);
            StringBuilder sb = new StringBuilder();
            at(sb, "order_id = ", 11, String.format("%-4.4s", order.get("order_id")));
            at(sb, "tracking_id = ", 31, n);
            at(sb, "bank_ref_no = ", 63, n.substring(6));
            at(sb, "order_status = ", 88, "Success");
            at(sb, "payment_mode = ", 136, "NetBanking");
            body = sb.toString();
        } else {
            body = "order_id = " + order.get("order_id") + " order_status = Failure";
        }
        r.html("<html><head></head><body>" + body + "</body></html>");
    }

    /** Records a reported payment on its order; its status is what billing answers. */
    private static Map<String, String> payment(String id, String customerid, String productcode, String amount, String response) {
        Map<String, String> order = orders.get(id);
        if (order == null) {
            order = new LinkedHashMap<>();
            order.put("order_id", id);
            order.put("customerid", customerid);
            order.put("productcode", productcode);
            order.put("amount", amount);
            orders.put(id, order);
        }
        if (!response.isEmpty()) {
            order.put("response", response);
        }
        order.put("status", "paid".equals(System.getProperty(PAID)) ? "Paid" : "Unpaid");
        Backend.log("order " + id + " of customer " + order.get("customerid") + ": " + order.get("status"));
        return order;
    }

    private static String message(Map<String, String> order) {
        return order.get("status").equals("Paid")
                ? "Payment received for order " + order.get("order_id")
                : "Payment not received for order " + order.get("order_id");
    }

    private static boolean sameAmount(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void at(StringBuilder sb, String label, int pos, String value) {
        while (sb.length() < pos - label.length()) {
            sb.append(' ');
        }
        sb.append(label).append(value);
    }
}
