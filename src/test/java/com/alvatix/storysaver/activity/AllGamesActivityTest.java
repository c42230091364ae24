package com.alvatix.storysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AllGamesActivityTest {

    @Test
    public void loadsTheGamesPageAndBackGoesBackInItFirst() {
        StubServer.start();
        AllGamesActivity activity = Robolectric.buildActivity(AllGamesActivity.class).setup().get();
        assertEquals(StubServer.base() + "games/", shadowOf(activity.webView).getLastLoadedUrl());

        // the user follows a link inside the page
        shadowOf(activity.webView).pushEntryToHistory(StubServer.base() + "games/");
        shadowOf(activity.webView).pushEntryToHistory(StubServer.base() + "games/?play=1");
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
