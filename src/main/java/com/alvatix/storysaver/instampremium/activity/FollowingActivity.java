/*
 * Builds a two-tab screen, with the following list first and user stories second. A header shows
 * the name, username and picture saved in preferences. initViews fills the header, builds the
 * pager and then links the tab strip to it.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityFollowingBinding;
import com.alvatix.storysaver.instampremium.adapter.TabAdapter;
import com.alvatix.storysaver.instampremium.fragment.FollowingFragment;
import com.alvatix.storysaver.instampremium.fragment.UserStoryFragment;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.SharePrefs;

public class FollowingActivity extends AppCompatActivity {

    FollowingActivity activity;
    ActivityFollowingBinding binding;
    SharePrefs sharePrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_following);
        activity = this;
        sharePrefs = SharePrefs.getInstance(this);
        AdsUtils.showGoogleBannerAd(activity,binding.adView);
        initViews();
    }

    public void initViews() {
        binding.head.imBack.setOnClickListener(view -> onBackPressed());
        try {
            binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
            Glide.with(activity).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into(binding.head.imHeadImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupViewPager(binding.viewpager);
        // This must come after setupViewPager, because the tab strip takes its tab count and
        // titles from the adapter set there.
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // With this behaviour, only the tab on screen reaches the resumed state; the other
        // fragment stays at most started.
        TabAdapter adapter = new TabAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        FollowingFragment followingFragment = new FollowingFragment();
        // The order of the addFragment calls sets the tab order and positions: following at 0,
        // stories at 1.
        adapter.addFragment(followingFragment, activity.getResources().getString(R.string.following));

        UserStoryFragment storyFragment = new UserStoryFragment();
        adapter.addFragment(storyFragment, activity.getResources().getString(R.string.story_title));

        viewPager.setAdapter(adapter);
    }
}
