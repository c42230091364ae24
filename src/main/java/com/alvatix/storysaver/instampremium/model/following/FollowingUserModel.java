/*
 * Holds the "users" array of a following list as UserModel objects, the same shape SearchUserModel
 * reads, so both lists yield the same user type.
 */
package com.alvatix.storysaver.instampremium.model.following;

import com.alvatix.storysaver.instampremium.model.story.UserModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FollowingUserModel {
    @SerializedName("users")
    private ArrayList<UserModel> users;

    public ArrayList<UserModel> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UserModel> users) {
        this.users = users;
    }
}
