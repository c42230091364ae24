/*
 * Shows the accounts the signed-in user follows in a RecyclerView backed by followingList. On view
 * creation it turns the refresh spinner on and requests the list for the USERID stored in
 * SharePrefs. Each reply replaces the whole list, after DatabaseHandler.markFavUsers has run on
 * the users, and switches the empty-state text. The fragment serves as both click listeners for
 * the adapter.
 */
package com.alvatix.storysaver.instampremium.fragment;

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
import com.alvatix.storysaver.instampremium.DB.DatabaseHandler;
import com.alvatix.storysaver.instampremium.activity.StoryFeedDetailActivity;
import com.alvatix.storysaver.instampremium.adapter.FollowingAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.interfaces.FavUserClickInterface;
import com.alvatix.storysaver.instampremium.interfaces.FollowingUserClickInterface;
import com.alvatix.storysaver.instampremium.model.following.FollowingUserModel;
import com.alvatix.storysaver.instampremium.model.story.UserModel;
import com.alvatix.storysaver.util.SharePrefs;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * Lists the accounts the signed-in user follows; a tap opens that user's stories, the heart
 * toggles the favourite.
 */
public class FollowingFragment extends Fragment implements FollowingUserClickInterface, FavUserClickInterface {

    private FragmentFollowingBinding binding;
    private CommonClassForAPI commonClassForAPI;
    private DatabaseHandler databaseHandler;
    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter notified; a
     * replacement list object would leave the adapter showing the old one.
     */
    private final ArrayList<UserModel> followingList = new ArrayList<>();
    private FollowingAdapter followingAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_following, container, false);
        // getInstance also points the shared API object at this app's context, which its cookie
        // lookup needs.
        commonClassForAPI = CommonClassForAPI.getInstance(getActivity());
        databaseHandler = new DatabaseHandler(getActivity());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        followingAdapter = new FollowingAdapter(getActivity(), followingList, this, this);
        binding.rvList.setAdapter(followingAdapter);
        binding.swiperefresh.setOnRefreshListener(this::callFollowingApi);
        // Turned on before the first request; every outcome of callFollowingApi and of the
        // observer turns it off again.
        binding.swiperefresh.setRefreshing(true);
        callFollowingApi();
        return binding.getRoot();
    }

    private void callFollowingApi() {
        if (new Utils(getActivity()).isNetworkAvailable()) {
            commonClassForAPI.getFollowing(followingObserver, SharePrefs.getInstance(getActivity()).getString(SharePrefs.USERID));
        } else {
            // With no network nothing is requested, so the spinner is stopped here or a
            // pull-to-refresh would spin with nothing to end it.
            binding.swiperefresh.setRefreshing(false);
            Utils.setToast(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    /**
     * Initialised when the fragment is constructed, so it exists before callFollowingApi first
     * runs. It uses binding, which onCreateView sets before that first call, and can be handed
     * again on every refresh because the API wraps it per call.
     */
    private final DisposableObserver<FollowingUserModel> followingObserver = new DisposableObserver<FollowingUserModel>() {
        @Override
        public void onNext(FollowingUserModel model) {
            binding.swiperefresh.setRefreshing(false);
            // Clearing first means a refresh replaces the rows rather than appending duplicates.
            followingList.clear();
            // Runs on the users before they enter the list, so the adapter never draws them
            // without this step.
            databaseHandler.markFavUsers(model.getUsers());
            followingList.addAll(model.getUsers());
            binding.tvNoResult.setVisibility(followingList.isEmpty() ? View.VISIBLE : View.GONE);
            followingAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            binding.swiperefresh.setRefreshing(false);
            // On error the previous rows stay on screen; only the spinner stops.
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.swiperefresh.setRefreshing(false);
        }
    };

    @Override
    public void FavClicked(int position, UserModel model) {
        databaseHandler.toggleFavUser(model);
        // Only the tapped row is redrawn.
        followingAdapter.notifyItemChanged(position);
    }

    @Override
    public void UserClick(int position, UserModel model) {
        Intent intent = new Intent(getActivity(), StoryFeedDetailActivity.class);
        // The "" + prefix turns each value, whatever its type, into a String extra, so the
        // receiver reads strings; a null value arrives as the text "null".
        intent.putExtra("UserId", "" + model.getPk());
        intent.putExtra("Name", "" + model.getFull_name());
        intent.putExtra("UserName", "" + model.getUsername());
        intent.putExtra("ProfileImage", "" + model.getProfile_pic_url());
        startActivity(intent);
    }
}
