/*
 * Collects the static helpers the screens call: a network check, download folder paths under the
 * public Downloads folder, toasts, opening links and store pages, media scanning, a size
 * formatter, one shared progress dialog, sign-out, file sharing through FileProvider, and two
 * startDownload entry points. The five-argument startDownload records and runs a download itself
 * through DBOperations and reports it with toasts. The six-argument one only routes the request to
 * the calling screen's own startDownloadApp by checking the activity's type. showProgress and
 * hideProgress share one static dialog, so at most one is on screen.
 */
package com.alvatix.storysaver.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.model.CommonModel;

import java.io.File;
import java.text.DecimalFormat;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;

/** Helpers shared by both trees. Downloads go to Download/SapTube/<Site>/ on external storage. */
public class Utils {
    // keys of the remote settings (Firebase Realtime Database)
    public static String KEY_TABLE_SETTING = "settings";
    /**
     * These are field names read from the settings table's update node (text, code, url) and
     * promotion node (enable flag, redirect link, icon).
     */
    public static String KEY_VERSION_TEXT = "version_text";
    public static String KEY_VERSION_CODE = "version_code";
    public static String KEY_VERSION_URL = "version_url";
    public static String KEY_IN_APP_ENABLE_DISABLE = "in_app_enable";
    public static String KEY_REDIRECTION_URL = "redirection_url";
    public static String KEY_ICON_URL = "icon_url";

    /**
     * Starts with a slash because getDownloadFolder appends the sub path directly to the Downloads
     * path.
     */
    public static final String RootDirectoryInsta = "/SapTube/Insta/";
    /** Path of the download last started by the main tree's full view. */
    public static String FilePath = "";

    /**
     * Static so hideProgress can dismiss a dialog opened from any screen; it holds the activity it
     * was built with until it is hidden.
     */
    private static Dialog progressDialog;
    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * True only when an active network exists and reports connected; with no active network the
     * info is null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The folder of a sub path such as "/SapTube/Insta/" below the public Downloads folder. */
    public static File getDownloadFolder(String subPath) {
        // Built by joining strings: with subPath "/SapTube/Insta/" the result is <external
        // storage>/Download/SapTube/Insta/, so subPath must start with a slash.
        return new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + subPath);
    }

    public static void createFileFolder() {
        // mkdirs also creates a missing SapTube parent, and its result is ignored, so a folder
        // that already exists is not an error.
        getDownloadFolder(RootDirectoryInsta).mkdirs();
    }

    public static void setToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void launchUrl(Context context, String url) {
        // A link that no app can open is logged and dropped instead of crashing the caller.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens the store page of another app. */
    public static void openOtherApp(Context context, String packageName) {
        try {
            // Tries the store app's market link first; when no app handles it, falls back to the
            // store's web page through launchUrl.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            launchUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** Lets the gallery apps see a downloaded file. */
    public static void addVideo(File file, Context context) {
        // Scanning the path adds the file to the media store so gallery apps list it; no callback
        // is passed, so completion is not observed.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static String getFileSize(int size) {
        // Zero and negative sizes return early because the logarithm below is not finite for them.
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        // Picks the largest 1024-based unit not above size: for 1536, log10(1536)/log10(1024) is
        // about 1.06, so group 1 and 1536/1024 = 1.5 give "1.5 KB"; 1023 gives group 0 and "1,023
        // B". An int stays below about 2 GB, so group never passes the four units.
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public static void showProgress(Activity activity) {
        // Dismisses any dialog still open, so the static field never loses track of one that is
        // showing.
        hideProgress();
        progressDialog = new Dialog(activity);
        // The title bar is removed before setContentView, as requestWindowFeature requires,
        // leaving a bare spinner as the dialog.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(new ProgressBar(activity));
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the old activity is not kept.
        progressDialog = null;
    }

    /** Forgets the Instagram session and profile and returns to the signed-out entry. */
    public static void Logout(Activity activity) {
        // Clears the whole preferences file, not only the session keys, and drops all WebView
        // cookies so the next sign-in starts without the old session.
        SharePrefs.getInstance(activity).clearSharePrefs();
        CookieManager.getInstance().removeAllCookies(null);
        Intent intent = new Intent();
        // The sign-in screen is named by a class string; finishing the caller keeps back from
        // returning to the signed-in screen.
        intent.setClassName(activity, "com.alvatix.storysaver.instampremium.activity.LoginActivity");
        activity.startActivity(intent);
        activity.finish();
    }

    /** Hands a saved file on: to the app of packageName, or through the share chooser when it is null. */
    public static void shareFile(Activity activity, File file, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only an .mp4 suffix counts as video; every other name is sent with an image type.
        intent.setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        // The content URI comes from the authority <package>.provider, and the read grant lets the
        // receiving app open it.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            // With no target package, the chooser lets the user pick the app; the chooser wraps
            // the SEND intent built above.
            activity.startActivity(Intent.createChooser(intent, "Share via"));
            return;
        }
        // Targets one app directly; when that app is absent, startActivity throws and the user
        // gets a toast instead.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            setToast(activity, "The app is not installed");
        }
    }

    /** Downloads straight into subPath with a toast when done (for screens without a progress dialog). */
    public static void startDownload(String url, String subPath, Activity activity, String fileName) {
        File file = new File(getDownloadFolder(subPath), fileName);
        // The record carries the URL, the start time in milliseconds as text, the absolute target
        // path, the sub path and the name, and is handed to DBOperations.InsertDownload with the
        // listener below.
        CommonModel model = new CommonModel();
        model.setSaved_video_url(url);
        model.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
        model.setSaved_video_path(file.getAbsolutePath());
        model.setSaved_sub_path(subPath);
        model.setSaved_video_name(fileName);
        setToast(activity, activity.getString(R.string.downloading));
        // Only completion and failure are acted on: completion toasts and scans the file into the
        // gallery, while pause, pending, cancel and progress are ignored.
        DBOperations.InsertDownload(activity, model, new DownloadListener() {
            @Override
            public void onComplete(int totalBytes) {
                setToast(activity, "Download Complete");
                addVideo(file, activity);
            }

            @Override
            public void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
                setToast(activity, "Download failed");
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

            @Override
            public void onRunning(int percent, int totalBytes, int downloadedBytes, float speed) {
            }
        });
    }

    /**
     * Hands the download to the asking screen's startDownloadApp, which shows its progress dialog
     * and records it through DBOperations; action is "Download", "Share" or "Repost".
     */
    public static void startDownload(String url, String subPath, Activity activity, String fileName, String action) {
        // Checks every type in turn instead of stopping at a match; an activity of none of these
        // types gets no download and no message.
        if (activity instanceof com.alvatix.storysaver.activity.SiteDownloadActivity) {
            ((com.alvatix.storysaver.activity.SiteDownloadActivity) activity).startDownloadApp(url, subPath, activity, fileName, action);
        }
        if (activity instanceof com.alvatix.storysaver.instampremium.activity.FullViewActivity) {
            ((com.alvatix.storysaver.instampremium.activity.FullViewActivity) activity).startDownloadApp(url, subPath, activity, fileName, action);
        }
        if (activity instanceof com.alvatix.storysaver.instampremium.activity.FullViewActivityTrend) {
            ((com.alvatix.storysaver.instampremium.activity.FullViewActivityTrend) activity).startDownloadApp(url, subPath, activity, fileName, action);
        }
        // This screen's startDownloadApp takes no action argument, so the action is dropped here.
        if (activity instanceof com.alvatix.storysaver.activity.FullViewActivityTrend) {
            ((com.alvatix.storysaver.activity.FullViewActivityTrend) activity).startDownloadApp(url, subPath, activity, fileName);
        }
        // Goes through the activity's fragment field, which has to be set by the time a download
        // is asked for.
        if (activity instanceof com.alvatix.storysaver.activity.InstagramActivity) {
            ((com.alvatix.storysaver.activity.InstagramActivity) activity).fragment.startDownloadApp(url, subPath, activity, fileName, action);
        }
        if (activity instanceof com.alvatix.storysaver.instampremium.activity.MainActivity) {
            // the tab on screen asked (the pager resumes only the current one): the feed or the "Url" tab
            for (androidx.fragment.app.Fragment fragment : ((com.alvatix.storysaver.instampremium.activity.MainActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isResumed() && fragment instanceof com.alvatix.storysaver.instampremium.fragment.MainFeedFragment) {
                    ((com.alvatix.storysaver.instampremium.fragment.MainFeedFragment) fragment).startDownloadApp(url, subPath, activity, fileName, action);
                }
                if (fragment.isResumed() && fragment instanceof com.alvatix.storysaver.instampremium.fragment.MainInstagramFragment) {
                    ((com.alvatix.storysaver.instampremium.fragment.MainInstagramFragment) fragment).startDownloadApp(url, subPath, activity, fileName, action);
                }
            }
        }
    }
}
