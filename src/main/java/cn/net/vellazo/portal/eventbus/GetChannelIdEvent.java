/*
 * Immutable pair of a channel name and a channel id, both strings set once by the constructor.
 */
package cn.net.vellazo.portal.eventbus;

public class GetChannelIdEvent {

    private String channelName;
    private String channelId;

    /**
     * The name comes before the id. Both are strings, so swapping them would still compile.
     */
    public GetChannelIdEvent(String channelName, String channelId) {
        this.channelName = channelName;
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

}
