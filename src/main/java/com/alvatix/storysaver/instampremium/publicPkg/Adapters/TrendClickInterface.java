/*
 * Callback for a tap on a trend item, given either as a single code and URL or as a list with the
 * tapped position.
 */
package com.alvatix.storysaver.instampremium.publicPkg.Adapters;

import com.alvatix.storysaver.instampremium.model.explore.MediaModel;

import java.util.ArrayList;

/** type is "1" for a video, "0" otherwise. */
public interface TrendClickInterface {
    void trendClickEvent(String code, String url, String type);

    void trendClickEvent(ArrayList<MediaModel> mediaModelArrayList, String type, int position, String from, String is_video);
}
