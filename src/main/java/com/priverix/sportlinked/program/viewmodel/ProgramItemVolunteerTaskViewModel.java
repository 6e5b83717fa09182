/*
 * Builds the program-list row for a volunteer task, together with a pie-chart summary of who has
 * signed up for it. The constructor passes the task's name, location and icon to the parent class
 * and wires taps to openTaskDetails. getViewModel first emits a title-only model. Unless loading
 * is set, it then emits the result of fetchPresence, which requests the presence list and maps it
 * through buildPieChartViewModel into chart slices, a chart mode and a status icon for the person
 * being viewed.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.volunteer.datamodel.ClubVolunteerTaskEntity;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTaskPresenceList;
import com.priverix.sportlinked.club.volunteer.service.ClubVolunteerTaskPresenceListService;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.user.volunteer.VolunteerTaskDetailsFragment;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.PieChart;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ProgramItemVolunteerTaskViewModel extends ProgramItemClubPieChartViewModel {

    public final UserProgram.ProgramItemVolunteerTask task;
    public final boolean loading;
    public final UserChildPerspective perspective;

    public ProgramItemVolunteerTaskViewModel(@NonNull Context context, @NonNull UserProgram.ProgramItemVolunteerTask programItemVolunteerTask, boolean loading, UserChildPerspective perspective, String tag) {
        super(programItemVolunteerTask, perspective, programItemVolunteerTask.clubVolunteerTask.name, programItemVolunteerTask.clubVolunteerTask.location, R.drawable.program_volunteer, tag);
        this.loading = loading;
        this.perspective = perspective;
        task = programItemVolunteerTask;
        // The listener captures the constructor arguments, so a tap opens the details for exactly
        // this task and perspective.
        onClickListener = view -> openTaskDetails(programItemVolunteerTask, perspective, context, view);
    }

    @Override
    public boolean shortCircuitEnabled() {
        // This follows the same loading flag that makes getViewModel skip the presence request.
        return !loading;
    }

    /**
     * Requires context to be a NavigationActivity whose content_frame holds a BaseFragment;
     * otherwise the casts fail, and an empty frame leaves detailFragment null. The new details
     * fragment is opened through that existing fragment.
     */
    public static void openTaskDetails(UserProgram.ProgramItemVolunteerTask programItemVolunteerTask, UserChildPerspective perspective, Context context, View view) {
        VolunteerTaskDetailsFragment fragment = new VolunteerTaskDetailsFragment();

        Bundle arguments = new Bundle();
        // The task and the perspective are merged into one argument bundle, each packed by
        // ArgsUtil under its own class.
        arguments.putAll(ArgsUtil.asBundle(programItemVolunteerTask, UserProgram.ProgramItemVolunteerTask.class));
        arguments.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));
        fragment.setArguments(arguments);

        // Open Fragment
        BaseFragment detailFragment = (BaseFragment) ((NavigationActivity) context).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        detailFragment.openFragment(fragment);
    }

    @Override
    public Observable<ClubPieChartViewModel> getViewModel(Context context) {
        // The title depends on whether the viewed person manages this task.
        String eventTitle = context.getString(task.clubVolunteerTask.isTaskManager(perspective.getPerson()) ? R.string.volunteer_manager : R.string.volunteer);
        // When a child's program is being viewed, the child's first name is appended, giving for
        // example "<volunteer title> (<first name>)".
        if (!perspective.isUser()) {
            eventTitle += " (" + perspective.getPerson().getFirstName(true) + ")";
        }
        // While loading, only one model is emitted, with both visibility flags GONE, and no
        // network request is made.
        if (loading) {
            return Observable.just(new ClubPieChartViewModel(null, 0, eventTitle, View.GONE, View.GONE));
        }
        // concat emits the title-only placeholder at once, with the first flag VISIBLE and the
        // second GONE, and subscribes to the request only after that, so the chart model always
        // arrives second.
        return Observable.concat(
                Observable.just(new ClubPieChartViewModel(null, 0, eventTitle, View.VISIBLE, View.GONE)),
                fetchPresence(context, task, perspective, eventTitle)
        );
    }

    public static Observable<ClubPieChartViewModel> fetchPresence(final Context context, UserProgram.ProgramItemVolunteerTask programItemVolunteerTask, final UserChildPerspective perspective, String eventTitle) {
        final Person person = perspective.getPerson();
        // Send request
        ClubVolunteerTaskPresenceListService volunteerTaskPresenceListService = HttpApiCallerFactory.entity(context, true).create(ClubVolunteerTaskPresenceListService.class);
        // The presence list is keyed by domain, person id, club id, timestamp, event UID and task
        // id. It is converted to an Observable so it can be concatenated in getViewModel.
        return volunteerTaskPresenceListService.getClubVolunteerTaskPresenceList(perspective.getDomain(), perspective.getPersonId(),
                programItemVolunteerTask.clubVolunteerTask.clubId, programItemVolunteerTask.timestamp,
                programItemVolunteerTask.eventUID, programItemVolunteerTask.clubVolunteerTask.volunteerTaskId)
                .toObservable()
                .map(presenceList -> buildPieChartViewModel(programItemVolunteerTask, context, person, eventTitle, presenceList));
    }

    public static ClubPieChartViewModel buildPieChartViewModel(UserProgram.ProgramItemVolunteerTask programItemVolunteerTask, Context context, Person person, String eventTitle, ClubVolunteerTaskPresenceList presenceList) {
        // The total is the larger of the task's minimum participants and the list size. Example: a
        // minimum of 5 with 3 listed people, 2 active and 1 withdrawn, gives slices [2, 0, 1, 2];
        // with 7 listed people the total becomes 7.
        int registrations = Math.max(programItemVolunteerTask.clubVolunteerTask.minimumParticipants, presenceList.clubVolunteerList.size());
        int inRegistrations = presenceList.getActive().size();
        int outRegistrations = presenceList.getWithdraw().size();
        // Four slices in fixed order: active, an always-zero slice, withdrawn, and the remaining
        // open places.
        List<Integer> presentPersons = new ArrayList<>();
        presentPersons.add(inRegistrations);
        presentPersons.add(0);
        presentPersons.add(outRegistrations);
        presentPersons.add(registrations - (inRegistrations + outRegistrations));

        // mode is 0 when the person is active, 2 when withdrawn and 3 when in neither list,
        // matching the indices of those groups in presentPersons.
        int mode = 0;
        if (!presenceList.getActive().contains(person)) {
            if (presenceList.getWithdraw().contains(person)) {
                mode = 2;
            } else {
                mode = 3;
            }
        }
        PieChart pieChart = PieChart.create(context.getResources(), presentPersons, mode);
        int resource;
        // The icon uses the same precedence as mode: the active list is checked first, so a person
        // in both lists counts as active.
        if (presenceList.getActive().contains(person)) {
            resource = R.drawable.check_light;
        } else if (presenceList.getWithdraw().contains(person)) {
            resource = R.drawable.switch_light;
        } else {
            resource = R.drawable.empty;
        }
        // Here the visibility flags are the reverse of the placeholder's: the first is GONE and
        // the second is VISIBLE.
        return new ClubPieChartViewModel(pieChart, resource, eventTitle, View.GONE, View.VISIBLE);
    }
}
