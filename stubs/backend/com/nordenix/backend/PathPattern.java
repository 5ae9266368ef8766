/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): a path pattern such as "stores/{store_id}/products/{product_id}/". Leading and
 * trailing slashes are ignored on both sides; {name} segments capture one path segment.
 */
package com.nordenix.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class PathPattern {

    private final String[] segments;

    private PathPattern(String[] segments) {
        this.segments = segments;
    }

    static PathPattern of(String pattern) {
        return new PathPattern(split(pattern));
    }

    /** "/stores/12/" -> "stores/12" */
    static String normalize(String path) {
        return String.join("/", split(path));
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    /** The captured {name} values, or null when the path does not match. */
    Map<String, String> match(String path) {
        String[] parts = split(path);
        if (parts.length != segments.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String segment = segments[i];
            if (segment.startsWith("{") && segment.endsWith("}")) {
                params.put(segment.substring(1, segment.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
            } else if (!segment.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    int fixedSegments() {
        int fixed = 0;
        for (String segment : segments) if (!segment.startsWith("{")) fixed++;
        return fixed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathPattern && Arrays.equals(segments, ((PathPattern) other).segments);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(segments);
    }

    @Override
    public String toString() {
        return String.join("/", segments) + "/";
    }
}
