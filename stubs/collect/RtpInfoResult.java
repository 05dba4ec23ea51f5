// Stand-in for the RTSP client's parsed RTP-Info track timings.
package collect;

import java.util.ArrayList;

public final class RtpInfoResult extends ArrayList<Object> {
    public static final RtpInfoResult EMPTY = new RtpInfoResult();
}
