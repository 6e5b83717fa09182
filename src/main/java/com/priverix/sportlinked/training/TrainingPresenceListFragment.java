/*
 * Shows and edits the presence list of one club training for the person in userChildPerspective.
 * setArguments reads the training from the arguments; refreshImpl loads the list with that
 * training's ids; getFiltered hides trainers when the staff preference is off; update sends the
 * whole list back and onPresenceListSaved installs the server's answer. presenceList stays null
 * until the first load. getFiltered and isManager allow for that, while lock, update and
 * onPresenceListSaved expect a loaded list. The hasChanged flag makes sure unsaved edits are
 * dropped only after the user confirms.
 */
package com.priverix.sportlinked.training;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.club.training.logic.ClubTrainingPresenceList;
import com.priverix.sportlinked.club.training.service.ClubTrainingPresenceListService;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.presence.datamodel.PresenceEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.program.AbstractPresenceListFragment;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.viewmodel.PresencePersonViewModel;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Full presence list of one training, opened from TrainingDetailsFragment; trainers may change and
 * lock everyone's presence.
 */
public class TrainingPresenceListFragment extends AbstractPresenceListFragment<ClubTrainingPresenceList> {
    /**
     * Filled by setArguments; its ids and name feed the load request and getProgramItemName.
     */
    public UserProgram.ProgramItemTraining programItem;
    /**
     * Null before the first successful load; after a save it holds the server's response instead
     * of the list that was sent.
     */
    public ClubTrainingPresenceList presenceList;

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenuImpl(menu, menuInflater);
        menuInflater.inflate(R.menu.presence_list_menu, menu);
        // The checkbox mirrors the stored preference, which counts as on when it has never been
        // set.
        menu.findItem(R.id.show_staff).setChecked(shouldShowStaff(getActivity()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // details_menu is reported as handled without any action here; every other item goes to
        // the superclass.
        if (item.getItemId() != R.id.show_staff)
            return item.getItemId() == R.id.details_menu || super.onOptionsItemSelected(item);
        // The same preference decides the totals on the training details screen.
        item.setChecked(!item.isChecked());
        // apply updates the in-memory preferences at once, so the updateUI call that follows
        // already filters with the new value.
        requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("presenceShowStaff", item.isChecked()).apply();
        updateUI();
        return true;
    }

    /**
     * Reads the "GLOBAL" file; a missing key means staff are shown.
     */
    public boolean shouldShowStaff(Activity activity) {
        return activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("presenceShowStaff", true);
    }

    @Override
    public void refreshImpl(boolean useCache, final Activity activity) {
        // Unsaved changes are only dropped once the user agrees.
        if (hasChanged) {
            // Cancel only stops the refresh indicator and keeps the edits; OK drops them and loads
            // again.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.refresh_dirty_title)
                    .setMessage(R.string.refresh_dirty_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        // The flag is cleared before the second call; otherwise that call would
                        // show this dialog again instead of loading.
                        hasChanged = false;
                        refreshImpl(useCache, activity);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> doneRefreshing())
                    .create()
                    .show();
            return;
        }
        // The list is identified by the perspective's domain and person id plus the training's
        // clubId, timestamp, eventUID and trainingId.
        HttpApiCallerFactory.entity(activity, useCache).create(ClubTrainingPresenceListService.class)
                .getClubTrainingPresenceList(userChildPerspective.getDomain(), userChildPerspective.getPersonId(), programItem.clubId, programItem.timestamp, programItem.eventUID, programItem.trainingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTrainingPresenceList>() {
                    @Override
                    public void onBeforeCallback() {
                        // The refresh indicator is stopped before the result is handled.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubTrainingPresenceList result) {
                        // The loaded list replaces the old one wholesale; hasChanged was already
                        // false, since the dialog above returns early otherwise.
                        presenceList = result;
                        updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    @Override
    public List<PresencePerson> getFiltered(Activity activity) {
        List<PresencePerson> filtered = new ArrayList<>();
        // Before the first load the list is empty rather than null.
        if (presenceList != null) {
            for (ClubTrainingPresenceList.ClubTrainingAttendee attendee : presenceList.clubTrainingAttendeeList) {
                // Non-trainers are always kept and trainers only while the preference is on; for
                // example, 10 attendees including 2 trainers give 8 rows with the preference off
                // and 10 with it on.
                if (!attendee.isManager() || shouldShowStaff(activity))
                    filtered.add(attendee);
            }
        }
        return filtered;
    }

    @Override
    public ClubTrainingPresenceList getPresenceList() {
        return presenceList;
    }

    @Override
    public ProgramItem getProgramItem() {
        return programItem;
    }

    @Override
    public int getConfirmPresenceLockMessage() {
        return R.string.confirm_presence_lock_message_contact;
    }

    @Override
    public int getPresenceLockInfoMessage() {
        return R.string.presence_lock_info_message_contact;
    }

    @Override
    public int getPresenceNotAllowedStringId() {
        return R.string.change_training_presence_not_allowed;
    }

    @Override
    public int getTitle() {
        return R.string.presence_list;
    }

    @Override
    public void setArguments(Bundle args, boolean savedDetails) {
        super.setArguments(args, savedDetails);
        // The superclass handles the arguments first; then the training item is read from the same
        // bundle.
        programItem = ArgsUtil.fromArgs(args, UserProgram.ProgramItemTraining.class);
    }

    @Override
    public boolean isManager() {
        // The user counts as a manager only when their own member entry in the loaded list is
        // marked isManager; it is false before any list has loaded.
        return presenceList != null && presenceList.getUserMember(userChildPerspective.getPerson()).isManager;
    }

    @Override
    public String getProgramItemName() {
        return programItem.name;
    }

    @Override
    public PresencePersonViewModel getViewModel(PresencePerson item, boolean home) {
        // Every row gets the user's current manager status, worked out again for each row.
        return new PresencePersonViewModel(item, isManager(), home) {
            @Override
            public String getFunctionText() {
                // The function label is always visible and reads trainer for managers, attendee
                // for everyone else.
                return getString(item.isManager() ? R.string.trainer : R.string.attendee);
            }

            @Override
            public int getFunctionVisibility() {
                return View.VISIBLE;
            }
        };
    }

    @Override
    public boolean supportsEmail() {
        return true;
    }

    @Override
    public boolean supportsSMS() {
        return true;
    }

    @Override
    public boolean isLocked(PresencePerson presencePerson) {
        return presencePerson.getPresence().locked;
    }

    @Override
    public void lock() {
        // This only changes the local list; the server sees the lock only once update sends the
        // list.
        for (ClubTrainingPresenceList.ClubTrainingAttendee attendee : presenceList.clubTrainingAttendeeList)
            attendee.getPresence().locked = Boolean.TRUE;
    }

    @Override
    public void update(final boolean exit) {
        // Without an attached activity nothing is sent, and no dialog is shown.
        final Activity activity = getActivity();
        if (activity == null)
            return;
        // The dialog cannot be cancelled, so the list cannot be used while a save is running; it
        // closes in onBeforeCallback.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.show();

        // The ids come from the loaded list itself rather than from programItem, and the whole
        // list goes along as the request body.
        HttpApiCallerFactory.entity(activity, true).create(ClubTrainingPresenceListService.class)
                .updateClubTrainingPresenceList(userChildPerspective.getDomain(), userChildPerspective.getPersonId(),
                        presenceList.clubId, presenceList.timestamp, presenceList.eventUID, presenceList.trainingId, presenceList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTrainingPresenceList>() {
                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(ClubTrainingPresenceList result) {
                        onPresenceListSaved(result, exit, activity);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * The user's own status is logged from the list as it was sent, before the server's answer
     * replaces it; the cached list is dropped so the details screen loads the saved one.
     */
    private void onPresenceListSaved(ClubTrainingPresenceList result, boolean exit, Activity activity) {
        // The user's status maps to text: ABSENT gives absent, PRESENT present, RESERVE reserve,
        // and any other value, including null, gives empty.
        PresenceEntity.Status status = presenceList.getUserPresencePerson(userChildPerspective.getPerson()).getPresence().status;
        String presence = getString(status == PresenceEntity.Status.ABSENT ? R.string.presence_absent
                : status == PresenceEntity.Status.PRESENT ? R.string.presence_present
                : status == PresenceEntity.Status.RESERVE ? R.string.presence_reserve : R.string.presence_empty);
        // The activity title is logged as the screen name, together with the chosen presence and
        // the club id.
        AnalyticsLogger.logAvailability(TrainingPresenceListFragment.class.getSimpleName(), String.valueOf(activity.getTitle()), presence, presenceList.clubId);
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubTrainingPresenceListService.class);
        presenceList = result;
        // Once the saved list is shown, there is nothing unsaved left, so the next refresh will
        // not ask first.
        hasChanged = false;
        updateUI();
        // With exit set, the host, cast to NavigationActivity, is made to go back after saving.
        if (exit)
            ((NavigationActivity) activity).forceOnBackPressed();
    }
}
