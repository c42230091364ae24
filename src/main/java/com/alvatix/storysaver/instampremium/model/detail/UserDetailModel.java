/*
 * Unwraps the "user" object of a user-detail answer into UserModel, the user type that search,
 * following and tray answers also yield.
 */
package com.alvatix.storysaver.instampremium.model.detail;

import com.alvatix.storysaver.instampremium.model.story.UserModel;
import com.google.gson.annotations.SerializedName;

public class UserDetailModel {
    @SerializedName("user")
    private UserModel user;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
