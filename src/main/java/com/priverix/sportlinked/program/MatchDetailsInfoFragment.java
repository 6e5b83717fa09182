/*
 * Info tab of the match details screen, listing match information by category and the kits of both
 * clubs. onViewCreated takes the match id from the parent fragment's
 * MatchDetailsFragmentViewModel. refreshImpl fetches the program item and the match info together,
 * and handleTuple stores them in the public fields. updateUI then has the adapter rebuild every
 * section from those fields. InfoAdapter turns categories into info rows and adds a banner row to
 * the first category when an external info key is configured. It then appends home and away kit
 * sections and creates a different view holder for each of the three row types.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Outfit;
import com.priverix.sportlinked.databinding.ClubColorsSectionBinding;
import com.priverix.sportlinked.databinding.IncludeBannerBinding;
import com.priverix.sportlinked.databinding.ListItemMatchInfoBinding;
import com.priverix.sportlinked.match.logic.MatchInfo;
import com.priverix.sportlinked.match.service.MatchInfoService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.service.ProgramItemMatchService;
import com.priverix.sportlinked.program.viewholder.MatchDetailsClubColorsViewHolder;
import com.priverix.sportlinked.program.viewholder.MatchDetailsInfoBannerHolderModel;
import com.priverix.sportlinked.program.viewholder.MatchDetailsInfoBannerViewHolder;
import com.priverix.sportlinked.program.viewholder.MatchDetailsInfoBaseHolderModel;
import com.priverix.sportlinked.program.viewholder.MatchDetailsInfoClubColorsHolderModel;
import com.priverix.sportlinked.program.viewholder.MatchDetailsInfoHolderModel;
import com.priverix.sportlinked.program.viewholder.MatchDetailsInfoViewHolder;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Retrofit;

public class MatchDetailsInfoFragment extends RefreshableSubFragment implements MatchSubFragmentWithActionButtons {
    /**
     * Public id of the match shown; set in onViewCreated and used for both requests in
     * refreshImpl.
     */
    public String matchId;
    public RecyclerView recyclerView;
    /**
     * Latest match info; while it is null, no category sections are built.
     */
    public MatchInfo matchInfo;
    public ProgramItemMatch programItemMatch;
    /**
     * Kits of the home and away clubs, null until a refresh finds club colors. A later refresh
     * whose club has no colors leaves the earlier list in place.
     */
    public List<Outfit> homeOutfits = null;
    public List<Outfit> awayOutfits = null;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_details_info;
    }

    @Override
    public void initUI() {
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are filled in later, when updateUI calls notifySectionsChanged on this adapter.
        recyclerView.setAdapter(new InfoAdapter());
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view model is scoped to the parent fragment, so this tab reads the same match that
        // the parent details screen holds.
        final MatchDetailsFragmentViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(MatchDetailsFragmentViewModel.class);
        matchId = viewModel.getMatch().match.publicMatchId;
        // matchId is assigned before super.onViewCreated, so it is already set if the base class
        // starts a refresh from there.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean force, Activity activity) {
        Retrofit client = HttpApiCallerFactory.entity(activity, force);

        // Single.zip runs both requests and emits once both succeed, pairing them as a Tuple with
        // the program item in x and the match info in y. If either request fails, the zipped
        // result fails and no field is updated.
        Single.zip(client.create(ProgramItemMatchService.class).getProgramItemMatch(matchId),
                        client.create(MatchInfoService.class).getMatchInfo(matchId), Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Ends the refresh state as soon as BaseObserver reports a callback,
                        // before handleTuple rebuilds the list.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Object retValue) {
                        handleTuple((Tuple) retValue);
                    }

                    // The casts follow the zip order: x holds the program item and y the match
                    // info.
                    public void handleTuple(Tuple retValue) {
                        programItemMatch = (ProgramItemMatch) retValue.x;
                        matchInfo = (MatchInfo) retValue.y;
                        // Outfit lists are read only when a club has colors. For example, a home
                        // club with colors and an away club without them give a home kit section
                        // and, on the first load, no away section.
                        if (programItemMatch.match.homeTeam.club.clubColors != null) {
                            homeOutfits = programItemMatch.match.homeTeam.club.clubColors.getOutFitList();
                        }
                        if (programItemMatch.match.awayTeam.club.clubColors != null) {
                            awayOutfits = programItemMatch.match.awayTeam.club.clubColors.getOutFitList();
                        }
                        updateUI();
                    }
                });

    }

    /**
     * Rebuilds the adapter's sections from the current fields and does nothing when the list has
     * no adapter.
     */
    private void updateUI() {
        if (recyclerView.getAdapter() != null) {
            ((InfoAdapter) recyclerView.getAdapter()).notifySectionsChanged();
        }
    }

    @Override
    public int getTitle() {
        return R.string.info_allcaps;
    }

    /**
     * Sectioned adapter for the info tab in which each section has a title header. The class of
     * each row model picks one of three view types: 0 for info, 1 for club colors and 2 for the
     * banner.
     */
    public class InfoAdapter extends AdvancedRecyclerViewAdapter {

        public final int viewTypeInfo = 0;
        public final int viewTypeClubColors = 1;
        public final int viewTypeBanner = 2;

        public InfoAdapter() {
            super(false);
        }

        /**
         * Builds the whole section list from scratch and hands it to setSections, so each call
         * replaces all earlier rows. The order is the match info categories as received, then home
         * kits, then away kits. For example, two categories with the external key set and three
         * home outfits give three sections. The first category holds its info rows plus one banner
         * row, the second holds only its info rows, and the home kits section holds three rows.
         */
        private void notifySectionsChanged() {
            List<AdapterSection<MatchDetailsInfoBaseHolderModel>> sections = new ArrayList<>();

            if (matchInfo != null) {
                for (int i = 0; i < matchInfo.categoryList.size(); i++) {
                    MatchInfo.Category category = matchInfo.categoryList.get(i);
                    // The first category gets an extra banner when an external info link is configured
                    if (i == 0 && !getString(R.string.match_info_external_key).isEmpty()) {
                        // The banner is appended after the category's own info rows, so it becomes
                        // the last row of the first section. Its url, key and value all come from
                        // string resources.
                        List<MatchDetailsInfoBaseHolderModel> infoModels =
                                category.infoList.stream()
                                        .map(this::createInfoHolderModel).collect(
                                                Collectors.toList());
                        infoModels.add(new MatchDetailsInfoBannerHolderModel(getString(R.string.match_info_external_url), getString(R.string.match_info_external_key), getString(R.string.match_info_external_value)));
                        sections.add(new AdapterSection<>(category.name, infoModels));
                    } else {
                        sections.add(new AdapterSection<>(category.name,
                                category.infoList.stream()
                                        .map(this::createInfoHolderModel).collect(
                                                Collectors.toList())));
                    }
                }
            }

            // Kit sections need a non-empty outfit list and a program item, because the row models
            // take their club from programItemMatch.
            if (homeOutfits != null && !homeOutfits.isEmpty() && programItemMatch != null) {
                sections.add(new AdapterSection<>(
                        getString(R.string.match_details_info_section_home_club_kits_all_caps),
                        new ArrayList<>(homeOutfits.stream().map(
                                this::createHomeClubColorsModel
                        ).collect(Collectors.toList()))));
            }

            if (awayOutfits != null && !awayOutfits.isEmpty() && programItemMatch != null) {
                sections.add(new AdapterSection<>(
                        getString(R.string.match_details_info_section_away_club_kits_all_caps),
                        new ArrayList<>(awayOutfits.stream().map(
                                this::createAwayClubColorsModel
                        ).collect(Collectors.toList()))));
            }
            this.setSections(sections);
        }

        public MatchDetailsInfoHolderModel createInfoHolderModel(MatchInfo.Category.Info info) {
            return new MatchDetailsInfoHolderModel(info.key, info.value);
        }

        /**
         * Pairs one home outfit with the home club, passing its shirt, shorts and stocking into
         * the row model.
         */
        public final MatchDetailsInfoClubColorsHolderModel createHomeClubColorsModel(Outfit outfit) {
            return new MatchDetailsInfoClubColorsHolderModel(programItemMatch.match.homeTeam.club, outfit.shirt, outfit.shorts, outfit.stocking);
        }

        /**
         * Same as the home variant but uses the away club, so away kit rows name the away club.
         */
        public final MatchDetailsInfoClubColorsHolderModel createAwayClubColorsModel(Outfit outfit) {
            return new MatchDetailsInfoClubColorsHolderModel(programItemMatch.match.awayTeam.club, outfit.shirt, outfit.shorts, outfit.stocking);
        }

        @Override
        public int getContentItemViewType(Object object) {
            return contentViewType((MatchDetailsInfoBaseHolderModel) object);
        }

        /**
         * Maps a row model to its view type by class; any other class falls back to the base
         * adapter's view type.
         */
        public int contentViewType(MatchDetailsInfoBaseHolderModel object) {
            if (object instanceof MatchDetailsInfoHolderModel) {
                return viewTypeInfo;
            }
            else if (object instanceof MatchDetailsInfoClubColorsHolderModel) {
                return viewTypeClubColors;
            } else if (object instanceof MatchDetailsInfoBannerHolderModel) {
                return viewTypeBanner;
            }
            return super.getContentItemViewType(object);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindModel((ViewHolder) holder, (MatchDetailsInfoBaseHolderModel) item);
        }

        /**
         * Fills the holder from the model and gives only banner rows a click listener. Each view
         * type has its own holders, so a holder that shows a banner only ever binds banners.
         */
        public void bindModel(ViewHolder holder, MatchDetailsInfoBaseHolderModel object) {
            holder.fillWith(object);

            if (object instanceof MatchDetailsInfoBannerHolderModel) {
                holder.itemView.setOnClickListener(v -> openBannerUrl(object, v));
            }
        }

        /**
         * Opens the banner's url in the in-app web view fragment, titled with the banner's title.
         */
        public final void openBannerUrl(MatchDetailsInfoBaseHolderModel object, View v) {
            MatchDetailsInfoBannerHolderModel bannerHolderModel = (MatchDetailsInfoBannerHolderModel) object;
            openFragment(InternalWebViewFragment.newInstance(bannerHolderModel.getUrl(), bannerHolderModel.getTitle()));
        }

        @Override
        public ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return null;
        }

        /**
         * Inflates the layout for the view type chosen by contentViewType and wraps it in the
         * matching holder; unknown types go to the base adapter.
         */
        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            if (viewType == viewTypeInfo) {
                ListItemMatchInfoBinding binding = ListItemMatchInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MatchDetailsInfoViewHolder(binding);
            } else if (viewType == viewTypeClubColors) {
                ClubColorsSectionBinding binding = ClubColorsSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MatchDetailsClubColorsViewHolder(binding);
            } else if (viewType == viewTypeBanner) {
                IncludeBannerBinding binding = IncludeBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MatchDetailsInfoBannerViewHolder(binding);
            }
            return super.onCreateCustomContentViewHolder(parent, viewType);
        }
    }
}
