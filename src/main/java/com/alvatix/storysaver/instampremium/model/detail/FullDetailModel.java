/*
 * Gson target for an answer that pairs a user's details with that user's reel feed, each under its
 * own key. Either part is null when its key is missing from the JSON.
 */
package com.alvatix.storysaver.instampremium.model.detail;

import com.google.gson.annotations.SerializedName;

public class FullDetailModel {
    @SerializedName("user_detail")
    private UserDetailModel user_detail;
    @SerializedName("reel_feed")
    private ReelFeedModel reel_feed;

    public UserDetailModel getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetailModel user_detail) {
        this.user_detail = user_detail;
    }

    public ReelFeedModel getReel_feed() {
        return reel_feed;
    }

    public void setReel_feed(ReelFeedModel reel_feed) {
        this.reel_feed = reel_feed;
    }
}
