/*
 * One tray entry, reduced to the UserModel of its owner under the "user" key.
 */
package com.alvatix.storysaver.instampremium.model.story;

import com.google.gson.annotations.SerializedName;

public class TrayModel {
    @SerializedName("user")
    private UserModel user;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
