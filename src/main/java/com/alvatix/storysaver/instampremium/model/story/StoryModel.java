/*
 * Top of a story tray answer: each TrayModel in "tray" names the user it belongs to.
 */
package com.alvatix.storysaver.instampremium.model.story;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoryModel {
    @SerializedName("tray")
    private ArrayList<TrayModel> tray;

    public ArrayList<TrayModel> getTray() {
        return tray;
    }

    public void setTray(ArrayList<TrayModel> tray) {
        this.tray = tray;
    }
}
