/*
 * Runs downloads for both listener styles. Each call first records the URL, date, path, sub-path
 * and name as a row, then queues a transfer on one shared background thread. That thread streams
 * the URL to the path with OkHttp and reports pending, running, failed or complete. Because there
 * is one worker, downloads run one after another in the order they were started. getDownloads
 * reads the rows back.
 */
package com.alvatix.storysaver.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import com.alvatix.storysaver.instampremium.model.CommonModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Records each download in the downloads table and transfers the file on one worker thread (it has
 * a Looper, so listeners may show Toasts there). A failed download leaves neither row nor file.
 */
public class DBOperations {
    private static final String TABLE = "downloads";
    /**
     * One client is shared by every transfer, so connections are pooled across downloads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Handler of the worker thread. It is null until the first download, replaced when its Looper
     * has quit, and touched only inside the synchronized start.
     */
    private static Handler worker;

    /**
     * Opens downloads.db at version 1. Every caller makes its own instance and closes it with
     * try-with-resources, so no connection stays open between calls.
     */
    private static class DownloadsDb extends SQLiteOpenHelper {
        DownloadsDb(Context context) {
            super(context, "downloads.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT never reuses ids, so newer rows always have larger ids, which lets
            // getDownloads sort newest first by id.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, date TEXT, path TEXT, sub_path TEXT, name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static void InsertDownload(Context context, CommonModel model, DownloadListener listener) {
        // The row is written before the transfer is queued, so it exists while the file is still
        // arriving.
        start(context, insertRow(context, model), model, listener);
    }

    /** The main tree's listener: told the row id with each report. */
    public static void InsertDownload(Context context, CommonModel model, DownloadListenerNew listener) {
        // insert returns the new row id, or -1 if it failed. The id is narrowed to int for
        // DownloadListenerNew.
        final long rowId = insertRow(context, model);
        final int id = (int) rowId;
        start(context, rowId, model, new DownloadListener() {
            @Override
            public void onComplete(int totalBytes) {
                listener.onComplete(id, "Download Complete");
            }

            @Override
            public void onPause(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
                listener.onPause(id, reason, totalBytes, downloadedBytes, "Paused");
            }

            @Override
            public void onPending(int percent, int totalBytes, int downloadedBytes) {
                listener.onPending(id, totalBytes, downloadedBytes, "Pending");
            }

            @Override
            public void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
                listener.onFail(id, reason, totalBytes, downloadedBytes, "Download failed");
            }

            @Override
            public void onCancel(int totalBytes, int downloadedBytes) {
                listener.onCancel(id, totalBytes, "Cancelled");
            }

            @Override
            public void onRunning(int percent, int totalBytes, int downloadedBytes, float speed) {
                // Sends the bytes left instead of the speed: with total 10000 and 4000 downloaded,
                // this passes 6000. When the length is unknown, total is -1 and the value goes
                // negative.
                listener.onRunning(percent, totalBytes, downloadedBytes, totalBytes - downloadedBytes, "Running");
            }
        });
    }

    /** Every recorded download, newest first. */
    public static ArrayList<CommonModel> getDownloads(Context context) {
        ArrayList<CommonModel> list = new ArrayList<>();
        // The projection order fixes the column indexes read below, from 0 for url to 4 for name,
        // so change both together.
        try (DownloadsDb db = new DownloadsDb(context);
             Cursor c = db.getReadableDatabase().query(TABLE, new String[]{"url", "date", "path", "sub_path", "name"}, null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                CommonModel model = new CommonModel();
                model.setSaved_video_url(c.getString(0));
                model.setSaved_video_date(c.getString(1));
                model.setSaved_video_path(c.getString(2));
                model.setSaved_sub_path(c.getString(3));
                model.setSaved_video_name(c.getString(4));
                list.add(model);
            }
        }
        return list;
    }

    private static long insertRow(Context context, CommonModel model) {
        ContentValues values = new ContentValues();
        values.put("url", model.getSaved_video_url());
        values.put("date", model.getSaved_video_date());
        values.put("path", model.getSaved_video_path());
        values.put("sub_path", model.getSaved_sub_path());
        values.put("name", model.getSaved_video_name());
        try (DownloadsDb db = new DownloadsDb(context)) {
            return db.getWritableDatabase().insert(TABLE, null, values);
        }
    }

    /**
     * synchronized so that two callers cannot both see a missing worker and start two threads,
     * which would break the one-at-a-time order.
     */
    private static synchronized void start(Context context, long rowId, CommonModel model, DownloadListener listener) {
        // Only the application context is captured, so a queued task keeps no reference to the
        // calling activity.
        Context app = context.getApplicationContext();
        Runnable task = () -> transfer(app, rowId, model, listener);
        // a worker whose Looper has quit refuses the task: start a new one
        if (worker == null || !worker.post(task)) {
            HandlerThread thread = new HandlerThread("downloads");
            thread.start();
            worker = new Handler(thread.getLooper());
            worker.post(task);
        }
    }

    /**
     * On any exception it deletes the partial file and the row, then reports failure.
     */
    private static void transfer(Context context, long rowId, CommonModel model, DownloadListener listener) {
        File file = new File(model.getSaved_video_path());
        int total = 0;
        int done = 0;
        listener.onPending(0, 0, 0);
        try (Response response = client.newCall(new Request.Builder().url(model.getSaved_video_url()).build()).execute()) {
            // A non-2xx reply is turned into an IOException, so it takes the same cleanup path as
            // a network error.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, and that value stays in total.
            total = (int) body.contentLength();
            file.getParentFile().mkdirs();
            long started = System.currentTimeMillis();
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Long arithmetic keeps 100 * done from overflowing int: 4096 done of a 10000
                    // total gives 40. With no known length the percent stays 0.
                    int percent = total > 0 ? (int) (100L * done / total) : 0;
                    // Reports only when the whole percent changes, about once per percent rather
                    // than once per 8 KB read. With an unknown length, only the first read
                    // reports.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // Speed in KB per second: 2,048,000 bytes after 2000 ms gives 2000 KB / 2
                        // s = 1000. The max with 1 avoids dividing by zero.
                        float seconds = Math.max(1, System.currentTimeMillis() - started) / 1000f;
                        listener.onRunning(percent, total, done, done / 1024f / seconds);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            try (DownloadsDb db = new DownloadsDb(context)) {
                db.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(rowId)});
            }
            // FileOutputStream throws FileNotFoundException when the path cannot be opened, and
            // that maps to a file error. Every other failure, including a bad HTTP status, maps to
            // an HTTP data error.
            DownloadReason reason = e instanceof FileNotFoundException ? DownloadReason.ERROR_FILE_ERROR : DownloadReason.ERROR_HTTP_DATA_ERROR;
            listener.onFail(total > 0 ? (int) (100L * done / total) : 0, reason, total, done);
            return;
        }
        // Complete carries the declared length, or the bytes actually read when the length was
        // unknown.
        listener.onComplete(total > 0 ? total : done);
    }
}
