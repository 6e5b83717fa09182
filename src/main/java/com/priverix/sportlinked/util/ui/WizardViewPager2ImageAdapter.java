package com.priverix.sportlinked.util.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.databinding.WizardHeaderTabItemBinding;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;

import java.util.List;

/**
 * Wizard pages, one per tab, with a progress-strip tab view per page: the step's icon in a circle
 * between dotted lines to the neighbouring steps. WizardFragment colours the strip as the pages
 * change.
 */
public class WizardViewPager2ImageAdapter extends BaseViewPager2Adapter {
    /**
     * Gives the context in getTabView, so tab views can only be made while this fragment is
     * attached.
     */
    public final Fragment fragment;
    public final List<WizardTab> tabs;

    public WizardViewPager2ImageAdapter(Fragment fragment, List<WizardTab> tabs) {
        super(fragment);
        this.fragment = fragment;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The tab's own fragment instance is returned on every call for this position.
        return tabs.get(position).fragment;
    }

    @Override
    public int getItemCount() {
        // The list is held as given, so a later change to it changes this count.
        return tabs.size();
    }

    /**
     * The first step has no line before it and the last none after it.
     */
    public View getTabView(int position) {
        // A new view on each call, inflated with no parent, so the caller must attach it.
        WizardHeaderTabItemBinding binding = WizardHeaderTabItemBinding.inflate(LayoutInflater.from(fragment.requireContext()));
        binding.tabImageView.setImageResource(tabs.get(position).image);
        binding.tabImageView.setBackgroundResource(R.drawable.circle);
        binding.tabViewDottedLineStart.setImageResource(R.drawable.dotted_line_grey);
        binding.tabViewDottedLineEnd.setImageResource(R.drawable.dotted_line_grey);
        // INVISIBLE rather than GONE, so the hidden line keeps its space and the icon stays in
        // place. With three tabs, step 0 hides its start line, step 2 its end line, and step 1
        // shows both.
        binding.tabViewDottedLineStart.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.tabViewDottedLineEnd.setVisibility(position == tabs.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return binding.getRoot();
    }

    /**
     * One wizard step: its key, its page and the icon shown in its tab.
     */
    public static class WizardTab {
        public final String tabValue;
        public final BaseTitleFragment fragment;
        @DrawableRes
        public final int image;

        public WizardTab(String tabValue, BaseTitleFragment fragment, @DrawableRes int image) {
            this.tabValue = tabValue;
            this.fragment = fragment;
            this.image = image;
        }

        public String getTabValue() {
            return tabValue;
        }
    }
}
