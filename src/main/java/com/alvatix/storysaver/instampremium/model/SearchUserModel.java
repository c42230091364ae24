/*
 * Holds the user list of a search answer, which Gson fills from the "users" array. The list stays
 * null when that key is absent.
 */
package com.alvatix.storysaver.instampremium.model;

import com.alvatix.storysaver.instampremium.model.story.UserModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchUserModel {
    @SerializedName("users")
    private ArrayList<UserModel> userList;

    public ArrayList<UserModel> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserModel> userList) {
        this.userList = userList;
    }
}
