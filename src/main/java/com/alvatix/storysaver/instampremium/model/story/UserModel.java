/*
 * Gson target for a user, the one type that search, following, tray, user-detail and timeline
 * answers all yield. It carries the ids and names, the normal profile picture URL and id, and the
 * high-resolution picture in its own nested model.
 */
package com.alvatix.storysaver.instampremium.model.story;

import com.alvatix.storysaver.instampremium.model.detail.HdProfileModel;
import com.google.gson.annotations.SerializedName;

/** isFav is set locally from the favourites table, not read from the answer. */
public class UserModel {
    /**
     * Held as a String. Gson reads a JSON number here as text, so a long numeric id keeps all its
     * digits.
     */
    @SerializedName("pk")
    private String pk;
    @SerializedName("username")
    private String username;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("profile_pic_url")
    private String profile_pic_url;
    @SerializedName("profile_pic_id")
    private String profile_pic_id;
    /**
     * The larger picture's URL is getHdProfileModel().getUrl(). The whole object is null when the
     * key is missing.
     */
    @SerializedName("hd_profile_pic_url_info")
    private HdProfileModel hdProfileModel;
    private int isFav;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public HdProfileModel getHdProfileModel() {
        return hdProfileModel;
    }

    public void setHdProfileModel(HdProfileModel hdProfileModel) {
        this.hdProfileModel = hdProfileModel;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
