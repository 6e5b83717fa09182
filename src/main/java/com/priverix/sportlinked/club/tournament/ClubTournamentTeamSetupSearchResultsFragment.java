/*
 * Lets the user pick a person from quick-search suggestions, adds that person to a club tournament
 * team and then returns to the previous screen. setArguments must supply the team, tournament and
 * own team before initUIAfterSearch runs, because that method reads them. The first UI setup does
 * one of two things: for kernel-team tournaments it adds a player/staff toggle, and for others it
 * swaps the search options for an invite panel. The isPlayerSearch flag, flipped by the toggle,
 * selects which quick-search list is shown and whether duplicates are checked.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentCompetitionData;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeam;
import com.priverix.sportlinked.team.viewholder.TeamPersonViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BasePersonSearchFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;

import java.util.List;

public class ClubTournamentTeamSetupSearchResultsFragment extends BasePersonSearchFragment<ClubTournamentTeam.TeamPersonTournament, TeamPersonViewModel, TeamPersonViewHolder<TeamPersonViewModel>> implements DetailFragment {
    /**
     * Tournament read from the arguments: kernelTeamsOnly picks the layout and title, and name and
     * timestamp feed the invite text.
     */
    public ClubTournament clubTournament;
    /**
     * Team being edited: it supplies the quick-search lists, the player list for the duplicate
     * check and the invite link, and it receives newly added persons.
     */
    public ClubTournamentTeam team;
    /**
     * True while searching players and false for staff; it starts true, so the first list shown is
     * the player quick search.
     */
    public boolean isPlayerSearch = true;
    /**
     * Read only for its team name in the shared invite text.
     */
    public ClubTournamentCompetitionData.OwnTeam ownTeam;

    @Override
    public void initUIAfterSearch() {
        super.initUIAfterSearch();
        // initUIAfterSearch can run again after later searches. needsUiSetup, cleared at the end,
        // stops the toggle or invite panel from being inflated a second time.
        if (!needsUiSetup)
            return;

        if (clubTournament.kernelTeamsOnly) {
            View includedTeamsetupSearch = LayoutInflater.from(getActivity()).inflate(R.layout.include_search_teamsetup,
                    (LinearLayout) findViewById(R.id.search_top_container), false);
            ((LinearLayout) findViewById(R.id.search_top_container)).addView(includedTeamsetupSearch);
            RadioButton player = includedTeamsetupSearch.findViewById(R.id.player);
            player.setOnCheckedChangeListener((b, c) -> onPlayerToggled(b, c));
            RadioButton staff = includedTeamsetupSearch.findViewById(R.id.staff);
            staff.setOnCheckedChangeListener((b, c) -> onStaffToggled(b, c));
        } else {
            View searchOptionsCard = findViewById(R.id.search_options_card);
            ViewGroup parent = ((ViewGroup) searchOptionsCard.getParent());
            // Removes the first child of the options card's parent and inserts the invite layout
            // at the same index 0, so it takes the options' place at the top.
            parent.removeViewAt(0);

            View inviteLayout = LayoutInflater.from(getActivity()).inflate(R.layout.include_tournament_invite, parent, false);
            parent.addView(inviteLayout, 0);
            ((TextView)inviteLayout.findViewById(R.id.url)).setText(team.inviteLink);
            inviteLayout.findViewById(R.id.share).setOnClickListener(this::shareInvite);
            inviteLayout.findViewById(R.id.copy_to_clipboard).setOnClickListener(this::copyInviteLink);
        }
        // Shows the suggestions for the current mode at once, before the user types a search.
        setSearchResults(team.getQuickSearch(isPlayerSearch));
        needsUiSetup = false;
    }

    public boolean needsUiSetup = true;

    @Override
    public void setArguments(Bundle args, boolean initialSetup) {
        super.setArguments(args, initialSetup);
        team = ArgsUtil.fromArgs(args, ClubTournamentTeam.class);
        clubTournament = ArgsUtil.fromArgs(args, ClubTournament.class);
        ownTeam = ArgsUtil.fromArgs(args, ClubTournamentCompetitionData.OwnTeam.class);
        UserChildPerspective perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public int getTitle() {
        // Non-kernel tournaments, which show the invite panel, are titled as adding a person;
        // others keep the base title.
        return !clubTournament.kernelTeamsOnly ? R.string.add_person : super.getTitle();
    }

    @Override
    public Single<List<ClubTournamentTeam.TeamPersonTournament>> searchPersonImpl(Activity activity, String key, String label, String value) {
        return null;
    }

    @Override
    public View.OnClickListener getOnClickListener(ClubTournamentTeam.TeamPersonTournament person) {
        return v -> addPersonToTeam(person, v);
    }

    public final void addPersonToTeam(ClubTournamentTeam.TeamPersonTournament person, View v) {
        // Only player mode checks the team's player list. An already added player gets an alert
        // and the screen stays open, while staff mode skips this check.
        if (isPlayerSearch && team.getPlayers().contains(person))
            AlertUtil.showText(getActivity(), R.string.already_added, Style.ALERT);
        else {
            // Reactivate an existing quick-search entry instead of adding a duplicate
            if (team.getQuickSearch(isPlayerSearch).contains(person))
                team.getQuickSearch(isPlayerSearch).get(team.getQuickSearch(isPlayerSearch).indexOf(person)).isActive = true;
            else {
                // A new person is marked active and appended to the team's list; the tapped object
                // itself is what gets stored.
                person.isActive = true;
                team.teamPersonTournamentList.add(person);
            }
            // Both the reactivate path and the add path close this screen by popping the back
            // stack.
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public int getNoResultsSubTitleHint() {
        return R.string.search_help;
    }

    @Override
    public TeamPersonViewHolder<TeamPersonViewModel> getViewHolder(ViewGroup root) {
        return new TeamPersonViewHolder<>(root, -1, true);
    }

    @Override
    public TeamPersonViewModel getViewModel(ClubTournamentTeam.TeamPersonTournament person, boolean isScrolling) {
        return new TeamPersonViewModel(person, isScrolling, true);
    }

    /**
     * Radio listeners fire on uncheck as well as on check. Tapping staff sends player false
     * (isPlayerSearch=false) and staff true (!true=false), so both calls agree in either order;
     * each call re-enables more results and reloads the matching list.
     */
    public final void onPlayerToggled(CompoundButton b, boolean c) {
        isPlayerSearch = c;
        setMoreEnabled(true);
        setSearchResults(team.getQuickSearch(isPlayerSearch));
    }

    public final void onStaffToggled(CompoundButton b, boolean c) {
        isPlayerSearch = !c;
        setMoreEnabled(true);
        setSearchResults(team.getQuickSearch(isPlayerSearch));
    }

    /**
     * Sends plain-text ACTION_SEND. The subject combines the tournament and own-team names, and
     * the body adds the date as weekday, day and month name plus the invite link. ownTeam must be
     * set here.
     */
    public final void shareInvite(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.club_tournament_invite_title, clubTournament.name, ownTeam.teamName));
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.club_tournament_invite_message,
                DateUtil.createClientTimestampString(clubTournament.timestamp, "EEEE d MMMM"), clubTournament.name, ownTeam.teamName, team.inviteLink));
        startActivity(sendIntent);
    }

    public final void copyInviteLink(View v) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The tournament name serves only as the clip label; the copied text is the invite link.
        ClipData clip = ClipData.newPlainText(clubTournament.name, team.inviteLink);
        clipboard.setPrimaryClip(clip);
        AlertUtil.showText(getContext(), R.string.copied_to_clipboard, Style.CONFIRM);
    }
}
