/*
 * Builds the row state for a match in a program list: two team view models, a function label,
 * task-earmark flags and a canceled or time toggle. On demand it also streams the match's live
 * score. The constructor picks the label from the item's subtype and the perspective. getViewModel
 * first emits an empty placeholder and then the result of a live-status request, which is skipped
 * while the list is scrolling.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentProgram;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.logic.MatchLiveStatus;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.MatchDetailsFragment;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.datamodel.UserProgramEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.viewmodel.ShortCircuitViewModel;

import io.reactivex.Observable;

public class ProgramItemMatchViewModel extends ProgramItemViewModel implements ShortCircuitViewModel<ProgramItemMatchViewModel.MatchLiveStatusViewModel> {

	public final ProgramItemMatch programItem;
	public final boolean highlightHome;
	public final boolean highlightAway;
	public final boolean isScrolling;
	@NonNull
	public final String tag;
	@NonNull
	public final TeamViewModel homeTeamViewModel;
	@NonNull
	public final TeamViewModel awayTeamViewModel;
	@Nullable
	public String function;
	public int earmarkTaskCount;
	public boolean showEarMarkView;
	public boolean showEarmarkIconView;
	public boolean showEarmarkNumberView;
	public Bitmap earmarkTaskIconBitmap;
	public final int canceledVisibility;
	public final int timeVisibility;

	public ProgramItemMatchViewModel(@NonNull Context context, @NonNull ProgramItemMatch programItem, boolean highlightHome, boolean highlightAway, boolean scrolling, @NonNull UserChildPerspective perspective, @Nullable String suffix) {
		this(context, programItem, highlightHome, highlightAway, scrolling, perspective, suffix, false);
	}

	public ProgramItemMatchViewModel(@NonNull Context context, @NonNull ProgramItemMatch programItem, boolean highlightHome, boolean highlightAway, boolean scrolling, @NonNull UserChildPerspective perspective, @Nullable String suffix, boolean showLocation) {
		super(programItem);
		this.programItem = programItem;
		this.highlightHome = highlightHome;
		this.highlightAway = highlightAway;
		this.isScrolling = scrolling;
		// Built from publicMatchId plus suffix, so a null suffix appears as "null". The same match
		// can have distinct tags in different lists when the suffixes differ.
		this.tag = programItem.match.publicMatchId + suffix;
		this.onClickListener = (v) -> openMatchDetails(programItem, perspective, context, v);

		homeTeamViewModel = new TeamViewModel(programItem.match.homeTeam, context, scrolling);
		awayTeamViewModel = new TeamViewModel(programItem.match.awayTeam, context, scrolling);

		// The branches are checked in order, and the first match wins. A secretary item always
		// gets the secretary label, even when it is also one of the later subtypes.
		if (programItem.isSecretary) {
			function = context.getString(R.string.match_secretary);
		} else if (programItem instanceof UserProgram.ProgramItemMatchOfficial) {
			function = ((UserProgram.ProgramItemMatchOfficial) programItem).function;
		} else if (programItem instanceof UserProgram.ProgramItemMatchTeamPerson) {
			UserProgramEntity.ProgramItemMatchTeamPersonEntity programItemMatchTeamPerson = (UserProgram.ProgramItemMatchTeamPerson) programItem;
			function = programItemMatchTeamPerson.function;
			// Drives three flags: with 0 tasks nothing shows, with 1 task an icon shows, and with
			// 2 or more a count shows. The outer view also needs the team-tasks feature toggle.
			// The bitmap is loaded only for exactly one task, using that task's icon name and
			// "ic_clipboardcheck".
			earmarkTaskCount = programItemMatchTeamPerson.teamTaskAssignmentList.size();
			showEarMarkView = earmarkTaskCount > 0 && FeatureToggle.TEAM_TASKS_MODULE.isEnabled();
			showEarmarkIconView = earmarkTaskCount == 1;
			showEarmarkNumberView = earmarkTaskCount > 1;
			earmarkTaskIconBitmap = earmarkTaskCount == 1 ? Util.getBitmapResourceByIcName(context, programItemMatchTeamPerson.teamTaskAssignmentList.get(0).taskIcon, "ic_clipboardcheck") : null;
		} else if (programItem instanceof ProgramItemMatchSportlinkClub) {
			function = context.getString(R.string.sportlinkclubmatch);
		} else if (programItem instanceof ClubTournamentProgram.ProgramItemTournamentMatch) {
			function = ((ClubTournamentProgram.ProgramItemTournamentMatch) programItem).location;
		} else {
			if (showLocation) {
				function = programItem.match.location != null ? programItem.match.location : "";
			} else {
				function = "";
			}
		}

		// The name suffix is skipped when showLocation is set, so a location label is never mixed
		// with a person name. An empty first name adds nothing.
		if (perspective != null) {
			if (!perspective.isUser() && perspective.getPerson() != null && !showLocation) {
				String firstName = perspective.getPerson().getFirstName(true);
				if (!TextUtils.isEmpty(firstName)) {
					function += String.format(" (%s)", firstName);
				}
			}
		}
		// Normalizes every label. For example, "coach (x) " becomes "COACH (X)", and an empty
		// label stays "".
		function = function.trim().toUpperCase();

		// Sportlink-club matches count as canceled only when status is "CANCELED". Other matches
		// count as canceled when disciplineStatus equals either of the two codes. The two
		// visibilities below are always opposite.
		boolean canceled = programItem instanceof ProgramItemMatchSportlinkClub ? ("CANCELED").equals(programItem.match.status) : "ADO".equals(programItem.match.disciplineStatus) || "ADB".equals(programItem.match.disciplineStatus);
		canceledVisibility = canceled ? View.VISIBLE : View.GONE;
		timeVisibility = canceled ? View.GONE : View.VISIBLE;
	}

	@NonNull
	@Override
	public String getTag() {
		return tag;
	}

	@NonNull
	@Override
	public boolean shortCircuitEnabled() {
		return !isScrolling;
	}

	/**
	 * While scrolling, nothing is emitted and no request is made. Otherwise a
	 * MatchLiveStatusViewModel with a null match is emitted first so the score area clears at
	 * once, and then the mapped server response follows.
	 */
	@Override
	public Observable<MatchLiveStatusViewModel> getViewModel(final Context context) {
		if (isScrolling) {
			return Observable.empty();
		} else {
			return Observable.concat(
				Observable.just(new MatchLiveStatusViewModel(null)),
				HttpApiCallerFactory.entity(context, true)
					.create(MatchLiveStatusService.class)
					.getMatchLiveStatus(programItem.match.publicMatchId)
					.map(MatchLiveStatusViewModel::new)
					.toObservable());
		}
	}

	/**
	 * Requires that context is a NavigationActivity whose content_frame holds a BaseFragment. The
	 * new MatchDetailsFragment gets the match and the perspective, with null as its third
	 * argument.
	 */
	public static void openMatchDetails(@NonNull final ProgramItemMatch match, final UserChildPerspective perspective, @NonNull final Context context, final View v) {
		MatchDetailsFragment fragment = MatchDetailsFragment.newInstance(match, perspective, null);
		BaseFragment currentFragment = ((BaseFragment) ((NavigationActivity) context)
			.getSupportFragmentManager()
			.findFragmentById(R.id.content_frame));
		currentFragment.openFragment(fragment);
	}

	/**
	 * Wraps a live-status response. matchViewModel stays null when the response or its match is
	 * absent, which is also the placeholder state emitted before the request completes.
	 */
	public static class MatchLiveStatusViewModel {

		public static class MatchViewModel {
			@NonNull
			public final String homeScore;
			@NonNull
			public final String awayScore;

			/**
			 * The scores are converted with String.valueOf, so a numeric 0 becomes "0".
			 */
			public MatchViewModel(@NonNull MatchLiveStatus.Match match) {
				homeScore = String.valueOf(match.homeScore);
				awayScore = String.valueOf(match.awayScore);
			}
		}

		@Nullable
		public final MatchViewModel matchViewModel;

		public MatchLiveStatusViewModel(@Nullable final MatchLiveStatus matchLiveStatus) {
			if (matchLiveStatus != null && matchLiveStatus.match != null) {
				matchViewModel = new MatchViewModel(matchLiveStatus.match);
			} else {
				matchViewModel = null;
			}
		}
	}
}
