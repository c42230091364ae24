/*
 * One video rendition of a story item, carrying only the URL from its "url" key. It is
 * Serializable like ItemModel.
 */
package com.alvatix.storysaver.instampremium.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoVersionModel implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
