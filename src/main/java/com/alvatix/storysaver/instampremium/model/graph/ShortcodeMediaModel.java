/*
 * Gson target for one post read from a post answer: its id, a video flag and video URL, its image
 * renditions and, for a carousel, its children. Children come back as this same type through
 * EdgeSidecarToChildren and Edge, so the same fields serve both the post and each child.
 */
package com.alvatix.storysaver.instampremium.model.graph;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A post, or one child of a carousel post; edge_sidecar_to_children is null unless it is a carousel. */
public class ShortcodeMediaModel {
    @SerializedName("id")
    private String id;
    /**
     * A primitive, so a missing "is_video" key yields false rather than null.
     */
    @SerializedName("is_video")
    private boolean is_video;
    /**
     * Left null when the answer has no "video_url" key; it is read alongside is_video.
     */
    @SerializedName("video_url")
    private String video_url;
    /**
     * Renditions of the image as DisplayResource entries, kept in the order the JSON gives.
     */
    @SerializedName("display_resources")
    private ArrayList<DisplayResource> display_resources;
    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren edge_sidecar_to_children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public ArrayList<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public void setDisplay_resources(ArrayList<DisplayResource> display_resources) {
        this.display_resources = display_resources;
    }

    public EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }

    public void setEdge_sidecar_to_children(EdgeSidecarToChildren edge_sidecar_to_children) {
        this.edge_sidecar_to_children = edge_sidecar_to_children;
    }
}
