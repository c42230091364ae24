/*
 * Searches users by the typed name and lists them with their favourite state. search() checks the
 * text, hides the keyboard, checks the network and asks CommonClassForAPI for results, which
 * arrive in searchUserObserver. The observer refills userSearchList, marks favourites through
 * DatabaseHandler and refreshes FollowingAdapter. Row and heart taps come back through UserClick
 * and FavClicked, which this activity implements for the adapter's two listener interfaces.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivitySearchUserBinding;
import com.alvatix.storysaver.instampremium.DB.DatabaseHandler;
import com.alvatix.storysaver.instampremium.adapter.FollowingAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.interfaces.FavUserClickInterface;
import com.alvatix.storysaver.instampremium.interfaces.FollowingUserClickInterface;
import com.alvatix.storysaver.instampremium.model.SearchUserModel;
import com.alvatix.storysaver.instampremium.model.story.UserModel;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * Searches users by name; a result opens the user's stories, its heart adds or removes the
 * favourite.
 */
public class SearchUserActivity extends AppCompatActivity implements FollowingUserClickInterface, FavUserClickInterface {

    ActivitySearchUserBinding binding;
    private CommonClassForAPI commonClassForAPI;
    private DatabaseHandler databaseHandler;
    /**
     * This is the same list instance the adapter reads. It is only cleared and refilled, never
     * reassigned, so the adapter always sees the current results.
     */
    private final ArrayList<UserModel> userSearchList = new ArrayList<>();
    private FollowingAdapter followingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_user);
        commonClassForAPI = CommonClassForAPI.getInstance(this);
        databaseHandler = new DatabaseHandler(this);
        AdsUtils.showGoogleBannerAd(this, binding.adView);

        binding.head.imBack.setOnClickListener(v -> onBackPressed());
        binding.rvUserSearchLis.setLayoutManager(new LinearLayoutManager(this));
        followingAdapter = new FollowingAdapter(this, userSearchList, this, this);
        binding.rvUserSearchLis.setAdapter(followingAdapter);

        binding.imSearch.setOnClickListener(v -> search());
        // Only the keyboard's search action runs a search and consumes the event; other actions
        // return false and keep their default handling.
        binding.etSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String userSearchName = binding.etSearchText.getText().toString();
        // Empty text stops before any request. A text of only spaces is not empty and is sent as
        // typed.
        if (userSearchName.equals("")) {
            Utils.setToast(this, getString(R.string.please_enter_user_name));
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.etSearchText.getWindowToken(), 0);
        if (new Utils(this).isNetworkAvailable()) {
            // Every observer callback hides the progress, so success, error and completion all
            // dismiss it.
            Utils.showProgress(this);
            commonClassForAPI.getSearchUserList(searchUserObserver, userSearchName);
        } else {
            Utils.setToast(this, getString(R.string.no_internet_connection));
        }
    }

    private final DisposableObserver<SearchUserModel> searchUserObserver = new DisposableObserver<SearchUserModel>() {
        @Override
        public void onNext(SearchUserModel searchUserModel) {
            Utils.hideProgress();
            userSearchList.clear();
            // markFavUsers runs on the reply's models before they are copied in, so whatever it
            // sets is in place when FollowingAdapter reads getIsFav.
            databaseHandler.markFavUsers(searchUserModel.getUserList());
            userSearchList.addAll(searchUserModel.getUserList());
            // An empty reply leaves the list cleared and shows the no-result text in its place.
            binding.tvNoResult.setVisibility(userSearchList.isEmpty() ? View.VISIBLE : View.GONE);
            followingAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgress();
            // On error the list is not touched, so the previous results stay visible.
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            Utils.hideProgress();
        }
    };

    @Override
    public void FavClicked(int position, UserModel model) {
        // Only this row is redrawn; its heart shows the isFav value the model holds after
        // toggleFavUser.
        databaseHandler.toggleFavUser(model);
        followingAdapter.notifyItemChanged(position);
    }

    @Override
    public void UserClick(int position, UserModel model) {
        // Each extra is concatenated with "", so a null field arrives as the text "null" and the
        // numeric pk as its decimal text. StoryFeedDetailActivity reads these four keys.
        Intent intent = new Intent(this, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + model.getPk());
        intent.putExtra("Name", "" + model.getFull_name());
        intent.putExtra("UserName", "" + model.getUsername());
        intent.putExtra("ProfileImage", "" + model.getProfile_pic_url());
        startActivity(intent);
    }
}
