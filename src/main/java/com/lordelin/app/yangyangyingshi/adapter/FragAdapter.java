/*
 * Gives a ViewPager a fixed list of fragments in list order, and only the visible page reaches the
 * resumed state.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 里的一组 Fragment
 */
public class FragAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, and positions index straight into it.
     */
    private final List<Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Off-screen pages stay started but not resumed, so onResume runs only for the page on
        // screen.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
