// Stand-in for an SDK's second channel request: the channel it is sent on.
package channelrequestalt;

import channelrequest.ChannelRequestHolder;

public class ChannelRequestHolderAlt {
    public ChannelRequestHolder.Channel channel;
}
