/*
 * Drives the Instagram download screen under Robolectric by building InstagramActivity, taking its
 * MainInstagramFragment from android.R.id.content and clicking the bound views. The download test
 * relies on the local StubServer's posts alice1 (one image) and alice3 (an image and a video). It
 * waits through waitFor for the progress text, the files and the saved records. The other two
 * tests check the refusal toasts and the static getShortcode.
 */
package com.alvatix.storysaver.instampremium.fragment;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alvatix.storysaver.activity.InstagramActivity;
import com.alvatix.storysaver.databinding.LayoutNewInstaBinding;
import com.alvatix.storysaver.instampremium.activity.GalleryActivity;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainInstagramFragmentTest {

    @Test
    public void pastedPostLinksDownloadEachMediaOfThePost() {
        // The posts asked for below exist only in this server's data set.
        StubServer.start();
        InstagramActivity activity = Robolectric.buildActivity(InstagramActivity.class).setup().get();
        MainInstagramFragment fragment = (MainInstagramFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        LayoutNewInstaBinding binding = fragment.binding;
        File folder = Utils.getDownloadFolder("/SapTube/Insta/");

        // a single image post, pasted from the clipboard
        String link = "https://www.instagram.com/p/alice1/?utm_source=ig_web_copy_link";
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", link));
        binding.tvPaste.performClick();
        assertEquals(link, binding.etText.getText().toString());
        // The copied link keeps its utm_source query, yet the shortcode alice1 must still be taken
        // from it.
        binding.tvDownloadInsta.performClick();
        waitFor(() -> fragment.tvFileSize.getText().toString().startsWith("100%"));
        // The name is insta_ plus the media id: alice has pk 101, so her post 1 gets pk 101*10+1 =
        // 1011 and id 1011_101, and the server sends it as image/png.
        assertEquals("insta_1011_101.png", fragment.tvFileName.getText().toString());
        assertTrue(new File(folder, "insta_1011_101.png").length() > 0);

        // a carousel of an image and a video: both children
        binding.etText.setText("https://www.instagram.com/p/alice3/");
        binding.tvDownloadInsta.performClick();
        // Carousel pk 1013 gives child pks 10130 and 10131, both with user 101; the second child
        // is the video, whose server file is exactly 4096 bytes.
        waitFor(() -> new File(folder, "insta_10130_101.png").length() > 0 && new File(folder, "insta_10131_101.mp4").length() == 4096);
        // One saved record per file: one from alice1 and two from alice3.
        waitFor(() -> DBOperations.getDownloads(activity).size() == 3);
        assertEquals("insta_10131_101.mp4", DBOperations.getDownloads(activity).get(0).getSaved_video_name());

        binding.tvViewDownloads.performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldAndLinksThatAreNoInstagramPostShowAToast() {
        InstagramActivity activity = Robolectric.buildActivity(InstagramActivity.class).setup().get();
        MainInstagramFragment fragment = (MainInstagramFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        LayoutNewInstaBinding binding = fragment.binding;
        binding.tvDownloadInsta.performClick();
        assertEquals("Please paste a link first", ShadowToast.getTextOfLatestToast());

        for (String link : new String[]{"https://www.tiktok.com/@alice/video/1", "https://www.instagram.com/alice/"}) {
            // Both links raise the same text, so without the reset the earlier toast would pass
            // the assert even if no new one were shown.
            ShadowToast.reset();
            binding.etText.setText(link);
            binding.tvDownloadInsta.performClick();
            assertEquals("This is not an Instagram post link", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shortcodeOfPostReelAndTvLinks() {
        assertEquals("alice1", MainInstagramFragment.getShortcode("https://www.instagram.com/p/alice1/"));
        // Reel links count too; the shortcode keeps - and _ and ends before the query.
        assertEquals("Cx-9_a", MainInstagramFragment.getShortcode("https://instagram.com/reel/Cx-9_a?igshid=abc"));
        // The link may sit inside other text, and tv links count as well.
        assertEquals("B7xyz", MainInstagramFragment.getShortcode("look: https://www.instagram.com/tv/B7xyz/ nice"));
        assertNull(MainInstagramFragment.getShortcode("https://www.instagram.com/stories/bob/123/"));
        assertNull(MainInstagramFragment.getShortcode("https://example.com/p/alice1/"));
    }
}
