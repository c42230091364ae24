/*
 * Checks that the gallery screen puts downloaded files on an images tab and a videos tab, lists
 * them newest first, and opens a tapped file in the full viewer. The file() helper seeds empty
 * files into the download folder the gallery reads, each with a set modification time so the order
 * is known in advance. The page() helper reaches a tab's fragment view through the pager's
 * adapter. The images tab is inspected right after setup, but the videos tab only after it is made
 * current and the main looper has been idled.
 */
package com.alvatix.storysaver.instampremium.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.FullViewActivity;
import com.alvatix.storysaver.instampremium.adapter.TabAdapter;
import com.alvatix.storysaver.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Parent folders are created first because the test filesystem starts without them. The file
     * is left empty, since the listing only looks at its name and modification time.
     */
    static File file(String name, long modified) throws IOException {
        File file = new File(Utils.getDownloadFolder("/SapTube/Insta/"), name);
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        file.setLastModified(modified);
        return file;
    }

    static View page(GalleryActivity activity, int position) {
        // getItem returns the adapter's fragment for that position; its view stays null until the
        // fragment has been created.
        Fragment fragment = ((TabAdapter) activity.binding.viewpager.getAdapter()).getItem(position);
        return fragment.getView();
    }

    @Test
    public void listsImagesAndVideosOnTheirTabsNewestFirstAndOpensOne() throws IOException {
        file("insta_1_1.png", 1_000_000L);
        File newest = file("insta_2_1.png", 2_000_000L);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals("Images", activity.binding.tabs.getTabAt(0).getText().toString());
        assertEquals("Videos", activity.binding.tabs.getTabAt(1).getText().toString());

        RecyclerView images = page(activity, 0).findViewById(R.id.rvFileList);
        // Measuring and laying out inside a 1000 by 1000 box makes the RecyclerView bind view
        // holders; without it, findViewHolderForAdapterPosition returns null.
        images.measure(0, 0);
        images.layout(0, 0, 1000, 1000);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.tvNoResult).getVisibility());
        // Position 0 must be the file modified at 2,000,000, which is later than 1,000,000, so the
        // extras carry it first with Position 0.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(newest, ((ArrayList<?>) intent.getSerializableExtra("ImageDataFile")).get(0));
        assertEquals(0, intent.getIntExtra("Position", -1));

        // no video downloaded yet; a tab lists its folder when it comes on screen
        activity.binding.viewpager.setCurrentItem(1);
        // Idling runs the posted page-change work, so the second tab's fragment lists its folder
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) page(activity, 1).findViewById(R.id.rvFileList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page(activity, 1).findViewById(R.id.tvNoResult).getVisibility());
    }
}
