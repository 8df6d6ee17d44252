/*
 * Feeds a list of BaseFragment pages to a FragmentPagerAdapter; the page count and each page come
 * straight from the internal list.
 */
package com.talvatia.pay.saas.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvatia.pay.saas.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {

    List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    public FragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(List<BaseFragment> list) {
        // The internal list is refilled rather than replaced, so the adapter keeps its own copy of
        // the caller's fragments.
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
