/*
 * Lets the user type a name, sends it to the search call of CommonClassForAPI and shows the
 * matching users in a vertical list. Both the search button and the keyboard's search action lead
 * to callSearchUser, which empties the current list, checks the network and shows a progress
 * dialog. searchUserObserver then hides the dialog and builds a new FollowingAdapter from the
 * response. The fragment is that adapter's click target: tapping a user opens
 * StoryFeedDetailActivity, and tapping the favourite mark adds or removes the user in
 * DatabaseHandler and flips the row's flag. userSearchList is shared by these steps, and the row
 * positions the adapter reports are used as indexes into it.
 */
package com.alvatix.storysaver.instampremium.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivitySearchUserBinding;
import com.alvatix.storysaver.instampremium.DB.DatabaseHandler;
import com.alvatix.storysaver.instampremium.activity.MainActivity;
import com.alvatix.storysaver.instampremium.activity.StoryFeedDetailActivity;
import com.alvatix.storysaver.instampremium.adapter.FollowingAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.interfaces.FavUserClickInterface;
import com.alvatix.storysaver.instampremium.interfaces.FollowingUserClickInterface;
import com.alvatix.storysaver.instampremium.model.SearchUserModel;
import com.alvatix.storysaver.instampremium.model.story.UserModel;
import com.alvatix.storysaver.util.Utils;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.SharePrefs;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class SearchUserFragment extends Fragment implements FollowingUserClickInterface, FavUserClickInterface {

    MainActivity activity;
    ActivitySearchUserBinding binding;
    private FollowingAdapter followingAdapter;
    SharePrefs sharePrefs;
    CommonClassForAPI commonClassForAPI;
    ArrayList<UserModel> userSearchList;
    DatabaseHandler databaseHandler;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws. Every later step uses this
        // reference as its Context, so it has to be set here, before onCreateView runs.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_search_user, container, false);
        sharePrefs = SharePrefs.getInstance(activity);
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        // The preference, API and database helpers are created each time the view is built.
        // initView goes last because its listeners read binding and these fields.
        databaseHandler = new DatabaseHandler(activity);

        AdsUtils.showGoogleBannerAd(activity, binding.adView);

        initView();
        return binding.getRoot();
    }

    private void initView() {
        userSearchList = new ArrayList<>();
        // Hides the header view included in the shared layout.
        binding.head.head.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        binding.rvUserSearchLis.setLayoutManager(mLayoutManager);
        binding.rvUserSearchLis.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.imSearch.setOnClickListener(v -> {
            String userSearchName = binding.etSearchText.getText().toString();
            // Only an empty field is refused; a name made of one space, " ", is not empty and is
            // sent as it is.
            if (userSearchName.equals("")) {
                Utils.setToast(activity, activity.getResources().getString(R.string.please_enter_user_name));
            } else {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Unlike the editor path below, the keyboard is hidden only once there is a name
                // to search.
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                callSearchUser(userSearchName);
            }

        });

        binding.etSearchText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                String userSearchName = binding.etSearchText.getText().toString();

                if (userSearchName.equals("")) {
                    Utils.setToast(activity, activity.getResources().getString(R.string.please_enter_user_name));
                } else {
                    callSearchUser(userSearchName);
                }
                // true is returned only for the search action, so other editor actions keep their
                // default handling.
                handled = true;
            }
            return handled;
        });
    }


    private void callSearchUser(String userSearchName) {
        // The list is cleared even when no request follows, for example when offline, and the
        // rows shown go with it.
        this.userSearchList.clear();
        // The adapter stays null until the first non-empty response arrives, so on the first
        // search there is nothing to refresh.
        if (followingAdapter != null) {
            followingAdapter.notifyDataSetChanged();
        }
        try {
            if (new Utils(this.activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    // The progress dialog opened here is closed by whichever of the observer's
                    // three callbacks runs.
                    Utils.showProgress(activity);
                    commonClassForAPI.getSearchUserList(searchUserObserver, userSearchName);
                }
            } else {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DisposableObserver<SearchUserModel> searchUserObserver = new DisposableObserver<SearchUserModel>() {
        @Override
        public void onNext(SearchUserModel searchUserGetSet) {
            Utils.hideProgress();
            try {
                // Only a non-empty list replaces userSearchList and builds a new adapter. A null
                // or empty response leaves the previous adapter and the no-result view's
                // visibility as they were.
                if (searchUserGetSet != null && searchUserGetSet.getUserList().size() > 0) {
                    userSearchList = searchUserGetSet.getUserList();
                    binding.tvNoResult.setVisibility(View.GONE);
                    // The fragment is passed twice, once as the FollowingUserClickInterface target
                    // and once as the FavUserClickInterface target.
                    followingAdapter = new FollowingAdapter(activity, searchUserGetSet.getUserList(), SearchUserFragment.this, SearchUserFragment.this);
                    binding.rvUserSearchLis.setAdapter(followingAdapter);
                }
                followingAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            Utils.hideProgress();
        }
    };

    @Override
    public void FavClicked(int position, UserModel listModel) {
        // The key is the user's pk turned into a string, so a pk of 42 is looked up as "42". If
        // the key is stored, the tap removes the favourite; otherwise the user is stored with the
        // username, full name and picture fields.
        if (databaseHandler.checkFavUserData(String.valueOf(listModel.getPk()))) {
            databaseHandler.deleteFavInstaUser(String.valueOf(listModel.getPk()));
            // position comes from the adapter and is used as an index into userSearchList, which
            // the observer set from the same response. The flag is 0 for not favourite and 1 for
            // favourite.
            userSearchList.get(position).setIsFav(0);
            followingAdapter.notifyDataSetChanged();
        } else {
            databaseHandler.insertFavInstaUser(String.valueOf(listModel.getPk()), listModel.getUsername(), listModel.getFull_name(), listModel.getProfile_pic_id(), listModel.getProfile_pic_url());

            userSearchList.get(position).setIsFav(1);
            followingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void UserClick(int position, UserModel listModel) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        // Each value is joined to "" so it travels as a String extra; a null full name would
        // arrive as the text "null".
        intent.putExtra("UserId", "" + listModel.getPk());
        intent.putExtra("Name", "" + listModel.getFull_name());
        intent.putExtra("UserName", "" + listModel.getUsername());
        intent.putExtra("ProfileImage", "" + listModel.getProfile_pic_url());
        startActivity(intent);
    }
}
