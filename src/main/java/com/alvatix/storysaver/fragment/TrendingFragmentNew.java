/*
 * Shows explore results as a two-column grid that pages as the user scrolls. onCreateView wires
 * the adapter to feedList, the pull refresh and the scroll trigger, then requests the first page.
 * Every response lands in feedObserver, which flattens sections into media, fills feedList and
 * stores the next max id. The refresh resets pagesLoaded, maxId and isMoreAvailable, the observer
 * advances them, and the scroll listener reads them before asking for more.
 */
package com.alvatix.storysaver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.ExploreFeedViewAllAdapter;
import com.alvatix.storysaver.activity.FullViewActivityTrend;
import com.alvatix.storysaver.databinding.ActivityExploreFeedBinding;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.model.explore.ExploreModel;
import com.alvatix.storysaver.instampremium.model.explore.LayoutContentModel;
import com.alvatix.storysaver.instampremium.model.explore.MediaModel;
import com.alvatix.storysaver.instampremium.model.explore.SectionalItemsModel;
import com.alvatix.storysaver.instampremium.publicPkg.Adapters.TrendClickInterface;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * The "Trending" tab: the explore grid, paged by max id when scrolled to the end, refreshed by a
 * pull. A tap opens the post in FullViewActivityTrend.
 */
public class TrendingFragmentNew extends Fragment implements TrendClickInterface {
    Activity activity;
    ActivityExploreFeedBinding binding;
    CommonClassForAPI commonClassForAPI;
    ExploreFeedViewAllAdapter adapter;
    /**
     * Passed to the adapter at creation; the observer clears it for a first page, so the grid is
     * replaced rather than extended.
     */
    final ArrayList<Object> feedList = new ArrayList<>();
    String maxId = "";
    /**
     * Gate for the scroll trigger: false until a response says more pages exist, and false again
     * while a page is in flight.
     */
    boolean isMoreAvailable = false;
    /**
     * 0 means the next response is a first page, which replaces the grid and may show the empty
     * label.
     */
    int pagesLoaded = 0;

    public TrendingFragmentNew() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_explore_feed, container, false);
        activity = getActivity();
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        binding.rvExploreFeed.setLayoutManager(layoutManager);
        adapter = new ExploreFeedViewAllAdapter(activity, feedList, this);
        binding.rvExploreFeed.setAdapter(adapter);
        binding.swiperefresh.setOnRefreshListener(() -> {
            pagesLoaded = 0;
            maxId = "";
            isMoreAvailable = false;
            commonClassForAPI.getExploreFeed(feedObserver, maxId);
        });
        binding.rvExploreFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when scrolling down with the last item on screen; with 20 items, the first
                // visible at 14 and 6 children shown, 6 + 14 >= 20 requests the next page.
                if (dy > 0 && isMoreAvailable && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    // Cleared before the request so further scroll events cannot start a second
                    // load before onNext sets it again.
                    isMoreAvailable = false;
                    binding.prLoadingBar.setVisibility(View.VISIBLE);
                    commonClassForAPI.getExploreFeed(feedObserver, maxId);
                }
            }
        });
        binding.swiperefresh.setRefreshing(true);
        commonClassForAPI.getExploreFeed(feedObserver, maxId);
        return binding.getRoot();
    }

    private final DisposableObserver<ExploreModel> feedObserver = new DisposableObserver<ExploreModel>() {
        @Override
        public void onNext(ExploreModel response) {
            binding.swiperefresh.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            ArrayList<MediaModel> page = new ArrayList<>();
            // Each section can hold a media list, a two-by-two item and fill items, and all are
            // flattened into one page; a section with three medias and a two-by-two item adds four
            // models.
            for (SectionalItemsModel section : response.getSectional_items()) {
                LayoutContentModel content = section.getLayoutContentModel();
                if (content.getMediasModel() != null) {
                    for (int i = 0; i < content.getMediasModel().size(); i++) {
                        page.add(content.getMediasModel().get(i).getMediaModel());
                    }
                }
                if (content.getTwoByTwoItemModel() != null) {
                    // A two-by-two item contributes its channel's media when it has a channel,
                    // otherwise its own media.
                    page.add(content.getTwoByTwoItemModel().getChannelModel() != null
                            ? content.getTwoByTwoItemModel().getChannelModel().getMediaModel()
                            : content.getTwoByTwoItemModel().getMediaModel());
                }
                if (content.getFillItemModel() != null) {
                    for (int i = 0; i < content.getFillItemModel().size(); i++) {
                        page.add(content.getFillItemModel().get(i).getMediaModel());
                    }
                }
            }
            // the first page replaces the grid, later pages append to it
            if (pagesLoaded == 0) {
                feedList.clear();
            }
            binding.tvNoResult.setVisibility(page.isEmpty() && pagesLoaded == 0 ? View.VISIBLE : View.GONE);
            adapter.addItems(page);
            adapter.notifyDataSetChanged();
            pagesLoaded++;
            // An empty page stops paging even when the response reports more available.
            isMoreAvailable = response.isMore_available() && !page.isEmpty();
            // When no next id comes back, the previous one is kept.
            if (response.getNext_max_id() != null) {
                maxId = response.getNext_max_id();
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.swiperefresh.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            // Only a failed first load shows the no-result label, because later pages already have
            // a grid; isMoreAvailable stays false, so paging resumes only after a pull refresh.
            if (pagesLoaded == 0) {
                binding.tvNoResult.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    public void trendClickEvent(String code, String imageError, String isVideo) {
        Intent intent = new Intent(activity, FullViewActivityTrend.class);
        intent.putExtra("Code", code);
        intent.putExtra("ImageError", imageError);
        intent.putExtra("isVideo", isVideo);
        // The trend screen is opened with fixed values: not a story, position 0, empty source.
        intent.putExtra("Story", "0");
        intent.putExtra("Position", 0);
        intent.putExtra("From", "");
        startActivity(intent);
    }

    @Override
    public void trendClickEvent(ArrayList<MediaModel> mediaList, String from, int position, String imageError, String isVideo) {
    }
}
