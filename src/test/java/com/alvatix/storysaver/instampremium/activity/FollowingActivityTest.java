/*
 * Tests the two tabs of FollowingActivity: the followed-accounts list of FollowingFragment and the
 * users-with-stories list of UserStoryFragment. It also checks that a pull to refresh on the
 * stories tab rebuilds its list. list finds the fragment of the given class among the activity's
 * fragments and returns its rvList, throwing an AssertionError named after the tab if none is
 * attached. Both lists fill asynchronously, so each test waits on their row counts.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.fragment.FollowingFragment;
import com.alvatix.storysaver.instampremium.fragment.UserStoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FollowingActivityTest extends SignedInTest {

    private static RecyclerView list(FollowingActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.rvList);
        }
        throw new AssertionError(tab.getSimpleName());
    }

    @Test
    public void listsFollowedAccountsAndUsersWithStoriesAndOpensTheirStories() {
        FollowingActivity activity = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        assertEquals("Following", activity.binding.tabs.getTabAt(0).getText().toString());
        RecyclerView following = list(activity, FollowingFragment.class);
        RecyclerView stories = list(activity, UserStoryFragment.class);
        // The tests expect three followed accounts and two users with stories, and both lists must
        // be laid out with a height.
        waitFor(() -> count(following) == 3 && count(stories) == 2);
        assertTrue(following.getHeight() > 0 && stories.getHeight() > 0);

        assertEquals("dave", ((TextView) row(following, 2).findViewById(R.id.tvUserName)).getText().toString());
        // Row 2 is dave, and opening it starts a screen with UserId 104.
        row(following, 2).performClick();
        assertEquals("104", shadowOf(activity).getNextStartedActivity().getStringExtra("UserId"));

        // The second tab is selected before a story row is clicked. Row 1 opens
        // StoryFeedDetailActivity with that user's id and full name.
        activity.binding.viewpager.setCurrentItem(1);
        row(stories, 1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryFeedDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("UserId"));
        assertEquals("Carol Clark", open.getStringExtra("Name"));
    }

    @Test
    public void refreshReusesTheSameObserverAndStillUpdates() throws Exception {
        FollowingActivity activity = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        RecyclerView stories = list(activity, UserStoryFragment.class);
        waitFor(() -> count(stories) == 2);
        // The first adapter is kept so the refresh can be detected by identity: the stories list
        // gets a new adapter rather than an updated one.
        RecyclerView.Adapter<?> first = stories.getAdapter();

        // The list sits directly inside the SwipeRefreshLayout. Its private mListener is fetched
        // by reflection and called as a pull would.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) stories.getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> stories.getAdapter() != first);
        assertNotSame(first, stories.getAdapter());
        assertEquals(2, count(stories));
        // The spinner must stop at the end, so a refresh does not leave it running.
        waitFor(() -> !swipe.isRefreshing());
    }
}
