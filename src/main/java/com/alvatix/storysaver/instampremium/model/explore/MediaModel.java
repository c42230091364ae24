/*
 * Holds one media entry as decoded from JSON: its id and code, media type, source size, like
 * count, image versions, video versions with audio and duration, and carousel children. Every
 * field maps to the key in its @SerializedName and is read or replaced only through plain getters
 * and setters, with no checks or derived values. Keys missing from the JSON leave numbers at 0,
 * booleans false and objects null.
 */
package com.alvatix.storysaver.instampremium.model.explore;

import com.google.gson.annotations.SerializedName;
import com.alvatix.storysaver.instampremium.model.story.ImageVersionModel;
import com.alvatix.storysaver.instampremium.model.story.VideoVersionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaModel implements Serializable {

    /**
     * Kept as text; nothing here parses or compares it as a number.
     */
    @SerializedName("pk")
    private String pk;

    /**
     * Stored as the raw integer; this class does not interpret it, so the video and carousel
     * fields may be filled or null whatever its value.
     */
    @SerializedName("media_type")
    private int media_type;

    /**
     * Java serialization of this object also writes the ImageVersionModel, VideoVersionModel and
     * CarouselMediaModel instances it holds, so those classes must be Serializable too or writing
     * fails.
     */
    @SerializedName("image_versions2")
    private ImageVersionModel imageVersionModel;

    /**
     * Width and height are 0 when absent, so a caller computing an aspect ratio from them must
     * guard against a zero height.
     */
    @SerializedName("original_width")
    private int original_width;

    @SerializedName("original_height")
    private int original_height;

    @SerializedName("like_count")
    private int like_count;

    @SerializedName("photo_of_you")
    private boolean photo_of_you;

    @SerializedName("number_of_qualities")
    private int number_of_qualities;

    /**
     * Null, not empty, when the media has no video_versions key.
     */
    @SerializedName("video_versions")
    private ArrayList<VideoVersionModel> videoVersionModelsList ;

    @SerializedName("has_audio")
    private boolean has_audio;

    @SerializedName("video_duration")
    private float video_duration;

    /**
     * Stored apart from carousel_media; nothing keeps this count equal to that list's size, so
     * loop over the list rather than up to the count.
     */
    @SerializedName("carousel_media_count")
    private int carousel_media_count;

    @SerializedName("carousel_media")
    private ArrayList<CarouselMediaModel> carouselMediaModelList ;

    @SerializedName("code")
    private String code;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public ImageVersionModel getImageVersionModel() {
        return imageVersionModel;
    }

    public void setImageVersionModel(ImageVersionModel imageVersionModel) {
        this.imageVersionModel = imageVersionModel;
    }

    public int getOriginal_width() {
        return original_width;
    }

    public void setOriginal_width(int original_width) {
        this.original_width = original_width;
    }

    public int getOriginal_height() {
        return original_height;
    }

    public void setOriginal_height(int original_height) {
        this.original_height = original_height;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public boolean isPhoto_of_you() {
        return photo_of_you;
    }

    public void setPhoto_of_you(boolean photo_of_you) {
        this.photo_of_you = photo_of_you;
    }

    public int getNumber_of_qualities() {
        return number_of_qualities;
    }

    public void setNumber_of_qualities(int number_of_qualities) {
        this.number_of_qualities = number_of_qualities;
    }

    public ArrayList<VideoVersionModel> getVideoVersionModelsList() {
        return videoVersionModelsList;
    }

    public void setVideoVersionModelsList(ArrayList<VideoVersionModel> videoVersionModelsList) {
        this.videoVersionModelsList = videoVersionModelsList;
    }

    public boolean isHas_audio() {
        return has_audio;
    }

    public void setHas_audio(boolean has_audio) {
        this.has_audio = has_audio;
    }

    public float getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(float video_duration) {
        this.video_duration = video_duration;
    }

    public int getCarousel_media_count() {
        return carousel_media_count;
    }

    public void setCarousel_media_count(int carousel_media_count) {
        this.carousel_media_count = carousel_media_count;
    }

    public ArrayList<CarouselMediaModel> getCarouselMediaModelList() {
        return carouselMediaModelList;
    }

    public void setCarouselMediaModelList(ArrayList<CarouselMediaModel> carouselMediaModelList) {
        this.carouselMediaModelList = carouselMediaModelList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
