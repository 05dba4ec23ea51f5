// Stand-in for media3's RTSP message channel (renamed): sends one message's lines.
package rtsp;

import java.util.List;

public interface MessageChannel {
    void send(List<?> lines);
}
