/*
 * Exercises two bottom-bar tabs of MainActivityAllinOne. Tab 1 is the trending grid, which leads
 * to FullViewActivityTrend and to sharing a download. Tab 2 is the gallery folder list, which
 * leads to GalleryGridViewActivity. openBottomItem builds the activity, clicks the bar child at
 * the given index, and idles the main looper so the fragment that was swapped in has its views
 * before the test searches them. The fixed screen qualifiers give the pager and the grid real
 * sizes for the height checks.
 */
package com.alvatix.storysaver.fragment;

import static com.alvatix.storysaver.TestSupport.forgetFileProviderRoots;
import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.FullViewActivityTrend;
import com.alvatix.storysaver.activity.GalleryGridViewActivity;
import com.alvatix.storysaver.activity.MainActivityAllinOne;
import com.alvatix.storysaver.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import github.com.st235.lib_expandablebottombar.ExpandableBottomBar;
import stub.server.StubServer;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class TrendingAndGalleryTest {

    static MainActivityAllinOne openBottomItem(int index) {
        MainActivityAllinOne activity = Robolectric.buildActivity(MainActivityAllinOne.class).setup().get();
        ((ExpandableBottomBar) activity.findViewById(R.id.expandableBottomBar)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void trendingShowsTheGridAndAPostSharesItsDownload() throws Exception {
        StubServer.start();
        forgetFileProviderRoots();
        MainActivityAllinOne activity = openBottomItem(1);
        RecyclerView grid = activity.findViewById(R.id.rvExploreFeed);
        // The grid fills after the feed request returns off the main thread, so waitFor polls
        // until a first tile exists.
        waitFor(() -> grid.getChildCount() > 0);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlMain).performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        // The tile's click starts FullViewActivityTrend, and the same Intent is reused below to
        // build it.
        assertEquals(FullViewActivityTrend.class.getName(), post.getComponent().getClassName());

        FullViewActivityTrend full = Robolectric.buildActivity(FullViewActivityTrend.class, post).setup().get();
        ViewPager pager = full.findViewById(R.id.vp_view);
        waitFor(() -> pager.getAdapter() != null);
        // A pager height above zero shows that the post page lays out under the configured screen
        // size.
        assertTrue(pager.getHeight() > 0);
        // Share saves the media before handing it on, and the check of Utils.FilePath below relies
        // on that, so storage permissions are granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        full.findViewById(R.id.imShare).performClick();
        waitFor(() -> shadowOf(full).peekNextStartedActivity() != null);
        // Share starts a chooser, and the file behind it is read back from Utils.FilePath under
        // Download/SapTube/Insta.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(full).getNextStartedActivity().getAction());
        File saved = new File(Utils.FilePath);
        assertTrue(saved.getPath().contains("/Download/SapTube/Insta/") && saved.length() > 0);

        // opened at its second page, the carousel shows that page
        FullViewActivityTrend second = Robolectric.buildActivity(FullViewActivityTrend.class, new Intent(post).putExtra("Code", "alice3").putExtra("Position", 1)).setup().get();
        ViewPager pages = second.findViewById(R.id.vp_view);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void galleryListsTheFoldersAndOpensOne() {
        MainActivityAllinOne activity = openBottomItem(2);
        // The gallery fragment's root is a ScrollView whose first child is a LinearLayout holding
        // one row per entry of GalleryFragment.FOLDERS.
        LinearLayout rows = (LinearLayout) ((ScrollView) activity.getSupportFragmentManager().findFragmentById(R.id.container_fragment).getView()).getChildAt(0);
        assertEquals(GalleryFragment.FOLDERS.length, rows.getChildCount());
        // Row index 3 is expected to be the TikTok folder. The FilePath extra, built with
        // Utils.getDownloadFolder, and the " TikTok Downloads" title confirm this.
        rows.getChildAt(3).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryGridViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Utils.getDownloadFolder("/SapTube/TikTok").getPath(), open.getStringExtra("FilePath"));

        GalleryGridViewActivity gallery = Robolectric.buildActivity(GalleryGridViewActivity.class, open).setup().get();
        assertEquals(" TikTok Downloads", ((TextView) gallery.findViewById(R.id.tvTitle)).getText().toString());

        // started with no folder, it has nothing to list
        GalleryGridViewActivity none = Robolectric.buildActivity(GalleryGridViewActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvNoResult).getVisibility());
    }
}
