/*
 * Records two downloads through DBOperations.InsertDownload, waits for both to complete, and
 * checks three things about DownloaderListActivity. It lists them newest first, it shows each name
 * with its formatted time, and tapping one opens FullViewActivity on that file. Only onComplete in
 * the listener does anything: it counts finished downloads so that waitFor can block until both
 * are done.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.FullViewActivity;
import com.alvatix.storysaver.instampremium.fragment.MainInstagramFragmentTest;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloaderListActivityTest {

    @Test
    public void showsTheRecordedDownloadsNewestFirstAndOpensOne() {
        StubServer.start();
        AtomicInteger done = new AtomicInteger();
        // Both models share the same time value and point at files in Download/SapTube/Insta named
        // after their source. Their URLs come from StubServer, so each download completes locally.
        for (String name : new String[]{"alice1.jpg", "bob2.mp4"}) {
            CommonModel model = new CommonModel();
            model.setSaved_video_url(StubServer.base() + "media/" + name);
            // The time is stored as a millisecond string, and the text2 check below formats the
            // same value.
            model.setSaved_video_date("1700000000000");
            model.setSaved_video_path(new File(Utils.getDownloadFolder("/SapTube/Insta/"), name).getPath());
            model.setSaved_video_name(name);
            DBOperations.InsertDownload(RuntimeEnvironment.getApplication(), model, new DownloadListener() {
                public void onComplete(int totalBytes) {
                    done.incrementAndGet();
                }

                public void onPending(int percent, int totalBytes, int downloadedBytes) {
                }

                public void onRunning(int percent, int totalBytes, int downloadedBytes, float speed) {
                }

                public void onPause(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
                }

                public void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
                }

                public void onCancel(int totalBytes, int downloadedBytes) {
                }
            });
        }
        // Inserts run alice1 then bob2 with equal times, so the bob2-first order checked below
        // shows that the later insert is listed first.
        waitFor(() -> done.get() == 2);

        DownloaderListActivity activity = Robolectric.buildActivity(DownloaderListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvDownloads);
        // A ListView creates child views only when it is laid out, so an explicit measure and
        // layout make getChildAt return rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("bob2.mp4", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("alice1.jpg", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // The expected text uses the platform DateFormat with the same pattern and value, so it
        // matches in whatever time zone the test runs.
        assertEquals(android.text.format.DateFormat.format("dd MMM yyyy, HH:mm", 1700000000000L).toString(),
                ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        // Position 1 is alice1.jpg. The Intent carries the whole file list as ImageDataFile along
        // with Position 1, so index 1 of that list is the tapped file.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("alice1.jpg", ((File) ((ArrayList<?>) intent.getSerializableExtra("ImageDataFile")).get(1)).getName());
        assertEquals(1, intent.getIntExtra("Position", -1));
    }
}
