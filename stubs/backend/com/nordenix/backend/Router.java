/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the table of (method, path pattern) -> handler. Paths match with or without their
 * trailing slash; among several matching patterns the one with more fixed segments wins
 * ("products/search/" before "products/{product_id}/").
 */
package com.nordenix.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Router {

    interface Handler {
        Reply handle(Request request);
    }

    record Route(String method, PathPattern pattern, Handler handler) {
    }

    record Match(Route route, Map<String, String> params) {
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String pattern, Handler handler) {
        add("GET", pattern, handler);
    }

    void post(String pattern, Handler handler) {
        add("POST", pattern, handler);
    }

    void put(String pattern, Handler handler) {
        add("PUT", pattern, handler);
    }

    void delete(String pattern, Handler handler) {
        add("DELETE", pattern, handler);
    }

    void add(String method, String pattern, Handler handler) {
        PathPattern parsed = PathPattern.of(pattern);
        for (Route route : routes) {
            if (route.method().equals(method) && route.pattern().equals(parsed))
                throw new IllegalStateException("route twice: " + method + " " + pattern);
        }
        routes.add(new Route(method, parsed, handler));
    }

    /** The best route for the request; 404 when no pattern matches the path, 405 when no method does. */
    Match find(String method, String path) {
        Match best = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.pattern().match(path);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            if (best == null || route.pattern().fixedSegments() > best.route().pattern().fixedSegments())
                best = new Match(route, params);
        }
        if (best != null) return best;
        if (pathKnown) throw ApiError.of(405, ApiError.NON_FIELD, "Metode " + method + " tidak diizinkan untuk /" + path + "/");
        throw ApiError.of(404, ApiError.NON_FIELD, "Tidak ditemukan: " + method + " /" + path + "/");
    }
}
