// Stand-in for the RTSP client's DESCRIBE response: headers and the parsed session description.
package describe;

import rtsp.RtspHeaders;

public final class RtspDescribe {
    public final RtspHeaders headers;
    public final Object sessionDescription;

    public RtspDescribe(RtspHeaders headers, Object sessionDescription) {
        this.headers = headers;
        this.sessionDescription = sessionDescription;
    }
}
