/*
 * Drives the main tree's gallery and full view together: it writes two files into a per-test
 * Download/SapTube/Vimeo folder, opens the grid on that folder, taps the second item and feeds the
 * resulting intent to FullViewActivity. The full view is then checked for the share chooser, a
 * direct share, deletion and back. Last, the grid is resumed to see that it reloads the shortened
 * list.
 */
package com.alvatix.storysaver.activity;

import static com.alvatix.storysaver.TestSupport.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FullViewActivityTest {

    @Test
    public void galleryOpensAFileFullScreenDeleteRemovesItShareHandsItOn() throws Exception {
        // Runs first because the external storage folder is new for this test, and the share
        // button builds a content URI for a file in it.
        forgetFileProviderRoots();
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/SapTube/Vimeo");
        folder.mkdirs();
        Files.write(new File(folder, "a.png").toPath(), new byte[]{1});
        Files.write(new File(folder, "b.mp4").toPath(), new byte[]{2});

        // FilePath names the folder to list and FileName the site label that
        // GalleryGridViewActivity reads.
        Intent open = new Intent().putExtra("FilePath", folder.getPath()).putExtra("FileName", "Vimeo");
        ActivityController<GalleryGridViewActivity> grid = Robolectric.buildActivity(GalleryGridViewActivity.class, open).setup();
        GalleryGridViewActivity gallery = grid.get();
        shadowOf(Looper.getMainLooper()).idle();
        gallery.binding.rvFileList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent full = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), full.getComponent().getClassName());
        // Position carries the tapped index so the pager opens on that file.
        assertEquals(1, full.getIntExtra("Position", -1));
        // the system hands the full view a copy of the list, as a parcel
        Parcel parcel = Parcel.obtain();
        full.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Rebuilding the intent from the parcel fails unless the file list extra survives being
        // written out and read back.
        full = Intent.CREATOR.createFromParcel(parcel);

        FullViewActivity activity = Robolectric.buildActivity(FullViewActivity.class, full).setup().get();
        File shown = activity.fileArrayList.get(1);
        assertEquals(1, activity.binding.vpView.getCurrentItem());

        activity.binding.btShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI path ends in the file name, which ties the content URI to the file shown at
        // index 1.
        assertTrue(uri.getPath().endsWith(shown.getName()));

        activity.binding.btWhatsappShare.performClick();
        // The direct share button sets a target package on the intent instead of going through the
        // chooser.
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());

        activity.binding.btDelete.performClick();
        assertFalse(shown.exists());
        // The deleted file is gone from disk, and the pager's adapter drops from two pages to one.
        assertEquals(1, activity.binding.vpView.getAdapter().getCount());

        activity.binding.imBack.performClick();
        assertTrue(activity.isFinishing());
        // Pausing and resuming the grid makes it list the folder again, now with one file.
        grid.pause().resume();
        assertEquals(1, gallery.binding.rvFileList.getAdapter().getItemCount());
    }
}
