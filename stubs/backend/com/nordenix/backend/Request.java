/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): one received request, as the routes and the tests read it (method, path without its
 * outer slashes, query, headers, body, path params).
 */
package com.nordenix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    private static final Pattern VERSION = Pattern.compile("version\\s*=\\s*(\\d+)");

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> headers;
    private final String body;
    private final byte[] bytes;
    private final Map<String, String> params;

    Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] bytes,
            Map<String, String> params) {
        this.method = method;
        this.path = PathPattern.normalize(path);
        this.query = query;
        this.headers = headers;
        this.bytes = bytes;
        this.body = new String(bytes, StandardCharsets.UTF_8);
        this.params = params;
    }

    static Request read(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().isEmpty() ? "" : header.getValue().get(0));
        }
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                parseQuery(exchange.getRequestURI().getRawQuery()), headers, bytes, Collections.emptyMap());
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    Request withParams(Map<String, String> params) {
        return new Request(method, path, query, headers, bytes, params);
    }

    public String method() {
        return method;
    }

    /** The path without leading or trailing slash: "stores/12/banners". */
    public String path() {
        return path;
    }

    public String query(String name) {
        return query.get(name);
    }

    public Map<String, String> query() {
        return Collections.unmodifiableMap(query);
    }

    /** A header by its name in any case, or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    public String body() {
        return body;
    }

    /** The body as it came (a multipart upload carries binary parts). */
    public byte[] bytes() {
        return bytes.clone();
    }

    /** A {name} segment of the route's pattern. */
    public String param(String name) {
        return params.get(name);
    }

    /** N of "Accept: application/json; version=N", or 0 when the call sends none. */
    public int version() {
        String accept = header("Accept");
        if (accept == null) return 0;
        Matcher matcher = VERSION.matcher(accept);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    /** The token of "Authorization: JWT <token>", or null for a missing, empty or other header. */
    public String token() {
        String authorization = header("Authorization");
        if (authorization == null || !authorization.startsWith("JWT ")) return null;
        String token = authorization.substring(4).trim();
        return token.isEmpty() ? null : token;
    }

    /** The body parsed as JSON (JSON null for an empty body); 400 when it is no JSON. */
    public JsonElement json() {
        if (body.isBlank()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(body);
        } catch (JsonParseException e) {
            throw ApiError.of(400, ApiError.NON_FIELD, "Isi permintaan bukan JSON yang valid");
        }
    }

    /** The body as a JSON object; an empty body gives an empty object; 400 for anything else. */
    public JsonObject object() {
        JsonElement json = json();
        if (json.isJsonNull()) return new JsonObject();
        if (!json.isJsonObject()) throw ApiError.of(400, ApiError.NON_FIELD, "Isi permintaan harus berupa objek JSON");
        return json.getAsJsonObject();
    }

    /** The origin the client used (for the next/previous links of a page), from the Host header. */
    String origin() {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    @Override
    public String toString() {
        return method + " /" + path + "/" + (query.isEmpty() ? "" : " " + query);
    }
}
