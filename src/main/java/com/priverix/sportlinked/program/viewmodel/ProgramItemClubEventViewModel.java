/*
 * Program list item for a club event, drawn with a pie chart of attendance. The constructor swaps
 * in an all-day label with a smaller text size when needed and wires a click action that opens the
 * event details. getViewModel emits a placeholder at once. When the event has attendance and it is
 * not hidden, the placeholder is followed by a chart model built from the fetched presence list.
 * buildPieChartViewModel turns that list into slice counts, a centre colour and icon for the
 * user's own status, and a function label.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.ClubEventDetailsFragment;
import com.priverix.sportlinked.club.event.logic.ClubEventPresenceList;
import com.priverix.sportlinked.club.event.service.ClubEventPresenceListService;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.presence.datamodel.PresenceEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.PieChart;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ProgramItemClubEventViewModel extends ProgramItemClubPieChartViewModel {

	public final ProgramItemClubEvent event;
	public final UserChildPerspective perspective;
	public final boolean attendanceHidden;

	public int timeTextSize;

	public ProgramItemClubEventViewModel(@NonNull Context context, @NonNull ProgramItemClubEvent programItemClubEvent, boolean attendanceHidden, UserChildPerspective perspective, String function) {
		super(programItemClubEvent, perspective, programItemClubEvent.name, programItemClubEvent.location, R.drawable.program_clubevent, function);
		this.event = programItemClubEvent;
		this.perspective = perspective;
		this.attendanceHidden = attendanceHidden;

		// All-day events show a text instead of a time, in a smaller text size.
		if(programItemClubEvent.isAllDay) {
			time = context.getString(R.string.all_day_all_caps);
			timeTextSize = 16;
		} else {
			timeTextSize = 24;
		}

		// The listener keeps this context, which openEventDetails later casts to
		// NavigationActivity.
		onClickListener = view -> openEventDetails(programItemClubEvent, perspective, context, view);
	}

	// Transform attendance service to view model, including building pie chart view model.
	public static Observable<ProgramItemClubPieChartViewModel.ClubPieChartViewModel> getPresenceListObservable(Context context, ProgramItemClubEvent match, UserChildPerspective perspective, String function) {
		// The person is taken before the request so the mapping step can look up their own entry
		// in the fetched list.
		Person user = perspective.getPerson();

		// The response is turned into an Observable so getViewModel can concatenate it after the
		// placeholder; a request error reaches the subscriber after the placeholder was emitted.
		return HttpApiCallerFactory.entity(context, true).create(ClubEventPresenceListService.class)
				.getClubEventPresenceList(perspective.getDomain(), perspective.getPersonId(), match.clubId, match.timestamp, match.eventUID, match.calendarId)
				.toObservable()
				.map(clubEventPresenceList -> buildPieChartViewModel(context, user, function, perspective, clubEventPresenceList));
	}

	// Build pie chart view model.
	public static ProgramItemClubPieChartViewModel.ClubPieChartViewModel buildPieChartViewModel(@NonNull Context context, Person user, String function, UserChildPerspective perspective, ClubEventPresenceList clubEventPresenceList) {
		// Calculates number of presence and absence and reserve list (and the rest that is not those).
		int total = Math.max(1, clubEventPresenceList.clubEventAttendeeList.size());
		int presentCount = 0;
		int absentCount = 0;
		int reserveCount = 0;
		// Attendees whose status is none of the three, including null, land in no counter and end
		// up in the rest slice.
		for (PresencePerson p : clubEventPresenceList.clubEventAttendeeList) {
			if (p.getPresence().status == PresenceEntity.Status.PRESENT) {
				presentCount++;
			} else if (p.getPresence().status == PresenceEntity.Status.ABSENT) {
				absentCount++;
			} else if (p.getPresence().status == PresenceEntity.Status.RESERVE) {
				reserveCount++;
			}
		}
		// The slice order present, reserve, absent, rest matches the centre colour indexes 0 to 3.
		final List<Integer> candidateList = new ArrayList<>();
		candidateList.add(presentCount);
		candidateList.add(reserveCount);
		candidateList.add(absentCount);
		// The rest slice is total minus the counted ones. 10 attendees with 4 present, 1 reserve
		// and 2 absent give [4, 1, 2, 3]; an empty list gives [0, 0, 0, 1] because total is at
		// least 1.
		candidateList.add(total - presentCount - absentCount - reserveCount);

		Resources res = context.getResources();

		// Center color index: present = 0, reserve = 1, absent = 2, anything else = 3.
		int centerColorIndex = 3;
		// A user with no entry, or whose status is null or not matched by the switch, keeps index
		// 3.
		if (clubEventPresenceList.getUserMember(user) != null) {
			PresenceEntity.Status presenceStatus = clubEventPresenceList.getUserMember(user).getPresence().status;

			if (presenceStatus != null) {
				switch (presenceStatus) {
					case PRESENT:
						centerColorIndex = 0;
						break;
					case RESERVE:
						centerColorIndex = 1;
						break;
					case ABSENT:
						centerColorIndex = 2;
						break;
				}
			}
		}

		PieChart pieChart = PieChart.create(res, candidateList, centerColorIndex);


		String functionText = function;
		// A user found among the managers is labelled contact person, with the viewed person's
		// first name in brackets when the perspective is not the user's own. Otherwise the passed
		// function text stays.
		if (clubEventPresenceList.getManagers().contains(user)) {
			functionText = context.getString(R.string.contact_person);
			if (!perspective.isUser()) {
				functionText += " (" + perspective.getPerson().getFirstName(true) + ")";
			}
		}

		// The centre icon follows the user's own status and stays the empty drawable when they
		// have no entry or another status.
		int centerIcon = R.drawable.empty;

		if (clubEventPresenceList.getUserMember(user) != null) {
			if (clubEventPresenceList.getUserMember(user).getPresence().status == PresenceEntity.Status.PRESENT) {
				centerIcon = R.drawable.check_light;
			} else if (clubEventPresenceList.getUserMember(user).getPresence().status == PresenceEntity.Status.ABSENT) {
				centerIcon = R.drawable.cross_light;
			} else if (clubEventPresenceList.getUserMember(user).getPresence().status == PresenceEntity.Status.RESERVE) {
				centerIcon = R.drawable.question_light;
			}
		}

		// The first visibility is VISIBLE in the placeholder and GONE here, while the second flips
		// the other way.
		return new ProgramItemClubPieChartViewModel.ClubPieChartViewModel(pieChart, centerIcon, functionText, View.GONE, View.VISIBLE);
	}

	public static void openEventDetails(ProgramItemClubEvent programItemClubEvent, UserChildPerspective perspective, Context context, View view) {
		Fragment fragment = new ClubEventDetailsFragment();
		Bundle args = new Bundle();
		args.putAll(ArgsUtil.asBundle(programItemClubEvent, ProgramItemClubEvent.class));
		args.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));
		fragment.setArguments(args);
		((BaseFragment) ((NavigationActivity) context).getSupportFragmentManager().findFragmentById(R.id.content_frame)).openFragment(fragment);
	}

	@Override
	public Observable<ProgramItemClubPieChartViewModel.ClubPieChartViewModel> getViewModel(Context context) {
		// fur is empty for the user's own perspective and otherwise the viewed person's first
		// name; it is the function text of the placeholder and is passed on to the chart model.
		final String fur = perspective.isUser() ? "" : perspective.getPerson().getFirstName(true);
		// concat emits the placeholder first and only then subscribes to the request, so the
		// placeholder always precedes the chart model. Without attendance, or with it hidden, a
		// single model with both visibilities GONE is emitted.
		if (event.hasAttendence && !attendanceHidden) {
			return Observable.concat(
					Observable.just(new ProgramItemClubPieChartViewModel.ClubPieChartViewModel(null, 0, fur, View.VISIBLE, View.GONE)),
					getPresenceListObservable(context, event, perspective, fur)
			);
		} else {
			return Observable.just(new ProgramItemClubPieChartViewModel.ClubPieChartViewModel(null, 0, fur, View.GONE, View.GONE));
		}
	}

	@Override
	public boolean shortCircuitEnabled() {
		return !attendanceHidden;
	}
}
