/*
 * One rendition of a post image, carrying only its source URL from the "src" key.
 */
package com.alvatix.storysaver.instampremium.model.graph;

import com.google.gson.annotations.SerializedName;

public class DisplayResource {
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
