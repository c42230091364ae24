/*
 * Fills the shared header from the Intent's Name, UserName and ProfileImage extras and hosts a
 * StoryFragment for the UserId extra. SearchUserActivity.UserClick sends these same keys as
 * strings.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding;
import com.alvatix.storysaver.instampremium.fragment.StoryFragment;

/**
 * One user's stories: a header with the user's name, username and picture, and the story grid
 * below it.
 */
public class StoryFeedDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_feed_detail);
        LayoutHeaderInstaBinding head = DataBindingUtil.bind(findViewById(R.id.head));
        head.imBack.setOnClickListener(view -> onBackPressed());
        head.tvHeadName.setText(getIntent().getStringExtra("Name"));
        head.tvHeadUserName.setText(getIntent().getStringExtra("UserName"));
        Glide.with(this).load(getIntent().getStringExtra("ProfileImage")).into(head.imHeadImage);
        // After recreation the fragment manager restores the existing StoryFragment, so the
        // fragment is added only on first creation and the restored one is never replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.storyContainer, StoryFragment.newInstance(getIntent().getStringExtra("UserId")))
                    .commit();
        }
    }
}
