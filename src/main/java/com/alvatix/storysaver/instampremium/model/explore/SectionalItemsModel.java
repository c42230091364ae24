/*
 * Describes one section of the explore list: a layout type and feed type as strings, the layout
 * content to show and extra item info, bound to JSON keys through @SerializedName.
 */
package com.alvatix.storysaver.instampremium.model.explore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionalItemsModel implements Serializable {

    /**
     * Only stored as text; this class does not choose or check which LayoutContentModel lists are
     * filled based on it.
     */
    @SerializedName("layout_type")
    private String layout_type;

    public String getLayout_type() {
        return layout_type;
    }

    public void setLayout_type(String layout_type) {
        this.layout_type = layout_type;
    }

    @SerializedName("layout_content")
    private LayoutContentModel layoutContentModel;

    public LayoutContentModel getLayoutContentModel() {
        return layoutContentModel;
    }

    public void setLayoutContentModel(LayoutContentModel layoutContentModel) {
        this.layoutContentModel = layoutContentModel;
    }

    @SerializedName("feed_type")
    private String feed_type;

    public String getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(String feed_type) {
        this.feed_type = feed_type;
    }

    /**
     * Null when explore_item_info is absent.
     */
    @SerializedName("explore_item_info")
    private ExploreItemInfoModel exploreItemInfoModel;

    public ExploreItemInfoModel getExploreItemInfoModel() {
        return exploreItemInfoModel;
    }

    public void setExploreItemInfoModel(ExploreItemInfoModel exploreItemInfoModel) {
        this.exploreItemInfoModel = exploreItemInfoModel;
    }

}
