/*
 * Shows a home feed with a horizontal row of story trays and a vertical timeline of posts, both
 * filled by CommonClassForAPI requests whose results arrive in DisposableObserver fields. Loading
 * is chained: the story observer's onComplete starts the timeline request, and each timeline page
 * updates MaxId, LIMITSTART and isMoreAvailable, which the scroll listener and pull-to-refresh
 * read to fetch the next page or start over. Download, Repost and Share clicks store the post code
 * and mode in fields, pass a storage permission check, then fetch the post JSON and hand the
 * chosen media URL to Utils.startDownload. A progress dialog and startDownloadApp show download
 * progress and record each download through DBOperations.
 */
package com.alvatix.storysaver.instampremium.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityMainInstaBinding;
import com.alvatix.storysaver.instampremium.activity.FullViewActivity;
import com.alvatix.storysaver.instampremium.activity.MainActivity;
import com.alvatix.storysaver.instampremium.activity.StoryFeedDetailActivity;
import com.alvatix.storysaver.instampremium.adapter.TimelineAdapter;
import com.alvatix.storysaver.instampremium.adapter.UserListAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.api.Config;
import com.alvatix.storysaver.instampremium.interfaces.TimelineClickInterface;
import com.alvatix.storysaver.instampremium.interfaces.UserListInterface;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.instampremium.model.graph.DisplayResource;
import com.alvatix.storysaver.instampremium.model.graph.Edge;
import com.alvatix.storysaver.instampremium.model.graph.EdgeSidecarToChildren;
import com.alvatix.storysaver.instampremium.model.graph.ResponseModel;
import com.alvatix.storysaver.instampremium.model.story.StoryModel;
import com.alvatix.storysaver.instampremium.model.story.TrayModel;
import com.alvatix.storysaver.instampremium.model.timeline.TimelineItemModel;
import com.alvatix.storysaver.instampremium.model.timeline.TimelineModel;
import com.alvatix.storysaver.util.AppLangSessionManager;
import com.alvatix.storysaver.util.DBOperations;
import com.alvatix.storysaver.util.Utils;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.SharePrefs;

import io.reactivex.observers.DisposableObserver;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the click listener for both adapters, so story row taps arrive in userListClick and
 * timeline row taps in the TimelineClickInterface methods below.
 */
public class MainFeedFragment extends Fragment implements UserListInterface, TimelineClickInterface {
    /**
     * Set both in onAttach and in onCreateView; both casts throw ClassCastException unless the
     * host activity is a MainActivity.
     */
    MainActivity activity;
    AppLangSessionManager appLangSessionManager;
    CommonClassForAPI commonClassForAPI;
    SharePrefs sharePrefs;

    //Main Binding
    ActivityMainInstaBinding binding;

    //User List Adapter
    UserListAdapter userListAdapter;

    //Timeline Adapter
    TimelineAdapter timelineAdapter;

    //All Timeline List
    ArrayList<TimelineItemModel> timelineListAll;

    /**
     * Paging cursor sent with each timeline request. Empty asks for the first page; each non-empty
     * page replaces it with its next_max_id, and a refresh empties it again.
     */
    String MaxId = "";
    /**
     * Gate for loading the next page. The scroll listener clears it before each request and the
     * timeline response, or a request that no network let out, sets it again, so only one page
     * request is triggered at a time.
     */
    boolean isMoreAvailable = false;

    /**
     * Counts the non-empty timeline pages loaded; at 0 the next page replaces the list instead of
     * appending. Because it is static, every instance of this fragment shares it, and it keeps its
     * value after an instance is destroyed.
     */
    private static int LIMITSTART = 0;
    /**
     * Scroll metrics from the last downward scroll, held only for the end-of-list test in
     * onScrolled.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;

    /**
     * Views of the download dialog, set by downloadingDialogINIT; startDownloadApp and its
     * listener use them, so that method must have run first.
     */
    ProgressBar progressDownloading;
    Dialog dialogDownloading;
    TextView tvCloseDialog;
    TextView tvFileName;
    TextView tvFileSize;
    /**
     * Static, so they are shared by every instance; startDownloadApp overwrites both at the start
     * of each download.
     */
    public static String FilePath = "";
    public static String StaticShareDownloadRepost = "";


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_main_insta, container, false);
        activity = (MainActivity) getActivity();
        appLangSessionManager = new AppLangSessionManager(activity);
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        sharePrefs = SharePrefs.getInstance(activity);

        // Applies the saved language before initViews, so later string lookups such as the
        // no-internet toast resolve in that language.
        setLocale(appLangSessionManager.getLanguage());

        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // A grid with one span turned horizontal lays the story trays out as a single scrolling
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        binding.RVUserList.setLayoutManager(gridLayoutManager);
        binding.RVUserList.setNestedScrollingEnabled(false);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        // timelineObserver clears and adds to this same list and then calls notifyDataSetChanged
        // on the adapter built from it.
        timelineListAll = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.RVTimelineList.setLayoutManager(linearLayoutManager);
        binding.RVTimelineList.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timelineAdapter = new TimelineAdapter(activity, timelineListAll,this);
        binding.RVTimelineList.setAdapter(timelineAdapter);
        // The spinner is turned off by the timeline observer's callbacks, or when offline.
        binding.swipeRefreshLayout.setRefreshing(true);
        // Starts the load chain: stories first, with the first timeline page requested from
        // storyObserver's onComplete.
        callStoriesApi();

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging: LIMITSTART 0 makes the next page replace the list, an empty MaxId
                // asks for the first page, and a false gate blocks scroll loads until that page's
                // answer sets it.
                LIMITSTART = 0;
                isMoreAvailable = false;
                MaxId = "";
                callStoriesApi();
            }
        });

        binding.RVTimelineList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load; upward scrolls and layout passes with
                // dy 0 are ignored.
                if (dy > 0) { // check for scroll down
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (isMoreAvailable) {
                        // True once the last item is on screen. With 20 items and 4 visible
                        // starting at position 16, 4 + 16 = 20 >= 20, so the next page is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isMoreAvailable = false;
                            binding.prLoadingBar.setVisibility(View.VISIBLE);
                            callTimelineApi();
                        }
                    }
                }
            }
        });

        // Runtime permissions exist only from Android 6.0 on; request code 100 does nothing more
        // once granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(100);
        }

        Utils.createFileFolder();
    }


    /**
     * Offline, it stops the spinner and shows a toast, and the timeline request is then not made,
     * because that request follows only from storyObserver's onComplete. Exceptions are printed
     * and swallowed.
     */
    private void callStoriesApi() {
        try {
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    commonClassForAPI.getStories(storyObserver);
                }
            } else {
                binding.swipeRefreshLayout.setRefreshing(false);
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current MaxId, so the page returned follows the last one loaded, or is the first
     * page after a refresh.
     */
    private void callTimelineApi() {
        try {
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    commonClassForAPI.getTimeline(timelineObserver, MaxId);
                }
            } else {
                // No answer comes: the loaders stop and paging stays on.
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.prLoadingBar.setVisibility(View.GONE);
                isMoreAvailable = true;
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only trays whose user has a non-null full name. A tray whose lookup throws, such as
     * one with no user, is skipped by the inner catch, so one bad entry does not drop the whole
     * row. Each response builds a new adapter for the row.
     */
    private DisposableObserver<StoryModel> storyObserver = new DisposableObserver<StoryModel>() {
        @Override
        public void onNext(StoryModel storyModel) {
            try {
                ArrayList<TrayModel> newHighlight = new ArrayList<>();
                for (int i = 0; i < storyModel.getTray().size(); i++) {
                    try {
                        if (storyModel.getTray().get(i).getUser().getFull_name() != null) {
                            newHighlight.add(storyModel.getTray().get(i));
                        }
                    } catch (Exception e) {
                    }
                }

                userListAdapter = new UserListAdapter(activity, newHighlight, MainFeedFragment.this::userListClick);
                binding.RVUserList.setAdapter(userListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            callTimelineApi();
        }
    };

    private DisposableObserver<TimelineModel> timelineObserver = new DisposableObserver<TimelineModel>() {
        @Override
        public void onNext(TimelineModel timelineModel) {
            // The loaders stop before parsing, so they stop even when the parsing below throws.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            try {
                if (timelineModel != null) {
                    // An empty page leaves the list as it is and closes the paging gate, so
                    // scrolling requests no more pages.
                    if (timelineModel.getItems().size() > 0) {
                        // The first page after start or refresh replaces the old items; later
                        // pages are appended.
                        if (LIMITSTART == 0) {
                            timelineListAll.clear();
                        }

                        for (int i = 0; i < timelineModel.getItems().size(); i++) {
                            // Skips items with a pk of 0 or a null id. For example, a page of 10
                            // in which 2 items lack an id adds 8.
                            if (timelineModel.getItems().get(i).getPk() != 0 && timelineModel.getItems().get(i).getId() != null) {
                                timelineListAll.add(timelineModel.getItems().get(i));
                            }
                        }

                        LIMITSTART = LIMITSTART + 1;
                        // The server's more-available flag reopens the scroll gate that onScrolled
                        // cleared before the request.
                        isMoreAvailable = timelineModel.isMore_available();
                        // A null next_max_id keeps the previous cursor instead of clearing it.
                        if (timelineModel.getNext_max_id() != null) {
                            MaxId = timelineModel.getNext_max_id();
                        }
                    } else {
                        isMoreAvailable = false;
                    }
                }
                // Runs even for a null model, so the list is redrawn after every answer.
                timelineAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        storyObserver.dispose();
        timelineObserver.dispose();
    }

    @Override
    public void userListClick(int position, TrayModel trayModel) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + trayModel.getUser().getPk());
        intent.putExtra("Name", "" + trayModel.getUser().getFull_name());
        intent.putExtra("UserName", "" + trayModel.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + trayModel.getUser().getProfile_pic_url());
        startActivity(intent);
    }

    /**
     * Falls back to "en" for a null language, then writes the locale into the shared configuration
     * of the fragment's Resources.
     */
    public void setLocale(String lang) {
        if (lang == null) {
            lang = "en";
        }
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    /**
     * Storage permissions, checked only on Android 6.0 and later.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Collects the permissions not yet granted. If any are missing, it requests them and returns
     * false, and the work resumes in onRequestPermissionsResult. If all are granted, code 101
     * starts the download at once with the stored Code, and code 100 does nothing more.
     */
    private boolean checkPermissions(int RequestCode) {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), RequestCode);
            return false;
        }
        if (RequestCode == 100) {

        } else if (RequestCode == 101) {
            callDownloadImageApi(Code);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
            }

        } else if (requestCode == 101) {
            // Only the first result is read; it belongs to the first permission in the array sent,
            // which is write access whenever that was missing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the Code field the click stored before the permission request, since the
                // click's arguments are gone by now.
                callDownloadImageApi(Code);
            }
        }
    }

    @Override
    public void UserProfileClick(int position, TimelineItemModel timelineItemModel) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + timelineItemModel.getUser().getPk());
        intent.putExtra("Name", "" + timelineItemModel.getUser().getFull_name());
        intent.putExtra("UserName", "" + timelineItemModel.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + timelineItemModel.getUser().getProfile_pic_url());
        startActivity(intent);
    }

    @Override
    public void TimelineImageClick(int position, TimelineItemModel timelineItemModel) {
        // Only the post code is taken from the item; the other extras are fixed values.
        Intent intent = new Intent(activity, FullViewActivity.class);
        intent.putExtra("Code", "" + timelineItemModel.getCode());
        intent.putExtra("Story", "0");
        intent.putExtra("StoryUrl", "");
        intent.putExtra("Position", 0);
        intent.putExtra("From", "");
        startActivity(intent);
    }

    @Override
    public void DownloadClick(int position, TimelineItemModel timelineItemModel) {
        // Code and mode are stored before the check, because when permission has to be asked the
        // download resumes later from these fields. Below Android 6.0 there is no runtime check,
        // so the download starts directly.
        Code = timelineItemModel.getCode();
        ShareRepostDownload = "Download";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            callDownloadImageApi(timelineItemModel.getCode());
        }
    }

    @Override
    public void RepostClick(int position, TimelineItemModel timelineItemModel) {
        Code = timelineItemModel.getCode();
        ShareRepostDownload = "Repost";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            callDownloadImageApi(timelineItemModel.getCode());
        }
    }

    @Override
    public void ShareClick(int position, TimelineItemModel timelineItemModel) {
        Code = timelineItemModel.getCode();
        ShareRepostDownload = "Share";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            callDownloadImageApi(timelineItemModel.getCode());
        }
    }

    /**
     * The pending download request. Each click overwrites both, and instaObserver reads the mode
     * when the response arrives, not when the request is sent.
     */
    String Code = "";
    String ShareRepostDownload = "";

    private void callDownloadImageApi(String code) {
        // For a code "abc" the request goes to POSTDETAILLINK followed by "abc?__a=1".
        String url = Config.POSTDETAILLINK + code + "?__a=1";
        try {
            if (commonClassForAPI != null) {
                // The progress indicator and a fresh dialog are set up before the request. The
                // dialog is only built here; startDownloadApp is what shows it.
                Utils.showProgress(activity);
                downloadingDialogINIT();
                commonClassForAPI.callResult(instaObserver, url);
            } else {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the response into ResponseModel with Gson through a TypeToken, then branches on
     * edge_sidecar_to_children: a non-null value means a post with several children, and null
     * means a single media item.
     */
    private DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject response) {
            Utils.hideProgress();
            try {
                Type resultType = new TypeToken<ResponseModel>() {
                }.getType();
                ResponseModel responseModel = new Gson().fromJson(response.toString(), resultType);

                EdgeSidecarToChildren edgeSidecarToChildren = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                if (edgeSidecarToChildren != null) {
                    List<Edge> edges = edgeSidecarToChildren.getEdges();
                    // Download saves every child, while Share and Repost use only the first one.
                    if (ShareRepostDownload.equals("Download")) {
                        for (int i = 0; i < edges.size(); i++) {
                            // Videos use video_url with an .mp4 name. Images use the last
                            // display_resources entry with a .png name; with 3 entries, index 2 is
                            // taken.
                            if (edges.get(i).getNode().isIs_video()) {
                                // Files are named "insta_" plus the node id plus the extension, so
                                // a node with id 5 is saved as insta_5.mp4.
                                Utils.startDownload(edges.get(i).getNode().getVideo_url(), "/SapTube/Insta/", activity, "insta_" + edges.get(i).getNode().getId() + ".mp4", ShareRepostDownload);
                            } else {
                                Utils.startDownload(edges.get(i).getNode().getDisplay_resources().get(edges.get(i).getNode().getDisplay_resources().size() - 1).getSrc(), "/SapTube/Insta/", activity, "insta_" + edges.get(i).getNode().getId() + ".png", ShareRepostDownload);
                            }
                        }
                    } else {
                        if (edges.get(0).getNode().isIs_video()) {
                            Utils.startDownload(edges.get(0).getNode().getVideo_url(), "/SapTube/Insta/", activity, "insta_" + edges.get(0).getNode().getId() + ".mp4", ShareRepostDownload);
                        } else {
                            Utils.startDownload(edges.get(0).getNode().getDisplay_resources().get(edges.get(0).getNode().getDisplay_resources().size() - 1).getSrc(), "/SapTube/Insta/", activity, "insta_" + edges.get(0).getNode().getId() + ".png", ShareRepostDownload);
                        }
                    }
                } else {
                    // A single post is downloaded from shortcode_media itself, using the same
                    // video or last-image rule.
                    if (responseModel.getGraphql().getShortcode_media().isIs_video()) {
                        Utils.startDownload(responseModel.getGraphql().getShortcode_media().getVideo_url(), "/SapTube/Insta/", activity, "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".mp4", ShareRepostDownload);
                    } else {
                        Utils.startDownload(responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc(), "/SapTube/Insta/", activity, "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".png", ShareRepostDownload);
                    }
                }
            } catch (Exception e) {
                // Any parse or lookup failure, such as a missing graphql field, ends here and only
                // hides the progress indicator.
                e.printStackTrace();
                Utils.hideProgress();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Utils.hideProgress();
        }

        @Override
        public void onComplete() {
            Utils.hideProgress();
        }
    };


    /**
     * Returns the last path segment, and the query is dropped by getPath, so a path /a/b/photo.jpg
     * with any query gives photo.jpg. For a malformed URL it builds a name from the current time:
     * .mp4 when ext is "video", .png for anything else.
     */
    public String getImageFilenameFromURL(String url, String ext) {
        try {
            return new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            if (ext.equals("video")) {
                return System.currentTimeMillis() + ".mp4";
            } else {
                return System.currentTimeMillis() + ".png";
            }
        }
    }

    /**
     * Shows the dialog, so downloadingDialogINIT must have run first. The target path joins the
     * external storage root, the Downloads folder, folder and filename by plain concatenation:
     * with folder "/SapTube/Insta/" and filename "insta_5.png", it ends in
     * Download/SapTube/Insta/insta_5.png. folder must therefore start and end with a slash.
     */
    public void startDownloadApp(String Url, String folder, Context context, String filename, String downloadType) {
        StaticShareDownloadRepost = downloadType;
        dialogDownloading.show();
        try {
            tvFileName.setText(filename);
            FilePath = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + folder + filename).getAbsolutePath();
            CommonModel commonModel = new CommonModel();
            commonModel.setSaved_video_url(Url);
            commonModel.setSaved_video_date(String.valueOf(System.currentTimeMillis()));
            commonModel.setSaved_video_path(FilePath);
            commonModel.setSaved_video_name(filename);
            Toast.makeText(context, context.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT).show();
            // The model carries the URL, time, path and name that DBOperations stores, and the
            // listener drives the dialog from the download's callbacks.
            DBOperations.InsertDownload(context, commonModel, new DownloadListener() {
                @Override
                public void onComplete(int totalBytes) {
                    Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                    // Reads the path this download was started with; the static FilePath may
                    // already hold a later one's.
                    Utils.addVideo(new File(commonModel.getSaved_video_path()), context);
                    // Dialog updates go through runOnUiThread so they run on the main thread,
                    // whichever thread calls the listener.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDownloading.setProgress(100);
                            // On completion the text shows the full size twice, for example "100%
                            // 2 MB/2 MB" when getFileSize formats the total that way.
                            tvFileSize.setText("100% " + Utils.getFileSize(totalBytes) + "/" + Utils.getFileSize(totalBytes));
                            // Share and Repost hand the saved file on: a share chooser, or Instagram.
                            if (!downloadType.equals("Download")) {
                                Utils.shareFile(activity, new File(commonModel.getSaved_video_path()), downloadType.equals("Repost") ? "com.instagram.android" : null);
                            }
                        }
                    });
                }

                @Override
                public void onPending(int downloaderId, int downloadedBytesCount, int fileSize) {

                }

                @Override
                public void onRunning(int percent, int totalBytes, int downloadedBytes, float speed) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The bar leaves indeterminate mode only once some progress is
                            // reported; at 0 percent it is left as it was.
                            if (percent > 0)
                                progressDownloading.setIndeterminate(false);
                            progressDownloading.setProgress(percent);
                            // For example, at percent 40 it shows "40% " followed by the
                            // downloaded size and the total size, both formatted by getFileSize.
                            tvFileSize.setText(percent + "% " + Utils.getFileSize(downloadedBytes) + "/" + Utils.getFileSize(totalBytes));
                        }
                    });
                }

                @Override
                public void onPause(int downloaderId, DownloadReason pausedNowOrInQueue, int downloadedBytesCount, int fileSize) {

                }

                @Override
                public void onCancel(int downloaderId, int downloadedBytesCount) {

                }

                @Override
                public void onFail(int downloaderId, DownloadReason failedBecauseSizeOrOther, int downloadedBytesCount, int fileSize) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Each call builds a new dialog and replaces the view fields, so the listener of an earlier
     * download updates views of the dialog it was started with only until the next call. A native
     * ad is loaded into the dialog's template view.
     */
    public void downloadingDialogINIT() {
        dialogDownloading = new Dialog(activity, R.style.FullWidth_Dialog);
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownloading.setContentView(R.layout.layout_downloading_dialog);
        progressDownloading = dialogDownloading.findViewById(R.id.progressDownloading);
        tvCloseDialog = dialogDownloading.findViewById(R.id.tvCloseDialog);
        tvFileName = dialogDownloading.findViewById(R.id.tvFileName);
        tvFileSize = dialogDownloading.findViewById(R.id.tvFileSize);
        TemplateView template = dialogDownloading.findViewById(R.id.my_template);
        AdsUtils.LoadNativeAd(activity, template);

        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only dismisses the dialog; the download itself keeps running.
                if (dialogDownloading != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogDownloading.dismiss();
                        }
                    });
                }
            }
        });
    }
}
