/*
 * Gson target for one story or reel item: its id and code, its media type, and its image and video
 * renditions, each a list of entries that carry a URL.
 */
package com.alvatix.storysaver.instampremium.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One story item; media_type 2 is a video. */
public class ItemModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    /**
     * Zero when the key is absent. That does not match the video value 2, so such an item reads as
     * a non-video.
     */
    @SerializedName("media_type")
    private int media_type;
    /**
     * Image URLs sit in getCandidates of this object. It is null if the item has no
     * "image_versions2" key.
     */
    @SerializedName("image_versions2")
    private ImageVersionModel image_versions2;
    /**
     * Video renditions as VideoVersionModel entries in JSON order. The list is null when the
     * answer has no "video_versions" key.
     */
    @SerializedName("video_versions")
    private ArrayList<VideoVersionModel> video_versions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public ImageVersionModel getImage_versions2() {
        return image_versions2;
    }

    public void setImage_versions2(ImageVersionModel image_versions2) {
        this.image_versions2 = image_versions2;
    }

    public ArrayList<VideoVersionModel> getVideo_versions() {
        return video_versions;
    }

    public void setVideo_versions(ArrayList<VideoVersionModel> video_versions) {
        this.video_versions = video_versions;
    }
}
