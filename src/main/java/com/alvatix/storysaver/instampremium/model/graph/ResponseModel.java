/*
 * Top of a post answer. Reading a post means calling getGraphql and then getShortcode_media, and
 * either call may return null.
 */
package com.alvatix.storysaver.instampremium.model.graph;

import com.google.gson.annotations.SerializedName;

public class ResponseModel {
    @SerializedName("graphql")
    private GraphqlModel graphql;

    public GraphqlModel getGraphql() {
        return graphql;
    }

    public void setGraphql(GraphqlModel graphql) {
        this.graphql = graphql;
    }
}
