/*
 * Wraps the "items" array of a reel feed as story ItemModel objects, kept in JSON order. The list
 * is null if the key is absent.
 */
package com.alvatix.storysaver.instampremium.model.detail;

import com.alvatix.storysaver.instampremium.model.story.ItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReelFeedModel {
    @SerializedName("items")
    private ArrayList<ItemModel> items;

    public ArrayList<ItemModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemModel> items) {
        this.items = items;
    }
}
