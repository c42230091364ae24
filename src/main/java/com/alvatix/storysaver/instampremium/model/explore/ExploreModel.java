/*
 * Holds one decoded explore response: a list of sectional items plus paging-style strings, flags
 * and a status, each bound to the JSON key named in its @SerializedName. Gson matches those keys
 * to the private fields, so the accessor names play no part in decoding and can change freely,
 * while changing an annotation string breaks it. Getters hand back the stored references, so edits
 * to a returned list change this object.
 */
package com.alvatix.storysaver.instampremium.model.explore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExploreModel implements Serializable {

    /**
     * Stays null, not empty, when the response lacks sectional_items, so callers must null-check
     * before iterating.
     */
    @SerializedName("sectional_items")
    private ArrayList<SectionalItemsModel> sectionalItemsListModels ;

    public ArrayList<SectionalItemsModel> getSectional_items() {
        return sectionalItemsListModels;
    }

    public void setSectional_items(ArrayList<SectionalItemsModel> sectionalItemsListModels) {
        this.sectionalItemsListModels = sectionalItemsListModels;
    }

    @SerializedName("rank_token")
    private String rank_token;

    public String getRank_token() {
        return rank_token;
    }

    public void setRank_token(String rank_token) {
        this.rank_token = rank_token;
    }

    /**
     * An absent boolean key decodes to false, the same as an explicit false.
     */
    @SerializedName("auto_load_more_enabled")
    private boolean auto_load_more_enabled;

    public boolean isAuto_load_more_enabled() {
        return auto_load_more_enabled;
    }

    public void setAuto_load_more_enabled(boolean auto_load_more_enabled) {
        this.auto_load_more_enabled = auto_load_more_enabled;
    }

    @SerializedName("more_available")
    private boolean more_available;

    public boolean isMore_available() {
        return more_available;
    }

    public void setMore_available(boolean more_available) {
        this.more_available = more_available;
    }

    @SerializedName("next_max_id")
    private String next_max_id;

    public String getNext_max_id() {
        return next_max_id;
    }

    public void setNext_max_id(String next_max_id) {
        this.next_max_id = next_max_id;
    }

    @SerializedName("max_id")
    private String max_id;

    public String getMax_id() {
        return max_id;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
