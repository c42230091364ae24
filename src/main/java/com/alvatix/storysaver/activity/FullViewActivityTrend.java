/*
 * Shows the media of one post in a swipeable pager and saves the shown page to storage, optionally
 * sharing it afterwards. onCreate reads the intent extras, builds the download dialog and calls
 * initViews, which starts a single network fetch whose JSON answer instaObserver turns into
 * FullViewModel pages. A failed or unreadable answer falls back to one page built from the
 * intent's "ImageError" URL. The pager's dots and the Position field track the page on screen. The
 * download, share and repost buttons set ShareRepostDownload, pass the storage permission check on
 * Android M and later, and then call Download for the page at Position.
 */
package com.alvatix.storysaver.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.adapter.ViewPageAdapter;
import com.alvatix.storysaver.instampremium.model.FullViewModel;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.api.Config;
import com.alvatix.storysaver.databinding.ActivityFullViewIpBinding;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.instampremium.model.graph.Edge;
import com.alvatix.storysaver.instampremium.model.graph.EdgeSidecarToChildren;
import com.alvatix.storysaver.instampremium.model.graph.ResponseModel;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.AppLangSessionManager;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.DownloadListenerNew;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FullViewActivityTrend extends AppCompatActivity {

    private FullViewActivityTrend activity;
    private ActivityFullViewIpBinding binding;

    private ArrayList<FullViewModel> imageList;
    /**
     * Index of the page on screen. It starts from the intent's "Position" extra and is updated by
     * AddDots and onPageSelected. Download reads it to pick the entry of imageList.
     */
    private int Position = 0;
    /**
     * UrlCode is appended to the request URL. imageError and isVideo come from the intent and are
     * read only by the fallback in onError.
     */
    String Story, UrlCode, imageError = "", isVideo = "0";
    CommonClassForAPI commonClassForAPI;

    /**
     * Both storage permissions must be granted before Download runs on Android M and later.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set by each button to "Download", "Share" or "Repost" before a download starts.
     * startDownloadApp's completion callback reads it only when the file is finished, so the
     * latest button press decides what happens to the file.
     */
    String ShareRepostDownload = "";
    private String intentFrom = "";


    /**
     * Built once in downloadingDialogINIT and reused by every startDownloadApp call.
     */
    Dialog dialogDownloading;
    ProgressBar progressDownloading;
    TextView tvCloseDialog, tvFileName, tvFileSize;

    AppLangSessionManager appLangSessionManager;

    ViewPageAdapter viewPageAdapter;
    /**
     * One dot per pager page, created by AddDots. dotscount holds the same count for the page
     * listener's loops.
     */
    ImageView[] dots;
    int dotscount;

    String whichAdNetworkAvailable = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below touches binding views.
        binding = DataBindingUtil.setContentView(FullViewActivityTrend.this, R.layout.activity_full_view_ip);


        activity = FullViewActivityTrend.this;

        commonClassForAPI = CommonClassForAPI.getInstance(this);
        // The extras are read before initViews, because callFetchImages builds its URL from
        // UrlCode and intentFrom as soon as initViews runs.
        Story = getIntent().getStringExtra("Story");
        Position = getIntent().getIntExtra("Position", 0);
        UrlCode = getIntent().getStringExtra("Code");
        intentFrom = getIntent().getStringExtra("From");
        imageError = getIntent().getStringExtra("ImageError");
        isVideo = getIntent().getStringExtra("isVideo");

        appLangSessionManager = new AppLangSessionManager(activity);

        // The dialog and its views are built before initViews so they exist before any download
        // can start.
        downloadingDialogINIT();

        AdsUtils.showGoogleBannerAd(activity, binding.adView);


        initViews();

    }

    public void downloadingDialogINIT() {


        // A full-width dialog with no title bar that hosts the progress bar, file name, size text
        // and a native ad.
        dialogDownloading = new Dialog(activity, R.style.FullWidth_Dialog);
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownloading.setContentView(R.layout.layout_downloading_dialog);


        progressDownloading = dialogDownloading.findViewById(R.id.progressDownloading);
        tvCloseDialog = dialogDownloading.findViewById(R.id.tvCloseDialog);
        tvFileName = dialogDownloading.findViewById(R.id.tvFileName);
        tvFileSize = dialogDownloading.findViewById(R.id.tvFileSize);

        TemplateView template = dialogDownloading.findViewById(R.id.my_template);

        // The ad is loaded when the dialog is built, not when it is shown, so it can be ready by
        // the first download.
        AdsUtils.LoadNativeAd(activity, template);


        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogDownloading.dismiss();
                if (dialogDownloading != null) {
                    dialogDownloading.dismiss();
                }
            }
        });


    }

    public void initViews() {

        // The list starts empty. The observer appends pages to it, and Download shows a toast
        // while it is still empty.
        imageList = new ArrayList<>();

        // The fetch starts before the button listeners are attached. A press before the answer
        // arrives finds an empty list.
        callFetchImages();


        binding.imDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareRepostDownload = "Download";

                // Before Android M, permissions are granted at install time, so the download
                // starts directly. On M and later, checkPermissions either calls Download itself
                // or leaves it to onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(100);
                } else {

                    Download();
                }
            }
        });

        binding.imShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareRepostDownload = "Share";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(100);
                } else {

                    Download();
                }

            }
        });

        binding.imRepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareRepostDownload = "Repost";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(100);
                } else {

                    Download();
                }


            }
        });

        // Close leaves through the normal back handling, so onDestroy disposes the observer.
        binding.imClose.setOnClickListener(view -> {
            onBackPressed();
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the activity field pointing at the instance on screen.
        activity = this;

    }

    /**
     * This observer is one final field; onDestroy disposes it, so no answer reaches a closed
     * screen.
     */
    private final DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {

        @Override
        public void onNext(JsonObject response) {

            binding.pbProgress.setVisibility(View.GONE);

            try {

                // The TypeToken gives Gson the full ResponseModel type to map the JSON into.
                Type type = new TypeToken<ResponseModel>() {
                }.getType();
                // The JsonObject is serialised to text and parsed again into the typed model tree.
                ResponseModel responseModel = new Gson().fromJson(response.toString(), type);

                // A null anywhere in this chain throws. The catch below hands the exception to
                // onError.
                EdgeSidecarToChildren edge_sidecar_to_children = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();

                // A non-null children edge means a post with several items, which gives one page
                // per edge. Otherwise the post itself becomes the only page.
                if (edge_sidecar_to_children != null) {

                    List<Edge> list = edge_sidecar_to_children.getEdges();

                    for (int i = 0; i < list.size(); i++) {

                        if (list.get(i).getNode().isIs_video()) {

                            String videoURL = list.get(i).getNode().getVideo_url();
                            // The last entry of display_resources is used as both the image URL
                            // and the thumbnail.
                            String thumbnail = list.get(i).getNode().getDisplay_resources().get(list.get(i).getNode().getDisplay_resources().size() - 1).getSrc();

                            FullViewModel model = new FullViewModel();
                            model.setVideo(true);
                            model.setVideoUrl(videoURL);
                            model.setImageUrl(thumbnail);
                            model.setThumbnail(thumbnail);
                            model.setId(String.valueOf(list.get(i).getNode().getId()));
                            imageList.add(model);

                        } else {

                            String thumbnail = list.get(i).getNode().getDisplay_resources().get(list.get(i).getNode().getDisplay_resources().size() - 1).getSrc();

                            FullViewModel model = new FullViewModel();
                            // Image pages carry an empty video URL. Download checks isVideo and
                            // then reads imageUrl instead.
                            model.setVideoUrl("");
                            model.setVideo(false);
                            model.setImageUrl(thumbnail);
                            model.setThumbnail(thumbnail);
                            model.setId(String.valueOf(list.get(i).getNode().getId()));
                            imageList.add(model);
                        }

                    }

                    // The adapter is created once, after every edge has been added, so the pager
                    // sees the complete list.
                    viewPageAdapter = new ViewPageAdapter(imageList, activity);
                    binding.vpView.setAdapter(viewPageAdapter);
                } else {

                    // Single-item post: the same video/image split is applied to shortcode_media
                    // itself.
                    boolean isVideo = responseModel.getGraphql().getShortcode_media().isIs_video();

                    FullViewModel model = new FullViewModel();
                    if (isVideo) {
                        model.setVideo(true);
                        String videoURL = responseModel.getGraphql().getShortcode_media().getVideo_url();
                        String thumbnail = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();

                        model.setVideoUrl(videoURL);
                        model.setImageUrl(thumbnail);
                        model.setThumbnail(thumbnail);
                        model.setId(String.valueOf(responseModel.getGraphql().getShortcode_media().getId()));
                    } else {

                        model.setVideoUrl("");
                        model.setVideo(false);
                        String thumbnail = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        model.setImageUrl(thumbnail);
                        model.setThumbnail(thumbnail);
                        model.setId(String.valueOf(responseModel.getGraphql().getShortcode_media().getId()));
                    }
                    imageList.add(model);

                    viewPageAdapter = new ViewPageAdapter(imageList, activity);
                    binding.vpView.setAdapter(viewPageAdapter);

                }

                // AddDots reads viewPageAdapter's count, so it must run after the adapter has been
                // set in either branch.
                AddDots(Position);

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("TAG_KYA_KARNA_HE", "Exception: " + e);
                // Any exception above, including a missing field or an empty display_resources
                // list, ends in the fallback page.
                onError(e);
            }
        }

        // If the request fails or its answer can't be read, one fallback page is built from the
        // intent's "ImageError" URL. It is treated as a video only when "isVideo" is exactly "1".
        @Override
        public void onError(Throwable e) {
            binding.pbProgress.setVisibility(View.GONE);
            e.printStackTrace();

            FullViewModel model = new FullViewModel();
            if (isVideo.equals("1")){
                model.setVideo(true);
                model.setVideoUrl(imageError);
                model.setImageUrl(imageError);
                model.setThumbnail(imageError);
                model.setId("");
                imageList.add(model);
            }
            else {
                model.setVideoUrl("");
                model.setVideo(false);
                model.setImageUrl(imageError);
                model.setThumbnail(imageError);
                model.setId("");
                imageList.add(model);
            }

            // The fallback sets its own adapter and dots, so the screen is usable even when no
            // answer was parsed.
            viewPageAdapter = new ViewPageAdapter(imageList, activity);
            binding.vpView.setAdapter(viewPageAdapter);

            AddDots(Position);

            Log.d("TAG_KYA_KARNA_HE", "onError: " + e);
        }

        @Override
        public void onComplete() {
            // Hides the spinner again for a stream that completes.
            binding.pbProgress.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instaObserver.dispose();
    }

    private void callFetchImages() {

        // For example, UrlCode "abc" gives Config.POSTDETAILLINK followed by "abc?__a=1".
        String url = Config.POSTDETAILLINK + UrlCode + "?__a=1";

        // The comparison ignores case, so a "From" of "igtv" also selects the second base link.
        if (intentFrom.equalsIgnoreCase("IGTV")) {
            url = Config.POSTDETAILLINKIGTV + UrlCode + "?__a=1";
        }

        try {
            if (commonClassForAPI != null) {
                // The spinner stays visible until one of the observer's callbacks hides it.
                binding.pbProgress.setVisibility(View.VISIBLE);

                // The answer arrives in instaObserver's onNext or onError, which build the pages.
                commonClassForAPI.callResult(instaObserver, url);
            } else {
                // A missing API helper shows the no-internet toast, and no request is made.
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void AddDots(final int Position) {
        // One dot is created per adapter page, so the dot count matches the page count.
        dotscount = viewPageAdapter.getCount();
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(activity);
            dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Each dot gets 4 pixels of space on its left and right.
            params.setMargins(4, 0, 4, 0);
            binding.SliderDots.addView(dots[i], params);

        }


        // The first dot starts active; the pager then moves to Position, which marks its dot.
        dots[0].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));

        binding.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps Position equal to the page on screen so Download saves what the user sees.
                FullViewActivityTrend.this.Position = position;

                // Every dot is reset first, so exactly one dot is active after each selection.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A Position past the last page leaves the pager on the last one, which Download then uses.
        binding.vpView.setCurrentItem(Position);
        // The index is read back from the pager so that Position holds the item the pager actually
        // settled on.
        FullViewActivityTrend.this.Position = binding.vpView.getCurrentItem();

    }


    // Method to check permissions
    private boolean checkPermissions(int requestCode) {
        // Collects only the permissions not yet granted, so the request asks for nothing that is
        // already allowed.
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The request is asynchronous. The method returns false, and the user's answer arrives
            // in onRequestPermissionsResult with the same code.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
            return false;
        }
        // Only code 100 starts a download here, and every button passes 100.
        if (requestCode == 100) {
            Download();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first result is checked. For example, when both permissions were missing,
        // grantResults[0] belongs to WRITE_EXTERNAL_STORAGE.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Download();
        }
    }

    public void Download() {

        // Position indexes the page shown: the one AddDots moved the pager to, or the one last
        // selected.
        if (imageList.size() != 0) {
            // Videos are saved with an .mp4 name from videoUrl, and everything else with a .png
            // name from imageUrl.
            if (imageList.get(Position).isVideo()) {
                // The current time in milliseconds makes each file name differ between presses.
                // ShareRepostDownload is passed on with the URL, the sub path and the activity.
                Utils.startDownload(imageList.get(Position).getVideoUrl(), "/SapTube/Insta/", activity, "insta_" + System.currentTimeMillis() + ".mp4", ShareRepostDownload);
            } else {
                Utils.startDownload(imageList.get(Position).getImageUrl(), "/SapTube/Insta/", activity, "insta_" + System.currentTimeMillis() + ".png", ShareRepostDownload);
            }
        } else {
            Utils.setToast(activity, "Not able to fetch media");
        }
    }


    public void startDownloadApp(String url, String SubPAth, Context context, String FileName) {

        try {


            // The dialog is shown before the database insert, so progress callbacks have a visible
            // dialog to update.
            dialogDownloading.show();

            tvFileName.setText(FileName);


            // The path is stored in the static Utils.FilePath and in commonModel, whose copy
            // onComplete reads, so a later download does not change it. For example, SubPAth
            // "/SapTube/Insta/" and FileName "a.png" give <external>/Download/SapTube/Insta/a.png.
            Utils.FilePath = new File(Environment.getExternalStorageDirectory()
                    + "/" + Environment.DIRECTORY_DOWNLOADS + SubPAth + FileName).getAbsolutePath();

            CommonModel commonModel = new CommonModel();
            commonModel.setSaved_video_url(url);
            // The save date is stored as a millisecond timestamp in string form.
            commonModel.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
            commonModel.setSaved_video_path(Utils.FilePath);
            commonModel.setSaved_sub_path(SubPAth);
            commonModel.setSaved_video_name(FileName);

            Toast.makeText(context, context.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT).show();

            // DBOperations records the download and reports its progress through this listener.
            // Every view update is posted through runOnUiThread.
            DBOperations.InsertDownload(context, commonModel, new DownloadListenerNew() {
                @Override
                public void onComplete(int id, String message) {

                    Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                    // The file is rebuilt from the model's stored path, not from the static
                    // Utils.FilePath.
                    File file = new File(commonModel.getSaved_video_path());
                    // Utils.addVideo receives the file whether it is a video or an image.
                    Utils.addVideo(file, context);


                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDownloading.setProgress(100);
                            // Both sides of the size text show the finished file's length, so it
                            // reads as complete.
                            tvFileSize.setText("100% " + Utils.getFileSize((int) file.length()) + "/" + Utils.getFileSize((int) file.length()));
                            // Share and Repost hand the saved file on: a share chooser, or Instagram.
                            if (!ShareRepostDownload.equals("Download")) {
                                // A null package opens a general share chooser. "Repost" names a
                                // single target app package.
                                Utils.shareFile(activity, file, ShareRepostDownload.equals("Repost") ? "com.instagram.android" : null);
                            }


                        }
                    });

                }

                // onPending, onPause, onFail and onCancel change nothing, so after them the dialog
                // stays as it was.
                @Override
                public void onPending(int id, int total, int progress, String message) {

                }

                @Override
                public void onPause(int id, DownloadReason reason, int total, int progress, String message) {

                }

                @Override
                public void onRunning(int percent, int total, int progress, float remaining, String message) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The bar stays indeterminate until the first positive percent
                            // arrives, then it shows real progress.
                            if (percent > 0) {
                                progressDownloading.setIndeterminate(false);
                            }

                            // At 100 percent the dialog is closed here, while onComplete still
                            // sets the bar and text afterwards.
                            if (percent >= 100) {
                                if (dialogDownloading != null) {
                                    dialogDownloading.dismiss();
                                }
                            }

                            progressDownloading.setProgress(percent);
                            // The text reads as the percent, then the bytes done and the total
                            // bytes, each formatted by Utils.getFileSize.
                            tvFileSize.setText(percent + "% " + Utils.getFileSize(progress) + "/" + Utils.getFileSize(total));

                        }
                    });


                }

                @Override
                public void onFail(int id, DownloadReason reason, int total, int progress, String message) {

                }

                @Override
                public void onCancel(int id, int total, String message) {

                }


            });


        } catch (Exception e) {
            // Any exception while setting up is only printed, so the dialog may stay open with no
            // download behind it.
            e.printStackTrace();
        }

    }


}
