/*
 * Row view model for a training session. It fills the shared pie-chart row with the training name,
 * a location text and the training icon, and can fetch the attendee presence list to draw the
 * chart. getViewModel emits either one hidden-state value or a loading placeholder followed by the
 * fetched chart. buildPieChartViewModel counts the presence states, picks the highlighted slice
 * and icon for the viewed person, and turns the label into the trainer label when that person is a
 * manager.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.training.logic.ClubTrainingPresenceList;
import com.priverix.sportlinked.club.training.service.ClubTrainingPresenceListService;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.presence.datamodel.PresenceEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.training.TrainingDetailsFragment;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.PieChart;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ProgramItemTrainingViewModel extends ProgramItemClubPieChartViewModel {
	public final boolean hidePresence;
	public final UserChildPerspective perspective;
	public final UserProgram.ProgramItemTraining training;

	public int timeTextSize;

	public ProgramItemTrainingViewModel(@NonNull Context context, @NonNull UserProgram.ProgramItemTraining programItem, boolean hidePresence, @NonNull UserChildPerspective perspective, @Nullable String suffix) {
		// The dressing room is appended only when it is set and differs from the location. For
		// example, location "Hall A" and dressing room "Room 3" give "Hall A, Room 3", while a
		// null or identical room gives just "Hall A".
		super(
			programItem,
			perspective,
			programItem.name,
			programItem.dressingRoom == null || programItem.dressingRoom.equals(programItem.location) ? programItem.location : programItem.location + ", " + programItem.dressingRoom,
			R.drawable.program_training,
			suffix
		);
		this.hidePresence = hidePresence;
		this.perspective = perspective;
		this.training = programItem;

		// For all-day sessions, the "HH:mm" time from the base class is replaced with the all-day
		// text, in a smaller size (16 instead of 24).
		if (programItem.isAllDay) {
			time = context.getString(R.string.all_day_all_caps);
			timeTextSize = 16;
		} else {
			timeTextSize = 24;
		}
		onClickListener = (v) -> openTrainingDetails(programItem, perspective, context, v);
	}

	/**
	 * Requests the presence list for this training by domain, person id, club, timestamp, event
	 * UID and training id, and maps the single response into one ClubPieChartViewModel. The person
	 * is read from the perspective before the request.
	 */
	public static Observable<ClubPieChartViewModel> fetchPresenceList(
		@NonNull Context context,
		@NonNull UserProgram.ProgramItemTraining programItemTraining,
		@NonNull UserChildPerspective perspective,
		@NonNull String function) {
		Person user = perspective.getPerson();

		return HttpApiCallerFactory.entity(context, true).create(ClubTrainingPresenceListService.class)
			.getClubTrainingPresenceList(
				perspective.getDomain(),
				perspective.getPersonId(),
				programItemTraining.clubId,
				programItemTraining.timestamp,
				programItemTraining.eventUID,
				programItemTraining.trainingId
			)
			.toObservable()
			.map(clubTrainingPresenceList -> buildPieChartViewModel(context, user, function, perspective, clubTrainingPresenceList));
	}

	public static ClubPieChartViewModel buildPieChartViewModel(
		@NonNull final Context context,
		@NonNull final Person user,
		@NonNull String function,
		@NonNull final UserChildPerspective perspective,
		@NonNull final ClubTrainingPresenceList clubTrainingPresenceList) {
		int selectedValue = 0;
		// Clamped to at least 1, so an empty attendee list yields one "none" slice instead of an
		// all-zero chart.
		final int total = Math.max(1, clubTrainingPresenceList.clubTrainingAttendeeList.size());
		int present = 0;
		int reserve = 0;
		int absent = 0;
		int none;

		for (PresencePerson item : clubTrainingPresenceList.clubTrainingAttendeeList) {
			if (item.getPresence().status == PresenceEntity.Status.PRESENT) {
				present += 1;
			} else if (item.getPresence().status == PresenceEntity.Status.ABSENT) {
				absent += 1;
			} else if (item.getPresence().status == PresenceEntity.Status.RESERVE) {
				reserve += 1;
			}
		}

		// Attendees whose status is none of the three counted ones fall into "none". For example,
		// 10 attendees with 6 present, 2 absent and 1 reserve give none = 1 and values [6, 1, 2,
		// 1].
		none = total - present - absent - reserve;

		// Slice order is present, reserve, absent, none. selectedValue below indexes into this
		// order.
		List<Integer> values = new ArrayList<>();
		values.add(present);
		values.add(reserve);
		values.add(absent);
		values.add(none);

		Resources resources = context.getResources();

		// Picks the viewed person's slice: present gives 0, reserve 1, absent 2, and any other
		// status or not being in the list gives 3.
		if (clubTrainingPresenceList.getUserMember(user) != null) {
			if (clubTrainingPresenceList.getUserMember(user).getPresence().status != PresenceEntity.Status.PRESENT) {
				if (clubTrainingPresenceList.getUserMember(user).getPresence().status == PresenceEntity.Status.RESERVE) {
					selectedValue = 1;
				} else if (clubTrainingPresenceList.getUserMember(user).getPresence().status == PresenceEntity.Status.ABSENT) {
					selectedValue = 2;
				} else {
					selectedValue = 3;
				}
			}
		} else {
			selectedValue = 3;
		}
		final PieChart pieChart = PieChart.create(resources, values, selectedValue);

		// When the person is among the managers, the incoming label (the first name or "") is
		// replaced by the trainer text. The first name is then appended again for a non-user
		// perspective.
		if (clubTrainingPresenceList.getManagers().contains(user)) {
			function = context.getString(R.string.trainer);
			if (!perspective.isUser()) {
				function += " (" + perspective.getPerson().getFirstName(true) + ")";
			}
		}

		// Icon mapping: present gives a check, absent a cross and reserve a question mark. Any
		// other status, or a person not in the list, gets the empty drawable.
		int icon;
		if (clubTrainingPresenceList.getUserMember(user) != null) {
			if (clubTrainingPresenceList.getUserMember(user).getPresence().status == PresenceEntity.Status.PRESENT) {
				icon = R.drawable.check_light;
			} else if (clubTrainingPresenceList.getUserMember(user).getPresence().status == PresenceEntity.Status.ABSENT) {
				icon = R.drawable.cross_light;
			} else if (clubTrainingPresenceList.getUserMember(user).getPresence().status == PresenceEntity.Status.RESERVE) {
				icon = R.drawable.question_light;
			} else {
				icon = R.drawable.empty;
			}
		} else {
			icon = R.drawable.empty;
		}

		// The final state hides the progress view and shows the chart, replacing the loading
		// placeholder from getViewModel.
		return new ClubPieChartViewModel(
			pieChart,
			icon,
			function,
			View.GONE,
			View.VISIBLE
		);
	}

	/**
	 * Same navigation pattern as the other rows: it requires a NavigationActivity context and a
	 * BaseFragment in content_frame, and passes the training and the perspective as bundle
	 * arguments.
	 */
	public static void openTrainingDetails(@NonNull final UserProgram.ProgramItemTraining programItem, final UserChildPerspective perspective, @NonNull final Context context, final View v) {
		Fragment fragment = new TrainingDetailsFragment();
		Bundle args = new Bundle();
		args.putAll(ArgsUtil.asBundle(programItem, UserProgram.ProgramItemTraining.class));
		args.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));

		fragment.setArguments(args);

		Fragment currentFragment = ((NavigationActivity) context)
			.getSupportFragmentManager()
			.findFragmentById(R.id.content_frame);
		((BaseFragment) currentFragment).openFragment(fragment);
	}

	/**
	 * The label starts as the other person's first name, or "" for the user. With hidePresence,
	 * one value hides both the progress view and the chart. Otherwise a placeholder with progress
	 * visible comes first, and then the fetched chart follows.
	 */
	@Override
	public Observable<ClubPieChartViewModel> getViewModel(Context context) {
		String function = "";

		if (!perspective.isUser()) {
			function = perspective.getPerson().getFirstName(true);
		}

		if (hidePresence) {
			return Observable.just(
				new ClubPieChartViewModel(null, 0, function, View.GONE, View.GONE));
		} else {
			return Observable.concat(
				Observable.just(new ClubPieChartViewModel(null, 0, function, View.VISIBLE, View.GONE)),
				fetchPresenceList(context, this.training, this.perspective, function));
		}
	}

	@NonNull
	@Override
	public boolean shortCircuitEnabled() {
		// Returns the opposite of hidePresence, so it is false whenever getViewModel emits only
		// the single hidden-state value.
		return !hidePresence;
	}
}
