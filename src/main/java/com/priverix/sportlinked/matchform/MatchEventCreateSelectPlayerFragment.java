/*
 * Shows a sectioned list with sticky headers of one team's members, so the user can pick the
 * person, or the second person, of the match event being built, and writes that choice into the
 * shared match event before moving the form on. setArguments reads the "otherPerson" flag, and
 * that flag decides the title, which team and lists are shown, and which field of the event a tap
 * fills. notifySectionsChanged builds the sections from the event's team and type, the team person
 * forms and the earlier substitution events held by the base fragment. initUI attaches the adapter
 * before updateUI rebuilds from the current state, and shouldSkip lets the flow drop the
 * second-person step for most event types.
 */
package com.priverix.sportlinked.matchform;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.team.viewholder.MatchFormTeamPersonViewHolder;
import com.priverix.sportlinked.team.viewmodel.MatchFormTeamPersonViewModel;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MatchEventCreateSelectPlayerFragment extends BaseMatchEventCreateFragment implements ScrollFragment {

    /**
     * True when this step picks the event's second person (otherPersonId) rather than its main
     * person; read from the arguments in setArguments.
     */
    public boolean otherPerson = false;
    /**
     * Row highlighted by the last tap; kept so that its background can be reset to white when
     * another row is tapped, leaving one highlighted row.
     */
    public View selectedView;

    @Override
    public RecyclerView getScrollRecyclerView(){
        return (RecyclerView) findViewById(R.id.list);
    }


    /**
     * Substitutions label the two steps "player out" (main) and "player in" (other); other types
     * label the second step "opponent". Example: SUBSTITUTE with otherPerson true returns
     * player_in_allcaps.
     */
    @Override
    public int getTitle() {
        if(otherPerson){
            if(getMatchEvent().getMatchEventType() == MatchEventType.SUBSTITUTE)
                return R.string.player_in_allcaps;
            return R.string.opponent_allcaps;
        }
        if(getMatchEvent().getMatchEventType() == MatchEventType.SUBSTITUTE)
            return R.string.player_out_allcaps;

        return R.string.player_allcaps;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_event_select_player;
    }

    /**
     * The adapter must be attached before updateUI runs, because updateUI casts the list's adapter
     * to PlayerAdapter.
     */
    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new PlayerAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

        updateUI();
    }


    @Override
    public void setArguments(Bundle args, boolean standalone) {
        super.setArguments(args, standalone);
        // With null arguments, otherPerson keeps its current value, which starts as false.
        if(args != null) {
            otherPerson = args.getBoolean("otherPerson", false);
        }
    }

    /**
     * Rebuilds every section from the current event; valid only after initUI has set the adapter.
     */
    @Override
    public void updateUI() {
        ((PlayerAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    public class PlayerAdapter extends AdvancedRecyclerViewAdapter<MatchFormTeamPersonViewHolder, MatchFormTeamPerson> {

        public PlayerAdapter() {
            super(false);
        }

        /**
         * When the event has no team yet, no branch runs and the list is set to empty. Any team id
         * that does not equal the home team's id is treated as the away team.
         */
        public void notifySectionsChanged() {
            List<AdapterSection<MatchFormTeamPerson>> sections = new ArrayList<>();
            if(getMatchEvent().publicTeamId != null) {
                boolean isHomeTeam = getMatchEvent().publicTeamId.equals(matchFormInfo.details.homeTeam.publicTeamId);

                // No type chosen yet: the main step lists the event team's active players and
                // staff, and the second step shows an empty list.
                if (getMatchEvent().getMatchEventType() == null) {
                    if (otherPerson) {
                        setSections(sections);
                        return;
                    }

                    if(matchFormInfo.details.classAttributes.allowsBasePlayers) {

                        // The team's earlier SUBSTITUTE events are handed to the getActive*
                        // filters that produce the base player and substitute lists.
                        List<MatchEvent> playerOut = matchFormMatchEventsForm.matchFormMatchEvents.filterMatchEventsWithTeam(
                                (isHomeTeam?matchFormInfo.details.homeTeam:matchFormInfo.details.awayTeam).publicTeamId,
                                MatchEventType.SUBSTITUTE);

                        addSection(sections, R.string.base_players_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getActiveBasePlayers(playerOut));
                        addSection(sections, R.string.substitutes_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getActiveSubstitutes(playerOut));
                    }
                    else {
                        addSection(sections, R.string.players_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getPlayers());
                    }
                    addSection(sections, R.string.staff_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getStaff());
                }
                else {
                    switch (getMatchEvent().getMatchEventType()) {
                        // YELLOW has no break: on the main step it falls through to the shared
                        // card handling below, and on the second step it returns an empty list.
                        case YELLOW:
                            if (otherPerson) {
                                setSections(sections);
                                return;
                            }
                        case DISCIPLINE_CASE:
                        case TWO_MINUTES:
                        case RED:
                            // For these types the second person comes from the opposing side, so
                            // the flag is flipped. Example: a RED event for the home team lists
                            // the away team's players and staff on the second step.
                            if (otherPerson) {
                                isHomeTeam = !isHomeTeam;
                            }
                            if(matchFormInfo.details.classAttributes.allowsBasePlayers) {
                                addSection(sections, R.string.base_players_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getBasePlayers());
                                addSection(sections, R.string.substitutes_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getSubstitutes());
                            }
                            else {
                                addSection(sections, R.string.players_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getPlayers());
                            }
                            addSection(sections, R.string.staff_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getStaff());
                            break;
                        // Goal-like events list only the event team's players, without staff,
                        // whatever the otherPerson flag is.
                        case GOAL:
                        case PENALTY_HIT:
                        case PENALTY_MISSED:
                        case OWN_GOAL:
                        case GREEN:
                            if(matchFormInfo.details.classAttributes.allowsBasePlayers) {
                                addSection(sections, R.string.base_players_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getBasePlayers());
                                addSection(sections, R.string.substitutes_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getSubstitutes());
                            }
                            else {
                                addSection(sections, R.string.players_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getPlayers());
                            }
                            break;

                        case SUBSTITUTE:
                            List<MatchEvent> playerOut = matchFormMatchEventsForm.matchFormMatchEvents.filterMatchEventsWithTeam(
                                    (isHomeTeam?matchFormInfo.details.homeTeam:matchFormInfo.details.awayTeam).publicTeamId,
                                    MatchEventType.SUBSTITUTE);

                            // Reads the same "otherPerson" argument key that setArguments copies
                            // into otherPerson.
                            boolean playerIn = getArguments() != null && getArguments().getBoolean("otherPerson");
                            // Both orders use the same active lists: the "player in" step puts
                            // substitutes first, and the "player out" step puts base players
                            // first.
                            if(playerIn) {
                                addSection(sections, R.string.substitutes_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getActiveSubstitutes(playerOut));
                                addSection(sections, R.string.base_players_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getActiveBasePlayers(playerOut));
                            }
                            else {
                                addSection(sections, R.string.base_players_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getActiveBasePlayers(playerOut));
                                addSection(sections, R.string.substitutes_allcaps, (isHomeTeam?homeTeamPersonsForm:awayTeamPersonsForm).matchFormTeamPersons.getActiveSubstitutes(playerOut));
                            }
                            break;
                        // Any other type leaves the list empty.
                        default:
                            break;
                    }
                }
            }
            setSections(sections);
        }


        @Override
        public MatchFormTeamPersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new MatchFormTeamPersonViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(MatchFormTeamPersonViewHolder holder, MatchFormTeamPerson person) {
            bindPerson(holder, person);
        }

        @Override
        public int getSectionHeaderLayout() {return R.layout.list_item_header_dwf;}

        /**
         * Copies the given list, so later changes to the source list do not alter this section.
         */
        public final void addSection(List<AdapterSection<MatchFormTeamPerson>> sections, int title, List<MatchFormTeamPerson> objects) {
            sections.add(new AdapterSection<>(getString(title), new ArrayList<>(objects), false));
        }

        /**
         * Clears the old highlight, stores the tapped person in otherPersonId or in personId and
         * roleId, highlights the tapped row, then calls next() to advance the form.
         */
        public final void onPersonClicked(MatchFormTeamPerson person, View view) {
            if(selectedView != null)
                selectedView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

            // Uses the same argument flag as otherPerson to choose which field of the event to
            // fill.
            if (getArguments() != null && getArguments().getBoolean("otherPerson"))
                getMatchEvent().otherPersonId = (person.personId);
            else {
                getMatchEvent().personId = person.personId;
                // The role is stored as the enum constant's name.
                getMatchEvent().roleId = person.teamPersonFunction.roleId.name();
                // Under the KNKV configuration, choosing the main person resets chargeCodeId to
                // null.
                if(Config.isKNKV()) getMatchEvent().chargeCodeId = (null);
            }

            selectedView = view;
            selectedView.setBackgroundColor(getActivity().getResources().getColor(R.color.separator));
            next();
        }

        /**
         * The home flag in the view model is true when the event's team equals the home team, and
         * isScrolling() is passed along with the person.
         */
        public void bindPerson(MatchFormTeamPersonViewHolder holder, MatchFormTeamPerson person) {
            holder.fillWith(new MatchFormTeamPersonViewModel(person,
                    false,
                    false,
                    matchFormInfo.details.homeTeam.publicTeamId.equals(getMatchEvent().publicTeamId),
                    null,
                    matchFormInfo.details.classAttributes.allowsBasePlayers,
                    getContext(),
                    false,
                    isScrolling()));
            // The listener captures the person bound to this row, so rebinding a recycled holder
            // replaces it.
            holder.itemView.setOnClickListener(v -> onPersonClicked(person, v));
        }
    }

    /**
     * True only on the second-person step when the type is neither SUBSTITUTE nor RED. Example:
     * YELLOW, TWO_MINUTES or no type yet all return true, so only substitutions and red cards ask
     * for a second person.
     */
    public boolean shouldSkip() {
        return otherPerson && getMatchEvent().getMatchEventType() != MatchEventType.SUBSTITUTE&& getMatchEvent().getMatchEventType() != MatchEventType.RED;
    }
}
