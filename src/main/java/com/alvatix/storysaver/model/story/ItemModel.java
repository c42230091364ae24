/*
 * Gson target for a story item in the main package. It reuses the image and video version types of
 * the instampremium package and has no field for the code key.
 */
package com.alvatix.storysaver.model.story;

import com.alvatix.storysaver.instampremium.model.story.ImageVersionModel;
import com.alvatix.storysaver.instampremium.model.story.VideoVersionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A story item of the main tree (same JSON as the Instagram tree's ItemModel, other getter names). */
public class ItemModel implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * A primitive int, so an item without "media_type" reads as 0 rather than failing to parse.
     */
    @SerializedName("media_type")
    private int mediatype;
    /**
     * Image URLs are reached through getCandidates of this object. It is null when the key is
     * absent.
     */
    @SerializedName("image_versions2")
    private ImageVersionModel imageversions2;
    /**
     * Video renditions in JSON order, or null when the item has no "video_versions" key.
     */
    @SerializedName("video_versions")
    private ArrayList<VideoVersionModel> videoversions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMediatype() {
        return mediatype;
    }

    public void setMediatype(int mediatype) {
        this.mediatype = mediatype;
    }

    public ImageVersionModel getImageversions2() {
        return imageversions2;
    }

    public void setImageversions2(ImageVersionModel imageversions2) {
        this.imageversions2 = imageversions2;
    }

    public ArrayList<VideoVersionModel> getVideoversions() {
        return videoversions;
    }

    public void setVideoversions(ArrayList<VideoVersionModel> videoversions) {
        this.videoversions = videoversions;
    }
}
