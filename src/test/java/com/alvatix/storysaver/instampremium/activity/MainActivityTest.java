/*
 * Runs MainActivity against StubServer with a session already placed in SharePrefs. The first test
 * walks the five pager tabs and opens the left drawer by stepping the looper and the drawer's
 * scroll together. It then clicks each drawer row and checks which activity that row starts. The
 * logout row comes last because it clears the session and finishes the activity. The second test
 * switches the connectivity shadow to "no network" partway through, then checks that a search
 * empties its list and that a MainActivity created offline leaves both feed spinners stopped.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.InstagramActivity;
import com.alvatix.storysaver.instampremium.adapter.TabAdapter;
import com.alvatix.storysaver.instampremium.fragment.ExploreFeedFragment;
import com.alvatix.storysaver.instampremium.fragment.GalleryMainFragment;
import com.alvatix.storysaver.instampremium.fragment.MainFeedFragment;
import com.alvatix.storysaver.instampremium.fragment.MainInstagramFragment;
import com.alvatix.storysaver.instampremium.fragment.SearchUserFragment;
import com.alvatix.storysaver.util.SharePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.Duration;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirContentDrawerRowsOpenTheirScreensLogoutClearsTheSession() {
        StubServer.start();
        SharePrefs prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
        // The cookies and the login flag are stored before the activity is built, so MainActivity
        // starts already signed in.
        prefs.putString(SharePrefs.COOKIES, StubServer.signIn("alice"));
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewPager pager = main.findViewById(R.id.viewpager);
        Class<?>[] tabs = {MainFeedFragment.class, ExploreFeedFragment.class, SearchUserFragment.class,
                MainInstagramFragment.class, GalleryMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Turning off smooth scrolling makes the page switch at once, and the idle below
            // brings the fragment to resumed.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = ((TabAdapter) pager.getAdapter()).getItem(i);
            assertEquals(tabs[i], page.getClass());
            assertTrue(page.isResumed());
            // A non-null parent shows the page's view was attached to the pager, not merely
            // created.
            assertNotNull(page.getView().getParent());
        }

        DrawerLayout drawer = main.findViewById(R.id.drawer);
        main.findViewById(R.id.imBack).performClick();
        // Twenty 50 ms steps give the drawer one second of simulated time. computeScroll is called
        // by hand to move its settle animation forward on each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // Each row pairs a clickable view id with the activity it should start. Logout must stay
        // last, because it finishes MainActivity and clears the session the other rows run under.
        Object[][] rows = {{R.id.LLDownloadList, DownloaderListActivity.class}, {R.id.tvSwitchAccount, MultiAccountActivity.class},
                {R.id.LLGallery, GalleryActivity.class}, {R.id.LLFavorite, FavoriteActvity.class},
                {R.id.LLFollowing, FollowingActivity.class}, {R.id.LLDownloadFrom, InstagramActivity.class},
                {R.id.LLSettings, SettingsActivity.class}, {R.id.LLHelp, HelpActivity.class},
                {R.id.imSearch, SearchUserActivity.class}, {R.id.LLLogoutDrawer, LoginActivity.class}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each row checks only the
            // activity its own click started.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(prefs.getBoolean(SharePrefs.ISINSTALOGIN));
        assertEquals("", prefs.getString(SharePrefs.COOKIES));
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineASearchClearsItsRowsAndTheFeedsStopTheirSpinners() {
        StubServer.start();
        SharePrefs.getInstance(RuntimeEnvironment.getApplication()).putString(SharePrefs.COOKIES, StubServer.signIn("alice"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Index 2 is the SearchUserFragment page, as the tab table in the first test lists.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View search = ((TabAdapter) pager.getAdapter()).getItem(2).getView();
        EditText name = search.findViewById(R.id.etSearchText);
        RecyclerView users = search.findViewById(R.id.rvUserSearchLis);
        name.setText("Bro");
        shadowOf(main).setCurrentFocus(name);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> SignedInTest.count(users) == 1);
        // row() lays the list out and fails with an exception if position 0 has no view holder,
        // which confirms the match is really shown.
        SignedInTest.row(users, 0);

        ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
        // A null active network makes the app see no connection.
        network.setActiveNetworkInfo(null);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The check runs right away, without waiting, so an offline search must clear the rows
        // straight away.
        assertNull(users.findViewHolderForAdapterPosition(0));

        // This second activity is created while the network is still off.
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = offline.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((SwipeRefreshLayout) offline.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        // Both the activity's refresh layout and the explore tab's own one must stop spinning when
        // there is no network.
        assertFalse(((SwipeRefreshLayout) ((TabAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.swiperefresh)).isRefreshing());
    }
}
