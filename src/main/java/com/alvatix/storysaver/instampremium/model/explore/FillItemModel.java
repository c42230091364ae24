/*
 * A fill item of an explore answer that exposes only its "media" object, the same shape as
 * MediasModel and ChannelModel.
 */
package com.alvatix.storysaver.instampremium.model.explore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FillItemModel implements Serializable {
    @SerializedName("media")
    private MediaModel mediaModel;

    public MediaModel getMediaModel() {
        return mediaModel;
    }

    public void setMediaModel(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }
}
