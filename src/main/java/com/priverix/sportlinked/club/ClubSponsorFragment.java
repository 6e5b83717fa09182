/*
 * Loads a club's sponsors and lists them in sections, one per sponsor category. The club is taken
 * from the parent fragment's ClubFragmentViewModel in onViewCreated, and refreshImpl uses its id
 * to request the sponsors. The request runs off the main thread, and the response is stored by
 * handleSponsors, which asks the adapter to rebuild its sections. Unlike the results tab, nothing
 * is redrawn until a response arrives.
 */
package com.priverix.sportlinked.club;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubSponsors;
import com.priverix.sportlinked.club.service.ClubSponsorsService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.SponsorViewHolder;
import com.priverix.sportlinked.util.viewmodel.SponsorViewModel;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClubSponsorFragment extends RefreshableSubFragment {

    private ClubSponsors clubSponsors;
    private Club club;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public int getTitle() {
        return R.string.sponsors_allcaps;
    }

    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new SponsorsAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

        // Called after the list is configured, so the adapter is in place before the base setup
        // runs.
        super.initUI();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ClubFragmentViewModel clubFragmentViewModel = new ViewModelProvider(requireParentFragment()).get(ClubFragmentViewModel.class);
        // Set before super.onViewCreated, so club.clubId is available if that call leads to
        // refreshImpl.
        club = clubFragmentViewModel.getClub();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean refresh, Activity activity) {
        // The response is observed on the main thread, and the subscription is disposed with the
        // fragment's lifecycle through autoDisposeConverter.
        HttpApiCallerFactory.entity(activity, refresh)
                .create(ClubSponsorsService.class)
                .getClubSponsors(club.clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubSponsors>() {
                    @Override
                    public void onBeforeCallback() {
                        // Ends the refreshing state before the sponsors are handled.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubSponsors clubSponsors) {
                        handleSponsors(clubSponsors);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    private void handleSponsors(ClubSponsors clubSponsors) {
        // The sponsors are stored before updateUI runs, since the adapter reads this field when it
        // rebuilds.
        this.clubSponsors = clubSponsors;
        updateUI();
    }

    private void updateUI() {
        ((SponsorsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    class SponsorsAdapter extends AdvancedRecyclerViewAdapter {

        private SponsorsAdapter() {
            super(false);
        }

        /**
         * Reads clubSponsors, so it is called only after handleSponsors has stored a response.
         * Each category list becomes one section titled with the category of its first sponsor, so
         * every list must contain at least one sponsor.
         */
        public void notifySectionsChanged() {
            List<AdapterSection<ClubSponsors.Sponsor>> sections = new ArrayList<>();

            for (List<ClubSponsors.Sponsor> sponsors : clubSponsors.getCategories()) {
                sections.add(new AdapterSection<>(sponsors.get(0).category, sponsors, false));
            }

            setSections(sections);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder vh, Object object) {
            bindSponsor((SponsorViewHolder) vh, (ClubSponsors.Sponsor) object);
        }

        void bindSponsor(SponsorViewHolder vh, ClubSponsors.Sponsor sponsor) {
            // The scrolling state from isScrolling is handed to the view model when each sponsor
            // row is bound.
            vh.fillWith(new SponsorViewModel(sponsor, isScrolling()));
        }

        @Override
        public SponsorViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SponsorViewHolder(parent);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_sponsors;
        }
    }
}
