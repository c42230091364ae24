/*
 * Shows a two-column grid of explore media loaded page by page from a remote feed, and opens a
 * full view of an item when it is tapped. initViews builds the grid, starts the first request and
 * wires two triggers: pull-to-refresh resets the paging state, and scrolling near the end asks for
 * the next page. callExploreFeedApi sends the current MaxId cursor to the shared API client. The
 * single exploreFeedObserver flattens each response's sections into MediaModel items for the
 * adapter and sets LIMITSTART, isMoreAvailable and MaxId for the following call.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityExploreFeedBinding;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.model.explore.ExploreModel;
import com.alvatix.storysaver.instampremium.model.explore.MediaModel;
import com.alvatix.storysaver.instampremium.model.explore.SectionalItemsModel;
import com.alvatix.storysaver.instampremium.publicPkg.Adapters.ExploreFeedViewAllAdapter;
import com.alvatix.storysaver.instampremium.publicPkg.Adapters.TrendClickInterface;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.SharePrefs;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ExploreFeedActivity extends AppCompatActivity implements TrendClickInterface {
    ExploreFeedActivity activity;
    ActivityExploreFeedBinding binding;
    CommonClassForAPI commonClassForAPI;
    SharePrefs sharePrefs;
    /**
     * Cursor sent with each request: empty for a first page, then the response's next_max_id. A
     * null next_max_id keeps the previous cursor.
     */
    String MaxId = "";
    /**
     * Gates scroll paging: it is false while a request is in flight and otherwise holds the last
     * response's more-available flag, or true after a request that no network let out.
     */
    boolean isMoreAvailable = false;
    /**
     * Backing list handed to the adapter; it is cleared when a first page arrives.
     */
    ArrayList<Object> explorFeedList;
    private ExploreFeedViewAllAdapter exploreFeedAdapter;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    /**
     * Count of non-empty pages loaded. 0 means the next result is a first page and replaces the
     * list instead of appending. Per screen, so a reopened screen starts from 0.
     */
    private int LIMITSTART = 0;
    public List<NativeAd> mNativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explore_feed);
        activity = this;
        sharePrefs = SharePrefs.getInstance(this);
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        AdsUtils.showGoogleBannerAd(activity, binding.adView);
        initViews();

    }

    private void initViews() {
        explorFeedList = new ArrayList<>();
        // Two columns per row.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        binding.rvExploreFeed.setLayoutManager(mLayoutManager);
        binding.rvExploreFeed.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        exploreFeedAdapter = new ExploreFeedViewAllAdapter(activity, explorFeedList, this);
        binding.rvExploreFeed.setAdapter(exploreFeedAdapter);
        // The spinner is shown before the first request; onNext, onError and onComplete each turn
        // it off.
        binding.swiperefresh.setRefreshing(true);
        callExploreFeedApi();

        binding.swiperefresh.setOnRefreshListener(() -> {
            // All three values are reset so the next result replaces the list and the cursor
            // starts over. Clearing isMoreAvailable also blocks scroll paging while the refresh is
            // in flight.
            LIMITSTART = 0;
            isMoreAvailable = false;
            MaxId = "";
            callExploreFeedApi();
        });

        binding.rvExploreFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    //check for scroll down
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (isMoreAvailable) {
                        // This fires when the last visible row reaches the end. For example, with
                        // 6 children shown, first visible position 14 and 20 items, 6 + 14 = 20 >=
                        // 20, so a page is requested. isMoreAvailable is cleared first so further
                        // scroll events don't send duplicate calls before the response sets it
                        // again.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isMoreAvailable = false;
                            binding.prLoadingBar.setVisibility(View.VISIBLE);
                            callExploreFeedApi();
                        }
                    }
                }
            }
        });
    }

    private void callExploreFeedApi() {
        try {
            if (new Utils(activity).isNetworkAvailable()) {
                // With no network no answer comes: the loaders stop, paging stays on and a toast
                // is shown.
                if (commonClassForAPI != null) {
                    // The same observer instance receives every page, so all results go through
                    // onNext below.
                    commonClassForAPI.getExploreFeed(exploreFeedObserver, MaxId);
                }
            } else {
                binding.swiperefresh.setRefreshing(false);
                binding.prLoadingBar.setVisibility(View.GONE);
                isMoreAvailable = true;
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing on destroy stops further callbacks from touching the binding after the screen
        // is gone.
        exploreFeedObserver.dispose();
    }

    private DisposableObserver<ExploreModel> exploreFeedObserver = new DisposableObserver<ExploreModel>() {
        @Override
        public void onNext(ExploreModel exploreModel) {
            binding.swiperefresh.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            try {
                if (exploreModel != null) {
                    // A response with at least one section is treated as a page. Null sections
                    // would throw here and be caught below.
                    if (exploreModel.getSectional_items().size() > 0) {
                        binding.tvNoResult.setVisibility(View.GONE);
                        // A first page, whether initial or after a refresh, replaces the list
                        // instead of appending to it.
                        if (LIMITSTART == 0) {
                            explorFeedList.clear();
                        }
                        ArrayList<MediaModel> temp = new ArrayList<>();
                        for (int i = 0; i < exploreModel.getSectional_items().size(); i++) {
                            SectionalItemsModel sectionalItemsModel = exploreModel.getSectional_items().get(i);
                            // media_grid sections contribute every media they hold. Layout types
                            // other than the three matched here add nothing.
                            if (sectionalItemsModel.getLayout_type().equalsIgnoreCase("media_grid")) {
                                for (int j = 0; j < sectionalItemsModel.getLayoutContentModel().getMediasModel().size(); j++) {
                                    temp.add(sectionalItemsModel.getLayoutContentModel().getMediasModel().get(j).getMediaModel());
                                }
                            } else if (sectionalItemsModel.getLayout_type().equalsIgnoreCase("two_by_two_right") || sectionalItemsModel.getLayout_type().equalsIgnoreCase("two_by_two_left")) {
                                // For two-by-two layouts, the large item comes from its channel's
                                // media when a channel is present, otherwise from its own media.
                                // The fill items are then appended after it.
                                if (sectionalItemsModel.getLayoutContentModel().getTwoByTwoItemModel() != null) {
                                    if (sectionalItemsModel.getLayoutContentModel().getTwoByTwoItemModel().getChannelModel() != null)
                                        temp.add(sectionalItemsModel.getLayoutContentModel().getTwoByTwoItemModel().getChannelModel().getMediaModel());
                                    else
                                        temp.add(sectionalItemsModel.getLayoutContentModel().getTwoByTwoItemModel().getMediaModel());
                                }
                                if (sectionalItemsModel.getLayoutContentModel().getFillItemModel() != null) {
                                    for (int j = 0; j < sectionalItemsModel.getLayoutContentModel().getFillItemModel().size(); j++) {
                                        temp.add(sectionalItemsModel.getLayoutContentModel().getFillItemModel().get(j).getMediaModel());
                                    }
                                }
                            }
                        }
                        exploreFeedAdapter.addItems(temp);
                        // Counted only for non-empty pages, so a refresh that returns nothing
                        // leaves LIMITSTART at 0.
                        LIMITSTART++;
                        isMoreAvailable = exploreModel.isMore_available();
                        if (exploreModel.getNext_max_id() != null) {
                            MaxId = exploreModel.getNext_max_id();
                        }
                    } else {
                        // An empty page ends paging. The no-result text appears only if nothing
                        // has been loaded yet.
                        isMoreAvailable = false;
                        if (LIMITSTART == 0) {
                            binding.tvNoResult.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // This also runs when the model is null, which just redraws the current list.
                exploreFeedAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.swiperefresh.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            if (LIMITSTART == 0) {
                binding.tvNoResult.setVisibility(View.VISIBLE);
            }
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.prLoadingBar.setVisibility(View.GONE);
            binding.swiperefresh.setRefreshing(false);
        }
    };

    @Override
    public void trendClickEvent(ArrayList<MediaModel> mediaModelArrayList, String type, int position, String from, String is_video) {

    }

    @Override
    public void trendClickEvent(String code, String imageError, String isVideo) {
        // The item is identified only by its code; the image error and video flags from the
        // adapter are passed through.
        Intent i = new Intent(activity, FullViewActivityTrend.class);
        i.putExtra("Code", code);
        // Opens a single item by its code, so story flag, position and source are fixed values.
        i.putExtra("Story", "0");
        i.putExtra("Position", 0);
        i.putExtra("From", "");
        i.putExtra("ImageError", imageError);
        i.putExtra("isVideo", isVideo);
        activity.startActivity(i);
    }
}
