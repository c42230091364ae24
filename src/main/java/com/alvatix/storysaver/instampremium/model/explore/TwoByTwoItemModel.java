/*
 * A two-by-two explore item that may carry a channel, whose media sits one level deeper, and a
 * direct media object. Both are read independently, so after parsing either, neither or both may
 * be null.
 */
package com.alvatix.storysaver.instampremium.model.explore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TwoByTwoItemModel implements Serializable {
    @SerializedName("channel")
    private ChannelModel channelModel;
    @SerializedName("media")
    private MediaModel mediaModel;

    public ChannelModel getChannelModel() {
        return channelModel;
    }

    public void setChannelModel(ChannelModel channelModel) {
        this.channelModel = channelModel;
    }

    public MediaModel getMediaModel() {
        return mediaModel;
    }

    public void setMediaModel(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }
}
