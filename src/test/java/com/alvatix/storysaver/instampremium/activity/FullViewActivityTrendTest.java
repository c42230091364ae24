/*
 * Tests the post screen FullViewActivityTrend as opened from explore tiles. It covers the pages
 * and dot indicator, the start page, the fallback when the post fetch fails, and download, share
 * and repost. tapTile opens the explore feed, clicks a tile and returns the recorded Intent.
 * openPost builds the post from an Intent and waits until the pager has an adapter, which appears
 * once loading is done. active tells whether dot i shows active_dot. startServer runs first so
 * that tiles and posts come from StubServer.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.forgetFileProviderRoots;
import static com.alvatix.storysaver.TestSupport.waitFor;
import static com.alvatix.storysaver.instampremium.activity.ExploreFeedActivityTest.openFeed;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.instampremium.model.FullViewModel;
import com.alvatix.storysaver.instampremium.model.explore.MediaModel;
import com.alvatix.storysaver.util.DBOperations;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import stub.server.StubServer;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class FullViewActivityTrendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        forgetFileProviderRoots();
    }

    /** Taps the explore tile at position and returns the Intent it starts. */
    static Intent tapTile(int position) {
        ExploreFeedActivity feed = openFeed();
        feed.binding.rvExploreFeed.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(feed).getNextStartedActivity();
    }

    static FullViewActivityTrend openPost(Intent intent) {
        FullViewActivityTrend post = Robolectric.buildActivity(FullViewActivityTrend.class, intent).setup().get();
        waitFor(() -> ((ViewPager) post.findViewById(R.id.vp_view)).getAdapter() != null);
        return post;
    }

    static boolean active(LinearLayout dots, int i) {
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.active_dot;
    }

    @Test
    public void tileOpensThePostWithOnePagePerChildDotsFollowAndAFailedFetchShowsTheTile() throws Exception {
        Intent open = tapTile(2);
        // Tile 2 is alice3. The Intent carries its code and, as ImageError, the tile's image URL
        // to show if the post cannot be loaded.
        assertEquals(FullViewActivityTrend.class.getName(), open.getComponent().getClassName());
        assertEquals("alice3", open.getStringExtra("Code"));
        String tileUrl = StubServer.base() + "media/alice3_0.jpg";
        assertEquals(tileUrl, open.getStringExtra("ImageError"));

        FullViewActivityTrend post = openPost(open);
        ViewPager pager = post.findViewById(R.id.vp_view);
        LinearLayout dots = post.findViewById(R.id.SliderDots);
        assertTrue(pager.getHeight() > 0);
        // alice3 has two children, so the pager has two pages and SliderDots has two dots, with
        // the first one active.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertTrue(active(dots, 0) && !active(dots, 1));
        // Moving the pager to page 1 swaps which dot is active, and opening with Position 1 starts
        // on that page with its dot active.
        pager.setCurrentItem(1);
        assertTrue(!active(dots, 0) && active(dots, 1));
        FullViewActivityTrend second = openPost(new Intent(open).putExtra("Position", 1));
        assertEquals(1, ((ViewPager) second.findViewById(R.id.vp_view)).getCurrentItem());
        assertTrue(active(second.findViewById(R.id.SliderDots), 1));

        // An unknown code makes the post fetch fail. The private imageList then holds a single
        // entry, the tile URL passed as ImageError.
        FullViewActivityTrend failed = openPost(new Intent(open).putExtra("Code", "nosuchpost"));
        Field images = FullViewActivityTrend.class.getDeclaredField("imageList");
        images.setAccessible(true);
        ArrayList<FullViewModel> shown = (ArrayList<FullViewModel>) images.get(failed);
        assertEquals(1, shown.size());
        assertEquals(tileUrl, shown.get(0).getImageUrl());

        // a video tile whose answer lacks its versions still opens its post
        ExploreFeedActivity feed = openFeed();
        // Gson builds the item from only code and media_type 2, and notifyItemChanged rebinds tile
        // 0 before the click.
        feed.explorFeedList.set(0, new Gson().fromJson("{\"code\":\"alice1\",\"media_type\":2}", MediaModel.class));
        feed.binding.rvExploreFeed.getAdapter().notifyItemChanged(0);
        SignedInTest.row(feed.binding.rvExploreFeed, 0).performClick();
        assertEquals("alice1", shadowOf(feed).getNextStartedActivity().getStringExtra("Code"));
    }

    @Test
    public void downloadSavesAndRecordsTheFileAndShareAndRepostHandItOn() throws Exception {
        // Storage permissions are granted first, since the download writes under
        // Download/SapTube/Insta.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FullViewActivityTrend post = openPost(tapTile(0));
        post.findViewById(R.id.imDownload).performClick();
        // The download shows a dialog, and its progressDownloading bar reaching 100 marks the end
        // of the copy.
        ProgressBar progress = ShadowDialog.getLatestDialog().findViewById(R.id.progressDownloading);
        waitFor(() -> progress.getProgress() == 100);

        File file = new File(FullViewActivityTrend.FilePath);
        assertTrue(file.getPath().contains("/Download/SapTube/Insta/insta_"));
        String url = StubServer.base() + "media/alice1.jpg";
        // The bytes are compared with a fresh read of the same URL from StubServer, so the saved
        // file must be an exact copy.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // The first download row records the source URL and the saved path.
        CommonModel row = DBOperations.getDownloads(app).get(0);
        assertEquals(url, row.getSaved_video_url());
        assertEquals(file.getPath(), row.getSaved_video_path());
        // The download alone starts no activity.
        assertEquals(null, shadowOf(post).getNextStartedActivity());

        post.findViewById(R.id.imShare).performClick();
        waitFor(() -> shadowOf(post).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream URI ends with the downloaded file's name, so share hands on the file
        // that was just saved.
        assertEquals(new File(FullViewActivityTrend.FilePath).getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        post.findViewById(R.id.imRepost).performClick();
        waitFor(() -> shadowOf(post).peekNextStartedActivity() != null);
        Intent repost = shadowOf(post).getNextStartedActivity();
        // Repost targets the com.instagram.android package with the same file as its stream.
        assertEquals("com.instagram.android", repost.getPackage());
        assertEquals(new File(FullViewActivityTrend.FilePath).getName(), ((Uri) repost.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        // Three rows in all show that share and repost each record a download of their own besides
        // the first.
        assertEquals(3, DBOperations.getDownloads(app).size());
    }
}
