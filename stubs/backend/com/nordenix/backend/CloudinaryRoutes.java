/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): photo uploads. The app's backend signs an upload for one of the app's presets
 * (POST external/cloudinary/), and Cloudinary's upload API, which the served
 * Cloudinary client calls once its upload_prefix points here, takes the signed multipart upload
 * (v1_1/{cloud}/{resource_type}/upload), checks the signature as Cloudinary does (SHA-1 of the
 * sorted signed parameters followed by the API secret), stores the file and answers its URL. The
 * URL serves the stored file.
 */
package com.nordenix.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CloudinaryRoutes extends Routes {

    private static final List<String> PRESETS = List.of("android_user_profile_image", "android_store_profile_image",
            "android_store_location_image", "android_store_product_request");
    /** Parameters Cloudinary leaves out of the signature. */
    private static final List<String> UNSIGNED = List.of("file", "api_key", "signature", "resource_type", "cloud_name");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    CloudinaryRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.post("external/cloudinary/", this::sign);
        // This stub never checks the cloud_name or resource_type path values, so it accepts an
        // upload to any cloud name, whereas Cloudinary rejects an upload to an unknown cloud.
        router.post("v1_1/{cloud_name}/{resource_type}/upload/", this::upload);
        router.get("images/{public_id}/", request -> {
            State.Upload upload = state.uploads.get(request.param("public_id"));
            if (upload == null) throw ApiError.notFound("Gambar tidak ditemukan.");
            return Reply.file(upload.bytes, upload.contentType);
        });
    }

    /** {upload_preset} -> ImageSignResponse {signature, api_key, timestamp} for that preset, now. */
    private Reply sign(Request request) {
        user(request);
        String preset = Json.string(request.object(), "upload_preset");
        if (!PRESETS.contains(preset)) throw ApiError.badRequest("upload_preset", "Preset unggahan tidak dikenal.");
        long timestamp = state.now() / 1000;
        Map<String, String> signed = new TreeMap<>();
        signed.put("timestamp", String.valueOf(timestamp));
        signed.put("upload_preset", preset);
        JsonObject json = new JsonObject();
        json.addProperty("signature", signature(signed));
        json.addProperty("api_key", State.CLOUDINARY_API_KEY);
        json.addProperty("timestamp", timestamp);
        return Reply.ok(json);
    }

    /** A signed multipart upload -> Cloudinary's upload result; 401 {error: {message}} for a bad key or signature. */
    private Reply upload(Request request) {
        Map<String, Part> parts = multipart(request);
        Map<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, Part> part : parts.entrySet()) {
            String value = part.getValue().text();
            if (!UNSIGNED.contains(part.getKey()) && !value.isEmpty()) signed.put(part.getKey(), value);
        }
        Part file = parts.get("file");
        String preset = signed.get("upload_preset");
        long timestamp = signed.containsKey("timestamp") ? Long.parseLong(signed.get("timestamp")) : 0;
        if (!parts.containsKey("api_key") || !State.CLOUDINARY_API_KEY.equals(parts.get("api_key").text()))
            return error(401, "Unknown API key");
        if (!parts.containsKey("signature") || !signature(signed).equals(parts.get("signature").text()))
            return error(401, "Invalid Signature");
        if (state.now() / 1000 - timestamp > 3600) return error(400, "Stale request");
        if (!PRESETS.contains(preset)) return error(400, "Upload preset not found");
        if (file == null || file.bytes.length == 0) return error(400, "Missing required parameter - file");

        State.Upload upload = new State.Upload();
        upload.publicId = preset + "_" + state.newId();
        upload.preset = preset;
        upload.bytes = file.bytes;
        upload.contentType = file.contentType == null ? "application/octet-stream" : file.contentType;
        // In this stub the URL points at this server's images route instead of Cloudinary's
        // delivery host, and secure_url below repeats the same URL unchanged.
        upload.url = request.origin() + "images/" + upload.publicId;
        state.uploads.put(upload.publicId, upload);

        JsonObject json = new JsonObject();
        json.addProperty("public_id", upload.publicId);
        json.addProperty("version", timestamp);
        // This stub always reports "image" whatever resource_type the path names, unlike
        // Cloudinary, whose result gives the uploaded resource's type. Cloudinary's result for an
        // image also carries format, width and height, which this reply leaves out.
        json.addProperty("resource_type", "image");
        json.addProperty("type", "upload");
        json.addProperty("bytes", upload.bytes.length);
        json.addProperty("created_at", Json.stamp(state.now()));
        json.addProperty("original_filename", file.fileName);
        json.addProperty("url", upload.url);
        json.addProperty("secure_url", upload.url);
        return Reply.ok(json);
    }

    /** Cloudinary's own error shape. */
    private static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("error", error);
        return new Reply(status, json);
    }

    /** SHA-1 hex of "key=value&..." (sorted by key) followed by the API secret. */
    private static String signature(Map<String, String> sorted) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((text + State.CLOUDINARY_API_SECRET).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One part of a multipart/form-data body. */
    private record Part(String fileName, String contentType, byte[] bytes) {
        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by name; 400 for any other body. */
    private static Map<String, Part> multipart(Request request) {
        String type = request.header("Content-Type");
        Matcher boundary = type == null ? null : BOUNDARY.matcher(type);
        if (boundary == null || !type.startsWith("multipart/form-data") || !boundary.find())
            throw ApiError.badRequest(ApiError.NON_FIELD, "Isi permintaan harus multipart/form-data");
        byte[] body = request.bytes();
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String header : headers.split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher matcher = PART_NAME.matcher(header);
                    if (matcher.find()) name = matcher.group(1);
                    matcher = FILE_NAME.matcher(header);
                    if (matcher.find()) fileName = matcher.group(1);
                } else if (lower.startsWith("content-type:")) {
                    contentType = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            // the part's value ends with the CRLF before the next delimiter
            if (name != null) parts.put(name, new Part(fileName, contentType, Arrays.copyOfRange(body, headersEnd + 4, next - 2)));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
