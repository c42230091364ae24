/*
 * Checks that AllGamesActivity loads its games_url page into its WebView, and that back first
 * steps back through the page history before it finishes the screen.
 */
package com.alvatix.storysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.alvatix.storysaver.R;

@RunWith(RobolectricTestRunner.class)
public class AllGamesActivityTest {

    @Test
    public void loadsTheGamesPageAndBackGoesBackInItFirst() {
        AllGamesActivity activity = Robolectric.buildActivity(AllGamesActivity.class).setup().get();
        String page = activity.getString(R.string.games_url);
        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());

        // the user follows a link inside the page
        shadowOf(activity.webView).pushEntryToHistory(page);
        shadowOf(activity.webView).pushEntryToHistory(page + "?play=1");
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
