/*
 * Checks that the status screens list files found in the status folders under external storage,
 * and that they copy a tapped file into Download/SapTube/WhatsApp. put writes a three-byte file at
 * a path under external storage, creating the parent folders first, so a test can seed any folder
 * layout.
 */
package com.alvatix.storysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WhatsappActivityTest {

    static File put(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    @Test
    public void listsTheStatusesAndSavesATappedOne() throws IOException {
        // Four files are seeded: a.jpg and b.mp4 sit in the two WhatsApp status locations, c.jpg
        // sits only in the business folder, and .nomedia is not listed. So the WhatsApp screen
        // shows 2 items and the business screen 1.
        put("WhatsApp/Media/.Statuses/.nomedia");
        put("WhatsApp/Media/.Statuses/a.jpg");
        put("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/b.mp4");
        put("WhatsApp Business/Media/.Statuses/c.jpg");

        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        assertEquals(2, activity.binding.rvFileList.getAdapter().getItemCount());
        // Idling the main looper lets the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.rvFileList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The saved copy keeps the file's name, and its length of 3 matches the three bytes put
        // wrote.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/SapTube/WhatsApp/" + activity.fileArrayList.get(0).getName());
        assertEquals(3, saved.length());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Status saved"));

        WhatsappBActivity business = Robolectric.buildActivity(WhatsappBActivity.class).setup().get();
        assertEquals(1, business.fileArrayList.size());
        assertEquals("c.jpg", business.fileArrayList.get(0).getName());
    }

    @Test
    public void noStatusFolderShowsTheNoResultText() {
        // Nothing was seeded in this test, so the business status folder is absent, the empty text
        // shows and the adapter holds no rows.
        WhatsappBActivity activity = Robolectric.buildActivity(WhatsappBActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.tvNoResult.getVisibility());
        assertEquals(0, activity.binding.rvFileList.getAdapter().getItemCount());
    }
}
