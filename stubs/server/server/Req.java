// Stands in for the backend's request parsing: query, form, multipart and JSON fields of one HTTP call.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Req {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final String path;
    final HttpExchange ex;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> body = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    byte[] raw;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        path = ex.getRequestURI().getPath();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
        raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(raw, StandardCharsets.UTF_8), body);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.startsWith("application/json") && raw.length > 0) {
            JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    body.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A field from the body, else from the query. */
    String p(String name) {
        String v = body.get(name);
        return v != null ? v : query.get(name);
    }

    double d(String name, double def) {
        String v = p(name);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int i(String name, int def) {
        return (int) d(name, def);
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            Matcher m = PART_NAME.matcher(head);
            if (m.find()) {
                if (head.contains("filename=")) files.put(m.group(1), content);
                else body.put(m.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
