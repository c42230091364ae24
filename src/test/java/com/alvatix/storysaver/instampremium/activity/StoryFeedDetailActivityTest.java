/*
 * Follows one user's stories from StoryFeedDetailActivity into FullViewActivity. The detail screen
 * loads the user's story items from StubServer into a grid, and tapping one opens the full viewer
 * at that index. The viewer's download and share buttons then write files under the download
 * folder. FullViewActivity.FilePath is a static that every download overwrites, so the test reads
 * it right after each wait. The last step builds a viewer for a post the server does not have and
 * checks the toast it shows.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.forgetFileProviderRoots;
import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.storysaver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StoryFeedDetailActivityTest extends SignedInTest {

    @Test
    public void userStoriesOpenAndAStoryItemDownloadsAndShares() throws Exception {
        forgetFileProviderRoots();
        // The extras name the user whose stories the detail screen requests and shows in its
        // header.
        Intent start = new Intent().putExtra("UserId", "102").putExtra("Name", "Bob Brown")
                .putExtra("UserName", "bob").putExtra("ProfileImage", StubServer.base() + "media/bob.jpg");
        StoryFeedDetailActivity detail = Robolectric.buildActivity(StoryFeedDetailActivity.class, start).setup().get();
        assertEquals("Bob Brown", ((TextView) detail.findViewById(R.id.tvHeadName)).getText().toString());
        RecyclerView grid = detail.findViewById(R.id.rvList);
        // The grid holds the user's two story items once the reply arrives.
        waitFor(() -> count(grid) == 2);
        assertTrue(grid.getHeight() > 0);

        // Tapping the second cell starts the viewer with Position 1.
        row(grid, 1).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("Story"));
        assertEquals(1, open.getIntExtra("Position", -1));

        // Storage permissions are granted before the viewer is created, because its download
        // writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FullViewActivity full = Robolectric.buildActivity(FullViewActivity.class, open).setup().get();
        ViewPager pager = full.findViewById(R.id.vp_view);
        // A count of 2 with the current item at 1 shows the viewer got the whole list and opened
        // on the tapped item.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // the second story item is a video
        full.findViewById(R.id.imDownload).performClick();
        // The progress text reaching "100%" marks the end of the download.
        waitFor(() -> full.tvFileSize.getText().toString().startsWith("100%"));
        File video = new File(FullViewActivity.FilePath);
        // This item is a video, so the file lands in the download folder with an .mp4 name.
        assertTrue(video.getPath().endsWith("/Download/SapTube/Insta/insta_10251_102.mp4"));
        assertTrue(video.length() > 0);

        // Share downloads the picture, then hands it to a chooser
        pager.setCurrentItem(0);
        full.findViewById(R.id.imShare).performClick();
        waitFor(() -> FullViewActivity.FilePath.endsWith("insta_10250_102.png") && new File(FullViewActivity.FilePath).length() > 0);
        // The chooser is started only after the file is written, so it needs its own wait after
        // the file check.
        waitFor(() -> shadowOf(full).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(full).getNextStartedActivity().getAction());

        // with no post to show, a download says so
        Intent missing = new Intent().putExtra("Story", "0").putExtra("Code", "nosuchpost").putExtra("From", "");
        // The viewer is built with a post code the server does not know, so there is nothing to
        // fetch when download is clicked.
        Robolectric.buildActivity(FullViewActivity.class, missing).setup().get().findViewById(R.id.imDownload).performClick();
        assertEquals("Not able to fetch media", ShadowToast.getTextOfLatestToast());
    }
}
