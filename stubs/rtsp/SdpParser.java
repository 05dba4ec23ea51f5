// Stand-in for media3's SDP parser (renamed): the description's lines.
package rtsp;

import java.util.Arrays;
import java.util.List;

public final class SdpParser {
    public static List<String> parse(String sdp) {
        return Arrays.asList(sdp.split("\r?\n"));
    }
}
