/*
 * Keeps fragments and titles in two parallel lists filled together by addFragment, so page i shows
 * fragmentList[i] under the tab title titleList[i]. getCount reads the list size, and addFragment
 * calls no notify, so pages are added before the adapter is attached.
 */
package com.alvatix.storysaver.instampremium.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab screen in the order they are added; the titles label the tabs of setupWithViewPager.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public TabAdapter(@NonNull FragmentManager fm, int behavior) {
        // behavior goes to FragmentPagerAdapter, which uses it to decide the lifecycle state of
        // pages that are not current.
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
