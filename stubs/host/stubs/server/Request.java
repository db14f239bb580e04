/*
 * Part of the server stand-in (see StubServer): one request as the handlers see it, and the answers they give.
 * Answers of the app's own server use the envelope RetrofitHelper unwraps: {"code":200,"msg":"ok","data":...};
 * any other code is an error whose msg the app shows.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public static final Gson GSON = new Gson();
    /** The envelope's success code. */
    public static final int OK = 200;

    private final HttpExchange exchange;
    /** "GET", "POST", ... */
    public final String method;
    /** The path, decoded ("/v2/page.version"). */
    public final String path;
    /** Query parameters. */
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Form fields, urlencoded or the text parts of a multipart body. */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** File parts of a multipart body, by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The file name each file part was sent under, by field name. */
    public final Map<String, String> fileNames = new LinkedHashMap<>();
    /** The body when it is a JSON object, else null. */
    public final JsonObject json;
    /** The raw body. */
    public final byte[] body;
    private boolean answered;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        parseUrlencoded(exchange.getRequestURI().getRawQuery(), query);
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        JsonObject parsed = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlencoded(new String(body, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type);
        } else if (body.length > 0 && (type.contains("json") || body[0] == '{')) {
            try {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                parsed = element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException notJson) {
                parsed = null;
            }
        }
        json = parsed;
    }

    /** A request header, or null. */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A value by name from the form, then the query, then the JSON body; null if absent. */
    public String param(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** This server's address with {@code path} after it ("files/a.png" -> "http://127.0.0.1:18080/files/a.png"). */
    public String url(String path) {
        return "http://127.0.0.1:" + StubServer.PORT + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Answers {@code data} in the app server's envelope. */
    public void ok(Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", OK);
        envelope.put("msg", "ok");
        envelope.put("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        json(envelope);
    }

    /** Answers an error in the app server's envelope; the app shows {@code msg}. */
    public void error(int code, String msg) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", null);
        json(envelope);
    }

    /** Answers {@code whole} as JSON, as is (for hosts with their own answer shape). */
    public void json(Object whole) throws IOException {
        send(200, "application/json; charset=utf-8", GSON.toJson(whole).getBytes(StandardCharsets.UTF_8));
    }

    public void send(int status, String type, byte[] bytes) throws IOException {
        if (answered) {
            return;
        }
        answered = true;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void parseUrlencoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = header("Content-Type").substring(at + "boundary=".length()).replace("\"", "").split(";")[0];
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2; // past "\r\n"
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart > body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headersEnd + 4))]; // less the "\r\n" before the delimiter
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        for (String part : headers.split("[;\r\n]")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
