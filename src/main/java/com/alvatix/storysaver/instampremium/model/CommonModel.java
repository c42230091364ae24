/*
 * A plain holder with no logic. startDownloadApp fills it and hands it to
 * DBOperations.InsertDownload. Every field is a String; the start time is
 * System.currentTimeMillis() written in decimal, so 1500 ms is stored as "1500".
 */
package com.alvatix.storysaver.instampremium.model;

/** One download: its address, start time (millis as text), file path, folder below Downloads and file name. */
public class CommonModel {
    private String saved_video_url;
    private String saved_video_date;
    /**
     * An absolute path: the folder for saved_sub_path joined with saved_video_name.
     */
    private String saved_video_path;
    private String saved_sub_path;
    private String saved_video_name;

    public String getSaved_video_url() {
        return saved_video_url;
    }

    public void setSaved_video_url(String saved_video_url) {
        this.saved_video_url = saved_video_url;
    }

    public String getSaved_video_date() {
        return saved_video_date;
    }

    public void setSaved_video_date(String saved_video_date) {
        this.saved_video_date = saved_video_date;
    }

    public String getSaved_video_path() {
        return saved_video_path;
    }

    public void setSaved_video_path(String saved_video_path) {
        this.saved_video_path = saved_video_path;
    }

    public String getSaved_sub_path() {
        return saved_sub_path;
    }

    public void setSaved_sub_path(String saved_sub_path) {
        this.saved_sub_path = saved_sub_path;
    }

    public String getSaved_video_name() {
        return saved_video_name;
    }

    public void setSaved_video_name(String saved_video_name) {
        this.saved_video_name = saved_video_name;
    }
}
