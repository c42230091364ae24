/*
 * Each subclass fixes siteName and subPath through the constructor. In the shared flow, Paste or
 * the CopyIntent extra fills the link field, and Download fetches the HTML off the main thread,
 * picks a media URL from its meta tags and passes it to Utils.startDownload, which calls back into
 * startDownloadApp. That method records the download with DBOperations and drives the progress
 * dialog from the listener. The recent list is re-read from disk in onResume and after each
 * completed download, and that same list is what FullViewActivity pages through.
 */
package com.alvatix.storysaver.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.adapter.FileListAdapter;
import com.alvatix.storysaver.databinding.LayoutNewUiBinding;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.interfaces.FileListClickInterface;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.DownloadListenerNew;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The downloader screen of every site: the link comes in the "CopyIntent" extra or from Paste;
 * Download reads the page's og:video (else og:image) meta tag and downloads that media into the
 * site's folder under Download/SapTube/, whose files are listed under recent downloads.
 */
public abstract class SiteDownloadActivity extends AppCompatActivity implements FileListClickInterface {
    /**
     * Shown as the title, lower-cased into file names, and passed as the gallery's FileName extra.
     */
    private final String siteName;
    /**
     * Folder path handed to Utils.getDownloadFolder for saving, listing and the gallery, for
     * example "/SapTube/TikTok/".
     */
    private final String subPath;
    LayoutNewUiBinding binding;
    /**
     * Replaced rather than refilled by each showRecentDownloads; its order is the order
     * FullViewActivity pages through.
     */
    ArrayList<File> fileArrayList = new ArrayList<>();
    /**
     * Created once in onCreate and reused for every download.
     */
    Dialog dialogDownloading;
    ProgressBar progressDownloading;
    TextView tvFileName, tvFileSize;

    protected SiteDownloadActivity(String siteName, String subPath) {
        this.siteName = siteName;
        this.subPath = subPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_new_ui);
        binding.tvOptionName.setText(siteName);
        // Pre-fills the link when the starting Intent carries one.
        binding.etText.setText(getIntent().getStringExtra("CopyIntent"));

        binding.tvPaste.setOnClickListener(view -> {
            ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText yields text even for clip items that hold a URI or an Intent.
                binding.etText.setText(clip.getItemAt(0).coerceToText(this));
            }
        });
        binding.imDownload.setOnClickListener(view -> {
            // Trimmed so that a link pasted with surrounding spaces or a line break still works,
            // and a blank field counts as empty.
            String link = binding.etText.getText().toString().trim();
            if (link.isEmpty()) {
                Utils.setToast(this, "Please enter a link");
            } else {
                fetchMedia(link);
            }
        });
        binding.tvViewAll.setOnClickListener(view -> {
            Intent intent = new Intent(this, GalleryGridViewActivity.class);
            intent.putExtra("FilePath", Utils.getDownloadFolder(subPath).getAbsolutePath());
            intent.putExtra("FileName", siteName);
            startActivity(intent);
        });

        dialogDownloading = new Dialog(this, R.style.FullWidth_Dialog);
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownloading.setContentView(R.layout.layout_downloading_dialog);
        progressDownloading = dialogDownloading.findViewById(R.id.progressDownloading);
        tvFileName = dialogDownloading.findViewById(R.id.tvFileName);
        tvFileSize = dialogDownloading.findViewById(R.id.tvFileSize);
        dialogDownloading.findViewById(R.id.tvCloseDialog).setOnClickListener(view -> dialogDownloading.dismiss());
    }

    /** Fetches the page at the link and downloads the media its meta tags point at. */
    void fetchMedia(String link) {
        // The blocking OkHttp call runs on the io scheduler and the result is observed on the main
        // thread, so the toasts and the download start run on the UI thread. Any exception thrown
        // in the callable, including OkHttp rejecting a link without an http or https scheme,
        // reaches the error handler and shows one generic toast.
        Observable.fromCallable(() -> new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().body().string())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(html -> {
                    String video = metaContent(html, "og:video");
                    // A video tag wins over an image tag, even when both are present.
                    String media = video != null ? video : metaContent(html, "og:image");
                    if (media == null) {
                        Utils.setToast(this, "No video or image found at this link");
                    } else {
                        // For siteName "Site" and a video, this gives "site_" plus the current
                        // milliseconds plus ".mp4". The extension depends only on which tag
                        // matched, not on the URL.
                        String name = siteName.toLowerCase() + "_" + System.currentTimeMillis() + (video != null ? ".mp4" : ".png");
                        Utils.startDownload(media, subPath, this, name, "Download");
                    }
                }, e -> Utils.setToast(this, "Could not load the link"));
    }

    /**
     * Returns the content of the first meta tag whose property is exactly the given value, or
     * null. The property attribute must come before content, and both must use double quotes:
     * <meta property="og:image" content="a.jpg"> gives "a.jpg", but the same tag with content
     * written first is not matched.
     */
    static String metaContent(String html, String property) {
        Matcher m = Pattern.compile("<meta[^>]*property=\"" + property + "\"[^>]*content=\"([^\"]+)\"").matcher(html);
        return m.find() ? m.group(1) : null;
    }

    /** Called by Utils.startDownload: shows the progress dialog and records and runs the download. */
    public void startDownloadApp(String url, String SubPath, Context context, String FileName, String action) {
        // Shown before the download is queued, so the first progress callback has a visible dialog
        // to update.
        dialogDownloading.show();
        tvFileName.setText(FileName);
        CommonModel commonModel = new CommonModel();
        commonModel.setSaved_video_url(url);
        commonModel.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
        // Path of the finished file inside the site folder; onComplete reads it back to register
        // the file.
        commonModel.setSaved_video_path(new File(Utils.getDownloadFolder(SubPath), FileName).getAbsolutePath());
        commonModel.setSaved_sub_path(SubPath);
        commonModel.setSaved_video_name(FileName);
        // The listener changes views only inside runOnUiThread, because views may be changed only
        // on the main thread and the thread these callbacks arrive on is not fixed here.
        DBOperations.InsertDownload(context, commonModel, new DownloadListenerNew() {
            @Override
            public void onComplete(int id, String message) {
                // Called on the listener's thread, before the UI work is posted.
                Utils.addVideo(new File(commonModel.getSaved_video_path()), context);
                runOnUiThread(() -> {
                    dialogDownloading.dismiss();
                    Utils.setToast(context, "Download Complete");
                    // Re-reads the folder so the new file appears at the top of recent downloads.
                    showRecentDownloads();
                });
            }

            @Override
            public void onRunning(int percent, int total, int progress, float remaining, String message) {
                runOnUiThread(() -> {
                    // The first progress report switches the bar from indeterminate to a
                    // determinate percentage.
                    progressDownloading.setIndeterminate(false);
                    progressDownloading.setProgress(percent);
                    // For percent 42 the label starts with "42% ", followed by the downloaded and
                    // total sizes as Utils.getFileSize formats them.
                    tvFileSize.setText(percent + "% " + Utils.getFileSize(progress) + "/" + Utils.getFileSize(total));
                });
            }

            @Override
            public void onFail(int id, DownloadReason reason, int total, int progress, String message) {
                runOnUiThread(() -> {
                    dialogDownloading.dismiss();
                    Utils.setToast(context, "Download failed");
                });
            }

            // Pending, paused and cancelled states leave the dialog as it is.
            @Override
            public void onPending(int id, int total, int progress, String message) {
            }

            @Override
            public void onPause(int id, DownloadReason reason, int total, int progress, String message) {
            }

            @Override
            public void onCancel(int id, int total, String message) {
            }
        });
    }

    void showRecentDownloads() {
        // listFiles returns null when the folder is missing or unreadable, and that becomes an
        // empty list.
        File[] files = Utils.getDownloadFolder(subPath).listFiles();
        fileArrayList = new ArrayList<>(files == null ? Collections.emptyList() : Arrays.asList(files));
        // Sorts newest first: comparing b to a reverses the order, so a file modified at 2000 ms
        // comes before one modified at 1000 ms.
        Collections.sort(fileArrayList, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Creates a new adapter over the new list each time, so the adapter and fileArrayList
        // always refer to the same list object.
        binding.rvRecentDownloads.setAdapter(new FileListAdapter(this, fileArrayList, this));
    }

    @Override
    public void getPosition(int position, File file) {
        Intent intent = new Intent(this, FullViewActivity.class);
        // Sends the whole sorted list with the tapped index, so the full view opens on that file
        // and can page to the others.
        intent.putExtra("ImageDataFile", fileArrayList);
        intent.putExtra("Position", position);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // also after a file was deleted in the full view
        super.onResume();
        showRecentDownloads();
    }
}
