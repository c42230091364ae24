/*
 * Shows one user's story items in a three-column grid and opens a tapped item in FullViewActivity.
 * The user id comes in through newInstance's arguments and is read in onCreate. It is passed to
 * getFullDetailFeed each time callStoriesDetailApi runs, once when the views are built and again
 * on each pull-to-refresh. storyObserver handles every response, replacing the adapter when items
 * exist and showing the no-result view otherwise, and it is disposed in onDestroy. storyImageList
 * holds the last items shown, and tap positions index into it.
 */
package com.alvatix.storysaver.instampremium.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.FragmentStoryBinding;
import com.alvatix.storysaver.instampremium.activity.FullViewActivity;
import com.alvatix.storysaver.instampremium.activity.StoryFeedDetailActivity;
import com.alvatix.storysaver.instampremium.adapter.StoryViewAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.interfaces.FileListClickInterface;
import com.alvatix.storysaver.instampremium.model.detail.FullDetailModel;
import com.alvatix.storysaver.instampremium.model.story.ItemModel;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class StoryFragment extends Fragment implements FileListClickInterface {

    private FragmentStoryBinding binding;
    private StoryFeedDetailActivity activity;
    private StoryViewAdapter storyViewAdapter;
    CommonClassForAPI commonClassForAPI;
    ArrayList<ItemModel> storyImageList;
    String UserId = "";

    public static StoryFragment newInstance(String UserId) {
        StoryFragment fragment = new StoryFragment();
        Bundle args = new Bundle();
        // The id is stored under the key "m", which is the key onCreate reads back.
        args.putString("m", UserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (StoryFeedDetailActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, UserId keeps its "" default.
            UserId = getArguments().getString("m");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the host again on each resume; the cast means the host must be a
        // StoryFeedDetailActivity, as onAttach also requires.
        activity = (StoryFeedDetailActivity) this.getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story, container, false);
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // GridLayoutManager extends LinearLayoutManager, so the vertical orientation set below
        // still applies to the three-column grid.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);
        binding.rvList.setLayoutManager(mLayoutManager);
        binding.rvList.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        callStoriesDetailApi();

        binding.swiperefresh.setOnRefreshListener(() -> {
            callStoriesDetailApi();
            // The indicator is cleared as soon as callStoriesDetailApi returns, as well as by the
            // observer's callbacks.
            binding.swiperefresh.setRefreshing(false);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        storyObserver.dispose();
    }

    private void callStoriesDetailApi() {

        try {
            if (new Utils(this.activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    binding.swiperefresh.setRefreshing(true);
                    commonClassForAPI.getFullDetailFeed(storyObserver, UserId, "");
                }
            } else {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DisposableObserver<FullDetailModel> storyObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel storyGetSet) {
            binding.swiperefresh.setRefreshing(false);
            try {
                // A null response or feed throws inside the try and is only logged, leaving the
                // grid and the no-result view unchanged.
                if (storyGetSet.getReel_feed().getItems().size() > 0) {
                    binding.tvNoResult.setVisibility(View.GONE);
                    storyImageList = storyGetSet.getReel_feed().getItems();
                    storyViewAdapter = new StoryViewAdapter(activity, storyImageList, StoryFragment.this);
                    binding.rvList.setAdapter(storyViewAdapter);
                } else {
                    binding.tvNoResult.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.swiperefresh.setRefreshing(false);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.swiperefresh.setRefreshing(false);
        }
    };

    @Override
    public void getPosition(int position) {
        Intent intent = new Intent(activity, FullViewActivity.class);
        intent.putExtra("Code", "" + storyImageList.get(position).getCode());
        intent.putExtra("Story", "1");
        // The whole list goes as a Serializable extra along with the tapped index, so every
        // ItemModel in it has to be serializable for the intent to be delivered. "Story" is set to
        // "1" and "From" is empty.
        intent.putExtra("StoryList", storyImageList);
        intent.putExtra("Position", position);
        intent.putExtra("From", "");
        activity.startActivity(intent);
    }

}
