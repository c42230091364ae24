/*
 * One media node, holding whether it is a video, the URL of its display image and its shortcode.
 * Each value is read from the key of the same name.
 */
package com.alvatix.storysaver.instampremium.model.igtv;

import com.google.gson.annotations.SerializedName;

public class NodeDataModel {
    /**
     * False when the key is absent, since a primitive boolean cannot be null.
     */
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("display_url")
    private String display_url;
    @SerializedName("shortcode")
    private String shortcode;

    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }
}
