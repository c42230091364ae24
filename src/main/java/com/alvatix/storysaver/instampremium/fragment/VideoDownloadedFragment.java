/*
 * Reuses the parent's listing, sorting and tap handling, but accepts only names ending in ".mp4",
 * the exact complement of the parent's filter.
 */
package com.alvatix.storysaver.instampremium.fragment;

import java.io.File;

/** The downloaded Instagram videos, newest first; a tap opens them full screen. */
public class VideoDownloadedFragment extends TimelineDownloadedFragment {
    @Override
    boolean accept(File file) {
        return file.getName().endsWith(".mp4");
    }
}
