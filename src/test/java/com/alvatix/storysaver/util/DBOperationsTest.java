package com.alvatix.storysaver.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;

@RunWith(RobolectricTestRunner.class)
public class DBOperationsTest {
    private final byte[] media = new byte[50000];
    private HttpServer server;
    private String base;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        new Random(1).nextBytes(media);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/media/clip.mp4");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? media.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(media);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private CommonModel download(String url) {
        File file = new File(Utils.getDownloadFolder(Utils.RootDirectoryInsta), "insta_1.mp4");
        CommonModel model = new CommonModel();
        model.setSaved_video_url(url);
        model.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
        model.setSaved_video_path(file.getAbsolutePath());
        model.setSaved_sub_path(Utils.RootDirectoryInsta);
        model.setSaved_video_name(file.getName());
        return model;
    }

    @Test
    public void downloadsTheFileRecordsItAndReportsCompletion() throws Exception {
        CommonModel model = download(base + "media/clip.mp4");
        AtomicInteger lastPercent = new AtomicInteger(-1);
        AtomicInteger completedBytes = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(1);
        DBOperations.InsertDownload(app, model, new DownloadListener() {
            @Override
            public void onComplete(int totalBytes) {
                completedBytes.set(totalBytes);
                done.countDown();
            }

            @Override
            public void onRunning(int percent, int totalBytes, int downloadedBytes, float speed) {
                lastPercent.set(percent);
            }

            @Override
            public void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
                done.countDown();
            }

            @Override
            public void onPause(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
            }

            @Override
            public void onPending(int percent, int totalBytes, int downloadedBytes) {
            }

            @Override
            public void onCancel(int totalBytes, int downloadedBytes) {
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(media.length, completedBytes.get());
        assertEquals(100, lastPercent.get());
        assertArrayEquals(media, Files.readAllBytes(new File(model.getSaved_video_path()).toPath()));
        assertEquals(1, DBOperations.getDownloads(app).size());
        assertEquals(model.getSaved_video_path(), DBOperations.getDownloads(app).get(0).getSaved_video_path());
    }

    @Test
    public void missingFileFailsAndLeavesNoRecord() throws Exception {
        CommonModel model = download(base + "media/gone.mp4");
        CountDownLatch failed = new CountDownLatch(1);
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
        assertFalse(new File(model.getSaved_video_path()).exists());
        assertTrue(DBOperations.getDownloads(app).isEmpty());
    }
}
