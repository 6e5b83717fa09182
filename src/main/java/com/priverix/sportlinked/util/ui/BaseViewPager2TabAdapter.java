/*
 * Pages a ViewPager2 from a list of tuples, showing the fragment held in each tuple's y; both the
 * page lookup and the page count read the tuple list.
 */
package com.priverix.sportlinked.util.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.networking.Tuple;

import java.util.List;

public class BaseViewPager2TabAdapter<X, Y extends Fragment> extends BaseViewPager2Adapter {
    public List<Tuple<X, Y>> tabs;

    public BaseViewPager2TabAdapter(Fragment fragment, List<Tuple<X, Y>> tabs) {
        // This constructor leaves the inherited fragments list null, so both overrides below read
        // tabs instead.
        super(fragment);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return tabs.get(position).y;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
