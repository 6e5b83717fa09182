/*
 * A person-search screen for assigning a volunteer to a club volunteer task. setArguments restores
 * the presence list, the task and the user's perspective from the bundle. initUIAfterSearch starts
 * a search at once, and searchPersonImpl asks the server for candidate attendees for the task.
 * Tapping a result appends it to the presence list and sends the whole list to the server. A
 * successful save clears the cached presence list and closes the screen, while a condition error
 * opens a dialog from which the user can save again without validation. pendingVolunteer links
 * repeated taps so that only one unsaved entry stays in the list.
 */
package com.priverix.sportlinked.user.volunteer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.club.volunteer.datamodel.ClubVolunteerTaskPresenceListEntity;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTaskPresenceList;
import com.priverix.sportlinked.club.volunteer.service.ClubVolunteerSearchPersonService;
import com.priverix.sportlinked.club.volunteer.service.ClubVolunteerTaskPresenceListService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BasePersonSearchFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VolunteerSearchFragment
    extends BasePersonSearchFragment<ClubAttendee, PersonViewModel, PersonViewHolder<PersonViewModel>>
    implements DetailFragment
{
    public ClubVolunteerTaskPresenceList presenceList;
    public UserProgram.ProgramItemVolunteerTask volunteerTask;
    public UserChildPerspective perspective;
    /**
     * The volunteer added by the most recent tap. It is not reset after a save, so the next tap
     * removes it before adding another.
     */
    private ClubVolunteerTaskPresenceList.ClubVolunteer pendingVolunteer;

    public VolunteerSearchFragment() {
        super();
        setMoreEnabled(false);
    }

    /**
     * Shows a progress dialog that cannot be cancelled, marks the volunteer as assigned, and sends
     * the entire presence list. The validate flag is true on the first attempt and false when the
     * user confirms the validation dialog.
     */
    public final void saveVolunteerAssignment(Activity activity, ClubVolunteerTaskPresenceList.ClubVolunteer volunteer, boolean validate) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The flag is sent inside the list body rather than as a separate parameter.
        presenceList.validate = validate;
        // The volunteer is the same object that onAttendeeClicked put into presenceList, so the
        // list that is sent carries the new status.
        volunteer.status = ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.assigned;

        ClubVolunteerTaskPresenceListService clubVolunteerTaskPresenceListService =
            HttpApiCallerFactory.entity(activity, false)
                .create(ClubVolunteerTaskPresenceListService.class);

        // The path values come from the perspective and the stored presence list. The request runs
        // on the io scheduler and its results arrive on the main thread.
        clubVolunteerTaskPresenceListService
            .updateClubVolunteerTaskPresenceList(perspective.getDomain(), perspective.getPersonId(),
                presenceList.clubId, presenceList.timestamp,
                presenceList.eventUID, presenceList.taskId,
                presenceList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(autoDisposeConverter())
            .subscribe(new BaseObserver<ClubVolunteerTaskPresenceList>() {
                @Override
                public void onBeforeCallback() { progressDialog.dismiss(); }

                @Override
                public void onDone(ClubVolunteerTaskPresenceList value) { onAssignmentSaved(value); }

                // The parameter shadows the field. The cache is cleared with the field's ids and
                // object, the same values passed to the update, so the cleared entry matches the
                // request just sent.
                private void onAssignmentSaved(ClubVolunteerTaskPresenceList presenceList) {
                    HttpApiCallerFactory.clearCache(
                        ConfigurationFactory.entity(activity),
                        ClubVolunteerTaskPresenceListService.class,
                        perspective.getDomain(), perspective.getPersonId(),
                        VolunteerSearchFragment.this.presenceList.clubId,
                        VolunteerSearchFragment.this.presenceList.timestamp,
                        VolunteerSearchFragment.this.presenceList.eventUID,
                        VolunteerSearchFragment.this.presenceList.taskId,
                        VolunteerSearchFragment.this.presenceList
                    );

                    // The screen closes only after a successful save; after an error it stays open
                    // with the volunteer still in the list.
                    VolunteerSearchFragment.this.closeFragment();
                }

                @Override
                public boolean onConditionErrors(JSONObject jsonObject) throws JSONException {
                    String text = ConditionError.toString(jsonObject);
                    // The dialog is posted to the UI thread, and the base class's handling of the
                    // error is still returned.
                    activity.runOnUiThread(() -> showValidationDialog(activity, volunteer, text));
                    return super.onConditionErrors(jsonObject);
                }

                @Override
                public Context getContextForObserver() {
                    return activity;
                }

                private void showValidationDialog(Activity activity, ClubVolunteerTaskPresenceList.ClubVolunteer volunteer, String text) {
                    new AlertDialog.Builder(activity)
                        .setTitle(R.string.volunteer_validation_title)
                        .setMessage(activity.getString(R.string.volunteer_validation_assign_message, volunteer.getFullName(false), text))
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (dialog, which) -> retryAssignment(activity, volunteer, dialog, which))
                        .create()
                        .show();
                }

                // Saves again without server-side validation after the user confirmed
                private void retryAssignment(Activity activity, ClubVolunteerTaskPresenceList.ClubVolunteer volunteer, DialogInterface dialog, int which) {
                    // Starts a new request with its own progress dialog. If it fails with a
                    // condition error again, another dialog is shown.
                    saveVolunteerAssignment(activity, volunteer, false);
                }
            });
    }

    public final void onAttendeeClicked(ClubAttendee clubAttendee, View view) {
        ClubVolunteerTaskPresenceList.ClubVolunteer clubVolunteer = new ClubVolunteerTaskPresenceList.ClubVolunteer(clubAttendee);
        // The attendee is added before saving. One left from an earlier save that failed or was
        // cancelled in the validation dialog is taken out first, from the end where it was added,
        // since an earlier entry of the same person is equal to it.
        if (pendingVolunteer != null) {
            // Uses the list's equality.
            this.presenceList.clubVolunteerList.remove(this.presenceList.clubVolunteerList.lastIndexOf(pendingVolunteer));
        }
        pendingVolunteer = clubVolunteer;
        this.presenceList.clubVolunteerList.add(clubVolunteer);

        // The first attempt always asks the server to validate.
        saveVolunteerAssignment(getActivity(), clubVolunteer, true);
    }

    public void closeFragment() {
        // Hides the soft keyboard before popping the back stack, so it does not stay open over the
        // previous screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
        getFragmentManager().popBackStack();
    }

    @Override
    public void initUIAfterSearch() {
        super.initUIAfterSearch();
        // Runs a search as soon as the UI is ready, so candidates appear without typing.
        search(getActivity());
    }

    @Override
    public Single<List<ClubAttendee>> searchPersonImpl(Activity activity,
        String query,
        String teamId,
        String positionId) {

        ClubVolunteerSearchPersonService clubVolunteerSearchPersonService =
            HttpApiCallerFactory.entity(activity, false)
                .create(ClubVolunteerSearchPersonService.class);

        // teamId and positionId are not used. The task's club, task id, event and timestamp scope
        // the query, and the response is reduced to its attendee list.
        return clubVolunteerSearchPersonService.getClubVolunteerSearchPerson(
            perspective.getDomain(), perspective.getPersonId(),
            volunteerTask.clubVolunteerTask.clubId,
            volunteerTask.clubVolunteerTask.volunteerTaskId,
            volunteerTask.eventUID,
            query, volunteerTask.timestamp)
            .map(searchPerson -> searchPerson.clubAttendeeList);
    }

    @Override
    public void setArguments(Bundle args, boolean useDefaults) {
        super.setArguments(args, useDefaults);
        // All three objects are read from the same bundle, each looked up by its class.
        presenceList = ArgsUtil.fromArgs(args, ClubVolunteerTaskPresenceList.class);
        volunteerTask = ArgsUtil.fromArgs(args, UserProgram.ProgramItemVolunteerTask.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public View.OnClickListener getOnClickListener(ClubAttendee item) {
        // Each result row routes its click to onAttendeeClicked with that row's attendee.
        return view -> onAttendeeClicked(item, view);
    }

    @Override
    public PersonViewHolder<PersonViewModel> getViewHolder(ViewGroup parent) {
        return new PersonViewHolder<>(parent, false);
    }

    @Override
    public PersonViewModel getViewModel(ClubAttendee it, boolean isList) {
        return new PersonViewModel(it, isList);
    }

    @Override
    public int getNoResultsSubTitleHint() {
        return R.string.search;
    }

    @Override
    public int getTitle() {
        return R.string.search;
    }
}
