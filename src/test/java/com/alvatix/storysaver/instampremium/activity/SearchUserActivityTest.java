/*
 * Exercises SearchUserActivity with the session that SignedInTest sets up. An empty query shows a
 * toast, a query matching one StubServer user fills the list, a query matching nobody shows the
 * no-result text, and back finishes the activity. Both ways of starting a search are used: the
 * keyboard's search action and a click on the search icon.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvatix.storysaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest extends SignedInTest {

    @Test
    public void aNameFindsItsUsersAnEmptyNameToastsAndNoMatchShowsNoResult() {
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();

        search.binding.imSearch.performClick();
        // Clicking with the field still empty never sends a request; it only shows this toast.
        assertEquals("Please enter a user name", ShadowToast.getTextOfLatestToast());

        search.binding.etSearchText.setText("Bro");
        search.binding.etSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // count reports 0 until the first reply sets an adapter, so the wait works before any data
        // arrives.
        waitFor(() -> count(search.binding.rvUserSearchLis) == 1);
        // A positive height shows the list actually has room under the portrait phone qualifiers
        // from SignedInTest.
        assertTrue(search.binding.rvUserSearchLis.getHeight() > 0);
        assertEquals("Bob Brown", ((TextView) row(search.binding.rvUserSearchLis, 0).findViewById(R.id.tvFullName)).getText().toString());
        assertEquals(View.GONE, search.binding.tvNoResult.getVisibility());

        search.binding.etSearchText.setText("zzz");
        search.binding.imSearch.performClick();
        // The wait watches the no-result text rather than the count, because the count starts at
        // one from the previous search and changes only when the new reply arrives.
        waitFor(() -> search.binding.tvNoResult.getVisibility() == View.VISIBLE);
        assertEquals(0, count(search.binding.rvUserSearchLis));

        search.binding.head.imBack.performClick();
        assertTrue(search.isFinishing());
    }
}
