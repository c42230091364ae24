/*
 * Puts the how-to layout inside the help screen's scroll container and turns the shared header
 * into a plain titled bar whose back arrow closes the screen.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding;
import com.alvatix.storysaver.databinding.LayoutHowToBinding;

/** The steps to download from a link, with a back button. */
public class HelpActivity extends AppCompatActivity {
    LayoutHowToBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // With attachToParent set to true, the how-to view is added into svHowTo. This has to run
        // after setContentView, or findViewById finds no container.
        binding = LayoutHowToBinding.inflate(getLayoutInflater(), findViewById(R.id.svHowTo), true);
        LayoutHeaderInstaBinding head = DataBindingUtil.bind(findViewById(R.id.head));
        // The header layout also serves profile screens, so hiding its profile block and showing
        // the title reuses it as a title bar.
        head.RLHeadProfile.setVisibility(View.GONE);
        head.tvHeaderTitle.setVisibility(View.VISIBLE);
        head.tvHeaderTitle.setText(R.string.help_title);
        head.imBack.setOnClickListener(v -> onBackPressed());
    }
}
