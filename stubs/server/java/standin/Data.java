/*
 * Stand-in for the vendor's backend: the data files it ships in stubs/server/data (tab-separated
 * tables with a header line, '#' lines are comments) and the section ids of ids.properties, the one
 * place where the data's ids meet com.quaridor.utils.Constant's values.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class Data {
    static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter APP_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private static final Map<String, List<Map<String, String>>> TABLES = new HashMap<>();
    private static Properties ids;

    private Data() {
    }

    static List<Map<String, String>> table(String file) {
        return TABLES.computeIfAbsent(file, f -> {
            try {
                List<Map<String, String>> rows = new ArrayList<>();
                String[] header = null;
                for (String line : Files.readAllLines(Backend.DATA.resolve(f), StandardCharsets.UTF_8)) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] cells = line.split("\t", -1);
                    if (header == null) {
                        header = cells;
                        continue;
                    }
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 0; i < header.length; i++) {
                        row.put(header[i], i < cells.length ? cells[i].trim() : "");
                    }
                    rows.add(row);
                }
                return rows;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The number behind a section name of ids.properties; a number stands for itself, "" for "0" (none). */
    static String id(String nameOrNumber) {
        if (nameOrNumber.isEmpty()) {
            return "0";
        }
        if (nameOrNumber.matches("\\d+")) {
            return nameOrNumber;
        }
        if (ids == null) {
            ids = new Properties();
            try (InputStream in = Files.newInputStream(Backend.DATA.resolve("ids.properties"))) {
                ids.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String v = ids.getProperty(nameOrNumber);
        if (v == null) {
            throw new IllegalStateException("ids.properties has no " + nameOrNumber);
        }
        return v.trim();
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** A day written yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy (a time after it is ignored), or null. */
    static LocalDate day(String s) {
        if (s == null || s.length() < 10) {
            return null;
        }
        String d = s.substring(0, 10).replace('/', '-');
        try {
            return Character.isDigit(d.charAt(4)) ? LocalDate.parse(d, APP_DAY) : LocalDate.parse(d, ISO_DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A moment written as day() reads it, with an optional " HH:mm[:ss]" after it, or null. */
    static LocalDateTime moment(String s) {
        LocalDate d = day(s);
        if (d == null) {
            return null;
        }
        String t = s.length() > 11 ? s.substring(11).trim() : "";
        try {
            return t.isEmpty() ? d.atStartOfDay() : d.atTime(java.time.LocalTime.parse(t.length() == 5 ? t + ":00" : t));
        } catch (RuntimeException e) {
            return d.atStartOfDay();
        }
    }
}
