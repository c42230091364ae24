/*
 * Drives the link-download screens end to end against the local StubServer. A link reaches the
 * screen through the CopyIntent extra, through typing, or through the paste button. The download
 * button then fetches the page and saves its media under the site's folder, and the recent list
 * and the View All gallery show the saved files. startServer runs before each test so that
 * StubServer.base() points at a running server. Downloads finish off the main thread, so waitFor
 * polls until the file list or the latest toast changes.
 */
package com.alvatix.storysaver.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SiteDownloadActivityTest {

    @Before
    public void startServer() {
        StubServer.start();
    }

    @Test
    public void downloadsTheMediaOfALinkListsItAndViewAllShowsIt() {
        // The link is prefixed with StubServer.base(), so the page is fetched from the local
        // server rather than from the real site.
        Intent start = new Intent().putExtra("CopyIntent", StubServer.base() + "www.tiktok.com/@alice/video/1");
        TikTokActivity activity = Robolectric.buildActivity(TikTokActivity.class, start).setup().get();

        // The click starts the fetch in the background, and waitFor polls until fileArrayList
        // holds the one saved file.
        activity.binding.imDownload.performClick();
        waitFor(() -> activity.fileArrayList.size() == 1);
        // A video page yields a .mp4 under Download/SapTube/TikTok with a tiktok_ name prefix. A
        // length above zero proves bytes were written, not just an empty file created.
        assertTrue(activity.fileArrayList.get(0).getPath().contains("/Download/SapTube/TikTok/tiktok_"));
        assertTrue(activity.fileArrayList.get(0).getName().endsWith(".mp4"));
        assertTrue(activity.fileArrayList.get(0).length() > 0);

        // a page with only og:image gives a picture
        activity.binding.etText.setText(StubServer.base() + "www.tiktok.com/@alice/photo/2");
        activity.binding.imDownload.performClick();
        waitFor(() -> activity.fileArrayList.size() == 2);
        // The order of fileArrayList is not asserted, so either entry may be the new .png.
        assertTrue(activity.fileArrayList.get(0).getName().endsWith(".png") || activity.fileArrayList.get(1).getName().endsWith(".png"));
        assertEquals(2, activity.binding.rvRecentDownloads.getAdapter().getItemCount());

        // View All starts the gallery with FileName "TikTok". Building GalleryGridViewActivity
        // from that same Intent checks its title, leading space included, and that it lists the
        // same two files.
        activity.binding.tvViewAll.performClick();
        Intent viewAll = shadowOf(activity).getNextStartedActivity();
        assertEquals("TikTok", viewAll.getStringExtra("FileName"));
        GalleryGridViewActivity gallery = Robolectric.buildActivity(GalleryGridViewActivity.class, viewAll).setup().get();
        assertEquals(" TikTok Downloads", gallery.binding.tvTitle.getText().toString());
        assertEquals(2, gallery.binding.rvFileList.getAdapter().getItemCount());
    }

    @Test
    public void pasteEmptyFieldBadLinkAndPageWithoutMedia() {
        // The activity is built without an Intent, so the field starts empty and the first click
        // is rejected at once with a toast, before any network work; that is why there is no
        // waitFor here.
        LikeeActivity activity = Robolectric.buildActivity(LikeeActivity.class).setup().get();
        activity.binding.imDownload.performClick();
        assertEquals("Please enter a link", ShadowToast.getTextOfLatestToast());

        // A string that is not a URL fails while loading, which happens asynchronously, so waitFor
        // polls the latest toast.
        activity.binding.etText.setText("not a link");
        activity.binding.imDownload.performClick();
        waitFor(() -> "Could not load the link".equals(ShadowToast.getTextOfLatestToast()));

        String noMedia = StubServer.base() + "likee.video/@bob/nomedia/3";
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", noMedia));
        // The paste button copies the primary clip into etText. The page at this path has no
        // media, so the download ends with a message and adds nothing to fileArrayList.
        activity.binding.tvPaste.performClick();
        assertEquals(noMedia, activity.binding.etText.getText().toString());
        activity.binding.imDownload.performClick();
        waitFor(() -> "No video or image found at this link".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.fileArrayList.size());
    }
}
