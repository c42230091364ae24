/*
 * Loads the story tray from getStories and lists its entries vertically, opening
 * StoryFeedDetailActivity when a user is tapped. initViews turns the refresh indicator on and
 * makes the first call, and each pull-to-refresh calls callStoriesApi again. The indicator is
 * turned off by the observer's callbacks or, when there is no network, by callStoriesApi itself.
 * Each non-empty tray replaces the adapter with a new UserStoryAdapter, and an empty one shows the
 * no-result view.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.FragmentFollowingBinding;
import com.alvatix.storysaver.instampremium.activity.FollowingActivity;
import com.alvatix.storysaver.instampremium.activity.StoryFeedDetailActivity;
import com.alvatix.storysaver.instampremium.adapter.UserStoryAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.interfaces.FollowingUserClickInterface;
import com.alvatix.storysaver.instampremium.model.story.StoryModel;
import com.alvatix.storysaver.instampremium.model.story.UserModel;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

public class UserStoryFragment extends Fragment implements FollowingUserClickInterface {

    private FragmentFollowingBinding binding;
    private FollowingActivity activity;
    CommonClassForAPI commonClassForAPI;
    private UserStoryAdapter userStoryAdapter;

    public static UserStoryFragment newInstance(String UserId) {
        UserStoryFragment fragment = new UserStoryFragment();
        Bundle args = new Bundle();
        // The id is stored in the arguments under the key "m".
        args.putString("m", UserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FollowingActivity, or this cast throws; onResume reads it again from
        // getActivity.
        activity = (FollowingActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (FollowingActivity) this.getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_following, container, false);
        // commonClassForAPI must be set before initViews runs, because callStoriesApi skips the
        // request when it is null.
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        binding.rvList.setLayoutManager(mLayoutManager);
        binding.rvList.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.swiperefresh.setRefreshing(true);
        callStoriesApi();

        // On refresh the same observer is used again, and its callbacks, or no network, are what
        // turn the indicator off.
        binding.swiperefresh.setOnRefreshListener(this::callStoriesApi);

    }

    private void callStoriesApi() {

        try {
            // The network is checked on every call, so a refresh made offline only clears the
            // indicator and shows a toast.
            if (new Utils(this.activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    commonClassForAPI.getStories(storyObserver);
                }
            } else {
                binding.swiperefresh.setRefreshing(false);
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DisposableObserver<StoryModel> storyObserver = new DisposableObserver<StoryModel>() {
        @Override
        public void onNext(StoryModel storyGetSet) {
            binding.swiperefresh.setRefreshing(false);
            try {
                // A null response or tray throws inside the try and is only logged. The indicator
                // has already been cleared above, so only the list stays as it was.
                if (storyGetSet.getTray().size() > 0) {
                    binding.tvNoResult.setVisibility(View.GONE);
                    // The fragment is passed as the FollowingUserClickInterface target, which
                    // routes taps to UserClick.
                    userStoryAdapter = new UserStoryAdapter(activity, storyGetSet.getTray(), UserStoryFragment.this);
                    binding.rvList.setAdapter(userStoryAdapter);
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
    public void UserClick(int position, UserModel listModel) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        // Each value is joined to "" to send it as a String extra, so a null full name arrives as
        // the text "null".
        intent.putExtra("UserId", "" + listModel.getPk());
        intent.putExtra("Name", "" + listModel.getFull_name());
        intent.putExtra("UserName", "" + listModel.getUsername());
        intent.putExtra("ProfileImage", "" + listModel.getProfile_pic_url());
        startActivity(intent);
    }

}
