/*
 * Lists favourite users stored in the local database, under a header filled from the saved profile
 * preferences. callFavDBList reloads the whole list from the database into the list the adapter
 * holds. It runs at start, on pull-to-refresh and after every favourite toggle. UserClick opens a
 * user's story feed, and FavClicked toggles that user's favourite entry and then reloads the list.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityFavoriteActvityBinding;
import com.alvatix.storysaver.instampremium.DB.DatabaseHandler;
import com.alvatix.storysaver.instampremium.adapter.FavoriteAdapter;
import com.alvatix.storysaver.instampremium.model.FavModel;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.SharePrefs;

import java.util.ArrayList;

public class FavoriteActvity extends AppCompatActivity {
    private FavoriteActvity activity;
    DatabaseHandler databaseHandler;
    ArrayList<FavModel> favUserList;
    ActivityFavoriteActvityBinding binding;
    SharePrefs sharePrefs;

    FavoriteAdapter favoriteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_actvity);
        activity = this;
        databaseHandler = new DatabaseHandler(activity);
        sharePrefs = SharePrefs.getInstance(activity);
        AdsUtils.showGoogleBannerAd(activity,binding.adView);
        initView();
    }

    private void initView() {
        favUserList = new ArrayList<>();
        binding.head.imBack.setOnClickListener(view -> onBackPressed());
        // Header filling is wrapped so a failure here doesn't stop the list setup below.
        try {
            binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
            Glide.with(activity).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into(binding.head.imHeadImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.swiperefresh.setOnRefreshListener(this::callFavDBList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        binding.rvList.setLayoutManager(mLayoutManager);
        binding.rvList.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter keeps favUserList, so later reloads must change this same list object rather
        // than replace it.
        favoriteAdapter = new FavoriteAdapter(activity, favUserList, activity);
        binding.rvList.setAdapter(favoriteAdapter);
        callFavDBList();
    }

    private void callFavDBList() {
        ArrayList<FavModel> list = databaseHandler.getFavList();
        // Clear then addAll swaps the contents in place, so the adapter sees the new rows after
        // notifyDataSetChanged.
        favUserList.clear();
        favUserList.addAll(list);
        if (favUserList.size() == 0) {
            binding.tvNoResult.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoResult.setVisibility(View.GONE);
        }
        favoriteAdapter.notifyDataSetChanged();
        // Stops the refresh spinner even when the call came from startup or a toggle rather than a
        // pull.
        binding.swiperefresh.setRefreshing(false);
    }

    public void UserClick(int position, FavModel model) {
        Intent i = new Intent(activity, StoryFeedDetailActivity.class);
        // Concatenating with "" turns each value into a String extra; a null field becomes the
        // text "null".
        i.putExtra("UserId", "" + model.getPk());
        i.putExtra("Name", "" + model.getFull_name());
        i.putExtra("UserName", "" + model.getUsername());
        i.putExtra("ProfileImage", "" + model.getProfile_pic_url());
        startActivity(i);
    }

    public void FavClicked(int position, FavModel model) {
        // Toggle: a stored user is deleted, otherwise the model's fields are inserted. Either way,
        // the list is reloaded from the database.
        if (databaseHandler.checkFavUserData(String.valueOf(model.getPk()))) {
            databaseHandler.deleteFavInstaUser(String.valueOf(model.getPk()));
            callFavDBList();
        } else {
            databaseHandler.insertFavInstaUser(String.valueOf(model.getPk()), model.getUsername(), model.getFull_name(), model.getProfile_pic_id(), model.getProfile_pic_url());
            callFavDBList();
        }
    }
}
