/*
 * Runs a step-by-step wizard whose pages, held in tabs, are shown in a ViewPager2 with swiping and
 * tab clicks disabled. Pages change only through the view model's current page index or direct
 * setCurrentPage calls. A strip of custom tab views shows progress: the selected step is active,
 * the line into it is primary, and later steps are grey. Back leaves the wizard from the first
 * page and otherwise asks the view model for the previous page. Subclasses fill tabs through
 * updateTab before initUI, which builds the adapter and one custom tab view for each entry present
 * at that moment.
 */
package com.priverix.sportlinked.util.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.databinding.FragmentWizardBinding;
import com.priverix.sportlinked.util.ui.WizardViewPager2ImageAdapter;
import com.priverix.sportlinked.util.viewmodel.WizardViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public abstract class WizardFragment extends BaseTitleFragment implements HasSections {
    protected WizardViewModel viewModel;
    /**
     * Bound in onCreateView to the view the base class inflates, so it is null before then.
     */
    protected FragmentWizardBinding binding;
    public WizardViewPager2ImageAdapter adapter;
    /**
     * The ordered wizard pages; updateTab treats tab values as unique keys.
     */
    public final List<WizardViewPager2ImageAdapter.WizardTab> tabs = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_wizard;
    }

    @Override
    public int getTitle() {
        return R.string.empty;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentWizardBinding.bind(view);
        return view;
    }

    @Override
    public void initUI() {
        binding.includeViewpager2.pager.setUserInputEnabled(false);
        // The pager keeps no saved state of its own; the page shown follows the view model's
        // index.
        binding.includeViewpager2.pager.setSaveEnabled(false);

        adapter = new WizardViewPager2ImageAdapter(this, tabs);
        binding.includeViewpager2.pager.setAdapter(adapter);

        // Creates one tab per adapter item, and disableTabClick makes each one non-clickable.
        new TabLayoutMediator(binding.tabLayout, binding.includeViewpager2.pager, WizardFragment::disableTabClick).attach();

        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }

        // Example with four tabs and position 2: tab 2 gets the active circle, a primary start
        // line and a grey end line. Tab 1's end line turns primary, and tab 3 is reset to grey.
        // Tab 0 is not touched and keeps what earlier selections set.
        binding.includeViewpager2.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Active
                View customView = binding.tabLayout.getTabAt(position).getCustomView();
                customView.findViewById(R.id.tabImageView).setBackgroundResource(R.drawable.circle_active);
                ((AppCompatImageView) customView.findViewById(R.id.tabViewDottedLineStart)).setImageResource(R.drawable.dotted_line_primary);
                ((AppCompatImageView) customView.findViewById(R.id.tabViewDottedLineEnd)).setImageResource(R.drawable.dotted_line_grey);

                // Previous
                TabLayout.Tab prevTab = binding.tabLayout.getTabAt(position - 1);
                // For position 0 the index is -1, for which getTabAt returns null, so this step is
                // skipped.
                if (prevTab != null) {
                    ((AppCompatImageView) prevTab.getCustomView().findViewById(R.id.tabViewDottedLineEnd)).setImageResource(R.drawable.dotted_line_primary);
                }

                // Future
                for (int i = position + 1; i < getAdapter(WizardFragment.this).getItemCount(); i++) {
                    View futureCustomView = binding.tabLayout.getTabAt(i).getCustomView();
                    futureCustomView.findViewById(R.id.tabImageView).setBackgroundResource(R.drawable.circle);
                    ((AppCompatImageView) futureCustomView.findViewById(R.id.tabViewDottedLineStart)).setImageResource(R.drawable.dotted_line_grey);
                    ((AppCompatImageView) futureCustomView.findViewById(R.id.tabViewDottedLineEnd)).setImageResource(R.drawable.dotted_line_grey);
                }
            }
        });

        // Observed with the view's lifecycle, so updates stop when the view is destroyed; each new
        // index moves the pager.
        viewModel.getCurrentPageIndex().observe(getViewLifecycleOwner(), this::setCurrentPage);
    }

    public static void disableTabClick(TabLayout.Tab tab, int position) {
        tab.view.setClickable(false);
    }

    public static WizardViewPager2ImageAdapter getAdapter(WizardFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(WizardViewModel.class);
        // Listener to handle back button
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the first page the fragment is popped from the back stack. On any later page
                // the view model steps back, and the observer then moves the pager.
                if (binding.includeViewpager2.pager.getCurrentItem() == 0) {
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
                else {
                    viewModel.goToPreviousPage();
                }
            }
        };
        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public final void setCurrentPage(Integer index) {
        binding.includeViewpager2.pager.setCurrentItem(index);
    }

    /**
     * Adding appends only when no tab has the same value, and removing drops the last matching
     * tab. Example: with tabs [a, b], adding c gives [a, b, c], adding b again changes nothing,
     * and removing a gives [b, c].
     */
    public void updateTab(String tabValue, BaseTitleFragment fragment, int size, boolean isActive) {
        if (isActive) {
            // Add the page if it is not already in the adapter
            for (WizardViewPager2ImageAdapter.WizardTab wizardTab : tabs) {
                if (wizardTab.getTabValue().equals(tabValue)) {
                    return;
                }
            }
            tabs.add(new WizardViewPager2ImageAdapter.WizardTab(tabValue, fragment, size));
        }
        else {
            // Remove the page if it is in the adapter
            WizardViewPager2ImageAdapter.WizardTab toRemove = null;
            for (WizardViewPager2ImageAdapter.WizardTab wizardTab : tabs) {
                if (wizardTab.getTabValue().equals(tabValue)) {
                    toRemove = wizardTab;
                }
            }
            if (toRemove != null) {
                tabs.remove(toRemove);
            }
        }
    }
}
