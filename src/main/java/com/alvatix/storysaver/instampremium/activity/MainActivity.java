/*
 * Hosts the app's main tabbed screen: a five-page ViewPager with icon tabs, a left navigation
 * drawer whose entries open other activities, and a header that shows a profile name, username and
 * image read from SharePrefs. onCreate binds the layout, obtains the API helper and preferences,
 * applies the saved language, then builds the tabs and the drawer in that order. On Android M and
 * later it also asks for external storage permissions. A detail API call can feed an observer that
 * writes the profile fields back into SharePrefs, where the header reads them.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.InstagramActivity;
import com.alvatix.storysaver.databinding.ActivityMainTabBinding;
import com.alvatix.storysaver.instampremium.adapter.TabAdapter;
import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.fragment.ExploreFeedFragment;
import com.alvatix.storysaver.instampremium.fragment.GalleryMainFragment;
import com.alvatix.storysaver.instampremium.fragment.MainFeedFragment;
import com.alvatix.storysaver.instampremium.fragment.MainInstagramFragment;
import com.alvatix.storysaver.instampremium.fragment.SearchUserFragment;
import com.alvatix.storysaver.instampremium.model.detail.FullDetailModel;
import com.alvatix.storysaver.util.AppLangSessionManager;
import com.alvatix.storysaver.util.Utils;
import com.alvatix.storysaver.util.SharePrefs;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * Generated data-binding object for activity_main_tab; every view access in this class goes
     * through it, so it must be set in onCreate before any other setup runs.
     */
    ActivityMainTabBinding binding;
    TabAdapter adapter;
    /**
     * Self-reference used as the Context in listeners and helper calls; assigned in onCreate and
     * again in onResume.
     */
    MainActivity activity;
    AppLangSessionManager appLangSessionManager;
    private ClipboardManager clipBoard;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Storage permissions checked by checkPermissions; only those not yet granted are requested.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    SharePrefs sharePrefs;
    CommonClassForAPI commonClassForAPI;

    /**
     * Receives the full detail response and copies the full name, username and HD profile image
     * URL into SharePrefs under the keys the drawer header reads.
     */
    private final DisposableObserver<FullDetailModel> storyObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel response) {
            // Each value is read through a chain of getters, so a null anywhere throws and is
            // caught here. Keys already written stay written. For example, if getHdProfileModel()
            // returns null, FULLNAME and USERNAME are updated but PROFILEIMAGEURL keeps its
            // previous value.
            try {
                SharePrefs sharePrefs = SharePrefs.getInstance(activity);
                sharePrefs.putString(SharePrefs.FULLNAME, response.getUser_detail().getUser().getFull_name());
                sharePrefs.putString(SharePrefs.USERNAME, response.getUser_detail().getUser().getUsername());
                sharePrefs.putString(SharePrefs.PROFILEIMAGEURL, response.getUser_detail().getUser().getHdProfileModel().getUrl());


            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();

        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before setLocale runs, so text set by the layout itself uses the
        // previous configuration; the drawer labels are set again explicitly below.
        binding = DataBindingUtil.setContentView(MainActivity.this,R.layout.activity_main_tab);
        activity = MainActivity.this;
        commonClassForAPI = CommonClassForAPI.getInstance(MainActivity.this);
        appLangSessionManager = new AppLangSessionManager(activity);
        sharePrefs = SharePrefs.getInstance(activity);
        setLocale(appLangSessionManager.getLanguage());
        initViews();
        initViewsDrawer();
    }

    /**
     * Wires the header and drawer: it fills the profile views from SharePrefs, attaches click
     * listeners that close the drawer and start the target activity, requests permissions, and
     * sets the drawer labels from string resources.
     */
    private void initViewsDrawer() {

        binding.head.imInfo.setImageDrawable(getResources().getDrawable(R.drawable.ic_download));
        binding.head.imInfo.setVisibility(View.GONE);
        binding.head.imInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        binding.inclDrawer.LLDownloadList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(activity, DownloaderListActivity.class);
                startActivity(intent);
            }
        });
        binding.head.imBack.setImageResource(R.drawable.ic_menu);
            // All header and profile setup sits in one try block. If any line throws, the
            // remaining steps are skipped, including the search icon setup and its listener.
            try {
                // These values are read only here, during onCreate, so profile data written later
                // by storyObserver appears the next time the activity is created.
                binding.head.tvHeadName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
                binding.head.tvHeadUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
                Glide.with(activity)
                        .load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL))
                        .into(binding.head.imHeadImage);
                binding.inclDrawer.tvDrawerFullName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
                binding.inclDrawer.tvDrawerUserName.setText(sharePrefs.getString(SharePrefs.USERNAME));
                Glide.with(activity)
                        .load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL))
                        .into(binding.inclDrawer.imDrawerProfile);
                binding.head.imSearch.setVisibility(View.VISIBLE);
                binding.head.imSearch.setImageResource(R.drawable.ic_search);
                binding.head.imSearch.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, SearchUserActivity.class);
                        startActivity(intent);
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }

        // The menu-icon button (imBack) opens the drawer from the left instead of navigating back.
        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.openDrawer(Gravity.LEFT);
            }
        });

        // Runtime permission requests exist only from API 23, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(100);
        }
        Utils.createFileFolder();

        // Home only closes the drawer, because this activity is already the home screen.
        binding.inclDrawer.LLHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
            }
        });
        binding.inclDrawer.tvSwitchAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity, MultiAccountActivity.class);
                startActivity(intent);
            }
        });
        binding.inclDrawer.LLGallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity, GalleryActivity.class);
                startActivity(intent);
            }
        });
        binding.inclDrawer.LLFavorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity, FavoriteActvity.class);
                startActivity(intent);
            }
        });
        binding.inclDrawer.LLFollowing.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity, FollowingActivity.class);
                startActivity(intent);
            }
        });
        binding.inclDrawer.LLDownloadFrom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity, InstagramActivity.class);
                startActivity(intent);
            }
        });
        binding.inclDrawer.LLSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity, SettingsActivity.class);
                startActivity(intent);
            }
        });
        binding.inclDrawer.LLHelp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity, HelpActivity.class);
                startActivity(intent);
            }
        });
        // Closes the drawer first, then hands the logout to Utils.Logout with this activity as the
        // context.
        binding.inclDrawer.LLLogoutDrawer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Utils.Logout(activity);
            }
        });

        // The version text is the localized title followed by a fixed literal, not a value read
        // from the package.
        binding.inclDrawer.tvVersionInfo.setText(activity.getResources().getString(R.string.version_title) + " 9.0");
        binding.inclDrawer.tvHome.setText(activity.getResources().getString(R.string.home_title));
        binding.inclDrawer.tvFollowing.setText(activity.getResources().getString(R.string.following));
        binding.inclDrawer.tvYourGallery.setText(activity.getResources().getString(R.string.gallery_title));
        binding.inclDrawer.tvFavorite.setText(activity.getResources().getString(R.string.favorite_title));
        binding.inclDrawer.tvDownloadFrom.setText(activity.getResources().getString(R.string.download_from_link));
        binding.inclDrawer.tvOtherOption.setText(activity.getResources().getString(R.string.other_options));
        binding.inclDrawer.tvSetting.setText(activity.getResources().getString(R.string.setings_title));
        binding.inclDrawer.tvHelp.setText(activity.getResources().getString(R.string.help_title));
        binding.inclDrawer.tvLogout.setText(activity.getResources().getString(R.string.logout));
        binding.inclDrawer.tvSwitchAccount.setText(activity.getResources().getString(R.string.switch_account));
    }

    /**
     * Builds the pager and attaches the TabLayout to it. Icons can be set only after
     * setupWithViewPager has created one tab per adapter page.
     */
    public  void initViews() {
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        this.setupViewPager(binding.viewpager);
        binding.tabs.setupWithViewPager(binding.viewpager);
        this.setupIcon();
        Utils.createFileFolder();
    }

    /**
     * Tab indices 0–4 must match the order of fragments added in setupViewPager. getTabAt returns
     * null for an index past the last tab, so removing a page without updating this method causes
     * a NullPointerException.
     */
    private void setupIcon() {
        binding.tabs.getTabAt(0).setIcon(R.drawable.ic_star);
        binding.tabs.getTabAt(1).setIcon(R.drawable.ic_baseline_trending_up_24);
        binding.tabs.getTabAt(2).setIcon(R.drawable.ic_search);
        binding.tabs.getTabAt(3).setIcon(R.drawable.ic_download_status);
        binding.tabs.getTabAt(4).setIcon(R.drawable.ic_gallery);

    }


    private void setupViewPager(ViewPager viewPager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
        // other pages the adapter keeps are held at STARTED.
        adapter = new TabAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The page order sets the tab order: Feeds, Trending, Search, Url, Gallery, which are
        // indices 0 to 4 in setupIcon.
        adapter.addFragment(new MainFeedFragment(), "Feeds");
        adapter.addFragment(new ExploreFeedFragment(), "Trending");
        adapter.addFragment(new SearchUserFragment(), "Search");
        adapter.addFragment(new MainInstagramFragment(), "Url");
        adapter.addFragment(new GalleryMainFragment(), "Gallery");
        viewPager.setAdapter(adapter);
    }

    /**
     * Falls back to "en" when no language is stored, then writes the new Locale into the shared
     * Resources configuration, so later getString calls through these resources use that language.
     */
    public void setLocale(String lang) {

        if (lang == null) {
            lang = "en";
        }
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);


    }

    /**
     * Refreshes the self-reference and the clipboard service each time the activity returns to the
     * foreground.
     */
    protected void onResume() {
        super.onResume();
        activity = MainActivity.this;
        clipBoard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Returns true when every permission in the permissions array is already granted. Otherwise it
     * requests only the missing ones under the given request code and returns false; the user's
     * answer arrives asynchronously. For example, if READ is granted and WRITE is not, the request
     * array holds only WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkPermissions(int requestCodePermission) {
        // Collect the permissions that are not granted yet and request them.
        List<String> permissionsNeeded = new ArrayList<String>();

        for (String eachPermission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, eachPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(eachPermission);
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestCodePermission);
            return false;
        }
        return true;
    }
    /**
     * Requests the full detail for the user id stored under "user_id" and routes the response to
     * storyObserver. Without network it shows a toast instead, and it does nothing when
     * commonClassForAPI is null.
     */
    private void callStoriesDetailApi(){
        try {
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    String userID = SharePrefs.getInstance(activity).getString("user_id");
                    // The third argument is passed as an empty string.
                    commonClassForAPI.getFullDetailFeed(storyObserver, userID, "");
                }
            } else {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
