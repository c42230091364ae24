/*
 * Shows the saved downloads in two tabs, images first and then videos, under a header with a back
 * button. onCreate applies the language stored by AppLangSessionManager before initViews, so the
 * tab titles and the header title are read in that language. initViews wires the pager to the tab
 * strip and finally calls Utils.createFileFolder.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityGalleryInstaBinding;
import com.alvatix.storysaver.instampremium.adapter.TabAdapter;
import com.alvatix.storysaver.instampremium.fragment.TimelineDownloadedFragment;
import com.alvatix.storysaver.instampremium.fragment.VideoDownloadedFragment;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.AppLangSessionManager;
import com.alvatix.storysaver.util.Utils;

import java.util.Locale;

public class GalleryActivity extends AppCompatActivity {
    GalleryActivity activity;
    ActivityGalleryInstaBinding binding;
    AppLangSessionManager appLangSessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_insta);
        activity = GalleryActivity.this;
        appLangSessionManager = new AppLangSessionManager(this);
        // Must come before initViews, which reads the header title and the tab titles from
        // resources.
        setLocale(appLangSessionManager.getLanguage());
        AdsUtils.showGoogleBannerAd(activity,binding.adView);
        initViews();
    }

    public void initViews() {
        setupViewPager(binding.viewpager);
        // The tab strip takes its titles and tab count from the adapter attached in
        // setupViewPager.
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.head.RLHeadProfile.setVisibility(View.GONE);
        binding.head.tvHeaderTitle.setVisibility(View.VISIBLE);
        binding.head.tvHeaderTitle.setText(activity.getResources().getString(R.string.gallery_title));
        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Utils.createFileFolder();
    }

    private void setupViewPager(ViewPager viewPager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the fragment in the visible tab is
        // resumed; the neighbouring tab is created but held at STARTED.
        TabAdapter adapter = new TabAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new TimelineDownloadedFragment(), activity.getResources().getString(R.string.images));
        adapter.addFragment(new VideoDownloadedFragment(), activity.getResources().getString(R.string.videos));
        viewPager.setAdapter(adapter);
    }

    public void setLocale(String lang) {
        // With no saved language the screen falls back to "en".
        if (lang == null) {
            lang = "en";
        }
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Changes the Configuration object of this activity's resources and applies it with
        // updateConfiguration; views created earlier keep their text until they read it again.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
