/*
 * A plain holder for one page. It is Serializable, so instances can go into a Bundle or Intent
 * extra. ViewPageAdapter reads the video flag to choose between the thumbnail and the image
 * address, and opens videoUrl when the page is tapped.
 */
package com.alvatix.storysaver.instampremium.model;

import java.io.Serializable;

/** One page of the full-screen pager. */
public class FullViewModel implements Serializable {
    /**
     * When true, ViewPageAdapter shows thumbnail and plays videoUrl; when false, it reads only
     * imageUrl.
     */
    private boolean video;
    private String videoUrl;
    private String imageUrl;
    private String thumbnail;
    private String id;

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
