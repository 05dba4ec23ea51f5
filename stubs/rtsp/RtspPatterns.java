// Stand-in for media3's RTSP message utilities (renamed): line patterns, method names and header parsers.
package rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class RtspPatterns {
    public static final Pattern statusLine = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern requestLine = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String headerSeparator = "\r\n";
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static String methodName(int method) {
        return METHODS.get(method);
    }

    public static int parseMethod(String name) {
        int method = METHODS.indexOf(name);
        if (method <= 0) throw new IllegalArgumentException(name);
        return method;
    }

    public static List<Integer> parsePublicHeader(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header == null) return methods;
        for (String name : header.split(",\\s?")) methods.add(parseMethod(name.trim()));
        return methods;
    }

    /**
     * Accepts any id before the first semicolon, while media3 matches the header against a pattern
     * and throws ParserException on a mismatch.
     */
    public static SessionHeader parseSessionHeader(String header) {
        String[] parts = header.split(";");
        long timeoutMs = 60000;
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.startsWith("timeout=")) timeoutMs = Long.parseLong(part.substring(8)) * 1000;
        }
        return new SessionHeader(parts[0].trim(), timeoutMs);
    }

    public static UserInfo parseUserInfo(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null || !info.contains(":")) return null;
        int colon = info.indexOf(':');
        return new UserInfo(info.substring(0, colon), info.substring(colon + 1));
    }

    /**
     * Keeps the parameters unparsed and throws IllegalArgumentException, while media3 extracts
     * realm, nonce and opaque and throws ParserException.
     */
    public static AuthInfo parseAuthHeader(String header) {
        int space = header.indexOf(' ');
        String scheme = space < 0 ? header : header.substring(0, space);
        String parameters = space < 0 ? "" : header.substring(space + 1);
        if (scheme.equalsIgnoreCase("Basic")) return new AuthInfo(1, parameters);
        if (scheme.equalsIgnoreCase("Digest")) return new AuthInfo(2, parameters);
        throw new IllegalArgumentException("Invalid WWW-Authenticate header " + header);
    }
}
