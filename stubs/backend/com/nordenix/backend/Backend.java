/*
 * Replacement for the Nordenix app's backend, used by the tests and the start command: a small
 * HTTP server on a free loopback port, in the same JVM, that answers the calls of both HTTP stacks
 * of the app (legacy WebClient and the Kotlin ApiModule) from state kept in memory (State, seeded
 * from seed.json). Each area of the API is one Routes class; a new area adds its class to areas().
 */
package com.nordenix.backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class Backend {

    private static volatile Backend current;

    private final State state;
    private final Router router = new Router();
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Failure> failures = new ArrayList<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private Backend(State state) throws IOException {
        this.state = state;
        for (Routes area : areas(state)) area.register(router);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
    }

    /** The API areas, in no particular order: later areas (cart, orders, loyalty ...) add theirs here. */
    private static List<Routes> areas(State state) {
        return List.of(
                new AuthRoutes(state),
                new StoreRoutes(state),
                new HomeRoutes(state),
                new ProductRoutes(state),
                new NotificationRoutes(state),
                new AddressRoutes(state),
                new SearchRoutes(state),
                new ProductRequestRoutes(state),
                new LoyaltyRoutes(state),
                new AccountRoutes(state),
                new CloudinaryRoutes(state),
                new HelpRoutes(state),
                new CartRoutes(state),
                new InvoiceRoutes(state),
                new ReferralRoutes(state),
                new CatalogReportRoutes(state),
                new ChatRoutes(state),
                new VoucherRoutes(state),
                new OrderRoutes(state),
                new ComplaintRoutes(state));
    }

    /** Starts a backend seeded from seed.json on a free loopback port; it becomes current(). */
    public static Backend start() {
        return start(State.fromSeed());
    }

    public static Backend start(State state) {
        try {
            Backend backend = new Backend(state);
            // the server's dispatcher thread takes its daemon flag from the thread that starts it:
            // start it from a daemon thread, so a running backend never keeps the JVM alive
            Thread starter = new Thread(backend.server::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            current = backend;
            return backend;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend did not start", e);
        }
    }

    /** The backend started last and not stopped yet, or null. */
    public static Backend current() {
        return current;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (current == this) current = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for both stacks, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    // ---- test hooks -------------------------------------------------------------------------

    /**
     * The next {@code times} requests whose method is {@code method} (null: any) and whose path
     * matches {@code path} (a route pattern such as "stores/{store_id}/banners/", a concrete path,
     * or "*" for every path) answer {@code status} with {"non_field_errors": [...]}, before any
     * route runs. 410 is the app's "update the app" answer.
     */
    public void failNext(String method, String path, int status, int times) {
        failNext(method, path, status, times, ApiError.NON_FIELD, "Gagal (HTTP " + status + ")");
    }

    /** Same, with the error body {"key": ["message"]}. */
    public void failNext(String method, String path, int status, int times, String key, String message) {
        synchronized (failures) {
            failures.add(new Failure(method, "*".equals(path) ? null : PathPattern.of(path), times,
                    ApiError.of(status, key, message)));
        }
    }

    /**
     * The next {@code times} matching requests get an answer that breaks off: a 200 whose body
     * never comes, the connection closed. The app sees a network failure (an IOException while it
     * reads the answer), not an HTTP error; a connection that breaks before any answer would be
     * tried again by OkHttp itself when it was a kept-alive one.
     */
    public void dropNext(String method, String path, int times) {
        synchronized (failures) {
            failures.add(new Failure(method, "*".equals(path) ? null : PathPattern.of(path), times, null));
        }
    }

    public void clearFailures() {
        synchronized (failures) {
            failures.clear();
        }
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request with this method whose path matches the pattern or path, or null. */
    public Request lastRequest(String method, String path) {
        PathPattern pattern = PathPattern.of(path);
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                Request request = requests.get(i);
                if (request.method().equals(method) && pattern.match(request.path()) != null) return request;
            }
        }
        return null;
    }

    // ---- serving ----------------------------------------------------------------------------

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            requests.add(request);
            reply = answer(request);
        } catch (ApiError e) {
            reply = e.reply();
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = ApiError.of(500, ApiError.NON_FIELD, "Kesalahan server: " + e).reply();
        }
        if (reply == DROP) {
            exchange.sendResponseHeaders(200, 1);
            exchange.close();
            return;
        }
        send(exchange, reply);
    }

    private Reply answer(Request request) {
        ApiError failure = takeFailure(request);
        if (failure != null) return failure == DROPPED ? DROP : failure.reply();
        Router.Match match = router.find(request.method(), request.path());
        // one request at a time against the state
        synchronized (state) {
            return match.route().handler().handle(request.withParams(match.params()));
        }
    }

    private ApiError takeFailure(Request request) {
        synchronized (failures) {
            for (Iterator<Failure> it = failures.iterator(); it.hasNext(); ) {
                Failure failure = it.next();
                if (failure.method != null && !failure.method.equals(request.method())) continue;
                if (failure.path != null && failure.path.match(request.path()) == null) continue;
                if (--failure.times <= 0) it.remove();
                return failure.error == null ? DROPPED : failure.error;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        JsonElement body = reply.body();
        if (reply.file() != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            exchange.sendResponseHeaders(reply.status(), reply.file().length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.file());
            }
            return;
        }
        if (body == null) {
            exchange.sendResponseHeaders(reply.status(), -1);
            exchange.close();
            return;
        }
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** dropNext's failure, and the reply that breaks off */
    private static final ApiError DROPPED = ApiError.of(0, ApiError.NON_FIELD, "dropped");
    private static final Reply DROP = new Reply(0, null);

    private static final class Failure {
        final String method;
        final PathPattern path;
        int times;
        final ApiError error;

        Failure(String method, PathPattern path, int times, ApiError error) {
            this.method = method;
            this.path = path;
            this.times = times;
            this.error = error;
        }
    }
}
