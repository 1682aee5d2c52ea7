/*
 * Stand-in for the vendor's backend: agents, their devices and trial licences (Checkmobile,
 * RegisteredApp), the OTP (send, CheckOtp), the profile upload and its photo (CustomerProfile), pin
 * code and branch look-ups (pincodes.tsv, branches.tsv) and the agents' digital cards (cards.tsv).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Agents {
    /** Path of the OTP-send POST after /api/: the value of com.quaridor.utils.Constant.otp_url. */
    static final String OTP_SEND_ROUTE = "SendOtp";

    /** Length of the demo licence that a new registration gets, in days. */
    static final int TRIAL_DAYS = 7;

    /** System property prefix under which each mobile's OTP is shown to Backend.lastOtp. */
    static final String OTP_SHOWN = "standin.otp.";

    /** System property prefix under which each agent's stored photo is shown to Backend.profilePhoto. */
    static final String PHOTO_SHOWN = "standin.photo.";

    private static final Map<String, String> otps = new HashMap<>();

    private static final Map<String, Agent> byMobile = new HashMap<>();
    private static final Map<String, Agent> byId = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int nextCustomerId = 1001;
    private static int nextLicenceId = 1;

    private Agents() {
    }

    static final class Agent {
        String customerid;
        String registered;
        /** Profile values by the keys of CheckMobile.Data (and of the profile upload). */
        final Map<String, String> profile = new LinkedHashMap<>();
        /** null until a device registers; "" for a device that sent no id. */
        String deviceId;
        byte[] photo;
        final Map<String, String> licence = new LinkedHashMap<>();

        String get(String key) {
            String v = profile.get(key);
            return v == null ? "" : v;
        }
    }

    static Agent agent(String customerid) {
        return byId.get(customerid);
    }

    static void checkMobile(Req r) throws IOException {
        String mobile = r.q("personalcontact");
        String device = r.q("imeino");
        Agent a = byMobile.get(mobile);
        Agent owner = null;
        if (!device.isEmpty()) {
            for (Agent other : byId.values()) {
                if (device.equals(other.deviceId)) {
                    owner = other;
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Object> data = new ArrayList<>();
        List<Object> licences = new ArrayList<>();
        List<Object> cards = new ArrayList<>();
        if (owner != null && owner != a) {
            reply.put("Status", "4");
            reply.put("Message", "This device is registered with another mobile number. Device:");
        } else if (a == null) {
            reply.put("Status", "1");
            reply.put("Message", "Mobile number not registered. Verify it to register.");
        } else if (a.deviceId == null) {
            reply.put("Status", "1");
            reply.put("Message", "No device registered. Verify the mobile number.");
            data.add(record(a));
        } else if (a.deviceId.equals(device)) {
            reply.put("Status", "2");
            reply.put("Message", "Success");
            data.add(record(a));
            licences.add(a.licence);
            cards.addAll(cards(a));
        } else {
            reply.put("Status", "3");
            reply.put("Message", "This mobile number is registered on another device.");
            data.add(record(a));
        }
        reply.put("Data", data);
        reply.put("Data1", licences);
        reply.put("Data2", cards);
        r.json(reply);
    }

    /** The OTP-send POST (Volley, JSON body with mobile_no): makes the mobile's OTP and logs it. */
    static void sendOtp(Req r) throws IOException {
        JsonElement body = Req.parseLenient(r.bodyText());
        String mobile = body.isJsonObject() ? Req.strings(body.getAsJsonObject()).getOrDefault("mobile_no", "").trim() : "";
        Map<String, Object> reply = new LinkedHashMap<>();
        if (mobile.isEmpty()) {
            reply.put("Success", false);
            reply.put("Message", "Mobile number is required");
        } else {
            String otp = String.valueOf(100000 + RANDOM.nextInt(900000));
            otps.put(mobile, otp);
            System.setProperty(OTP_SHOWN + mobile, otp);
            Backend.log("OTP for " + mobile + ": " + otp);
            reply.put("Success", true);
            reply.put("Message", "OTP sent to " + mobile);
        }
        r.json(reply);
    }

    static void checkOtp(Req r) throws IOException {
        String mobile = r.q("mobile_no");
        String otp = otps.get(mobile);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (otp != null && otp.equals(r.q("otp"))) {
            otps.remove(mobile);
            reply.put("Success", true);
            reply.put("Message", "OTP verified");
        } else {
            reply.put("Success", false);
            reply.put("Message", otp == null ? "No OTP was sent to this number" : "Invalid OTP");
        }
        r.json(reply);
    }

    /**
     * Stores the agent and the device. A new agent gets a demo licence; an agent already known by
     * customer id or mobile keeps the licence it has (a new device or a reinstall starts no new trial).
     */
    static void register(Req r) throws IOException {
        String mobile = r.q("personalcontact");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (mobile.isEmpty() || r.q("customername").isEmpty()) {
            reply.put("Success", "false");
            reply.put("Message", "Customer name and mobile number are required");
            reply.put("Data1", new ArrayList<>());
            r.json(reply);
            return;
        }
        Agent a = byId.get(r.q("customerid"));
        if (a == null) {
            a = byMobile.get(mobile);
        }
        String today = Data.today().format(Data.ISO_DAY);
        if (a == null) {
            a = new Agent();
            a.customerid = String.valueOf(nextCustomerId++);
            a.registered = today;
            String end = Data.today().plusDays(TRIAL_DAYS).format(Data.ISO_DAY);
            a.licence.put("license_status_id", String.valueOf(nextLicenceId++));
            a.licence.put("licensekey_id", "0");
            a.licence.put("cust_id", a.customerid);
            a.licence.put("device_id", "");
            a.licence.put("produce_code", r.q("product_code"));
            a.licence.put("product_status", "Demo");
            a.licence.put("start_date", today);
            a.licence.put("end_date", end);
            a.licence.put("isactive", "1");
            a.licence.put("maxdate", end);
            byId.put(a.customerid, a);
        }
        byMobile.remove(a.get("personalcontact"));
        byMobile.put(mobile, a);
        String[][] fields = {{"customername", "customername"}, {"personalcontact", "personalcontact"},
                {"emailid", "emailid"}, {"pincode", "pincode"}, {"birthdate", "birthdate"},
                {"licbranchcode", "branchcode"}, {"designation", "designation"}, {"stateid", "stateid"},
                {"cityid", "cityid"}, {"branchid", "licbranchid"}, {"divisionid", "licdivisionentryid"}};
        for (String[] f : fields) {
            if (!r.q(f[0]).isEmpty()) {
                a.profile.put(f[1], r.q(f[0]));
            }
        }
        a.deviceId = r.q("imeino");
        a.licence.put("device_id", a.deviceId);
        // A device belongs to one agent: an agent who had it is left with no device.
        for (Agent other : byId.values()) {
            if (other != a && !a.deviceId.isEmpty() && a.deviceId.equals(other.deviceId)) {
                other.deviceId = null;
            }
        }
        Backend.log("agent " + a.customerid + " (" + mobile + ") registered on device '" + a.deviceId + "'");
        List<Object> rows = new ArrayList<>();
        rows.add(a.licence);
        reply.put("Success", "true");
        reply.put("Message", "Success");
        reply.put("Data1", rows);
        r.json(reply);
    }

    /**
     * Multipart: part "Content" is the profile as JSON, an optional file part is the photo (it
     * replaces the JSON's profilepicture).
     */
    static void profile(Req r) throws IOException {
        Map<String, Req.Part> parts = r.parts();
        Req.Part content = parts.get("Content");
        Agent a = null;
        Map<String, String> values = new LinkedHashMap<>();
        if (content != null) {
            JsonElement json = Req.parseLenient(content.text());
            if (json.isJsonObject()) {
                values = Req.strings((JsonObject) json);
                a = byId.get(values.getOrDefault("customerid", ""));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (a == null) {
            reply.put("Success", "false");
            reply.put("Message", "Customer not found");
            r.json(reply);
            return;
        }
        values.remove("customerid");
        values.remove("password");
        // The JSON carries the photo Base64-encoded as profilepicture.
        String picture = values.remove("profilepicture");
        byte[] photo;
        try {
            photo = picture == null || picture.isEmpty() ? null : Base64.getDecoder().decode(picture);
        } catch (IllegalArgumentException e) {
            reply.put("Success", "false");
            reply.put("Message", "Invalid profile picture");
            r.json(reply);
            return;
        }
        String mobile = values.get("personalcontact");
        if (mobile != null && !mobile.isEmpty() && !mobile.equals(a.get("personalcontact"))) {
            byMobile.remove(a.get("personalcontact"));
            byMobile.put(mobile, a);
        }
        a.profile.putAll(values);
        // The profile names its branch by id; Checkmobile answers the branch by its code.
        Map<String, String> branch = find("branches.tsv", "branchid", a.get("licbranchid"));
        if (branch != null) {
            a.profile.put("branchcode", branch.get("branchcode"));
        }
        for (Req.Part p : parts.values()) {
            if (p.filename != null) {
                photo = p.data;
            }
        }
        if (photo != null) {
            a.photo = photo;
            System.setProperty(PHOTO_SHOWN + a.customerid, Base64.getEncoder().encodeToString(photo));
        }
        Backend.log("profile of agent " + a.customerid + " saved" + (a.photo != null ? " with a photo of " + a.photo.length + " bytes" : ""));
        reply.put("Success", "true");
        reply.put("Message", "Pass");
        r.json(reply);
    }

    static void pincode(Req r) throws IOException {
        lookUp(r, "pincodes.tsv", "pincode", r.q("pincode"), "Invalid Pincode");
    }

    static void branch(Req r) throws IOException {
        lookUp(r, "branches.tsv", "branchcode", r.q("licbranchcode"), "Invalid Branch Code");
    }

    /** Answers the table's row whose column holds the value, without that column, or the message. */
    private static void lookUp(Req r, String table, String column, String value, String invalid) throws IOException {
        Map<String, String> row = find(table, column, value);
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Object> data = new ArrayList<>();
        if (row != null) {
            Map<String, String> d = new LinkedHashMap<>(row);
            d.remove(column);
            data.add(d);
        }
        reply.put("Message", row != null ? "Success" : invalid);
        reply.put("Data", data);
        r.json(reply);
    }

    /** The card page a digital card's URL opens: the agent's details in the template's colour. */
    static void card(Req r) throws IOException {
        Agent a = byId.get(r.q("customerid"));
        Map<String, String> template = find("cards.tsv", "tempid", r.q("tempid"));
        if (a == null || template == null) {
            r.send(404, "text/plain; charset=utf-8", "No such card");
            return;
        }
        StringBuilder page = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>")
                .append("<body style=\"margin:0;font-family:sans-serif\"><div style=\"background:").append(html(template.get("colour")))
                .append(";color:#fff;padding:24px\"><h1>").append(html(a.get("customername"))).append("</h1><p>")
                .append(html(a.get("designation"))).append("</p></div><div style=\"padding:24px\">")
                .append("<p>Mobile: ").append(html(a.get("personalcontact"))).append("</p>")
                .append("<p>E-mail: ").append(html(a.get("emailid"))).append("</p>");
        if (!a.get("website").isEmpty()) {
            page.append("<p>Website: ").append(html(a.get("website"))).append("</p>");
        }
        Map<String, String> branch = find("branches.tsv", "branchcode", a.get("branchcode"));
        if (branch != null) {
            page.append("<p>Branch: ").append(html(branch.get("branchname"))).append("</p>");
        }
        page.append("</div></body></html>");
        r.html(page.toString());
    }

    /** The agent as CheckMobile.Data reads it; names come from the pin code and branch tables. */
    private static Map<String, String> record(Agent a) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("customerid", a.customerid);
        for (String k : new String[]{"customername", "personalcontact", "emailid", "birthdate", "pincode", "stateid",
                "cityid", "branchcode", "licbranchid", "licdivisionentryid", "designation", "website", "marriagedate",
                "homecontact", "address", "category", "club_member", "mdrttick", "lifeinsurance", "nonlife",
                "healthinsurance", "mutualfunds", "other"}) {
            d.put(k, a.get(k));
        }
        Map<String, String> pin = find("pincodes.tsv", "pincode", a.get("pincode"));
        d.put("cityname", pin != null ? pin.get("city_name") : "");
        d.put("statename", pin != null ? pin.get("state_name") : "");
        Map<String, String> branch = find("branches.tsv", "branchcode", a.get("branchcode"));
        d.put("branchname", branch != null ? branch.get("branchname") : "");
        d.put("division", branch != null ? branch.get("divname") : "");
        d.put("maxdate", a.licence.get("maxdate"));
        return d;
    }

    private static List<Map<String, String>> cards(Agent a) {
        List<Map<String, String>> cards = new ArrayList<>();
        for (Map<String, String> t : Data.table("cards.tsv")) {
            String url = "http://app.example/card?customerid=" + a.customerid + "&tempid=" + t.get("tempid");
            Map<String, String> c = new LinkedHashMap<>();
            c.put("urlid", a.customerid + "-" + t.get("tempid"));
            c.put("url", url);
            c.put("customerid", a.customerid);
            c.put("auth_key", "");
            c.put("createdon", a.registered);
            c.put("tempid", t.get("tempid"));
            c.put("longurl", url);
            cards.add(c);
        }
        return cards;
    }

    private static Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> row : Data.table(table)) {
            if (row.get(column).equalsIgnoreCase(value)) {
                return row;
            }
        }
        return null;
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
