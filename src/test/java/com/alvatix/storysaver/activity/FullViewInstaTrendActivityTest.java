/*
 * Exercises FullViewInstaTrendActivity's two ways in: a story list passed in the intent, and a
 * post looked up by its code from StubServer. Story "1" shows the given list starting at Position.
 * Story "0" loads the post named by Code and builds one page and one slider dot per media item. A
 * code the server does not know leaves nothing to download.
 */
package com.alvatix.storysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.model.story.ItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stub.server.StubServer;

/**
 * A fixed 360 by 640 dp screen gives the pager a real height after layout.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class FullViewInstaTrendActivityTest {

    @Test
    public void showsAStoryListFromItsPositionAndAPostByItsCode() throws InterruptedException {
        String base = StubServer.start();
        // Two items are parsed into the app's model: s1 is media_type 1 with an image, and s2 is
        // media_type 2 with an image and a video, all served by StubServer.
        ArrayList<ItemModel> stories = new Gson().fromJson("[{\"id\":\"s1\",\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"" + base + "media/bob.jpg\"}]}},"
                + "{\"id\":\"s2\",\"media_type\":2,\"image_versions2\":{\"candidates\":[{\"url\":\"" + base + "media/bob.jpg\"}]},\"video_versions\":[{\"url\":\"" + base + "media/site.mp4\"}]}]",
                new TypeToken<ArrayList<ItemModel>>() {}.getType());
        Intent story = new Intent().putExtra("Story", "1").putExtra("StoryList", stories).putExtra("Position", 1);
        FullViewInstaTrendActivity list = Robolectric.buildActivity(FullViewInstaTrendActivity.class, story).setup().get();
        ViewPager pager = list.findViewById(R.id.vp_view);
        assertTrue(pager.getHeight() > 0);
        assertEquals(2, pager.getAdapter().getCount());
        // Position 1 opens the pager on the second item.
        assertEquals(1, pager.getCurrentItem());

        Intent post = new Intent().putExtra("Story", "0").putExtra("Code", "alice3").putExtra("From", "");
        FullViewInstaTrendActivity carousel = Robolectric.buildActivity(FullViewInstaTrendActivity.class, post).setup().get();
        ViewPager pages = carousel.findViewById(R.id.vp_view);
        // The post arrives over the network, so the loop drains the looper for up to 10 s until
        // the adapter is set.
        for (int i = 0; i < 1000 && pages.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server's post alice3 holds two media items, hence two pages and two dots.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) carousel.findViewById(R.id.SliderDots)).getChildCount());

        // with no post to show, a download says so
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Copies the post intent's extras and swaps in a code the server has no post for; the
        // storage permissions granted above let the click reach the media check.
        FullViewInstaTrendActivity missing = Robolectric.buildActivity(FullViewInstaTrendActivity.class, new Intent(post).putExtra("Code", "nosuchpost")).setup().get();
        missing.findViewById(R.id.imDownload).performClick();
        assertEquals("Not able to fetch media", ShadowToast.getTextOfLatestToast());
    }
}
