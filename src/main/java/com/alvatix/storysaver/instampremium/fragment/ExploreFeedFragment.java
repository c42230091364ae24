/*
 * Shows an explore feed in a two-column grid and loads it page by page through
 * CommonClassForAPI.getExploreFeed, passing the cursor held in MaxId. The observer flattens each
 * response's sectional items into MediaModel entries, appends them to the adapter, then asks for
 * native ads for that page. LIMITSTART counts the pages received since the last refresh and
 * decides whether a response replaces the list or extends it. isMoreAvailable lets a scroll to the
 * bottom start the next request, and a swipe refresh resets all three values. Tapping an item
 * opens FullViewActivityTrend.
 */
package com.alvatix.storysaver.instampremium.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityExploreFeedBinding;
import com.alvatix.storysaver.instampremium.activity.FullViewActivityTrend;
import com.alvatix.storysaver.instampremium.activity.MainActivity;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.model.explore.ExploreModel;
import com.alvatix.storysaver.instampremium.model.explore.MediaModel;
import com.alvatix.storysaver.instampremium.model.explore.SectionalItemsModel;
import com.alvatix.storysaver.instampremium.publicPkg.Adapters.ExploreFeedViewAllAdapter;
import com.alvatix.storysaver.instampremium.publicPkg.Adapters.TrendClickInterface;
import com.alvatix.storysaver.util.Utils;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.SharePrefs;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ExploreFeedFragment extends Fragment implements TrendClickInterface {
    MainActivity activity;
    CommonClassForAPI commonClassForAPI;
    SharePrefs sharePrefs;
    /**
     * Handed to the adapter when it is built; onNext clears it when a first page arrives.
     */
    ArrayList<Object> explorFeedList;
    ActivityExploreFeedBinding binding;

    private ExploreFeedViewAllAdapter exploreFeedAdapter;
    /**
     * These three scroll snapshots are read only in onScrolled, to test whether the end of the
     * grid is showing.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    /**
     * Paging cursor: empty for the first page and replaced only by a non-null next_max_id, so a
     * null keeps the previous cursor.
     */
    String MaxId = "";
    boolean isMoreAvailable = false;
    /**
     * Being static, this counter is shared by every instance of the fragment and is reset to 0
     * only by a swipe refresh.
     */
    private static int LIMITSTART = 0;
    /**
     * Replaced by a new list on each loadNativeAds call, so it holds only the current batch of
     * ads.
     */
    public List<NativeAd> mNativeAds = new ArrayList<>();
    public AdLoader adLoader;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_explore_feed, container, false);
        activity = (MainActivity) getActivity();
        // sharePrefs and commonClassForAPI must be set before initViews, which requests the first
        // page at once; with a null commonClassForAPI that request is silently skipped.
        sharePrefs = SharePrefs.getInstance(activity);
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        initViews();
        AdsUtils.showGoogleBannerAd(activity, binding.adView);
        return binding.getRoot();
    }

    private void initViews() {
        explorFeedList = new ArrayList<>();
        final GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        binding.rvExploreFeed.setLayoutManager(mLayoutManager);
        binding.rvExploreFeed.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        exploreFeedAdapter = new ExploreFeedViewAllAdapter(activity, explorFeedList, this);
        binding.rvExploreFeed.setAdapter(exploreFeedAdapter);
        // The swipe spinner stands in for the first load; the observer's callbacks turn it off.
        binding.swiperefresh.setRefreshing(true);
        callExploreFeedApi();
        binding.swiperefresh.setOnRefreshListener(() -> {
            // With LIMITSTART back at 0 the next response replaces the list, an empty MaxId starts
            // from the first page, and clearing isMoreAvailable stops scroll paging while the
            // refresh runs.
            LIMITSTART = 0;
            isMoreAvailable = false;
            MaxId = "";
            callExploreFeedApi();
        });
        binding.rvExploreFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // Cleared before requesting so later scroll events cannot start duplicate
                    // loads. Only onNext, or a request not sent for want of a network, sets it
                    // again, so after an error paging stays off until a refresh.
                    if (isMoreAvailable) {
                        // Example: 6 items visible, the first at position 14, 20 items in all: 6 +
                        // 14 = 20 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isMoreAvailable = false;
                            // The bottom bar, not the swipe spinner, marks a paging load.
                            binding.prLoadingBar.setVisibility(View.VISIBLE);
                            callExploreFeedApi();
                        }
                    }
                }
            }
        });
    }

    private final DisposableObserver<ExploreModel> exploreFeedObserver = new DisposableObserver<ExploreModel>() {
        @Override
        public void onNext(ExploreModel response) {
            // The loaders are hidden before parsing, so they stop even if parsing throws into the
            // catch below.
            binding.swiperefresh.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            try {
                if (response != null) {
                    if (response.getSectional_items().size() > 0) {
                        binding.tvNoResult.setVisibility(View.GONE);
                        // A first page after a refresh replaces the old items instead of adding to
                        // them.
                        if (LIMITSTART == 0) {
                            explorFeedList.clear();
                        }
                        ArrayList<MediaModel> arrayList = new ArrayList<>();
                        for (int i = 0; i < response.getSectional_items().size(); i++) {
                            SectionalItemsModel sectionalItemsModel = response.getSectional_items().get(i);
                            // A "media_grid" section adds each of its medias, and a
                            // "two_by_two_right" or "two_by_two_left" section adds its main item
                            // and then its fill items; sections with any other layout type add
                            // nothing.
                            if (sectionalItemsModel.getLayout_type().equalsIgnoreCase("media_grid")) {
                                for (int j = 0; j < sectionalItemsModel.getLayoutContentModel().getMediasModel().size(); j++) {
                                    arrayList.add(sectionalItemsModel.getLayoutContentModel().getMediasModel().get(j).getMediaModel());
                                }
                            } else if (sectionalItemsModel.getLayout_type().equalsIgnoreCase("two_by_two_right") || sectionalItemsModel.getLayout_type().equalsIgnoreCase("two_by_two_left")) {
                                if (sectionalItemsModel.getLayoutContentModel().getTwoByTwoItemModel() != null) {
                                    // When a two-by-two item has a channel, the channel's media is
                                    // shown in place of the item's own media.
                                    if (sectionalItemsModel.getLayoutContentModel().getTwoByTwoItemModel().getChannelModel() != null)
                                        arrayList.add(sectionalItemsModel.getLayoutContentModel().getTwoByTwoItemModel().getChannelModel().getMediaModel());
                                    else
                                        arrayList.add(sectionalItemsModel.getLayoutContentModel().getTwoByTwoItemModel().getMediaModel());
                                }
                                if (sectionalItemsModel.getLayoutContentModel().getFillItemModel() != null) {
                                    for (int j = 0; j < sectionalItemsModel.getLayoutContentModel().getFillItemModel().size(); j++) {
                                        arrayList.add(sectionalItemsModel.getLayoutContentModel().getFillItemModel().get(j).getMediaModel());
                                    }
                                }
                            }
                        }

                        exploreFeedAdapter.addItems(arrayList);
                        loadNativeAds();
                        // The counter rises only on a non-empty page, so the refresh and
                        // empty-view checks mean "nothing shown yet".
                        LIMITSTART = LIMITSTART + 1;
                        // The server's more_available flag alone decides whether scrolling may ask
                        // for another page.
                        isMoreAvailable = response.isMore_available();
                        if (response.getNext_max_id() != null) {
                            MaxId = response.getNext_max_id();
                        }
                    } else {
                        isMoreAvailable = false;
                        // An empty later page leaves the existing items on screen and shows the
                        // empty view only when nothing has loaded yet.
                        if (LIMITSTART == 0) {
                            binding.tvNoResult.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // This also runs when the response is null, with the list unchanged.
                exploreFeedAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.swiperefresh.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            // A failed later page keeps the items already shown, and isMoreAvailable stays false,
            // so paging waits for a refresh.
            if (LIMITSTART == 0) {
                binding.tvNoResult.setVisibility(View.VISIBLE);
            }
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            // The loaders are hidden here as well, so they stop even when the stream ends without
            // a value.
            binding.prLoadingBar.setVisibility(View.GONE);
            binding.swiperefresh.setRefreshing(false);

        }
    };

    private void callExploreFeedApi() {
        try {
            // When offline, no request is made: the loaders stop, paging stays on and a toast is
            // shown.
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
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
    public void trendClickEvent(String Code, String imageError, String isVideo) {
        Intent intent = new Intent(activity, FullViewActivityTrend.class);
        intent.putExtra("Code", Code);
        intent.putExtra("Story", "0");
        intent.putExtra("Position", 0);
        intent.putExtra("From", "");
        intent.putExtra("ImageError", imageError);
        intent.putExtra("isVideo", isVideo);
        activity.startActivity(intent);
    }

    @Override
    public void trendClickEvent(ArrayList<MediaModel> mediaList, String From, int position, String imageError, String isVideo) {
    }

    /**
     * Each call starts a fresh batch, so the adapter is given only the ads loaded for the latest
     * page.
     */
    public void loadNativeAds() {
        mNativeAds = new ArrayList<>();
        adLoader = new AdLoader.Builder(activity,getResources().getString(R.string.admob_native_ads))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d("TAG_NATIVE_ADS", "onNativeAdLoaded: "+nativeAd);
                        if (nativeAd != null) {
                            // An ad that arrives after the activity is destroyed is destroyed
                            // itself and never reaches the adapter.
                            if (activity.isDestroyed()) {
                                nativeAd.destroy();
                                return;
                            }
                            mNativeAds.add(nativeAd);
                            // The list goes to the adapter only once the loader reports it is no
                            // longer loading, so ads that arrive earlier in the batch wait in
                            // mNativeAds.
                            if (!adLoader.isLoading()) {
                                exploreFeedAdapter.setAds(mNativeAds);
                            }
                        }
                    }

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("TAG_NATIVE_ADS", "adError: "+adError);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()

                        .build())
                .build();
        // Asks for up to 3 native ads; each one arrives through onNativeAdLoaded, and each failure
        // is only logged.
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

}
