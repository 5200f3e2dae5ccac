/*
 * Immutable channel pair; DataUtils saves it as a two-element JSON array, channel first.
 */
package com.sdk.inner.base;

public class ChannelInfo {
    private final String channel;
    private final String platformChannel;

    public ChannelInfo(String channel, String platformChannel) {
        this.channel = channel;
        this.platformChannel = platformChannel;
    }

    public String getChannel() {
        return channel;
    }

    public String getPlatformChannel() {
        return platformChannel;
    }
}
