/*
 * Turns a club-tournament program item into row state: the organizing club's logo and name, the
 * tournament name, a function label and time or finished visibility. The click listener opens the
 * tournament detail screen. The label depends on which participant subtype the item is and on
 * whether the perspective is the user's own.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.ClubTournamentFragment;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.user.logic.UserTournaments;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public class ProgramItemClubTournamentViewModel extends ProgramItemViewModel {

	@NonNull
	public ClubLogoViewModel organizingClubLogoViewModel;
	@NonNull
	public String organizingClubName;
	@NonNull
	public String tournamentName;
	@Nullable
	public String function;
	@NonNull
	public int functionVisibility;
	@NonNull
	public int timeVisibility;
	@NonNull
	public int finishedVisibility;

	public ProgramItemClubTournamentViewModel(@NonNull Context context, @NonNull ProgramItemClubTournament programItem, boolean isScrolling, UserChildPerspective perspective) {
		super(programItem);

		organizingClubLogoViewModel = new ClubLogoViewModel(programItem.clubTournament.organizingClub, isScrolling);
		organizingClubName = programItem.clubTournament.organizingClub.clubName;
		tournamentName = programItem.clubTournament.name;

		// Two distinct participant types, one from UserProgram and one from UserTournaments, can
		// carry a function. Any other item type starts with an empty label.
		if (programItem instanceof UserProgram.ProgramItemClubTournamentParticipant) {
			function = ((UserProgram.ProgramItemClubTournamentParticipant) programItem).function;
		} else if (programItem instanceof UserTournaments.ProgramItemClubTournamentParticipant) {
			function = ((UserTournaments.ProgramItemClubTournamentParticipant) programItem).function;
		} else {
			function = "";
		}
		// When viewing as another person, " (firstName)" is appended. The label is then never
		// empty, so functionVisibility below is always VISIBLE for that perspective.
		if (!perspective.isUser()) {
			function = function + " (" + perspective.getPerson().getFirstName(true) + ")";
		}
		functionVisibility = TextUtils.isEmpty(function) ? View.GONE : View.VISIBLE;
		// Both values come from the same end-timestamp test, so exactly one is VISIBLE. A
		// tournament that has not yet ended shows its time, and an ended one shows the finished
		// marker.
		timeVisibility = DateUtil.isFuture(programItem.clubTournament.endTimestamp) ? View.VISIBLE : View.GONE;
		finishedVisibility = DateUtil.isFuture(programItem.clubTournament.endTimestamp) ? View.GONE : View.VISIBLE;

		onClickListener = (v) -> openTournamentFragment(programItem, perspective, context, v);
	}

	/**
	 * Passes the tournament and the perspective to a new ClubTournamentFragment through bundle
	 * arguments. Requires that context is a NavigationActivity and that the fragment in
	 * R.id.content_frame is a BaseFragment, because both casts are unchecked.
	 */
	public static void openTournamentFragment(@NonNull final ProgramItemClubTournament programItem, final UserChildPerspective perspective, @NonNull final Context context, final View v) {
		Fragment fragment = new ClubTournamentFragment();
		Bundle args = new Bundle();
		args.putAll(ArgsUtil.asBundle(programItem.clubTournament, ClubTournament.class));
		args.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));

		fragment.setArguments(args);

		Fragment currentFragment = ((NavigationActivity) context)
			.getSupportFragmentManager()
			.findFragmentById(R.id.content_frame);
		((BaseFragment) currentFragment).openFragment(fragment);
	}
}
