/*
 * Callbacks for a timeline row, one per action on it. Each gets the row position and its item, so
 * the handler has no lookup to do.
 */
package com.alvatix.storysaver.instampremium.interfaces;

import com.alvatix.storysaver.instampremium.model.timeline.TimelineItemModel;

public interface TimelineClickInterface {
    void UserProfileClick(int position, TimelineItemModel model);

    void TimelineImageClick(int position, TimelineItemModel model);

    void DownloadClick(int position, TimelineItemModel model);

    void RepostClick(int position, TimelineItemModel model);

    void ShareClick(int position, TimelineItemModel model);
}
