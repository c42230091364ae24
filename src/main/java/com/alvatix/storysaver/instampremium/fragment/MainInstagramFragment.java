/*
 * Turns a pasted link into downloads. download() trims the text and extracts the shortcode, then
 * shows progress, builds the dialog and requests the post's JSON through callResult. The observer
 * hides the progress on every outcome, parses the reply with Gson and starts one
 * Utils.startDownload per media. The observer is disposed in onDestroy, so a late reply reaches no
 * callback. startDownloadApp is a separate path with its own dialog and DBOperations listener.
 */
package com.alvatix.storysaver.instampremium.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.InstagramActivity;
import com.alvatix.storysaver.databinding.LayoutNewInstaBinding;
import com.alvatix.storysaver.instampremium.activity.GalleryActivity;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.api.Config;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.instampremium.model.graph.Edge;
import com.alvatix.storysaver.instampremium.model.graph.EdgeSidecarToChildren;
import com.alvatix.storysaver.instampremium.model.graph.ResponseModel;
import com.alvatix.storysaver.instampremium.model.graph.ShortcodeMediaModel;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.observers.DisposableObserver;
import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;

/**
 * Download by link: takes the shortcode of a pasted post, reel or IGTV link, fetches the post and
 * downloads each of its media into Download/SapTube/Insta/. Hosted by InstagramActivity and by
 * MainActivity's "Url" tab.
 */
public class MainInstagramFragment extends Fragment {
    private static final Pattern SHORTCODE = Pattern.compile("instagram\\.com/(?:p|reel|tv)/([\\w-]+)");

    Activity activity;
    LayoutNewInstaBinding binding;
    CommonClassForAPI commonClassForAPI;

    /**
     * Set only by downloadingDialogINIT and null until it runs.
     */
    Dialog dialogDownloading;
    ProgressBar progressDownloading;
    TextView tvFileName;
    TextView tvFileSize;

    /** The post's shortcode in an Instagram link, or null when the text is no post link. */
    public static String getShortcode(String link) {
        Matcher matcher = SHORTCODE.matcher(link);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_new_insta, container, false);
        activity = getActivity();
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        AdsUtils.showGoogleBannerAd(activity, binding.adView);

        // MainActivity shows its own header above the tab
        binding.head.head.setVisibility(activity instanceof InstagramActivity ? View.VISIBLE : View.GONE);
        binding.head.RLHeadProfile.setVisibility(View.GONE);
        binding.head.tvHeaderTitle.setVisibility(View.VISIBLE);
        binding.head.tvHeaderTitle.setText(R.string.download_from_link);
        binding.head.imBack.setOnClickListener(v -> activity.onBackPressed());

        binding.tvPaste.setOnClickListener(v -> {
            // Only the first clip item is read; coerceToText also turns a URI or intent item into
            // text.
            ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                binding.etText.setText(clip.getItemAt(0).coerceToText(activity));
            }
        });
        binding.tvDownloadInsta.setOnClickListener(v -> download());
        binding.LLOpenInstagram.setOnClickListener(v -> {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (intent != null) {
                startActivity(intent);
            } else {
                Utils.launchUrl(activity, "https://www.instagram.com/");
            }
        });
        binding.tvViewDownloads.setOnClickListener(v -> startActivity(new Intent(activity, GalleryActivity.class)));
        return binding.getRoot();
    }

    private void download() {
        String link = binding.etText.getText().toString().trim();
        if (link.isEmpty()) {
            Utils.setToast(activity, getString(R.string.enter_insta_link));
            return;
        }
        // A profile link, a story link or any non-Instagram text gives null here.
        String code = getShortcode(link);
        if (code == null) {
            Utils.setToast(activity, getString(R.string.invalid_insta_link));
            return;
        }
        // This progress display is hidden again in every observer callback.
        Utils.showProgress(activity);
        // Replaces the dialog fields with a new dialog, which this path does not show.
        downloadingDialogINIT();
        // The reply arrives as a JsonObject on the main thread.
        commonClassForAPI.callResult(instaObserver, Config.POSTDETAILLINK + code + "?__a=1");
    }

    /** Downloads every media of the post: each child of a carousel, else the post itself. */
    private final DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject o) {
            Utils.hideProgress();
            try {
                // The JsonObject is turned back into text so Gson can map it onto the model
                // classes.
                ResponseModel responseModel = new Gson().fromJson(o.toString(), ResponseModel.class);
                // If graphql or shortcode_media is missing, this line throws a
                // NullPointerException, which the catch below reports as an invalid link.
                EdgeSidecarToChildren children = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                // A carousel post carries edge_sidecar_to_children; a single post does not, so
                // null means the post itself is the only media.
                if (children != null) {
                    for (Edge edge : children.getEdges()) {
                        // Each child is named after its own id, so the files of one carousel do
                        // not collide.
                        download(edge.getNode());
                    }
                } else {
                    download(responseModel.getGraphql().getShortcode_media());
                }
            } catch (Exception e) {
                // Downloads already started are not undone: if the third child fails, the first
                // two are already under way.
                e.printStackTrace();
                Utils.setToast(activity, getString(R.string.invalid_insta_link));
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Utils.hideProgress();
            // Network failures and non-2xx HTTP replies both arrive here through the RxJava
            // adapter.
            Utils.setToast(activity, getString(R.string.invalid_insta_link));
        }

        @Override
        public void onComplete() {
            Utils.hideProgress();
        }
    };

    /**
     * Saves into Utils.RootDirectoryInsta as "insta_" plus the id plus an extension; id 123 gives
     * insta_123.mp4 or insta_123.png. The .mp4 ending decides which gallery tab lists the file.
     */
    private void download(ShortcodeMediaModel media) {
        if (media.isIs_video()) {
            Utils.startDownload(media.getVideo_url(), Utils.RootDirectoryInsta, activity, "insta_" + media.getId() + ".mp4", "Download");
        } else {
            // Takes the last entry of display_resources; with three entries, index 2 is used. An
            // empty list throws, and the caller's catch reports it.
            Utils.startDownload(media.getDisplay_resources().get(media.getDisplay_resources().size() - 1).getSrc(), Utils.RootDirectoryInsta, activity, "insta_" + media.getId() + ".png", "Download");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery to this fragment; the request itself still runs to its end.
        instaObserver.dispose();
    }

    /** Shows the downloading dialog and records and transfers the file through DBOperations. */
    public void startDownloadApp(String Url, String folder, Context context, String filename, String downloadType) {
        // Builds the dialog on demand when download() has not done so.
        if (dialogDownloading == null) {
            downloadingDialogINIT();
        }
        dialogDownloading.show();
        tvFileName.setText(filename);
        // The file path is the folder returned by Utils.getDownloadFolder joined with the file
        // name; it is stored in the record as an absolute path.
        File file = new File(Utils.getDownloadFolder(folder), filename);
        CommonModel commonModel = new CommonModel();
        commonModel.setSaved_video_url(Url);
        commonModel.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
        commonModel.setSaved_video_path(file.getAbsolutePath());
        commonModel.setSaved_sub_path(folder);
        commonModel.setSaved_video_name(filename);
        Toast.makeText(context, context.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT).show();
        // The listener updates the progress views through runOnUiThread.
        DBOperations.InsertDownload(context, commonModel, new DownloadListener() {
            @Override
            public void onComplete(int totalBytes) {
                Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                Utils.addVideo(file, context);
                activity.runOnUiThread(() -> {
                    progressDownloading.setProgress(100);
                    tvFileSize.setText("100% " + Utils.getFileSize(totalBytes) + "/" + Utils.getFileSize(totalBytes));
                });
            }

            @Override
            public void onRunning(int percent, int totalBytes, int downloadedBytes, float speed) {
                activity.runOnUiThread(() -> {
                    // The bar stays indeterminate until the first non-zero percent, so a start at
                    // 0% shows motion rather than an empty bar.
                    if (percent > 0)
                        progressDownloading.setIndeterminate(false);
                    progressDownloading.setProgress(percent);
                    tvFileSize.setText(percent + "% " + Utils.getFileSize(downloadedBytes) + "/" + Utils.getFileSize(totalBytes));
                });
            }

            @Override
            public void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
                // On failure only the size text changes; the bar keeps its last value.
                activity.runOnUiThread(() -> tvFileSize.setText("Download failed"));
            }

            // Pending, pause and cancel leave the dialog as it is.
            @Override
            public void onPending(int percent, int totalBytes, int downloadedBytes) {
            }

            @Override
            public void onPause(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {
            }

            @Override
            public void onCancel(int totalBytes, int downloadedBytes) {
            }
        });
    }

    void downloadingDialogINIT() {
        // Each call makes a new Dialog and rebinds the three view fields, so the earlier dialog is
        // no longer reachable from here.
        dialogDownloading = new Dialog(activity, R.style.FullWidth_Dialog);
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownloading.setContentView(R.layout.layout_downloading_dialog);
        progressDownloading = dialogDownloading.findViewById(R.id.progressDownloading);
        tvFileName = dialogDownloading.findViewById(R.id.tvFileName);
        tvFileSize = dialogDownloading.findViewById(R.id.tvFileSize);
        AdsUtils.LoadNativeAd(activity, dialogDownloading.findViewById(R.id.my_template));
        // Closing only dismisses the dialog; nothing here cancels the transfer.
        dialogDownloading.findViewById(R.id.tvCloseDialog).setOnClickListener(v -> dialogDownloading.dismiss());
    }
}
