/*
 * Gson target for one post of a timeline page: its ids and code, its media type, its image
 * versions, any carousel children and the posting user. The carousel children and the top-level
 * image versions are separate fields, and each is null when its key is absent.
 */
package com.alvatix.storysaver.instampremium.model.timeline;

import com.alvatix.storysaver.instampremium.model.explore.CarouselMediaModel;
import com.alvatix.storysaver.instampremium.model.story.ImageVersionModel;
import com.alvatix.storysaver.instampremium.model.story.UserModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimelineItemModel {
    /**
     * A long here, while UserModel keeps its pk as a String. A missing key yields 0.
     */
    @SerializedName("pk")
    private long pk;
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    /**
     * Zero when the key is absent, since the field is a primitive int.
     */
    @SerializedName("media_type")
    private int media_type;
    @SerializedName("image_versions2")
    private ImageVersionModel image_versions2;
    /**
     * Each child holds only its own image versions. The list is null for a post without the key.
     */
    @SerializedName("carousel_media")
    private ArrayList<CarouselMediaModel> carousel_media;
    @SerializedName("user")
    private UserModel user;

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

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

    public ArrayList<CarouselMediaModel> getCarousel_media() {
        return carousel_media;
    }

    public void setCarousel_media(ArrayList<CarouselMediaModel> carousel_media) {
        this.carousel_media = carousel_media;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
