// Stand-in for media3's RTP-Info header parser (renamed): one entry per track.
package rtsp;

import android.net.Uri;

import collect.RtpInfoResult;

public final class RtpParser {
    public static RtpInfoResult parseRtpInfo(Uri uri, String header) {
        RtpInfoResult result = new RtpInfoResult();
        for (String entry : header.split(",")) result.add(entry.trim());
        return result;
    }
}
