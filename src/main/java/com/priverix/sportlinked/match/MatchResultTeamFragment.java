/*
 * Shows one team's side of a match result, home or away, as a sectioned list of players and staff,
 * optionally topped by a header that draws the starting players on a field. A refresh first
 * fetches the match details, then a live update when the match is live, then this team's formation
 * when the details flag a formation view for this side. Each stage flatMaps into the next, and the
 * end result is a pair of details and formation, or details and null. The pair is merged with
 * locally cached match events and stored in fields; the adapter then rebuilds its sections from
 * those fields. The FormationInterface methods read the same fields, so most of them need details
 * to be loaded first.
 */
package com.priverix.sportlinked.match;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.databinding.ActionsMatchResultBinding;
import com.priverix.sportlinked.databinding.ItemPersonBinding;
import com.priverix.sportlinked.match.logic.MatchEventLocalCache;
import com.priverix.sportlinked.match.logic.MatchFormation;
import com.priverix.sportlinked.match.logic.MatchResultDetails;
import com.priverix.sportlinked.match.logic.MatchResultDetailsFormation;
import com.priverix.sportlinked.match.logic.MatchResultDetailsLiveUpdate;
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson;
import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.match.service.MatchResultDetailsFormationService;
import com.priverix.sportlinked.match.service.MatchResultDetailsLiveUpdateService;
import com.priverix.sportlinked.match.service.MatchResultDetailsService;
import com.priverix.sportlinked.match.viewholder.MatchTeamPersonFormationViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchResultFragmentViewModel;
import com.priverix.sportlinked.match.viewmodel.MatchTeamPersonFormationViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.team.viewholder.ItemMatchResultTeamPersonViewHolder;
import com.priverix.sportlinked.team.viewmodel.ItemMatchResultTeamPersonModel;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import retrofit2.Retrofit;

public class MatchResultTeamFragment extends RefreshableSubFragment implements FormationInterface {
    /**
     * Assigned in onViewCreated from the parent fragment's view model, before the super call runs.
     */
    private String publicMatchId;
    /**
     * Null until the first successful load. updateUI returns early while it is null, but the
     * FormationInterface methods dereference it without a check.
     */
    private MatchResultDetails details;
    private boolean isHome;
    /**
     * Stays null when this side has no formation view. It decides whether the adapter shows the
     * field header, and most formation getters return null or do nothing while it is null.
     */
    private MatchResultDetailsFormation formation = null;

    /**
     * Reassigned every time the header row is bound.
     */
    private View shareContainer;

    /**
     * Created in initUI. Until then updateUI skips the section rebuild.
     */
    MatchResultTeamAdapter adapter;


    /**
     * Used as the map step that joins the details with the formation fetched for them.
     */
    private static Pair<MatchResultDetails, MatchResultDetailsFormation> pairDetailsWithFormation(
            MatchResultDetails details, MatchResultDetailsFormation formation) {
        return new Pair<>(details, formation);
    }

    /**
     * Mutates the given details in place with the live data and re-emits that same object, so
     * later stages see the updated values.
     */
    private static SingleSource<MatchResultDetails> applyLiveUpdate(MatchResultDetails details,
            MatchResultDetailsLiveUpdate liveUpdate) {
        details.updateWith(liveUpdate);
        return Single.just(details);
    }

    /**
     * The flag is stored under the "isHome" key, which the setArguments override reads back.
     */
    public static MatchResultTeamFragment newInstance(boolean isHome) {
        Bundle args = new Bundle();
        args.putBoolean("isHome", isHome);

        MatchResultTeamFragment fragment = new MatchResultTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The match id comes from the parent fragment's view model, so this fragment only works
        // when nested in a parent that owns a MatchResultFragmentViewModel.
        MatchResultFragmentViewModel matchResultFragmentViewModel = new ViewModelProvider(requireParentFragment()).get(MatchResultFragmentViewModel.class);
        publicMatchId = matchResultFragmentViewModel.getPublicMatchId();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public int getTitle() {
        // Depends on isHome having been read from the arguments first.
        return isHome ? R.string.home_label : R.string.away_label;
    }

    @Override
    public boolean isViewOnly() {
        return true;
    }

    @Override
    public void setArguments(Bundle args, boolean b) {
        // Ignores both parameters and reads the fragment's own arguments instead. A missing key
        // defaults to false, which means the away side.
        isHome = requireArguments().getBoolean("isHome", false);
    }

    @Override
    public void refreshImpl(boolean userVisible, Activity activity) {
        // This instance always uses cachedOrRefresh and serves the details and live-update
        // requests. The formation request gets its own instance from loadDetails, whose policy
        // depends on userVisible.
        Retrofit retrofit = HttpApiCallerFactory.entity(activity, LoadingPolicy.cachedOrRefresh());

        loadDetails(
                userVisible,
                retrofit.create(MatchResultDetailsService.class)
                        .getMatchResultDetails(publicMatchId)
                        .flatMap(matchResultDetails -> loadLiveDetails(retrofit, matchResultDetails))
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Pair<MatchResultDetails, MatchResultDetailsFormation>>() {

                    @Override
                    public void onDone(Pair<MatchResultDetails, MatchResultDetailsFormation> matchResultDetailsPair) {
                        // Replaces the fetched events with the combination from
                        // MatchEventLocalCache before the details are stored. Both the list rows
                        // and the formation tiles read matchEvents, so they get the combined set.
                        matchResultDetailsPair.getFirst().matchEvents = MatchEventLocalCache.INSTANCE.getCombinedMatchEvents(matchResultDetailsPair.getFirst().publicMatchId, matchResultDetailsPair.getFirst().matchEvents, matchResultDetailsPair.getFirst().matchPeriodList);
                        details = matchResultDetailsPair.getFirst();
                        formation = matchResultDetailsPair.getSecond();
                        updateUI();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Reports the refresh as finished through doneRefreshing.
                        doneRefreshing();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * Wraps the details source with the formation stage. When the tab is not visible,
     * refreshOrStale is used for the formation request instead of cachedOrRefresh.
     */
    private Single<Pair<MatchResultDetails, MatchResultDetailsFormation>> loadDetails(boolean userVisible, Single<MatchResultDetails> source) {
        Retrofit retrofit = HttpApiCallerFactory.entity(
                requireActivity(),
                userVisible
                        ? LoadingPolicy.cachedOrRefresh()
                        : LoadingPolicy.refreshOrStale()
        );

        return source.flatMap(matchResultDetails -> loadFormation(retrofit, matchResultDetails));
    }

    private SingleSource<Pair<MatchResultDetails, MatchResultDetailsFormation>> loadFormation(Retrofit retrofit, MatchResultDetails matchResultDetails) {
        // Picks this side's formation-view flag, so home and away can differ. For example, a home
        // side with a formation still shows a plain list for away when awayFormationView is false.
        boolean hasFormation = (isHome ? matchResultDetails.homeFormationView : matchResultDetails.awayFormationView);

        if (hasFormation) {
            String teamId = isHome ? matchResultDetails.homeTeam.publicTeamId : matchResultDetails.awayTeam.publicTeamId;
            return retrofit.create(MatchResultDetailsFormationService.class)
                    .getMatchResultDetailsFormation(publicMatchId, teamId)
                    .map(matchResultDetailsFormation -> pairDetailsWithFormation(matchResultDetails, matchResultDetailsFormation));
        } else {
            // A null second element means no formation. The adapter then hides the header and
            // falls back to plain player sections.
            return Single.just(new Pair<>(matchResultDetails, null));
        }
    }

    private SingleSource<MatchResultDetails> loadLiveDetails(Retrofit retrofit, MatchResultDetails matchResultDetails) {
        // The live-update call is made only for live matches; finished or upcoming details pass
        // through unchanged.
        if (matchResultDetails.isLive()) {
            return retrofit.create(MatchResultDetailsLiveUpdateService.class)
                    .getMatchResultDetailsLiveUpdate(publicMatchId)
                    .flatMap(liveUpdate -> applyLiveUpdate(matchResultDetails, liveUpdate));
        } else {
            return Single.just(matchResultDetails);
        }
    }

    @Override
    public void initUI() {
        findViewById(R.id.list).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter keeps its own copy of the side flag, taken when initUI runs.
        adapter = new MatchResultTeamAdapter(isHome);
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    void openPerson(MatchTeamPerson person) {
        // Nothing opens when Config.isWedstrijdzakenApp() is true.
        if (!Config.isWedstrijdzakenApp()) {

            Fragment f = new PersonFragment();

            // Copies this fragment's arguments, including isHome, so adding the person does not
            // change the bundle this fragment still holds.
            Bundle bundle = new Bundle(requireArguments());
            bundle.putAll(ArgsUtil.asBundle(person, Person.class));
            f.setArguments(bundle);
            openFragment(f);
        }
    }

    private void updateUI() {
        // The network result can arrive after the fragment is detached; touching resources or the
        // adapter then would fail.
        if (!isAdded()) {
            return;
        }

        if (details == null) {
            return;
        }

        // Skips the rebuild when a refresh finishes before initUI has created the adapter.
        if (adapter != null) {
            adapter.notifySectionsChanged();
        }
    }

    private void onPersonClicked(MatchTeamPerson person, View view) {
        // Sends field-tile clicks through the same path as list-row clicks.
        didClick(person);
    }


    /*** FormationInterface ***/

    @Override
    public void didClick(MatchTeamPerson person) {
        openPerson(person);
    }

    @Override
    public Drawable getField() {
        return isFieldIndoor() ? ResourcesCompat.getDrawable(getResources(), R.drawable.field_indoor, null) : ResourcesCompat.getDrawable(getResources(), R.drawable.field, null);
    }

    @Override
    public boolean isFieldIndoor() {
        // Falls back to "" so that contains is never called on a null id.
        String sportId = !TextUtils.isEmpty(details.competitionDetails.sportId)
                ? details.competitionDetails.sportId
                : "";

        // Indoor only when the KNVB configuration is active and the sport id contains "-ZA-". For
        // example, an id "X-ZA-Y" gives indoor under KNVB, while any id gives outdoor under other
        // configurations.
        return Config.isKNVB() && sportId.contains("-ZA-");
    }

    @Override
    public boolean allowsBasePlayers() {
        return details.allowsBasePlayers;
    }

    @Override
    public List<? extends MatchTeamPerson> getPlayersWithFormationPosition() {
        return details.getPlayersWithFormationPosition(isHome);
    }

    @Override
    public List<? extends MatchTeamPerson> getSubstitutes() {
        return details.getPlayersWithoutFormationPosition(isHome);
    }

    @Override
    public MatchTeamPersonFormationViewModel getViewModel(MatchTeamPerson person, boolean b) {
        // The cast requires every person passed in to be a MatchResultTeamPerson; any other
        // subtype throws ClassCastException.
        return new MatchTeamPersonFormationViewModel(person, getActivity(), b, details.matchEvents, ((MatchResultTeamPerson) person).isManOfTheMatch);
    }

    @Override
    public String getFormationId() {
        return formation != null ? formation.formationId : null;
    }

    @Override
    public void setFormationId(String formationId) {
        // Does nothing when no formation was loaded, so the choice is not kept.
        if (formation != null) {
            formation.formationId = formationId;
        }
    }

    @Override
    public List<MatchFormation> getFormationList() {
        return formation != null ? formation.matchFormationList : null;
    }

    @Override
    public int currentIndex() {
        // Returns 0 when there is no formation or no formation list. indexOf returns -1 when the
        // formation found for the id is not in the list.
        int currentIndex = 0;

        if (formation != null) {
            if (formation.matchFormationList != null) {
                currentIndex = formation.matchFormationList.indexOf(formation.getFormation(formation.formationId));
            }
        }

        return currentIndex;
    }

    @Override
    public List<MatchFormation.FormationPosition> getFormationPositionList() {
        // Dereferences getFormation's result, so the stored formationId must match a formation in
        // the loaded data.
        return formation != null ? formation.getFormation(formation.formationId).formationPositionList : null;
    }

    @Override
    public List<TeamPersonFunction> getAllFunctions() {
        return formation != null ? formation.teamPersonFunctionList : null;
    }

    @Override
    public TeamPersonFunction getTeamPersonFunction(String functionId) {
        return formation != null ? formation.getTeamPersonFunction(functionId) : null;
    }

    class MatchResultTeamAdapter extends AdvancedRecyclerViewAdapter {

        /**
         * Shadows the fragment's isHome; the sections use this copy.
         */
        private final boolean isHome;

        public MatchResultTeamAdapter(boolean isHome) {
            super(false);
            this.isHome = isHome;
        }

        /**
         * Always rebuilds the whole section list from the current details and formation. With no
         * formation and base players allowed, it yields three sections: base players, substitutes
         * and staff.
         */
        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();

            // With a formation, the starting players are drawn on the field header, so the list
            // shows only the players without a position. Without a formation, players are split
            // into base and substitutes when that is allowed, or shown as one list.
            // The header is shown only while a formation is loaded.
            setSupportsHeader(formation != null);
            if (formation != null) {
                sections.add(new AdapterSection(
                        getString(R.string.substitutes_allcaps),
                        details.getPlayersWithoutFormationPosition(isHome),
                        false
                ));
            } else if (details.allowsBasePlayers) {
                sections.add(new AdapterSection(
                        getString(R.string.base_players_allcaps),
                        details.getBasePlayers(isHome)
                ));
                sections.add(new AdapterSection(
                        getString(R.string.substitutes_allcaps),
                        details.getSubstitutes(isHome),
                        false
                ));
            } else {
                sections.add(new AdapterSection(
                        getString(R.string.players_allcaps),
                        details.getPlayers(isHome)
                ));
            }

            // Staff is appended after every branch, so it is always the last section.
            sections.add(new AdapterSection(
                    getString(R.string.staff_allcaps),
                    details.getStaff(isHome),
                    false
            ));

            setSections(sections);
        }

        @Override
        public ItemMatchResultTeamPersonViewHolder onCreateContentViewHolder(ViewGroup parent) {

            ItemPersonBinding inflatedView = ItemPersonBinding.inflate(LayoutInflater.from(requireContext()), parent, false);

            // The actions layout is attached straight into the person item's actionview container,
            // which is why attach is true here.
            ActionsMatchResultBinding actionsView = ActionsMatchResultBinding.inflate(LayoutInflater.from(requireContext()), inflatedView.actionview, true);

            return new ItemMatchResultTeamPersonViewHolder(inflatedView, actionsView);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
            // Content rows must hold MatchResultTeamPerson items, or the cast fails.
            bindPerson((ItemMatchResultTeamPersonViewHolder) viewHolder, (MatchResultTeamPerson) o);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.include_formation_view;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder) {
            shareContainer = headerViewHolder.itemView.findViewById(R.id.share_container);
            // The background colour matches the field drawable that getField picks, indoor or
            // outdoor.
            shareContainer.setBackgroundColor(isFieldIndoor() ? getResources().getColor(R.color.background_formation_indoor) : getResources().getColor(R.color.background_formation_outdoor));

            headerViewHolder.itemView.findViewById(R.id.baseplayers).setBackground(getField());
            // Tile placement needs the container width, so it is deferred rather than done during
            // binding.
            postFormationLayout((FrameLayout) headerViewHolder.itemView.findViewById(R.id.baseplayers));

            ((AppCompatTextView) headerViewHolder.itemView.findViewById(R.id.text_formation)).setText(formation != null ? formation.getFormation(getFormationId()).formationName : "");
        }

        @Override
        public void onBindNoResultsViewHolder(NoResultsViewHolder noResultsViewHolder) {
            // With no rows, the no-results row is hidden rather than shown.
            noResultsViewHolder.itemView.setVisibility(View.GONE);
        }

        private void onPersonClick(MatchResultTeamPerson person, View view) {
            openPerson(person);
        }

        private void bindPerson(ItemMatchResultTeamPersonViewHolder holder, MatchResultTeamPerson person) {
            // isScrolling() is sampled at bind time and passed into the row model.
            holder.fillWith(new ItemMatchResultTeamPersonModel(
                    person,
                    details,
                    details.matchEvents,
                    isScrolling()
            ));
            // The listener is set again on every bind, so a recycled row always opens the person
            // it currently shows.
            holder.itemView.setOnClickListener(view -> onPersonClick(person, view));
        }
    }

    private void postFormationLayout(FrameLayout baseplayers) {
        // The runnable goes on the view's message queue, so getWidth is read after the view has
        // been laid out. A width of 0 would make columnWidth negative.
        baseplayers.post(() -> fillFormationLayout(baseplayers));
    }

    private void fillFormationLayout(FrameLayout baseplayers) {
        // The posted runnable can run after the fragment is detached; getResources would then
        // fail.
        if (getContext() == null) {
            return;
        }

        // Clears the tiles from earlier binds so that rebinding the header does not stack
        // duplicates.
        baseplayers.removeAllViews();

        Resources r = getResources();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, r.getDisplayMetrics());
        int width = baseplayers.getWidth();
        // Splits the field into 9 columns inside a 16dp margin on each side. For example, at width
        // 1080px and density 3, the margin is 48px and columnWidth is (1080 - 96) / 9 = 109 after
        // integer division.
        int columnWidth = (width - 2 * margin) / 9;
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, r.getDisplayMetrics());

        // Adds one tile for each formation position, whether or not a player fills it.
        for (MatchFormation.FormationPosition formationEntity : getFormationPositionList()) {
            MatchTeamPersonFormationViewHolder viewHolder = new MatchTeamPersonFormationViewHolder(R.layout.list_item_teammember_formation, baseplayers);

            MatchTeamPerson personToAdd = null;

            for (MatchTeamPerson person : getPlayersWithFormationPosition()) {
                // The first player whose formationPosition equals the position id wins; any later
                // duplicate on the same position is not drawn.
                if (formationEntity.positionId.equals(person.formationPosition)) {
                    personToAdd = person;
                    break;
                }
            }

            if (personToAdd != null) {
                viewHolder.fillWith(getViewModel(personToAdd, false));
                // isViewOnly always returns true here, so every filled tile gets a click listener.
                if (isViewOnly()) {
                    final MatchTeamPerson clickedPerson = personToAdd;
                    viewHolder.itemView.setOnClickListener((view) -> onPersonClicked(clickedPerson, view));
                }
            } else {
                // A position with no matching player still gets an empty tile, so the shape of the
                // formation stays visible.
                viewHolder.fillWithEmpty();
            }

            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // The left margin centres the tile on column x (1-based), and the top puts a higher y
            // nearer the top edge. For example, x=5 gives 4*109 + 48 + 54 = 538 before subtracting
            // half of width_72dp and adding half of margin_2dp. With rowHeight 120, y=7 gives a
            // top of 240 and y=9 gives 0.
            layoutParams.setMargins(
                    (formationEntity.x - 1) * columnWidth + margin + columnWidth / 2 - getResources().getDimensionPixelSize(R.dimen.width_72dp) / 2 + getResources().getDimensionPixelSize(R.dimen.margin_2dp) / 2,
                    (9 - formationEntity.y) * rowHeight,
                    0,
                    0
            );

            viewHolder.itemView.setLayoutParams(layoutParams);
            baseplayers.addView(viewHolder.itemView);
        }
    }
}
