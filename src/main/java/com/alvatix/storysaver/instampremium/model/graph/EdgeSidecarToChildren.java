/*
 * Holds the child edges of a carousel post in JSON order; each Edge yields one child media through
 * getNode.
 */
package com.alvatix.storysaver.instampremium.model.graph;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EdgeSidecarToChildren {
    @SerializedName("edges")
    private ArrayList<Edge> edges;

    public ArrayList<Edge> getEdges() {
        return edges;
    }

    public void setEdges(ArrayList<Edge> edges) {
        this.edges = edges;
    }
}
