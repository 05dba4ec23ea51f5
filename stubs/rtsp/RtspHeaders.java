// Stand-in for media3's RTSP headers (renamed): values by case-insensitive name.
package rtsp;

import java.util.List;

import headers.HeaderBuilder;

public final class RtspHeaders {
    public final HeaderMultimap multimap = new HeaderMultimap();

    public RtspHeaders(HeaderBuilder builder) {
        for (String[] entry : builder.entries) multimap.put(canonicalName(entry[0]), entry[1]);
    }

    public static String canonicalName(String name) {
        return name.toLowerCase(java.util.Locale.US);
    }

    /** The first value of the header, or null. */
    public String get(String name) {
        List<String> values = multimap.get(canonicalName(name));
        return values.isEmpty() ? null : values.get(0);
    }
}
