/*
 * Holds the content of one sectional item: an optional two-by-two item, a list of fill items and a
 * list of medias, each bound to its JSON key through @SerializedName.
 */
package com.alvatix.storysaver.instampremium.model.explore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LayoutContentModel implements Serializable {

    /**
     * Each absent key leaves its field null, and any mix of the three may be set, since nothing
     * here ties them together.
     */
    @SerializedName("two_by_two_item")
    private TwoByTwoItemModel twoByTwoItemModel;

    public TwoByTwoItemModel getTwoByTwoItemModel() {
        return twoByTwoItemModel;
    }

    public void setTwoByTwoItemModel(TwoByTwoItemModel twoByTwoItemModel) {
        this.twoByTwoItemModel = twoByTwoItemModel;
    }

    @SerializedName("fill_items")
    private ArrayList<FillItemModel> fillItemModel;

    public ArrayList<FillItemModel> getFillItemModel() {
        return fillItemModel;
    }

    public void setFillItemModel(ArrayList<FillItemModel> fillItemModel) {
        this.fillItemModel = fillItemModel;
    }

    @SerializedName("medias")
    private ArrayList<MediasModel> mediasModel;

    public ArrayList<MediasModel> getMediasModel() {
        return mediasModel;
    }

    public void setMediasModel(ArrayList<MediasModel> mediasModel) {
        this.mediasModel = mediasModel;
    }
}
