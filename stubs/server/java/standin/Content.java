/*
 * Stand-in for the vendor's backend: marketing content (Content, PersonalizeContent), events
 * (Event) and audio/video (AudioVideo) from content.tsv, events.tsv and av.tsv (the content sync
 * also from sms.tsv, mixplan.tsv and slider.tsv), filtered by the query's ids, language, customer
 * and dates; and the media files of data/files under /files/.
 */
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Content {
    /** Where the media files are served; the data names files relative to it. */
    static final String MEDIA = "http://api.example/files/";

    private Content() {
    }

    /**
     * Content with parentid/submenuid/lang: the section's rows (ImageViewModel). Content with
     * edate: what was entered after edate (ImageContentModel), for the app's content cache: plain
     * rows (Data) and personalised rows (Personalise), the SMS texts of sms.tsv (Sms), the Mix Plan
     * details of mixplan.tsv for the rows sent (MixPlan), and the slider of slider.tsv every time.
     */
    static void content(Req r) throws IOException {
        List<Object> rows = new ArrayList<>();
        List<Object> personal = new ArrayList<>();
        List<Object> plans = new ArrayList<>();
        boolean sync = r.query.containsKey("edate") || r.query.containsKey("Autho_key");
        LocalDateTime since = Data.moment(r.q("edate"));
        for (Map<String, String> row : Data.table("content.tsv")) {
            if (!live(row) || !forCustomer(row, r.q("customerid"))) {
                continue;
            }
            if (sync) {
                if (after(row, since)) {
                    (row.get("personal").equals("Y") ? personal : rows).add(json(row));
                    for (Map<String, String> plan : Data.table("mixplan.tsv")) {
                        if (plan.get("content_id").equals(row.get("content_id"))) {
                            Map<String, Object> p = new LinkedHashMap<>();
                            p.put("id", Data.num(plan.get("av_id")));
                            p.put("content_id", Data.num(row.get("content_id")));
                            p.put("parent_id", Data.id(row.get("parent")));
                            p.put("sub_menu_id", Data.id(row.get("sub_menu")));
                            p.put("sms_id", plan.get("sms_id"));
                            p.put("saudiovideopath", media(plan.get("file")));
                            plans.add(p);
                        }
                    }
                }
            } else if (row.get("personal").equals("N") && inSection(row, r) && language(row, r)) {
                rows.add(json(row));
            }
        }
        Map<String, Object> reply = list(rows);
        if (sync) {
            List<Object> texts = new ArrayList<>();
            for (Map<String, String> sms : Data.table("sms.tsv")) {
                if (after(sms, since)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("sms_id", Data.num(sms.get("sms_id")));
                    m.put("parent_id", Data.id(sms.get("parent")));
                    m.put("sub_menu_id", Data.id(sms.get("sub_menu")));
                    m.put("event_id", Data.id(sms.get("event")));
                    m.put("title", sms.get("title"));
                    m.put("msg", sms.get("msg"));
                    m.put("edate", sms.get("edate"));
                    texts.add(m);
                }
            }
            Map<String, Object> slider = new LinkedHashMap<>();
            for (Map<String, String> slide : Data.table("slider.tsv")) {
                slider.put("slider" + (slider.size() + 1), media(slide.get("file")));
            }
            reply.put("Personalise", personal);
            reply.put("Sms", texts);
            reply.put("MixPlan", plans);
            reply.put("Slider", slider);
        }
        r.json(reply);
    }

    /** Entered after since (everything when since is not given). */
    private static boolean after(Map<String, String> row, LocalDateTime since) {
        LocalDateTime entered = Data.moment(row.get("edate"));
        return since == null || entered == null || entered.isAfter(since);
    }

    /** Personalised rows of a section, of one event when eventid is given. */
    static void personalized(Req r) throws IOException {
        List<Object> rows = new ArrayList<>();
        String event = r.q("eventid");
        for (Map<String, String> row : Data.table("content.tsv")) {
            if (row.get("personal").equals("Y") && live(row) && forCustomer(row, r.q("customerid")) && inSection(row, r)
                    && language(row, r) && (event.isEmpty() || event.equals("0") || Data.id(row.get("event")).equals(event))) {
                rows.add(json(row));
            }
        }
        r.json(list(rows));
    }

    /** The events of a sub-menu; a yearly event is dated at its next occurrence from today. */
    static void events(Req r) throws IOException {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> row : Data.table("events.tsv")) {
            if (!Data.id(row.get("parent")).equals(r.q("parentid")) || !Data.id(row.get("submenu")).equals(r.q("submenuid"))) {
                continue;
            }
            String date = "";
            if (!row.get("day").isEmpty()) {
                MonthDay md = MonthDay.parse("--" + row.get("day"));
                LocalDate next = md.atYear(Data.today().getYear());
                if (next.isBefore(Data.today())) {
                    next = md.atYear(Data.today().getYear() + 1);
                }
                date = next.format(Data.ISO_DAY);
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("eventid", row.get("eventid"));
            e.put("eventname", row.get("eventname"));
            e.put("eventdate", date);
            e.put("created_date", row.get("created_date"));
            e.put("subcategoryid", Data.id(row.get("submenu")));
            rows.add(e);
        }
        r.json(list(rows));
    }

    static void audioVideo(Req r) throws IOException {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> row : Data.table("av.tsv")) {
            if (live(row) && matches(row.get("content_for"), r.q("Contentfor")) && matches(row.get("content_type"), r.q("Contenttype"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("av_id", Data.num(row.get("av_id")));
                d.put("heading_name", row.get("heading_name"));
                d.put("heading_description", row.get("heading_description"));
                d.put("saudiovideopath", media(row.get("file")));
                d.put("content_type", row.get("content_type"));
                d.put("content_for", row.get("content_for"));
                d.put("content_status", row.get("content_status"));
                d.put("demo_version", row.get("demo_version"));
                d.put("license_version", row.get("license_version"));
                d.put("publishdate", row.get("publishdate"));
                d.put("enddate", row.get("enddate"));
                d.put("edate", row.get("edate"));
                rows.add(d);
            }
        }
        Map<String, Object> reply = list(rows);
        reply.put("Success", String.valueOf(reply.get("Success")));
        r.json(reply);
    }

    /** GET /files/NAME: a file of data/files. */
    static void file(Req r) throws IOException {
        String name = r.path.substring("/files/".length());
        Path f = Backend.DATA.resolve("files").resolve(name);
        if (name.contains("/") || name.contains("..") || !Files.isRegularFile(f)) {
            r.send(404, "text/plain; charset=utf-8", "No such file: " + name);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        Req.send(r.ex, 200, type, Files.readAllBytes(f));
    }

    private static Map<String, Object> list(List<Object> rows) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Success", !rows.isEmpty());
        reply.put("Message", rows.isEmpty() ? "No Record Found" : "Success");
        reply.put("Data", rows);
        return reply;
    }

    /** A content row as ImageViewModel.Data, ImageViewRealmModel and PersonalizeRealmModel read it. */
    private static Map<String, Object> json(Map<String, String> row) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("content_id", Data.num(row.get("content_id")));
        d.put("parent_id", Data.num(Data.id(row.get("parent"))));
        d.put("sub_menu_id", Data.num(Data.id(row.get("sub_menu"))));
        d.put("eventid", Data.num(Data.id(row.get("event"))));
        d.put("heading_name", row.get("heading_name"));
        d.put("heading_description", row.get("heading_description"));
        d.put("saudiovideopath", media(row.get("file")));
        d.put("content_type", row.get("content_type"));
        d.put("file_type", row.get("file_type"));
        d.put("color", row.get("color"));
        d.put("article_source", row.get("article_source"));
        d.put("article_date", row.get("article_date"));
        d.put("language", row.get("language"));
        d.put("publishdate", row.get("publishdate"));
        d.put("enddate", row.get("enddate"));
        d.put("edate", row.get("edate"));
        d.put("demo_version", row.get("demo_version"));
        d.put("license_version", row.get("license_version"));
        d.put("content_status", row.get("content_status"));
        return d;
    }

    private static String media(String file) {
        return file.isEmpty() || file.startsWith("http") ? file : MEDIA + file;
    }

    /** Published by today and not ended before today. */
    private static boolean live(Map<String, String> row) {
        LocalDate from = Data.day(row.get("publishdate"));
        LocalDate to = Data.day(row.get("enddate"));
        return (from == null || !from.isAfter(Data.today())) && (to == null || !to.isBefore(Data.today()));
    }

    private static boolean forCustomer(Map<String, String> row, String customerid) {
        return row.get("customer").isEmpty() || row.get("customer").equals(customerid);
    }

    private static boolean inSection(Map<String, String> row, Req r) {
        return Data.id(row.get("parent")).equals(r.q("parentid")) && Data.id(row.get("sub_menu")).equals(r.q("submenuid"));
    }

    private static boolean language(Map<String, String> row, Req r) {
        return matches(row.get("language"), r.q("lang"));
    }

    private static boolean matches(String value, String wanted) {
        return wanted.isEmpty() || value.equalsIgnoreCase(wanted);
    }
}
