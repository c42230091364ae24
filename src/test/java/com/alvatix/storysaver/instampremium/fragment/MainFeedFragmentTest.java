/*
 * Loads MainActivity's home feed against StubServer. It checks the story tray, the first timeline
 * page, a post download recorded by DBOperations, the repost flow, and loading the next page when
 * the list is scrolled. The expected counts follow from the server's data, as the inline comment
 * states: two users with stories in the tray and nine posts served six to a page.
 */
package com.alvatix.storysaver.instampremium.fragment;

import static com.alvatix.storysaver.TestSupport.forgetFileProviderRoots;
import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.activity.MainActivity;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.SharePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainFeedFragmentTest {

    @Test
    public void trayAndTimelineLoadTheNextPageLoadsAtTheEndAndAPostDownloads() throws Exception {
        StubServer.start();
        forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the activity is built so that the download and repost
        // clicks can write files.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SharePrefs.getInstance(app).putString(SharePrefs.COOKIES, StubServer.signIn("alice"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tray = main.findViewById(R.id.RVUserList);
        RecyclerView timeline = main.findViewById(R.id.RVTimelineList);

        // alice follows bob, carol (both with stories) and dave: 9 posts, 6 a page
        waitFor(() -> tray.getAdapter() != null && timeline.getAdapter().getItemCount() > 0);
        assertEquals(2, tray.getAdapter().getItemCount());
        assertEquals(6, timeline.getAdapter().getItemCount());

        // The download button inside the first post's row starts the download.
        timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDownload).performClick();
        // Two things are awaited: a database row for the download and a non-empty file at the
        // static FilePath.
        waitFor(() -> DBOperations.getDownloads(app).size() == 1 && new File(MainFeedFragment.FilePath).length() > 0);
        File file = new File(MainFeedFragment.FilePath);
        assertEquals("insta_1021_102.png", file.getName());
        assertTrue(file.length() > 0);
        // Repost downloads it again, then hands it to Instagram
        timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRepost).performClick();
        // A second database row shows that repost downloads the post again rather than reusing the
        // first file.
        waitFor(() -> DBOperations.getDownloads(app).size() == 2);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("com.instagram.android", shadowOf(main).getNextStartedActivity().getPackage());

        // Scrolling well past the end triggers the next page: 6 posts on the first page plus the
        // remaining 3 gives 9.
        timeline.scrollBy(0, 100000);
        waitFor(() -> timeline.getAdapter().getItemCount() == 9);
        assertEquals(9, timeline.getAdapter().getItemCount());
    }
}
