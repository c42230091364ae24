/*
 * Shows the media of an Instagram story or post in a swipeable pager and saves the page the user
 * is looking at. onCreate reads the intent extras, then initViews either builds imageList from the
 * serialized story list (Story "1") or starts a fetch whose result instaObserver parses into the
 * same list before installing the adapter and dots. Position is shared state: it is set from the
 * intent, kept current by the page-change listeners, and read by Download to pick the item. The
 * download, share and repost buttons all go through checkPermissions on API 23+ before Download
 * runs.
 */
package com.alvatix.storysaver.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.adapter.ViewPageAdapter;
import com.alvatix.storysaver.instampremium.model.FullViewModel;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.api.Config;
import com.alvatix.storysaver.databinding.ActivityFullViewIpBinding;
import com.alvatix.storysaver.instampremium.model.graph.Edge;
import com.alvatix.storysaver.instampremium.model.graph.EdgeSidecarToChildren;
import com.alvatix.storysaver.instampremium.model.graph.ResponseModel;
import com.alvatix.storysaver.model.story.ItemModel;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.AppLangSessionManager;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FullViewInstaTrendActivity extends AppCompatActivity {

    /**
     * Points at this instance and is used as the Context for adapters, drawables, toasts and
     * permission calls.
     */
    private FullViewInstaTrendActivity activity;
    private ActivityFullViewIpBinding binding;
    /**
     * "1" means the media arrive in the StoryList extra; any other value makes initViews fetch the
     * post named by UrlCode.
     */
    String Story;
    ArrayList<ItemModel> IntentStoryImageList;
    /**
     * Index of the visible page, which Download uses to choose what to save.
     */
    private int Position = 0;

    /**
     * Filled once, by initViews on the story path or by instaObserver on the fetch path; the
     * adapter reads it in that order.
     */
    private ArrayList<FullViewModel> imageList;
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    ViewPageAdapter viewPageAdapter;
    /**
     * Each button writes "Download", "Share" or "Repost" here before the permission check.
     */
    String ShareRepostDownload = "";
    String UrlCode;
    CommonClassForAPI commonClassForAPI;
    private String intentFrom = "";
    AppLangSessionManager appLangSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view_ip);
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(this);
        Story = getIntent().getStringExtra("Story");
        // Only the story path reads the serialized list; the fetch path relies on the Code and
        // From extras instead.
        if (Story.equals("1")) {
            IntentStoryImageList = (ArrayList<ItemModel>) getIntent().getSerializableExtra("StoryList");
        }

        Position = getIntent().getIntExtra("Position", 0);
        UrlCode = getIntent().getStringExtra("Code");
        intentFrom = getIntent().getStringExtra("From");

        appLangSessionManager = new AppLangSessionManager(activity);

        AdsUtils.showGoogleBannerAd(activity, binding.adView);

        initViews();

    }

    public void initViews() {
        imageList = new ArrayList<>();
        if (Story.equals("1")) {
            // For each story item, media type 2 marks a video, whose first video version gives the
            // video URL; the first image candidate is used as both image and thumbnail for every
            // item.
            for (int i = 0; i < IntentStoryImageList.size(); i++) {
                FullViewModel fullViewModel = new FullViewModel();
                if (IntentStoryImageList.get(i).getMediatype() == 2) {
                    fullViewModel.setVideo(true);
                    fullViewModel.setVideoUrl(IntentStoryImageList.get(i).getVideoversions().get(0).getUrl());
                } else {
                    fullViewModel.setVideo(false);
                    fullViewModel.setVideoUrl("");
                }
                fullViewModel.setImageUrl(IntentStoryImageList.get(i).getImageversions2().getCandidates().get(0).getUrl());
                fullViewModel.setThumbnail(IntentStoryImageList.get(i).getImageversions2().getCandidates().get(0).getUrl());
                fullViewModel.setId(IntentStoryImageList.get(i).getId());
                imageList.add(fullViewModel);
            }
            viewPageAdapter = new ViewPageAdapter(imageList, activity);
            binding.vpView.setAdapter(viewPageAdapter);
            // Opens the pager on the tapped story; the listener below then keeps Position in step
            // with swipes so Download saves the visible page.
            binding.vpView.setCurrentItem(Position);
            binding.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    Position = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            // On this path imageList stays empty until instaObserver's onNext fills it.
            callFetchImages();
        }

        // All three buttons follow the same path: on API 23+ checkPermissions either calls
        // Download at once or asks for storage access and leaves Download to
        // onRequestPermissionsResult; older versions grant permissions at install, so Download
        // runs directly.
        binding.imDownload.setOnClickListener(view -> {
            ShareRepostDownload = "Download";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions(100);
            } else {
                Download();
            }
        });

        binding.imShare.setOnClickListener(view -> {

            ShareRepostDownload = "Share";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions(100);
            } else {
                Download();
            }

        });

        binding.imRepost.setOnClickListener(view -> {
            ShareRepostDownload = "Repost";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions(100);
            } else {
                Download();
            }
        });

        binding.imClose.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the observer from receiving a fetch result after the screen is
        // destroyed.
        instaObserver.dispose();
    }

    private void callFetchImages() {
        // The URL is the post link, then the code, then the "?__a=1" suffix; a code "abc" gives
        // POSTDETAILLINK followed by "abc?__a=1".
        String SearchedUrl = Config.POSTDETAILLINK + UrlCode + "?__a=1";

        // IGTV posts are fetched from their own detail endpoint
        if (intentFrom.equalsIgnoreCase("IGTV")) {
            SearchedUrl = Config.POSTDETAILLINKIGTV + UrlCode + "?__a=1";
        }

        try {
            // If there is no API helper, no request is sent and the no-connection message is shown
            // instead.
            if (commonClassForAPI != null) {
                // onNext, onError or onComplete hides this progress bar again.
                binding.pbProgress.setVisibility(View.VISIBLE);
                commonClassForAPI.callResult(instaObserver, SearchedUrl);
            } else {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_net_conn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the post JSON, maps it with Gson into ResponseModel and turns each media item into
     * a FullViewModel in imageList.
     */
    private final DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject response) {

            binding.pbProgress.setVisibility(View.GONE);
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ResponseModel>() {
                }.getType();
                ResponseModel responseModel = gson.fromJson(response.toString(), type);
                // A post with several items carries edge_sidecar_to_children, and each child
                // becomes one page; when the field is null, the post's own media becomes the only
                // page.
                EdgeSidecarToChildren edgeSidecarToChildren = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();

                if (edgeSidecarToChildren != null) {
                    List<Edge> edges = edgeSidecarToChildren.getEdges();
                    for (int i = 0; i < edges.size(); i++) {
                        FullViewModel fullViewModel;

                        if (edges.get(i).getNode().isIs_video()) {
                            String videoUrl = edges.get(i).getNode().getVideo_url();
                            // The last display resource is taken as the image; with three
                            // resources that is index 2.
                            String imageUrl = edges.get(i).getNode().getDisplay_resources().get(edges.get(i).getNode().getDisplay_resources().size() - 1).getSrc();

                            fullViewModel = new FullViewModel();
                            fullViewModel.setVideo(true);
                            fullViewModel.setVideoUrl(videoUrl);
                            fullViewModel.setImageUrl(imageUrl);
                            fullViewModel.setThumbnail(imageUrl);
                            // The id is turned into a string because Download builds the file name
                            // from it.
                            fullViewModel.setId(String.valueOf(edges.get(i).getNode().getId()));
                        } else {
                            String imageUrl = edges.get(i).getNode().getDisplay_resources().get(edges.get(i).getNode().getDisplay_resources().size() - 1).getSrc();

                            fullViewModel = new FullViewModel();
                            fullViewModel.setVideoUrl("");
                            fullViewModel.setVideo(false);
                            fullViewModel.setImageUrl(imageUrl);
                            fullViewModel.setThumbnail(imageUrl);
                            fullViewModel.setId(String.valueOf(edges.get(i).getNode().getId()));
                        }

                        imageList.add(fullViewModel);
                    }

                    // The pager is not moved here; AddDots below sets the page from Position.
                    viewPageAdapter = new ViewPageAdapter(imageList, activity);
                    binding.vpView.setAdapter(viewPageAdapter);

                } else {
                    boolean isVideo = responseModel.getGraphql().getShortcode_media().isIs_video();

                    FullViewModel fullViewModel = new FullViewModel();
                    if (isVideo) {
                        fullViewModel.setVideo(true);
                        String videoUrl = responseModel.getGraphql().getShortcode_media().getVideo_url();
                        String imageUrl = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        fullViewModel.setVideoUrl(videoUrl);
                        fullViewModel.setImageUrl(imageUrl);
                        fullViewModel.setThumbnail(imageUrl);
                        fullViewModel.setId(String.valueOf(responseModel.getGraphql().getShortcode_media().getId()));
                    } else {

                        fullViewModel.setVideoUrl("");
                        fullViewModel.setVideo(false);
                        String imageUrl = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        fullViewModel.setImageUrl(imageUrl);
                        fullViewModel.setThumbnail(imageUrl);
                        fullViewModel.setId(String.valueOf(responseModel.getGraphql().getShortcode_media().getId()));
                    }
                    imageList.add(fullViewModel);

                    viewPageAdapter = new ViewPageAdapter(imageList, activity);
                    binding.vpView.setAdapter(viewPageAdapter);
                }

                // Runs only after an adapter is set, because AddDots sizes its dots from the
                // adapter's page count.
                AddDots(Position);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.pbProgress.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.pbProgress.setVisibility(View.GONE);
        }
    };

    ImageView[] dots;
    int dotscount;

    /**
     * Adds one inactive dot per page and marks dot 0 active. On each page change, every dot is
     * reset and the selected one is highlighted, and Position is updated too. The pager then
     * moves to position.
     */
    public void AddDots(int position) {
        // Only the fetch path calls this, so story pages show no dots. One dot is created per
        // page, so 3 pages give dots 0 to 2.
        dotscount = viewPageAdapter.getCount();
        dots = new ImageView[dotscount];
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(activity);
            dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the dot spacing does not scale with screen density.
            params.setMargins(4, 0, 4, 0);
            binding.SliderDots.addView(dots[i], params);
        }
        dots[0].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));

        binding.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Position = position;
                for (int i = 0; i < dotscount; i++)
                    dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));
                dots[position].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A position past the last page leaves the pager on the last one.
        binding.vpView.setCurrentItem(position);
        // Reads the page back so Position matches what is shown: a Position of 5 on a 3-page post
        // leaves page 2 and sets Position to 2.
        Position = binding.vpView.getCurrentItem();
    }


    /**
     * Collects the storage permissions not yet granted. If any are missing it requests them under
     * requestNo and returns false, leaving the download to the result callback. If all are held it
     * calls Download when requestNo is 100 and returns true.
     */
    private boolean checkPermissions(int requestNo) {
        List<String> permissionsNeeded = new ArrayList<>();

        for (String aPermission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, aPermission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(aPermission);
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestNo);
            return false;
        }

        if (requestNo == 100) {
            Download();
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, which belongs to the first permission that was still
        // missing when the request was made.
        if (requestCode == 100 && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            Download();
        }
    }

    /**
     * Saves the item at Position into a fixed Insta download folder. A video uses its video URL
     * and an .mp4 name, and an image uses its image URL and a .png name; an item with id 123 that
     * is a video is saved as insta_123.mp4.
     */
    public void Download() {
        // The list is empty while the post loads or after it failed: a toast instead.
        if (imageList.size() == 0) {
            Utils.setToast(activity, "Not able to fetch media");
        } else if (imageList.get(Position).isVideo()) {
            Utils.startDownload(imageList.get(Position).getVideoUrl(), "/SapTube/Insta/", activity, "insta_" + imageList.get(Position).getId() + ".mp4");
        } else {
            Utils.startDownload(imageList.get(Position).getImageUrl(), "/SapTube/Insta/", activity, "insta_" + imageList.get(Position).getId() + ".png");
        }
    }
}
