/*
 * Shows the media of one post in a swipeable pager and lets the user download, share or repost the
 * page in view. onCreate reads the intent extras, builds a detail URL from the post code and
 * passes instaObserver to commonClassForAPI. instaObserver turns the JSON answer into one
 * FullViewModel per page, or into a single fallback page built from the ImageError extra, then
 * attaches a ViewPageAdapter and calls AddDots. Each of the three buttons records its action in
 * ShareRepostDownload and reaches Download, directly or after the storage permission check;
 * Download hands the URL of the page at Position to Utils.startDownload. startDownloadApp relies
 * on the dialog views that downloadingDialogINIT creates, so that method has to run first.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityFullViewIpBinding;
import com.alvatix.storysaver.instampremium.adapter.ViewPageAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.api.Config;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.instampremium.model.FullViewModel;
import com.alvatix.storysaver.instampremium.model.graph.Edge;
import com.alvatix.storysaver.instampremium.model.graph.EdgeSidecarToChildren;
import com.alvatix.storysaver.instampremium.model.graph.ResponseModel;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.AppLangSessionManager;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FullViewActivityTrend extends AppCompatActivity {
    String Story;
    /**
     * Post code appended to the detail link in callFetchImages.
     */
    String UrlCode;
    private FullViewActivityTrend activity;
    private ActivityFullViewIpBinding binding;
    /**
     * Pages shown by the pager; only instaObserver fills it, and Download reads it at index
     * Position.
     */
    private ArrayList<FullViewModel> imageList;
    /**
     * Index of the page in view: starts from the "Position" extra, is updated by AddDots and
     * onPageSelected, and is read by Download.
     */
    private int Position = 0;
    ViewPageAdapter viewPageAdapter;
    ImageView[] dots;
    int dotscount;
    CommonClassForAPI commonClassForAPI;
    Dialog dialogDownloading;
    ProgressBar progressDownloading;
    TextView tvCloseDialog, tvFileName, tvFileSize;
    /**
     * The path of the latest startDownloadApp call; each download's listener reads its own path.
     */
    public static String FilePath = "";
    /**
     * Fallback media URL and video flag ("1" means video), read only by onError when no page can
     * be built from the answer.
     */
    String imageError = "";
    String isVideo = "0";
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Last button pressed, one of "Download", "Share" or "Repost"; Download passes it on to
     * Utils.startDownload.
     */
    String ShareRepostDownload = "";
    private String intentFrom = "";
    String whichAdNetworkAvailable = "2";
    AppLangSessionManager appLangSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view_ip);
        activity = FullViewActivityTrend.this;
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        Story = getIntent().getStringExtra("Story");
        Position = getIntent().getIntExtra("Position", 0);
        UrlCode = getIntent().getStringExtra("Code");
        intentFrom = getIntent().getStringExtra("From");
        imageError = getIntent().getStringExtra("ImageError");
        isVideo = getIntent().getStringExtra("isVideo");
        appLangSessionManager = new AppLangSessionManager(activity);
        AdsUtils.showGoogleBannerAd(activity, binding.adView);
        // initViews starts the fetch, and downloadingDialogINIT then builds the dialog that
        // startDownloadApp shows.
        initViews();
        downloadingDialogINIT();
    }

    public void initViews() {
        imageList = new ArrayList<>();
        callFetchImages();
        // All three buttons follow the same path; only the value stored in ShareRepostDownload
        // differs.
        binding.imDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareRepostDownload = "Download";
                // From API 23 on, storage access is a runtime permission: checkPermissions(100)
                // either asks for it, in which case Download runs later from
                // onRequestPermissionsResult, or calls Download at once.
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
        binding.imClose.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = FullViewActivityTrend.this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the subscription so the observer's callbacks stop touching the binding once the
        // activity is gone.
        instaObserver.dispose();
    }

    private void callFetchImages() {
        // The URL is the base link, then the code, then a fixed query; for code "abc" it is
        // POSTDETAILLINK + "abc?__a=1". The IGTV source only swaps the base link.
        String urlMain = Config.POSTDETAILLINK + UrlCode + "?__a=1";
        if (intentFrom.equalsIgnoreCase("IGTV")) {
            urlMain = Config.POSTDETAILLINKIGTV + UrlCode + "?__a=1";
        }
        try {
            // With no API helper a toast is shown and the list stays empty, so a later Download
            // only shows "Not able to fetch media".
            if (commonClassForAPI != null) {
                binding.pbProgress.setVisibility(View.VISIBLE);
                commonClassForAPI.callResult(instaObserver, urlMain);
            } else {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject value) {
            binding.pbProgress.setVisibility(View.GONE);
            try {
                Type type = new TypeToken<ResponseModel>() {
                }.getType();
                // The JsonObject is turned back into text and parsed by Gson; a missing graphql or
                // shortcode_media object throws a NullPointerException, which the catch below
                // turns into the fallback page.
                ResponseModel responseModel = new Gson().fromJson(value.toString(), type);
                EdgeSidecarToChildren edgeSidecarToChildren = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                // A sidecar object means a multi-item post, which gets one page per edge in the
                // order given; without one the post itself becomes a single page.
                if (edgeSidecarToChildren != null) {
                    List<Edge> edgeParent = edgeSidecarToChildren.getEdges();
                    for (int i = 0; i < edgeParent.size(); i++) {
                        if (edgeParent.get(i).getNode().isIs_video()) {
                            String VideoUrl = edgeParent.get(i).getNode().getVideo_url();
                            // The image URL is taken from the last entry of display_resources; an
                            // empty list throws IndexOutOfBoundsException, which the catch
                            // handles.
                            String imageUrl = edgeParent.get(i).getNode().getDisplay_resources().get(edgeParent.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                            String ID = String.valueOf(edgeParent.get(i).getNode().getId());
                            FullViewModel fullViewModel = new FullViewModel();
                            fullViewModel.setVideo(true);
                            fullViewModel.setVideoUrl(VideoUrl);
                            fullViewModel.setImageUrl(imageUrl);
                            fullViewModel.setThumbnail(imageUrl);
                            fullViewModel.setId(ID);
                            imageList.add(fullViewModel);
                        } else {
                            String imageUrl = edgeParent.get(i).getNode().getDisplay_resources().get(edgeParent.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                            String ID = String.valueOf(edgeParent.get(i).getNode().getId());
                            FullViewModel fullViewModel = new FullViewModel();
                            fullViewModel.setVideoUrl("");
                            fullViewModel.setVideo(false);
                            fullViewModel.setImageUrl(imageUrl);
                            fullViewModel.setThumbnail(imageUrl);
                            fullViewModel.setId(ID);
                            imageList.add(fullViewModel);
                        }
                    }
                    // The adapter is built only after every edge has been added, so the pager gets
                    // the full list in one step.
                    viewPageAdapter = new ViewPageAdapter(imageList, activity);
                    binding.vpView.setAdapter(viewPageAdapter);
                } else {
                    boolean isvideo = responseModel.getGraphql().getShortcode_media().isIs_video();
                    FullViewModel fullViewModel = new FullViewModel();
                    if (isvideo) {
                        fullViewModel.setVideo(true);
                        String VideoUrl = responseModel.getGraphql().getShortcode_media().getVideo_url();
                        String imageUrl = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        String ID = String.valueOf(responseModel.getGraphql().getShortcode_media().getId());
                        fullViewModel.setVideoUrl(VideoUrl);
                        fullViewModel.setImageUrl(imageUrl);
                        fullViewModel.setThumbnail(imageUrl);
                        fullViewModel.setId(ID);
                    } else {
                        fullViewModel.setVideoUrl("");
                        fullViewModel.setVideo(false);
                        String imageUrl = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        String ID = String.valueOf(responseModel.getGraphql().getShortcode_media().getId());
                        fullViewModel.setImageUrl(imageUrl);
                        fullViewModel.setThumbnail(imageUrl);
                        fullViewModel.setId(ID);
                    }
                    imageList.add(fullViewModel);
                    viewPageAdapter = new ViewPageAdapter(imageList, activity);
                    binding.vpView.setAdapter(viewPageAdapter);
                }
                // Moves the pager to the page the caller asked for once the pages exist.
                AddDots(Position);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("TAG_KYA_KARNA_HE", "Exception: " + e);
                // An answer that can't be read gets the same fallback page as a failed request.
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.pbProgress.setVisibility(View.GONE);
            e.printStackTrace();
            FullViewModel fullViewModel = new FullViewModel();
            // For a video the fallback URL fills the video, image and thumbnail fields, so
            // Download saves it as an .mp4; otherwise it is saved as a .png.
            if (isVideo.equals("1")) {
                fullViewModel.setVideo(true);
                fullViewModel.setVideoUrl(imageError);
                fullViewModel.setImageUrl(imageError);
                fullViewModel.setThumbnail(imageError);
                fullViewModel.setId("");
                imageList.add(fullViewModel);
            } else {
                fullViewModel.setVideoUrl("");
                fullViewModel.setVideo(false);
                fullViewModel.setImageUrl(imageError);
                fullViewModel.setThumbnail(imageError);
                fullViewModel.setId("");
                imageList.add(fullViewModel);
            }
            viewPageAdapter = new ViewPageAdapter(imageList, activity);
            binding.vpView.setAdapter(viewPageAdapter);
            AddDots(Position);
            Log.d("TAG_KYA_KARNA_HE", "onError: " + e);
        }

        @Override
        public void onComplete() {
            binding.pbProgress.setVisibility(View.GONE);
        }
    };

    /**
     * Adds one indicator dot per page, marks the first one active, then keeps the highlighted dot
     * matched to the selected page and moves the pager to position.
     */
    public void AddDots(int position) {
        // The dot count is taken from the adapter just attached, so there is one dot per page.
        dotscount = viewPageAdapter.getCount();
        dots = new ImageView[dotscount];
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(activity);
            dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);
            binding.SliderDots.addView(dots[i], params);
        }
        // Only the first dot starts active; for a non-zero position, setCurrentItem below fires
        // onPageSelected on the listener registered here, which moves the highlight.
        dots[0].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));
        binding.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Kept so that Download saves the page the user is looking at.
                Position = position;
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
        // Read back from the pager so that Position holds the index actually shown: asking for 5
        // with 3 pages leaves Position at 2.
        Position = binding.vpView.getCurrentItem();
    }

    /**
     * Collects the permissions that are not yet granted; if there are any it requests them under
     * code and returns false, otherwise it runs Download for code 100 and returns true.
     */
    private boolean checkPermissions(int code) {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), code);
            return false;
        }
        if (code == 100) {
            Download();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Only the first result is checked: that is WRITE_EXTERNAL_STORAGE when it was
                // missing, otherwise READ_EXTERNAL_STORAGE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Download();
                }
                break;
        }
    }

    public void Download() {
        // The list is empty while the fetch is still running, and also when commonClassForAPI was
        // null.
        if (imageList.size() != 0) {
            if (imageList.get(Position).isVideo()) {
                // The name is "insta_" plus the current time in milliseconds, with .mp4 for a
                // video page and .png otherwise, so two saves in the same millisecond get the same
                // name.
                Utils.startDownload(imageList.get(Position).getVideoUrl(), "/SapTube/Insta/", activity, "insta_" + System.currentTimeMillis() + ".mp4", ShareRepostDownload);
            } else {
                Utils.startDownload(imageList.get(Position).getImageUrl(), "/SapTube/Insta/", activity, "insta_" + System.currentTimeMillis() + ".png", ShareRepostDownload);
            }
        } else {
            Utils.setToast(activity, "Not able to fetch media");
        }
    }

    ///============================================DOWNLOADING DIALOG============================================
    public void downloadingDialogINIT() {
        // Built once and reused by every download; tapping tvCloseDialog only hides it, and the
        // listener keeps writing to its views.
        dialogDownloading = new Dialog(activity, R.style.FullWidth_Dialog);
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownloading.setContentView(R.layout.layout_downloading_dialog);
        progressDownloading = dialogDownloading.findViewById(R.id.progressDownloading);
        tvCloseDialog = dialogDownloading.findViewById(R.id.tvCloseDialog);
        tvFileName = dialogDownloading.findViewById(R.id.tvFileName);
        tvFileSize = dialogDownloading.findViewById(R.id.tvFileSize);
        TemplateView templateView = dialogDownloading.findViewById(R.id.my_template);
        AdsUtils.LoadNativeAd(activity, templateView);
        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogDownloading != null) {
                    dialogDownloading.dismiss();
                }
            }
        });
    }

    /**
     * Shows the dialog, works out the target path, records the download through
     * DBOperations.InsertDownload and mirrors its progress in the dialog.
     */
    public void startDownloadApp(String dUrl, String filePath, final Context context, String filename, String shareRepostDownload) {
        dialogDownloading.show();
        try {
            tvFileName.setText(filename);
            // The path is the external storage root, then "/", then the Download folder, then
            // filePath and filename; "/SapTube/Insta/" with "insta_1.png" gives
            // <root>/Download/SapTube/Insta/insta_1.png.
            FilePath = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + filePath + filename).getAbsolutePath();
            CommonModel commonModel = new CommonModel();
            commonModel.setSaved_video_url(dUrl);
            commonModel.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
            commonModel.setSaved_video_path(FilePath);
            commonModel.setSaved_video_name(filename);
            Toast.makeText(context, context.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT).show();
            // The model carries the URL, the time of the request in milliseconds, the path and the
            // name; view updates in the listener go through runOnUiThread so that they run on the
            // main thread whichever thread calls it.
            DBOperations.InsertDownload(context, commonModel, new DownloadListener() {
                @Override
                public void onPending(int id, int totalBytes, int downloadSpeedInBytePerMilliSec) {
                }

                @Override
                public void onRunning(int percent, int totalBytes, int downloadedBytes, float downloadSpeedInKiloBytePerSec) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The bar stays indeterminate until the first report above 0%.
                            if (percent > 0) {
                                progressDownloading.setIndeterminate(false);
                            }
                            progressDownloading.setProgress(percent);
                            // Shows, for example, "40% " followed by the downloaded size, a slash
                            // and the total size, both formatted by Utils.getFileSize.
                            tvFileSize.setText(percent + "% " + Utils.getFileSize(downloadedBytes) + "/" + Utils.getFileSize(totalBytes));
                        }
                    });
                }

                @Override
                public void onPause(int id, DownloadReason reasonCode, int totalBytes, int downloadedBytes) {
                }

                @Override
                public void onComplete(int totalBytes) {
                    Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                    // Reads this download's own path; the static FilePath holds the latest one.
                    Utils.addVideo(new File(commonModel.getSaved_video_path()), context);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Forces the bar to full, and both sizes to the total, whatever the
                            // last progress report showed.
                            progressDownloading.setProgress(100);
                            tvFileSize.setText(100 + "% " + Utils.getFileSize(totalBytes) + "/" + Utils.getFileSize(totalBytes));
                            // Share and Repost hand the saved file on: a share chooser, or Instagram.
                            if (!shareRepostDownload.equals("Download")) {
                                Utils.shareFile(activity, new File(commonModel.getSaved_video_path()), shareRepostDownload.equals("Repost") ? "com.instagram.android" : null);
                            }
                        }
                    });
                }

                @Override
                public void onCancel(int id, int totalBytes) {

                }

                @Override
                public void onFail(int id, DownloadReason reasonCode, int totalBytes, int downloadedBytes) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
