/*
 * Holds the single URL of the high-resolution profile picture, read from the "url" key.
 */
package com.alvatix.storysaver.instampremium.model.detail;

import com.google.gson.annotations.SerializedName;

public class HdProfileModel {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
