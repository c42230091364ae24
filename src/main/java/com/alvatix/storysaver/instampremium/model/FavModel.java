/*
 * A plain holder with no logic. All five fields are Strings, pk included, and each stays null
 * until its setter runs.
 */
package com.alvatix.storysaver.instampremium.model;

/**
 * One favourite user as stored by DatabaseHandler.
 */
public class FavModel {
    /**
     * The user id, kept as text.
     */
    private String pk;
    private String username;
    private String full_name;
    private String profile_pic_id;
    private String profile_pic_url;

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

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }
}
