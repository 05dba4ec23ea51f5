// Stand-in for an R8-merged holder (renamed): an RTSP response (status, headers, body) or the RTSP client's
// message sender (its client and last CSeq), which keeps what it sends.
package messaging;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import headers.HeaderBuilder;
import rtsp.RtspHeaders;
import rtsp.RtspRequest;

public final class MessageHolder {
    public Object first;
    public Object second;
    public int intValue;
    public final List<Object> sent = new ArrayList<>();

    public MessageHolder(int intValue, Object first, Object second, int kind) {
        this.intValue = intValue;
        this.first = first;
        this.second = second;
    }

    public void send(Object message) {
        sent.add(message);
    }

    public RtspRequest buildRequest(int method, String sessionId, Map<String, String> extraHeaders, Uri uri) {
        HeaderBuilder headers = new HeaderBuilder(null, sessionId, intValue++, 1);
        for (Map.Entry<String, String> entry : extraHeaders.entrySet()) headers.add(entry.getKey(), entry.getValue());
        return new RtspRequest(uri, method, new RtspHeaders(headers));
    }

    public void retryLastRequest() {
        if (!sent.isEmpty()) send(sent.get(sent.size() - 1));
    }
}
