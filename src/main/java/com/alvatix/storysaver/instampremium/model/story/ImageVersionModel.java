/*
 * Lists the image candidates of one media item. Story items, timeline items and carousel children
 * all reach their image URLs through this list.
 */
package com.alvatix.storysaver.instampremium.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageVersionModel implements Serializable {
    @SerializedName("candidates")
    private ArrayList<CandidatesModel> candidates;

    public ArrayList<CandidatesModel> getCandidates() {
        return candidates;
    }

    public void setCandidates(ArrayList<CandidatesModel> candidates) {
        this.candidates = candidates;
    }
}
