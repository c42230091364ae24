/*
 * Checks that a download the server cannot answer ends in onFail, and that
 * DBOperations.InsertDownload then leaves neither a file nor a saved record. The test builds a
 * CommonModel by hand and passes it to InsertDownload with a listener that only releases a latch
 * on failure. It waits on that latch before checking the folder and the database.
 */
package com.alvatix.storysaver.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvatix.storysaver.instampremium.model.CommonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DBOperationsTest {

    @Test
    public void missingFileFailsAndLeavesNoRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(Utils.getDownloadFolder(Utils.RootDirectoryInsta), "insta_1.mp4");
        CommonModel model = new CommonModel();
        // start() returns the server base. gone.mp4 is not among its files and media/gone.mp4
        // matches no other route, so the server answers 404 Not found.
        model.setSaved_video_url(StubServer.start() + "media/gone.mp4");
        model.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
        model.setSaved_video_path(file.getAbsolutePath());
        model.setSaved_sub_path(Utils.RootDirectoryInsta);
        model.setSaved_video_name(file.getName());
        // Only onFail releases the latch; a completion or a download that never ends leaves it at
        // 1, so the await below times out after 10 seconds and the test fails.
        CountDownLatch failed = new CountDownLatch(1);
        // the main tree's listener, through the adapter onto the download
        DBOperations.InsertDownload(app, model, new DownloadListenerNew() {
            @Override
            public void onFail(int id, DownloadReason reason, int total, int progress, String message) {
                failed.countDown();
            }

            @Override
            public void onComplete(int id, String message) {
            }

            @Override
            public void onPending(int id, int total, int progress, String message) {
            }

            @Override
            public void onPause(int id, DownloadReason reason, int total, int progress, String message) {
            }

            @Override
            public void onRunning(int percent, int total, int progress, float remaining, String message) {
            }

            @Override
            public void onCancel(int id, int total, String message) {
            }
        });

        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertFalse(file.exists());
        assertTrue(DBOperations.getDownloads(app).isEmpty());
    }
}
