/*
 * Tests favourite users in three steps: adding one with the heart in SearchUserActivity, listing
 * and opening it in FavoriteActvity, and removing it with the same heart. It also checks how
 * stored favourites are keyed. It uses SignedInTest's count and row helpers on the RecyclerViews.
 * Each new FavoriteActvity is checked against the DatabaseHandler table as earlier steps left it.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.DB.DatabaseHandler;
import com.alvatix.storysaver.instampremium.model.FavModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActvityTest extends SignedInTest {

    @Test
    public void addFromSearchListOpenAndRemoveWithTheHeart() {
        // Before any favourite is stored the list is empty and tvNoResult shows.
        FavoriteActvity empty = Robolectric.buildActivity(FavoriteActvity.class).setup().get();
        assertEquals(View.VISIBLE, empty.binding.tvNoResult.getVisibility());

        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        search.binding.etSearchText.setText("erin");
        search.binding.imSearch.performClick();
        // Searching "erin" gives one row, and its heart stores that user, whose pk is 105.
        waitFor(() -> count(search.binding.rvUserSearchLis) == 1);
        ImageView heart = row(search.binding.rvUserSearchLis, 0).findViewById(R.id.imFav);
        heart.performClick();
        assertTrue(new DatabaseHandler(search).checkFavUserData("105"));
        // The row's heart drawable is read through its shadow to show that it switched to
        // ic_fav_selected.
        assertEquals(R.drawable.ic_fav_selected, shadowOf(row(search.binding.rvUserSearchLis, 0).<ImageView>findViewById(R.id.imFav).getDrawable()).getCreatedFromResId());

        FavoriteActvity favorites = Robolectric.buildActivity(FavoriteActvity.class).setup().get();
        assertEquals(View.GONE, favorites.binding.tvNoResult.getVisibility());
        assertEquals(1, count(favorites.binding.rvList));
        // A list height above zero shows that the favourites list is laid out with its row.
        assertTrue(favorites.binding.rvList.getHeight() > 0);
        row(favorites.binding.rvList, 0).performClick();
        assertEquals("105", shadowOf(favorites).getNextStartedActivity().getStringExtra("UserId"));

        // Tapping the heart in the favourites list removes the user, which empties the list and
        // brings back the empty text.
        row(favorites.binding.rvList, 0).findViewById(R.id.imFav).performClick();
        assertEquals(0, count(favorites.binding.rvList));
        assertEquals(View.VISIBLE, favorites.binding.tvNoResult.getVisibility());
    }

    @Test
    public void favouriteToggleIsKeyedByPk() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Two inserts share pk 102 and a third uses pk 202 with the same username. getFavList
        // returning 2 shows that the second 102 insert added no row, so entries are keyed by pk,
        // not by username.
        db.insertFavInstaUser("102", "bob", "Bob Brown", "102001", "u1");
        db.insertFavInstaUser("102", "bob", "Bob B.", "102001", "u2");
        db.insertFavInstaUser("202", "bob", "Another Bob", "202001", "u3");
        assertEquals(2, db.getFavList().size());

        FavoriteActvity favorites = Robolectric.buildActivity(FavoriteActvity.class).setup().get();
        FavModel bob = new FavModel();
        bob.setPk("102");
        bob.setUsername("bob");
        // FavClicked on a stored pk removes only that pk, so 202 stays although it has the same
        // username. A second call adds 102 back, and the list shows both again.
        favorites.FavClicked(0, bob);
        assertFalse(db.checkFavUserData("102"));
        assertTrue(db.checkFavUserData("202"));
        favorites.FavClicked(0, bob);
        assertTrue(db.checkFavUserData("102"));
        assertEquals(2, count(favorites.binding.rvList));
    }
}
