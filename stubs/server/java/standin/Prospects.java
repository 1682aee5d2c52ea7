/*
 * Stand-in for the vendor's backend: each agent's prospects, activities and activity log.
 * PMSMaster (RestorePMS, webtoapp, SaveCustomer, sqltopg) keeps the current store, with server
 * ids and lower-case keys as the app uploads them; the SOAP prospect services (*.asmx: Save... and
 * Get...) keep the old store, the last backup of each DBName as the app sent it. sqltopg moves an
 * agent's old rows into the current store once.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

final class Prospects {
    private static final DateTimeFormatter NOW = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    // Keys of the replies; ":i" marks a number.
    private static final String[] MASTER = {"id:i", "first_name", "middle_name", "last_name", "date_of_birth",
            "date_of_marriage", "mobile_number", "email_id", "referred_by", "remarks", "is_customer", "pstatus", "cdate",
            "bdate", "adate"};
    private static final String[] ACTIVITY = {"id:i", "prospect_id:i", "entry_date", "activity_date", "aactivity_date",
            "ahour:i", "aminute:i", "activity_time", "activity_type", "call_type", "activity_description", "actup_desc",
            "reminder_date", "areminder_date", "reminder_time", "arhour:i", "arminute:i", "aremind", "astatus", "act_status"};
    private static final String[] LOG = {"id:i", "activity_id:i", "prospect_id:i", "log_date", "entry_date",
            "activity_date", "aactivity_date", "ahour:i", "aminute:i", "activity_time", "activity_type", "call_type",
            "activity_description", "reminder_date", "areminder_date", "reminder_time", "arhour:i", "arminute:i",
            "astatus", "aremind", "act_status", "actup_desc"};
    private static final String[] PG_MASTER = {"ID:i", "First_Name", "Middle_Name", "Last_Name", "Date_Of_Birth",
            "Date_Of_Marriage", "Mobile_Number", "Email_Id", "Referred_By", "Remarks", "Is_Customer", "Customer_ID:i",
            "PStatus", "CDate", "BDate", "ADate", "AId:i", "Is_Deleted", "is_head", "efrom"};
    private static final String[] PG_ACTIVITY = {"ID:i", "Is_Deleted", "Entry_Date", "Activity_Date", "AActivity_Date",
            "AHour:i", "AMinute:i", "Activity_time", "Activity_Type", "Call_Type", "Activity_Description", "Reminder_Date",
            "AReminder_Date", "Reminder_Time", "ARHour:i", "ARMinute:i", "AStatus", "ARemind", "Act_Status", "ActUp_Desc",
            "Customer_id:i", "Prospect_Id:i", "AId:i", "efrom"};
    private static final String[] PG_LOG = {"Id:i", "Log_Date", "Activity_Id:i", "Entry_Date", "Activity_Date",
            "AActivity_Date", "AHour:i", "AMinute:i", "Activity_time", "Activity_Type", "Call_Type", "Activity_Description",
            "Reminder_Date", "AReminder_Date", "Reminder_Time", "ARHour:i", "ARMinute:i", "AStatus", "ARemind", "Act_Status",
            "ActUp_Desc", "Customer_id:i", "Prospect_Id:i", "AId:i", "Is_Deleted"};

    // Columns the SOAP restore reads from each old table.
    private static final Map<String, String[]> OLD_COLUMNS = new HashMap<>();

    static {
        OLD_COLUMNS.put("Prospect_Master", new String[]{"ID", "First_Name", "Last_Name", "Date_Of_Birth",
                "Date_Of_Marriage", "Mobile_Number", "Email_Id", "Referred_By", "Remarks", "Is_Customer", "Customer_ID",
                "PStatus", "CDate", "BDate", "ADate", "Is_Deleted"});
        OLD_COLUMNS.put("ProspectActivity", new String[]{"ID", "Entry_Date", "Activity_Date", "AActivity_Date", "AHour",
                "AMinute", "Activity_time", "Activity_Type", "Call_Type", "Activity_Description", "Reminder_Date",
                "AReminder_Date", "Reminder_Time", "ARHour", "ARMinute", "AStatus", "Act_Status", "ActUp_Desc",
                "Customer_id", "Prospect_Id", "Is_Deleted", "ARemind"});
        OLD_COLUMNS.put("Prospect_ActivityLog", new String[]{"Id", "Log_Date", "Activity_Id", "Entry_Date",
                "Activity_Date", "AActivity_Date", "AHour", "AMinute", "Activity_time", "Activity_Type", "Call_Type",
                "Activity_Description", "Reminder_Date", "AReminder_Date", "Reminder_Time", "ARHour", "ARMinute",
                "AStatus", "Act_Status", "ActUp_Desc", "Customer_id", "Prospect_Id", "Is_Deleted"});
    }

    /** The current store of one agent: rows by server id. */
    private static final class Store {
        final Map<Integer, Map<String, String>> master = new TreeMap<>();
        final Map<Integer, Map<String, String>> activity = new TreeMap<>();
        final Map<Integer, Map<String, String>> log = new TreeMap<>();
        boolean migrated;
    }

    private static final Map<String, Store> stores = new HashMap<>();
    /** The old store: DBName -> table name -> rows of the last backup. */
    private static final Map<String, Map<String, List<Map<String, String>>>> old = new HashMap<>();
    private static final int[] nextId = {100001, 100001, 100001};

    private Prospects() {
    }

    private static Store store(String customerid) {
        return stores.computeIfAbsent(customerid, k -> new Store());
    }

    static void restore(Req r) throws IOException {
        Store s = store(r.q("customerid"));
        r.json(reply(r.q("customerid"), rows(s.master, null, MASTER), rows(s.activity, null, ACTIVITY), rows(s.log, null, LOG)));
    }

    /** Rows changed since the day given as dd-MM-yyyy (all rows without one). */
    static void webToApp(Req r) throws IOException {
        Store s = store(r.q("customerid"));
        LocalDate since = Data.day(r.q("date"));
        r.json(reply(r.q("customerid"), rows(s.master, since, MASTER), rows(s.activity, since, ACTIVITY), rows(s.log, since, LOG)));
    }

    /**
     * Multipart parts Content, Content1, Content2: prospects, activities and log rows with Efrom
     * T (new: gets a server id), N (changed) or D (deleted). Answers each row's old and new id, with
     * activities and log rows pointing at their prospect's and activity's new ids.
     */
    static void saveCustomer(Req r) throws IOException {
        Map<String, Req.Part> parts = r.parts();
        List<Map<String, String>> masters = rows(parts, "Content");
        List<Map<String, String>> activities = rows(parts, "Content1");
        List<Map<String, String>> logs = rows(parts, "Content2");
        String customerid = "";
        for (List<Map<String, String>> list : List.of(masters, activities, logs)) {
            for (Map<String, String> row : list) {
                if (customerid.isEmpty()) {
                    customerid = row.getOrDefault("customer_id", "");
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (customerid.isEmpty()) {
            reply.put("Success", false);
            reply.put("Message", "No data to save");
            r.json(reply);
            return;
        }
        Store s = store(customerid);
        Map<String, String> masterIds = new HashMap<>();
        Map<String, String> activityIds = new HashMap<>();
        List<Object> data = new ArrayList<>();
        List<Object> data1 = new ArrayList<>();
        List<Object> data2 = new ArrayList<>();
        for (Map<String, String> m : masters) {
            String oldId = m.get("id");
            String id = save(s.master, m, 0);
            masterIds.put(oldId, id);
            data.add(ids(oldId, id));
        }
        for (Map<String, String> a : activities) {
            String oldId = a.get("id");
            a.put("prospect_id", masterIds.getOrDefault(a.get("prospect_id"), a.get("prospect_id")));
            String id = save(s.activity, a, 1);
            activityIds.put(oldId, id);
            Map<String, String> d = ids(oldId, id);
            d.put("prospect_id", a.get("prospect_id"));
            data1.add(d);
        }
        for (Map<String, String> l : logs) {
            String oldId = l.get("id");
            l.put("prospect_id", masterIds.getOrDefault(l.get("prospect_id"), l.get("prospect_id")));
            l.put("activity_id", activityIds.getOrDefault(l.get("activity_id"), l.get("activity_id")));
            String id = save(s.log, l, 2);
            Map<String, String> d = ids(oldId, id);
            d.put("prospect_id", l.get("prospect_id"));
            d.put("activityid", l.get("activity_id"));
            data2.add(d);
        }
        Backend.log("prospects of customer " + customerid + " saved: " + masters.size() + " prospects, "
                + activities.size() + " activities, " + logs.size() + " log rows");
        r.json(reply(customerid, data, data1, data2));
    }

    /** Moves the agent's old (SOAP backup) rows into the current store, once, and answers them. */
    static void sqlToPg(Req r) throws IOException {
        String customerid = r.q("customerid");
        Store s = store(customerid);
        List<Object> data = new ArrayList<>();
        List<Object> data1 = new ArrayList<>();
        List<Object> data2 = new ArrayList<>();
        Map<String, List<Map<String, String>>> tables = old.get(customerid);
        if (!s.migrated && tables != null) {
            s.migrated = true;
            Map<String, String> masterIds = new HashMap<>();
            Map<String, String> activityIds = new HashMap<>();
            for (Map<String, String> row : tables.getOrDefault("Prospect_Master", List.of())) {
                Map<String, String> m = lower(row);
                m.put("efrom", "A");
                String id = save(s.master, m, 0);
                masterIds.put(m.get("aid"), id);
                data.add(typed(s.master.get(Integer.parseInt(id)), PG_MASTER));
            }
            for (Map<String, String> row : tables.getOrDefault("ProspectActivity", List.of())) {
                Map<String, String> a = lower(row);
                a.put("efrom", "A");
                a.put("prospect_id", masterIds.getOrDefault(a.get("prospect_id"), a.get("prospect_id")));
                String id = save(s.activity, a, 1);
                activityIds.put(a.get("aid"), id);
                data1.add(typed(s.activity.get(Integer.parseInt(id)), PG_ACTIVITY));
            }
            for (Map<String, String> row : tables.getOrDefault("Prospect_ActivityLog", List.of())) {
                Map<String, String> l = lower(row);
                l.put("efrom", "A");
                l.put("prospect_id", masterIds.getOrDefault(l.get("prospect_id"), l.get("prospect_id")));
                l.put("activity_id", activityIds.getOrDefault(l.get("activity_id"), l.get("activity_id")));
                String id = save(s.log, l, 2);
                data2.add(typed(s.log.get(Integer.parseInt(id)), PG_LOG));
            }
        }
        Map<String, Object> reply = reply(customerid, data, data1, data2);
        if (data.isEmpty() && data1.isEmpty() && data2.isEmpty()) {
            reply.put("Success", false);
            reply.put("Message", "No Record Found");
        }
        r.json(reply);
    }

    /** The SOAP prospect services: Save... stores a DBName's table, Get... returns it as {"table": [rows]}. */
    static void soap(Req r) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(r.body()));
        Element body = child(doc.getDocumentElement(), "Body");
        Element call = body == null ? null : child(body, null);
        if (call == null) {
            fault(r, "soap:Client", "No SOAP body");
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                params.put(n.getLocalName(), n.getTextContent());
            }
        }
        String method = call.getLocalName();
        String db = params.getOrDefault("DBName", params.getOrDefault("customer_id", "")).trim();
        String result;
        switch (method) {
            case "SavePMSArrayNew":
                result = saveOld(db, "Prospect_Master", params.get("jsonArray"));
                break;
            case "SavePMSActivityArrayNew":
                result = saveOld(db, "ProspectActivity", params.get("jsonArray"));
                break;
            case "SavePMSActivityLogArrayNew":
                result = saveOld(db, "Prospect_ActivityLog", params.get("jsonArray"));
                break;
            case "GetProspectMasterOldDBNew":
                result = getOld(db, "Prospect_Master");
                break;
            case "GetProspectActivityOldDBNew":
                result = getOld(db, "ProspectActivity");
                break;
            case "GetProspectActivityLogOldDBNew":
                result = getOld(db, "Prospect_ActivityLog");
                break;
            default:
                fault(r, "soap:Client", "Unknown method " + method);
                return;
        }
        r.send(200, "text/xml; charset=utf-8", envelope("<" + method + "Response xmlns=\"" + escape(call.getNamespaceURI())
                + "\"><" + method + "Result>" + escape(result) + "</" + method + "Result></" + method + "Response>"));
    }

    private static String saveOld(String db, String table, String json) {
        if (db.isEmpty() || json == null) {
            return "Not Save";
        }
        JsonElement parsed = Req.parseLenient(json);
        List<Map<String, String>> rows = new ArrayList<>();
        if (parsed.isJsonArray()) {
            for (JsonElement e : parsed.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    rows.add(Req.strings(e.getAsJsonObject()));
                }
            }
        }
        old.computeIfAbsent(db, k -> new HashMap<>()).put(table, rows);
        Backend.log("backup of " + table + " for " + db + ": " + rows.size() + " rows");
        return "Save";
    }

    private static String getOld(String db, String table) {
        Map<String, List<Map<String, String>>> tables = old.getOrDefault(db, Map.of());
        JsonArray out = new JsonArray();
        for (Map<String, String> row : tables.getOrDefault(table, List.of())) {
            JsonObject o = new JsonObject();
            for (String c : OLD_COLUMNS.get(table)) {
                o.addProperty(c, row.getOrDefault(c, ""));
            }
            for (Map.Entry<String, String> e : row.entrySet()) {
                if (!o.has(e.getKey())) {
                    o.addProperty(e.getKey(), e.getValue());
                }
            }
            if (table.equals("ProspectActivity")) {
                // The restore titles calendar events with the prospect's name.
                for (Map<String, String> m : tables.getOrDefault("Prospect_Master", List.of())) {
                    if (m.getOrDefault("ID", "").equals(row.getOrDefault("Prospect_Id", ""))) {
                        o.addProperty("ProspectName", (m.getOrDefault("First_Name", "") + " " + m.getOrDefault("Last_Name", "")).trim());
                    }
                }
                if (!o.has("ProspectName")) {
                    o.addProperty("ProspectName", "");
                }
            }
            out.add(o);
        }
        JsonObject result = new JsonObject();
        result.add(table, out);
        return result.toString();
    }

    /** Stores a row: a new one (Efrom T, or an id this agent's table lacks) gets the next server id. */
    private static String save(Map<Integer, Map<String, String>> table, Map<String, String> row, int sequence) {
        String given = row.getOrDefault("id", "");
        int id = Data.num(given);
        if ("T".equals(row.get("efrom")) || !table.containsKey(id)) {
            id = nextId[sequence]++;
        }
        Map<String, String> stored = new LinkedHashMap<>(row);
        stored.put("id", String.valueOf(id));
        stored.put("_modified", LocalDateTime.now().toString());
        // Birthday and anniversary days as the app keeps them (yyyy-MM-dd) when only the dates came.
        for (String[] d : new String[][]{{"date_of_birth", "bdate"}, {"date_of_marriage", "adate"}}) {
            LocalDate day = Data.day(stored.get(d[0]));
            if (stored.getOrDefault(d[1], "").isEmpty() && stored.containsKey(d[0])) {
                stored.put(d[1], day != null ? day.format(Data.ISO_DAY) : "");
            }
        }
        table.put(id, stored);
        return String.valueOf(id);
    }

    private static List<Object> rows(Map<Integer, Map<String, String>> table, LocalDate since, String[] keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> row : table.values()) {
            if ("Y".equalsIgnoreCase(row.get("is_deleted"))) {
                continue;
            }
            if (since != null && LocalDateTime.parse(row.get("_modified")).toLocalDate().isBefore(since)) {
                continue;
            }
            out.add(typed(row, keys));
        }
        return out;
    }

    /** The row under the given keys (looked up lower-case); ":i" keys as numbers, missing values as "" or 0. */
    private static Map<String, Object> typed(Map<String, String> row, String[] keys) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : keys) {
            boolean number = k.endsWith(":i");
            String key = number ? k.substring(0, k.length() - 2) : k;
            String v = row.getOrDefault(key.toLowerCase(), "");
            o.put(key, number ? (Object) Data.num(v) : v);
        }
        return o;
    }

    private static Map<String, Object> reply(String customerid, List<Object> data, List<Object> data1, List<Object> data2) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Success", true);
        reply.put("Message", "Success");
        reply.put("Status", 1);
        reply.put("Userid", Data.num(customerid));
        reply.put("Currentdate", LocalDateTime.now().format(NOW));
        reply.put("Data", data);
        reply.put("Data1", data1);
        reply.put("Data2", data2);
        return reply;
    }

    private static Map<String, String> ids(String oldId, String newId) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("OldId", oldId);
        d.put("NewId", newId);
        d.put("efrom", "A");
        return d;
    }

    /** The rows of a part {"Content": [...]} (the part's name is the key). */
    private static List<Map<String, String>> rows(Map<String, Req.Part> parts, String name) {
        List<Map<String, String>> rows = new ArrayList<>();
        Req.Part part = parts.get(name);
        if (part == null) {
            return rows;
        }
        JsonElement json = Req.parseLenient(part.text());
        if (json.isJsonObject() && json.getAsJsonObject().get(name) instanceof JsonArray) {
            for (JsonElement e : json.getAsJsonObject().getAsJsonArray(name)) {
                if (e.isJsonObject()) {
                    Map<String, String> row = new LinkedHashMap<>();
                    Req.strings(e.getAsJsonObject()).forEach((k, v) -> row.put(k.toLowerCase(), v.equals("null") ? "" : v));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** An old row under lower-case keys, its old id kept as "aid". */
    private static Map<String, String> lower(Map<String, String> row) {
        Map<String, String> m = new LinkedHashMap<>();
        row.forEach((k, v) -> m.put(k.toLowerCase(), v));
        m.put("aid", m.getOrDefault("id", ""));
        m.remove("id");
        return m;
    }

    private static void fault(Req r, String code, String reason) throws IOException {
        r.send(500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>"
                + escape(reason) + "</faultstring></soap:Fault>"));
    }

    private static String envelope(String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + content + "</soap:Body></soap:Envelope>";
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
