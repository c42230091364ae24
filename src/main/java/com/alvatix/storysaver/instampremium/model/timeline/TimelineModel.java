/*
 * One page of a timeline answer: the posts in JSON order, whether more pages exist, and the id the
 * answer gives for the next page.
 */
package com.alvatix.storysaver.instampremium.model.timeline;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimelineModel {
    @SerializedName("items")
    private ArrayList<TimelineItemModel> items;
    /**
     * A missing key yields false, so an answer without it reads as the last page.
     */
    @SerializedName("more_available")
    private boolean more_available;
    /**
     * Null when the answer has no "next_max_id" key.
     */
    @SerializedName("next_max_id")
    private String next_max_id;

    public ArrayList<TimelineItemModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<TimelineItemModel> items) {
        this.items = items;
    }

    public boolean isMore_available() {
        return more_available;
    }

    public void setMore_available(boolean more_available) {
        this.more_available = more_available;
    }

    public String getNext_max_id() {
        return next_max_id;
    }

    public void setNext_max_id(String next_max_id) {
        this.next_max_id = next_max_id;
    }
}
