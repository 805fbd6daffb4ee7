package com.talrabex.houseStaff.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the order tabs. Fragments and titles are paired by index, and the titles feed
 * TabLayout.setupWithViewPager through getPageTitle.
 */
public class mOrderFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, not copied.
     */
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public mOrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * A page without a matching title gets an empty tab label.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles == null || position >= mTitles.size()) {
            return "";
        }
        return mTitles.get(position);
    }
}
