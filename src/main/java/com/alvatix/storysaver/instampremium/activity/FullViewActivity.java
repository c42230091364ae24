/*
 * Shows one Instagram post or a batch of story items in a swipeable pager and saves, shares or
 * reposts the page on screen. Story items arrive ready in the intent; otherwise the post's JSON is
 * fetched by its code, parsed with Gson and turned into FullViewModel entries. Both paths fill
 * imageList, wrap it in a ViewPageAdapter and keep Position in step with the visible page through
 * page-change listeners. Each action button records its mode in ShareRepostDownload, checks
 * storage permissions on API 23 and later, then calls Download for imageList at Position.
 * startDownloadApp drives the progress dialog built once in onCreate and, when a download
 * completes, shares the file for Share and Repost.
 */
package com.alvatix.storysaver.instampremium.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityFullViewInstaBinding;
import com.alvatix.storysaver.instampremium.adapter.ViewPageAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.api.Config;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.instampremium.model.FullViewModel;
import com.alvatix.storysaver.instampremium.model.graph.Edge;
import com.alvatix.storysaver.instampremium.model.graph.EdgeSidecarToChildren;
import com.alvatix.storysaver.instampremium.model.graph.ResponseModel;
import com.alvatix.storysaver.instampremium.model.story.ItemModel;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FullViewActivity extends AppCompatActivity {
    /**
     * Story equal to "1" selects the intent-supplied story list; any other value fetches a post by
     * UrlCode, with intentFrom choosing the IGTV link. ShareRepostDownload holds the last tapped
     * action ("Download", "Share" or "Repost") and is passed on with each download.
     */
    String Story,UrlCode, ShareRepostDownload = "", intentFrom = "";
    private ActivityFullViewInstaBinding binding;
    private FullViewActivity activity;
    private InterstitialAd interstitialAd;
    CommonClassForAPI commonClassForAPI;
    private NativeAd nativeAd;
    /**
     * Index into imageList of the page on screen; it starts from the intent and the page listeners
     * update it, and Download reads it.
     */
    private int Position = 0;
    /**
     * One indicator per page, rebuilt by AddDots; dotscount matches the adapter count at that
     * time.
     */
    ImageView[] dots;
    int dotscount;
    ViewPageAdapter viewPageAdapter;
    ArrayList<ItemModel> IntentStoryImageList;


    /**
     * Filled once, from the story list or from the fetch response, and shared with the adapter
     * built on it.
     */
    private ArrayList<FullViewModel> imageList;


    /**
     * Checked in this order, so the first denied entry in a permission result is the first one
     * here that was still missing.
     */
    String[] permissions = {
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FullViewActivity.this,
                R.layout.activity_full_view_insta);

        activity = FullViewActivity.this;
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        Story = getIntent().getStringExtra("Story");
        if (Story.equals("1")) {
            // Read only in story mode; initViews iterates this list, so it must be present
            // whenever Story is "1".
            IntentStoryImageList = (ArrayList<ItemModel>) getIntent().getSerializableExtra("StoryList");
        }
        // Defaults to 0, the first page, when the caller passes no position.
        Position = getIntent().getIntExtra("Position", 0);
        UrlCode = getIntent().getStringExtra("Code");
        intentFrom = getIntent().getStringExtra("From");


        AdsUtils.showGoogleBannerAd(activity,binding.adView);
        initViews();
        // The dialog is built up front and only shown later, when a download starts.
        downloadingDialogINIT();

    }


    public void initViews() {
        imageList = new ArrayList<>();

        // Story mode builds every page locally with no network call; the else branch defers the
        // pager setup to the fetch observer.
        if (Story.equals("1")) {
            for (int i = 0; i < IntentStoryImageList.size(); i++) {
                FullViewModel model = new FullViewModel();
                // Media type 2 marks a video, whose first video version is played; every item,
                // video or not, uses its first image candidate as both image and thumbnail.
                if (IntentStoryImageList.get(i).getMedia_type() == 2) {
                    model.setVideo(true);
                    model.setVideoUrl(IntentStoryImageList.get(i).getVideo_versions().get(0).getUrl());
                } else {
                    model.setVideo(false);
                    model.setVideoUrl("");
                }
                model.setImageUrl(IntentStoryImageList.get(i).getImage_versions2().getCandidates().get(0).getUrl());
                model.setThumbnail(IntentStoryImageList.get(i).getImage_versions2().getCandidates().get(0).getUrl());
                model.setId(IntentStoryImageList.get(i).getId());
                imageList.add(model);
            }



            viewPageAdapter = new ViewPageAdapter(imageList, activity);
            binding.vpView.setAdapter(viewPageAdapter);

            // Set after the adapter so the requested page exists; this branch never calls AddDots,
            // so no indicator dots are drawn.
            binding.vpView.setCurrentItem(Position);

            binding.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int arg0) {
                    // Keeps Download pointed at the page the user swiped to.
                    Position = arg0;
                }
            });


        }else {
            callFetchImages();
        }

        binding.imDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is stored before the permission check because the download can start
                // later, from onRequestPermissionsResult, and reads it then.
                ShareRepostDownload = "Download";
                // Below API 23 permissions are granted at install time, so the download starts at
                // once.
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

        binding.imClose.setOnClickListener(v -> onBackPressed());
    }


    public String getImageFilenameFromURL(String imageUrl, String type) {
        try {
            return new File(new URL(imageUrl).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (type.equals("video")) {
                return System.currentTimeMillis() + ".mp4";
            } else {
                return System.currentTimeMillis() + ".png";
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = FullViewActivity.this;
    }


    private void callFetchImages() {

        // For example, with code ABC the request is the post link prefix + "ABC" + "?__a=1"; IGTV
        // posts swap in the IGTV prefix.
        String urlMain = Config.POSTDETAILLINK + UrlCode + "?__a=1";
        if (intentFrom.equalsIgnoreCase("IGTV")) {
            urlMain = Config.POSTDETAILLINKIGTV + UrlCode + "?__a=1";
        }


        try {
            if (commonClassForAPI != null) {
                // The spinner shown here is hidden by whichever of onNext, onError or onComplete
                // runs first.
                Utils.showProgress(activity);
                commonClassForAPI.callResult(instaObserver, urlMain);
            } else {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the activity, so it exists before initViews can call callFetchImages. Any
     * exception in parsing or in building the pager is caught and printed, leaving imageList
     * possibly empty.
     */
    private final DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(@NonNull JsonObject jsonObject) {
            Utils.hideProgress();
            try {
                Type type = new TypeToken<ResponseModel>() {
                }.getType();
                // The response is turned back into a string and parsed into ResponseModel; missing
                // JSON fields become nulls, which would throw inside this try.
                ResponseModel model = new Gson().fromJson(jsonObject.toString(), type);
                EdgeSidecarToChildren edgeSidecarToChildren = model.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                // A post with several media items comes as a sidecar; otherwise it holds a single item
                if (edgeSidecarToChildren != null) {
                    List<Edge> list = edgeSidecarToChildren.getEdges();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getNode().isIs_video()) {
                            String videoUrl = list.get(i).getNode().getVideo_url();
                            // The thumbnail is the last entry of display_resources; with three
                            // sizes listed, index 2 is used.
                            String thumbnail = list.get(i).getNode().getDisplay_resources().get(list.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                            FullViewModel model1 = new FullViewModel();
                            model1.setVideo(true);
                            model1.setVideoUrl(videoUrl);
                            model1.setImageUrl(thumbnail);
                            model1.setThumbnail(thumbnail);
                            // Numeric ids are turned into strings because Download builds the file
                            // name from them.
                            model1.setId(String.valueOf(list.get(i).getNode().getId()));
                            imageList.add(model1);

                        } else {
                            String imageUrl = list.get(i).getNode().getDisplay_resources().get(list.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                            FullViewModel model1 = new FullViewModel();
                            model1.setVideoUrl("");
                            model1.setVideo(false);
                            model1.setImageUrl(imageUrl);
                            model1.setThumbnail(imageUrl);
                            model1.setId(String.valueOf(list.get(i).getNode().getId()));
                            imageList.add(model1);
                        }
                    }


                    // The adapter is created only after the loop, so the pager sees the full list
                    // at once.
                    viewPageAdapter = new ViewPageAdapter(imageList, activity);
                    binding.vpView.setAdapter(viewPageAdapter);


                } else {
                    // A post with no sidecar holds exactly one item, so the pager gets a single
                    // page.
                    boolean isVideo = model.getGraphql().getShortcode_media().isIs_video();
                    FullViewModel model1 = new FullViewModel();
                    if (isVideo) {
                        model1.setVideo(true);
                        String videoUrl = model.getGraphql().getShortcode_media().getVideo_url();
                        String thumbnail = model.getGraphql().getShortcode_media().getDisplay_resources().get(model.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        model1.setVideoUrl(videoUrl);
                        model1.setImageUrl(thumbnail);
                        model1.setThumbnail(thumbnail);
                        model1.setId(String.valueOf(model.getGraphql().getShortcode_media().getId()));


                    } else {
                        model1.setVideoUrl("");
                        model1.setVideo(false);
                        String imageUrl = model.getGraphql().getShortcode_media().getDisplay_resources().get(model.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        model1.setImageUrl(imageUrl);
                        model1.setThumbnail(imageUrl);
                        model1.setId(String.valueOf(model.getGraphql().getShortcode_media().getId()));
                    }
                    imageList.add(model1);

                    viewPageAdapter = new ViewPageAdapter(imageList, activity);
                    binding.vpView.setAdapter(viewPageAdapter);
                }

                // The first dot starts active; AddDots then moves the pager to Position.
                AddDots(Position);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Only logs; the list stays empty and Download later shows its toast.
            Utils.hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            Utils.hideProgress();
        }
    };

    public void AddDots(int position) {
        // Taken from the adapter, so this must run after setAdapter.
        dotscount = viewPageAdapter.getCount();
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(activity);
            dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //Set margins values to your params
            params.setMargins(4, 0, 4, 0);
            // Dots are appended to SliderDots with 4-pixel side margins and are never removed
            // first, so each call adds a new set.
            binding.SliderDots.addView(dots[i], params);
        }

        dots[0].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));


        // Added alongside any earlier listener, so Position and the dots both follow every page
        // change.
        binding.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                Position = position;

                // Clears every dot and then lights the selected one, so exactly one dot is active
                // after each change.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A position past the last page leaves the pager on the last one.
        binding.vpView.setCurrentItem(position);
        // Reads back the page the pager actually settled on, so Position stays a valid index even
        // when the requested one was out of range.
        Position = binding.vpView.getCurrentItem();
    }

    /**
     * Returns true and starts the download for code 100 when every permission is held. Otherwise
     * it asks only for the missing ones and returns false; the answer comes later in
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions(int requestCodes) {
        int result;

        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCodes);
            return false;
        }
        if (requestCodes == 100) {
            Download();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // An empty result array means the request was cancelled, so nothing happens.
                if (grantResults.length > 0) {
                    // Only the first entry is checked; when both permissions were missing, that is
                    // WRITE_EXTERNAL_STORAGE.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Download();
                    }
                    break;
                }
            }
        }
    }


    public void Download() {
        // Position must index an item in imageList. AddDots and the page-change listeners set it,
        // so it always follows the visible page. The list is empty while the post loads or after
        // it failed: a toast instead.
        if (imageList.size() == 0) {
            Utils.setToast(activity, "Not able to fetch media");
        } else if (imageList.get(Position).isVideo()) {

            String videoUrl = imageList.get(Position).getVideoUrl();
            // The progress dialog is shown here for videos only; the image branch below starts its
            // download without showing it.
            dialogDownloading.show();
            // Files are named from the item id; id 123 gives "insta_123.mp4" under
            // "/SapTube/Insta/", and the image branch gives "insta_123.png".
            Utils.startDownload(videoUrl, "/SapTube/Insta/", activity, "insta_" + imageList.get(Position).getId() + ".mp4", ShareRepostDownload);
        } else {
            String imageUrl = imageList.get(Position).getImageUrl();
            Utils.startDownload(imageUrl, "/SapTube/Insta/", activity, "insta_" + imageList.get(Position).getId() + ".png", ShareRepostDownload);
        }
    }

    /**
     * This field is static, so every instance and every download writes the same path. Each
     * download's onComplete reads its own path from its model.
     */
    public static String FilePath = "";
    /**
     * These views belong to dialogDownloading and are found once in downloadingDialogINIT, so they
     * are valid only after that call.
     */
    ProgressBar progressDownloading;
    TextView tvFileName, tvFileSize, tvCloseDialog;
    Dialog dialogDownloading;

    public void downloadingDialogINIT() {
        // Built once per activity and reused for every download; each show call only redisplays
        // it.
        dialogDownloading = new Dialog(activity, R.style.FullWidth_Dialog);
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownloading.setContentView(R.layout.layout_downloading_dialog);
        progressDownloading = dialogDownloading.findViewById(R.id.progressDownloading);
        tvCloseDialog = dialogDownloading.findViewById(R.id.tvCloseDialog);
        tvFileName = dialogDownloading.findViewById(R.id.tvFileName);
        tvFileSize = dialogDownloading.findViewById(R.id.tvFileSize);
        TemplateView templateView = dialogDownloading.findViewById(R.id.my_template);
        // A native ad is loaded into the dialog's template view when the dialog is built, not each
        // time it opens.
        AdsUtils.LoadNativeAd(activity,templateView);

        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing only hides the dialog; nothing here cancels the download, which keeps
                // reporting progress to these views.
                if (dialogDownloading != null) {
                    dialogDownloading.dismiss();
                }
            }
        });


    }

    /**
     * The ShareRepostDownload parameter hides the field, so the action checked when the download
     * completes is the one passed in, even if another button is tapped before it finishes.
     */
    public void startDownloadApp(String url, String path, Context context, String fileName, String ShareRepostDownload) {

        dialogDownloading.show();

        try {


            tvFileName.setText(fileName);
            // For path "/SapTube/Insta/" and name "insta_123.mp4" this gives the external storage
            // root + "/Download/SapTube/Insta/insta_123.mp4"; path must begin and end with a
            // slash.
            FilePath = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + path + fileName).getAbsolutePath();

            // The saved URL, millisecond timestamp, full path and name are recorded in this model,
            // which is handed to DBOperations.InsertDownload with the listener below.
            CommonModel model = new CommonModel();
            model.setSaved_video_url(url);
            model.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
            model.setSaved_video_path(FilePath);
            model.setSaved_video_name(fileName);


            Toast.makeText(context, context.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT).show();

            // The listener only reacts to progress and completion; pending, pause, cancel and fail
            // leave the dialog as it is.
            DBOperations.InsertDownload(context, model, new DownloadListener() {
                @Override
                public void onPending(int pendingMax, int pendingCurrent, int downloadId) {

                }

                @Override
                public void onPause(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {

                }

                @Override
                public void onCancel(int totalBytes, int downloadedBytes) {

                }

                @Override
                public void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes) {

                }

                @Override
                public void onRunning(int progress, int totalBytes, int downloadedBytes, float speed) {
                    // The views are updated through runOnUiThread because a view may be changed
                    // only on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The bar stays indeterminate until the first nonzero progress
                            // arrives, then shows the percentage.
                            if (progress > 0) {
                                progressDownloading.setIndeterminate(false);
                            }
                            progressDownloading.setProgress(progress);
                            // For example, progress 40 shows "40% " followed by the downloaded and
                            // total sizes, each formatted by Utils.getFileSize.
                            tvFileSize.setText(progress + "% " + Utils.getFileSize(downloadedBytes) + "/" + Utils.getFileSize(totalBytes));

                        }
                    });

                }

                @Override
                public void onComplete(int totalBytes) {
                    Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                    // The path comes from this download's model, not from the shared FilePath
                    // field, so a later download cannot change which file is handed on here.
                    File imagePath = new File(model.getSaved_video_path());
                    // The finished file goes to Utils.addVideo with the context before the dialog
                    // is updated.
                    Utils.addVideo(imagePath, context);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDownloading.setProgress(100);
                            // Progress is forced to 100 and both sizes use totalBytes, since no
                            // final running callback is relied on.
                            tvFileSize.setText("100% " + Utils.getFileSize(totalBytes) + "/" + Utils.getFileSize(totalBytes));
                            // Share and Repost hand the saved file on: a share chooser, or Instagram.
                            if (!ShareRepostDownload.equals("Download")) {
                                // Repost passes the Instagram package name; Share passes null.
                                Utils.shareFile(activity, imagePath, ShareRepostDownload.equals("Repost") ? "com.instagram.android" : null);
                            }

                        }
                    });

                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
