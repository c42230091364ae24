/*
 * Wraps one child node of a carousel. The node is itself a ShortcodeMediaModel, so children reuse
 * the post type.
 */
package com.alvatix.storysaver.instampremium.model.graph;

import com.google.gson.annotations.SerializedName;

public class Edge {
    @SerializedName("node")
    private ShortcodeMediaModel node;

    public ShortcodeMediaModel getNode() {
        return node;
    }

    public void setNode(ShortcodeMediaModel node) {
        this.node = node;
    }
}
