/*
 * Unwraps the "node" object of a list entry into NodeDataModel. The inner model is null when an
 * entry lacks that key.
 */
package com.alvatix.storysaver.instampremium.model.igtv;

import com.google.gson.annotations.SerializedName;

public class NodeModel {
    @SerializedName("node")
    private NodeDataModel nodeDataModel;

    public NodeDataModel getNodeDataModel() {
        return nodeDataModel;
    }

    public void setNodeDataModel(NodeDataModel nodeDataModel) {
        this.nodeDataModel = nodeDataModel;
    }
}
