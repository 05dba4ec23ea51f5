// Stand-in for an SDK's channel request: the channel it is sent on.
package channelrequest;

import callbacks.CallbackHolder;

public class ChannelRequestHolder {
    public Channel channel;

    public interface Channel {
        void send(CallbackHolder holder);
    }
}
