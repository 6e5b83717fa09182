/*
 * Feeds a ViewPager2 a fixed list of fragments, one page per list entry, with the page count taken
 * from the list size.
 */
package com.priverix.sportlinked.util.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BaseViewPager2Adapter extends FragmentStateAdapter {
    public List fragments;

    public BaseViewPager2Adapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The cast is needed because the field is a raw List, and position must be within the
        // list.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * This constructor leaves fragments null, so a subclass using it must override createFragment
     * and getItemCount.
     */
    public BaseViewPager2Adapter(Fragment fragment) {
        super(fragment);
    }
}
