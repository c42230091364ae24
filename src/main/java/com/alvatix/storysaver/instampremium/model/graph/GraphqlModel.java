/*
 * Middle layer of a post answer: ResponseModel holds this object under "graphql", and this object
 * holds the post itself under "shortcode_media".
 */
package com.alvatix.storysaver.instampremium.model.graph;

import com.google.gson.annotations.SerializedName;

public class GraphqlModel {
    @SerializedName("shortcode_media")
    private ShortcodeMediaModel shortcode_media;

    public ShortcodeMediaModel getShortcode_media() {
        return shortcode_media;
    }

    public void setShortcode_media(ShortcodeMediaModel shortcode_media) {
        this.shortcode_media = shortcode_media;
    }
}
