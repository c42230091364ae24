/*
 * Tests the explore grid of ExploreFeedActivity against StubServer's explore answers. It covers
 * the first page of 12 tiles, a scroll that asks for a second page of 3, the end of paging, a pull
 * to refresh that replaces the list, an empty answer, and offline behaviour. openFeed builds the
 * activity and waits until the swipe spinner stops, which marks the first load as done.
 * scrollToEnd reports whether the loading bar appeared, the sign that a next-page request went
 * out. setExploreEmpty is reset after each test so the server's empty flag does not carry over.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.model.explore.MediaModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.StubServer;

// An upright phone: the stand-in's page of 12 tiles is taller than the grid, which scrolls for the next page.
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class ExploreFeedActivityTest {

    @Before
    public void startServer() {
        StubServer.start();
    }

    @After
    public void feedBack() {
        StubServer.setExploreEmpty(false);
    }

    /** The explore screen once its first page is shown. */
    static ExploreFeedActivity openFeed() {
        ExploreFeedActivity activity = Robolectric.buildActivity(ExploreFeedActivity.class).setup().get();
        waitFor(() -> !activity.binding.swiperefresh.isRefreshing());
        return activity;
    }

    static List<String> codes(ExploreFeedActivity activity) {
        List<String> codes = new ArrayList<>();
        for (Object o : activity.explorFeedList) {
            codes.add(((MediaModel) o).getCode());
        }
        return codes;
    }

    /** Scrolls the grid down and tells whether that asked for the next page. */
    static boolean scrollToEnd(ExploreFeedActivity activity) {
        // 10000 pixels is more than the page's height, so the last tile comes into view.
        activity.binding.rvExploreFeed.scrollBy(0, 10000);
        return activity.binding.prLoadingBar.getVisibility() == View.VISIBLE;
    }

    @Test
    public void gridShowsEverySectionShapeLoadsTheNextPageAndSaysWhenEmpty() {
        ExploreFeedActivity activity = openFeed();
        // a media_grid (alice1-3), a two_by_two channel (bob1) with a fill item (bob2), a two_by_two media (bob3)
        assertEquals(Arrays.asList("alice1", "alice2", "alice3", "bob1", "bob2", "bob3"), codes(activity).subList(0, 6));
        assertEquals(12, activity.explorFeedList.size());
        RecyclerView grid = activity.binding.rvExploreFeed;
        assertTrue(grid.canScrollVertically(1));
        // Positions 1 and 2 are expected to carry the camera badge and the multiple-image badge
        // respectively.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivCameraIcon).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imMultipleImage).getVisibility());
        assertEquals(View.GONE, activity.binding.tvNoResult.getVisibility());

        assertTrue(scrollToEnd(activity));
        // The second page appends three items, 12 + 3 = 15, so erin1 lands at index 12.
        waitFor(() -> activity.explorFeedList.size() == 15);
        assertEquals("erin1", codes(activity).get(12));

        // With the empty flag set, a fresh activity receives no items and shows tvNoResult.
        StubServer.setExploreEmpty(true);
        ExploreFeedActivity empty = openFeed();
        assertEquals(0, empty.explorFeedList.size());
        assertEquals(View.VISIBLE, empty.binding.tvNoResult.getVisibility());
    }

    @Test
    public void pagingStopsAtTheLastPageAndARefreshReplaces() throws Exception {
        ExploreFeedActivity activity = openFeed();
        assertTrue(scrollToEnd(activity));
        waitFor(() -> activity.explorFeedList.size() == 15);
        // the second page said more_available false: no further request
        assertEquals(false, scrollToEnd(activity));
        // erin3 is the last of the three appended items, at index 14.
        assertEquals("erin3", codes(activity).get(14));

        // a pull to refresh: the layout shows its spinner and calls its listener
        SwipeRefreshLayout pull = activity.binding.swiperefresh;
        pull.setRefreshing(true);
        // The listener is a private field inside SwipeRefreshLayout. It is read by reflection and
        // invoked directly, as a real pull would do after setRefreshing(true).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        waitFor(() -> !activity.binding.swiperefresh.isRefreshing());
        // The refresh drops the appended page: the size is back to 12 and the list starts at
        // alice1 again.
        assertEquals(12, activity.explorFeedList.size());
        assertEquals("alice1", codes(activity).get(0));
    }

    @Test
    public void offlineTheLoadersStopAndPagingWaitsForTheNetwork() {
        ExploreFeedActivity activity = openFeed();
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        NetworkInfo online = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Clearing the active network makes the activity offline, so the scroll below must not
        // show the loading bar.
        network.setActiveNetworkInfo(null);
        scrollToEnd(activity);
        assertEquals(View.GONE, activity.binding.prLoadingBar.getVisibility());
        network.setActiveNetworkInfo(online);
        // The grid is already at its end, so another downward scroll would not move it. It first
        // moves up 100 pixels so that scrollToEnd produces a real scroll once the network is back.
        activity.binding.rvExploreFeed.scrollBy(0, -100);
        assertTrue(scrollToEnd(activity));
        waitFor(() -> activity.explorFeedList.size() == 15);

        network.setActiveNetworkInfo(null);
        // A new activity created while offline does not leave its refresh spinner running.
        assertFalse(Robolectric.buildActivity(ExploreFeedActivity.class).setup().get().binding.swiperefresh.isRefreshing());
    }
}
