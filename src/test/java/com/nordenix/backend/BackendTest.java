// Tests of the replacement for the app's backend (stubs/backend), used by the tests and the start command.
package com.nordenix.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The replacement backend's own rules: token required, codes checked, paging, error shape, test hooks. */
public class BackendTest {

    private static final String PHONE = "+6281234567890";

    private Backend backend;

    @Before
    public void start() {
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void storeCallsNeedTheTokenFromLogin() throws IOException {
        Answer anonymous = call("GET", "stores/", null, "");
        assertEquals(401, anonymous.status);
        assertTrue(anonymous.json.getAsJsonObject().getAsJsonArray("non_field_errors").size() > 0);
        assertEquals(401, call("GET", "stores/", null, "JWT not-a-token").status);
        assertEquals(400, call("POST", "login/", "{\"phone\":\"" + PHONE + "\",\"password\":\"salah\"}", null).status);

        String token = login(PHONE, "rahasia123");
        Answer stores = call("GET", "stores/", null, "JWT " + token);
        assertEquals(200, stores.status);
        assertEquals(2, stores.json.getAsJsonArray().size());
        assertEquals(404, call("GET", "stores/999/", null, "JWT " + token).status);
    }

    @Test
    public void signUpChecksTheCodeOfItsRequestThenCreatesAStore() throws IOException {
        String phone = "081211112222";
        String request = call("POST", "signup/generate_code/", "{\"phone\":\"" + phone + "\",\"password\":\"kunci\",\"first_name\":\"Sari\"}", null)
                .json.getAsJsonObject().get("nexmo_request_id").getAsString();
        String code = backend.state().lastCode(phone);
        String wrong = code.equals("0000") ? "1111" : "0000";
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"kunci\",\"first_name\":\"Sari\",\"nexmo_request_id\":\"" + request
                + "\",\"nexmo_verification_code\":\"%s\"}";
        Answer refused = call("POST", "signup/", String.format(body, wrong), null);
        assertEquals(400, refused.status);
        assertTrue(refused.json.getAsJsonObject().has("non_field_errors"));

        Answer signedUp = call("POST", "signup/", String.format(body, code), null);
        assertEquals(201, signedUp.status);
        assertFalse(signedUp.json.getAsJsonObject().getAsJsonObject("user").get("has_store").getAsBoolean());
        String token = signedUp.json.getAsJsonObject().get("token").getAsString();
        // the code is used up, the phone taken
        assertEquals(400, call("POST", "signup/", String.format(body, code), null).status);

        assertEquals(400, call("POST", "stores/", "{\"sector\":\"1\"}", "JWT " + token).status);
        Answer created = call("POST", "stores/", "{\"name\":\"Toko Sari\",\"sector\":\"2\",\"cluster\":\"1\"}", "JWT " + token);
        assertEquals(201, created.status);
        String storeId = created.json.getAsJsonObject().get("id").getAsString();
        assertEquals(1, call("GET", "stores/", null, "JWT " + token).json.getAsJsonArray().size());
        assertEquals("owner", call("GET", "stores/" + storeId + "/mycustomership/", null, "JWT " + token)
                .json.getAsJsonObject().get("role").getAsString());
        // someone else's store is not found
        assertEquals(404, call("GET", "stores/101/", null, "JWT " + token).status);
    }

    @Test
    public void resetPasswordNeedsTheCodeThenTheResetToken() throws IOException {
        String old = login(PHONE, "rahasia123");
        String request = call("POST", "reset_password/", "{\"phone\":\"" + PHONE + "\"}", null)
                .json.getAsJsonObject().get("nexmo_request_id").getAsString();
        Answer verified = call("POST", "reset_password/verify/", "{\"nexmo_request_id\":\"" + request
                + "\",\"nexmo_verification_code\":\"" + backend.state().lastCode(PHONE) + "\"}", null);
        assertEquals(200, verified.status);
        String resetToken = verified.json.getAsJsonObject().get("token").getAsString();
        assertEquals(400, call("POST", "reset_password/confirm/", "{\"token\":\"x\",\"password\":\"baru\"}", null).status);
        assertEquals(200, call("POST", "reset_password/confirm/", "{\"token\":\"" + resetToken + "\",\"password\":\"baru\"}", null).status);

        assertEquals(400, call("POST", "login/", "{\"phone\":\"" + PHONE + "\",\"password\":\"rahasia123\"}", null).status);
        assertEquals(401, call("GET", "stores/", null, "JWT " + old).status);
        assertNotNull(login("0812-3456-7890", "baru"));
    }

    @Test
    public void productsArePagedInTheShapeOfTheirVersion() throws IOException {
        String auth = "JWT " + login(PHONE, "rahasia123");
        JsonObject first = call("GET", "stores/101/products/?page=1", null, auth, 3).json.getAsJsonObject();
        assertEquals(10, first.getAsJsonObject("results").getAsJsonArray("product_list").size());
        assertTrue(first.get("next").getAsString().contains("page=2"));
        assertEquals("Halo, Budi!", first.getAsJsonObject("results").get("title").getAsString());
        JsonObject last = call("GET", "stores/101/products/?page=2", null, auth, 3).json.getAsJsonObject();
        assertTrue(last.get("next").isJsonNull());
        assertEquals(6, last.getAsJsonObject("results").getAsJsonArray("product_list").size());
        assertEquals(404, call("GET", "stores/101/products/?page=3", null, auth, 3).status);

        JsonObject fruit = call("GET", "stores/101/products/?lvl0=Sayur%20%26%20Buah&lvl1=Buah&page=1", null, auth, 4).json.getAsJsonObject();
        assertEquals(2, fruit.get("count").getAsInt());
        assertTrue(fruit.get("next").isJsonNull());
    }

    @Test
    public void unknownRoutesAndForcedFailuresAnswerInTheErrorShape() throws IOException {
        Answer unknown = call("GET", "no/such/thing/", null, null);
        assertEquals(404, unknown.status);
        assertTrue(unknown.json.getAsJsonObject().getAsJsonArray("non_field_errors").get(0).isJsonPrimitive());

        String auth = "JWT " + login(PHONE, "rahasia123");
        backend.failNext("GET", "stores/{store_id}/banners/", 410, 2);
        assertEquals(410, call("GET", "stores/101/banners/", null, auth).status);
        assertEquals(410, call("GET", "stores/102/banners/", null, auth).status);
        Answer banners = call("GET", "stores/101/banners/", null, auth);
        assertEquals(200, banners.status);
        assertEquals(2, banners.json.getAsJsonArray().size());
        assertEquals("GET", backend.lastRequest("GET", "stores/{store_id}/banners/").method());
    }

    // ---- a tiny client ----

    private String login(String phone, String password) throws IOException {
        Answer answer = call("POST", "login/", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}", null);
        assertEquals(200, answer.status);
        return answer.json.getAsJsonObject().get("token").getAsString();
    }

    private Answer call(String method, String path, String body, String authorization) throws IOException {
        return call(method, path, body, authorization, 0);
    }

    private Answer call(String method, String path, String body, String authorization, int version) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (authorization != null) connection.setRequestProperty("Authorization", authorization);
        if (version > 0) connection.setRequestProperty("Accept", "application/json; version=" + version);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return new Answer(status, text.isEmpty() ? null : JsonParser.parseString(text));
    }

    private static final class Answer {
        final int status;
        final JsonElement json;

        Answer(int status, JsonElement json) {
            this.status = status;
            this.json = json;
        }
    }
}
