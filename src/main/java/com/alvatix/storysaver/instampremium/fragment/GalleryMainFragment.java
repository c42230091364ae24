/*
 * Builds a ViewPager with two pages through TabAdapter and links a TabLayout to it, so the tab
 * titles are the strings passed to addFragment. Both pages list the Insta download folder and
 * divide it by whether a name ends in ".mp4".
 */
package com.alvatix.storysaver.instampremium.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.adapter.TabAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * The "Gallery" tab of MainActivity: the downloaded Instagram images and videos, on the same two
 * pages as GalleryActivity.
 */
public class GalleryMainFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_main, container, false);
        ViewPager viewPager = view.findViewById(R.id.vpGallery);
        // The child fragment manager is used because the pages are nested in this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the pages
        // reread the folder in onResume, so switching tabs refreshes the list.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The order of addFragment calls sets the tab order: images at index 0, videos at 1.
        adapter.addFragment(new TimelineDownloadedFragment(), getString(R.string.images));
        adapter.addFragment(new VideoDownloadedFragment(), getString(R.string.videos));
        viewPager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.tabsGallery)).setupWithViewPager(viewPager);
        return view;
    }
}
