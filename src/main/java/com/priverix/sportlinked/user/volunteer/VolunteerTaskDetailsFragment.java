/*
 * Shows one volunteer task with its task managers and participant slots. The viewer can subscribe,
 * withdraw or take over a withdrawn slot, and a task manager can also select volunteers to message
 * or remove them. refreshImpl loads the presence list from the service into presenceList, and
 * updateUI hands it to VolunteerSectionAdapter. The adapter rebuilds a header, a task manager
 * section and a participant section padded with null slots. Each change edits presenceList in
 * place, then saveAndRefresh posts the whole list and onSaved stores the server's reply. Card
 * flips fill selectedVolunteers and start or end the contextual action mode, whose callback reads
 * that same list for SMS, mail, delete or in-app message actions; setArguments must run first,
 * since most methods read clubTask and perspective.
 */
package com.priverix.sportlinked.user.volunteer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.club.volunteer.datamodel.ClubVolunteerTaskPresenceListEntity;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTask;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTaskPresenceList;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTaskPresenceList.ClubVolunteer;
import com.priverix.sportlinked.club.volunteer.service.ClubVolunteerTaskPresenceListService;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.inappmessage.InAppMessageFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.user.volunteer.viewholder.VolunteerViewHolder;
import com.priverix.sportlinked.user.volunteer.viewmodel.VolunteerViewModel;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;
import com.priverix.sportlinked.viewholder.AddViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.viewmodel.AddViewModel;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BinaryStoreImageDefaults;
import unnamed.ImageViewModelDefaults;

/**
 * Refreshable detail screen that exposes its volunteer list for scrolling. programItemTask is null
 * when the task is opened on its own rather than for a dated program item, and that null hides the
 * dates, empty slots, the withdraw action, deletion and in-app messaging.
 */
public class VolunteerTaskDetailsFragment extends RefreshFragment implements DetailFragment, ScrollFragment, AdsReloadable {

    /**
     * Set by setArguments; when present, its clubVolunteerTask becomes clubTask and its timestamp
     * and eventUID identify the occurrence to load.
     */
    public UserProgram.ProgramItemVolunteerTask programItemTask;
    public ClubVolunteerTask clubTask;
    public UserChildPerspective perspective;
    /**
     * Replaced by each load and each save; it stays null until the first load returns, which the
     * adapter and the new-message action check for.
     */
    public ClubVolunteerTaskPresenceList presenceList;
    /**
     * Filled only when the list header is bound, so reloadHeaderAds does nothing before then.
     */
    public ViewGroup headerAdContainer;
    /**
     * Shared selection: flipCard adds and removes entries, the action mode reads it for its title
     * and actions, and the adapter colours rows from it. It is cleared by each load, each save and
     * each end of the action mode.
     */
    public final ArrayList<ClubVolunteerTaskPresenceList.ClubVolunteer> selectedVolunteers = new ArrayList<>();

    /**
     * Animates a card between its image face and its back face and updates the selection only when
     * the animation ends. A card whose image is hidden counts as selected, so flipping it
     * deselects it.
     */
    public void flipCard(View card, ClubVolunteer volunteer) {
        final View image = card.findViewById(R.id.image);
        final View back = card.findViewById(R.id.back);
        // The animation runs on the image's parent, which holds both faces.
        final View parent = (ViewGroup) image.getParent();

        final FlipAnimation a = new FlipAnimation(image, back);
        final boolean removing = image.getVisibility() == View.GONE; // = we are back on the image
        if (removing) {
            a.reverse();
        }
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationEnd(Animation animation) {
                // The first selected card starts the action mode and removing the last one
                // finishes it. For example, selecting A then B starts it once, and deselecting
                // both ends it, after which onDestroyActionMode clears the list again.
                if (removing) {
                    selectedVolunteers.remove(volunteer);
                    if (selectedVolunteers.size() == 0 && actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    selectedVolunteers.add(volunteer);
                    if (selectedVolunteers.size() == 1) {
                        startActionMode(actionModeCallback);
                    }
                }

                // invalidate makes onPrepareActionMode recount the title and recheck the delete
                // item; this is skipped on an empty list because the mode is already being
                // finished.
                if (actionMode != null && selectedVolunteers.size() != 0) {
                    actionMode.invalidate();
                }
                // The colour is read from the list after the change, so a newly selected card
                // turns tertiary and a deselected one transparent.
                card.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedVolunteers.contains(volunteer) ? R.color.tertiary : R.color.transparent));
            }
        });
        parent.clearAnimation();
        parent.startAnimation(a);
    }

    /**
     * Callback of the contextual mode started by flipCard and by the new-message action; it keeps
     * actionMode set from creation until destruction.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The tint is posted with a 10 ms delay on the window's decor view, so it runs after
            // this call returns and searches the whole window for the close button.
            final ViewGroup activityBar = (ViewGroup) getActivity().getWindow().getDecorView();
            activityBar.postDelayed(() -> tintActionBar(activityBar), 10);

            // Delete is offered only on a program item, only to a task manager, and only when no
            // selected card is one of the task managers, so the action never covers a manager.
            boolean selectedContainsClubTaskManager = false;
            for (final ClubAttendee manager : clubTask.taskManagerList) {
                if (selectedVolunteers.contains(manager)) {
                    selectedContainsClubTaskManager = true;
                    break;
                }
            }
            menu.findItem(R.id.delete).setVisible(programItemTask != null && clubTask.isTaskManager(perspective.getPerson()) && !selectedContainsClubTaskManager);

            // The title shows the selection count and is redone on each invalidate.
            Util.setActionModeTitle(getActivity(), actionMode, selectedVolunteers.size());
            return true;
        }

        private void tintActionBar(ViewGroup content) {
            // Looks up the platform's close button id first and falls back to the app's own id.
            // The parent of whichever is found gets the primary colour, and nothing happens if
            // neither exists.
            int actionCloseId = getResources().getIdentifier("action_mode_close_button", "id", "android");
            View action = content.findViewById(actionCloseId);
            if (action == null) {
                actionCloseId = R.id.action_mode_close_button;
                action = content.findViewById(actionCloseId);
            }
            if (action != null) {
                ((View) action.getParent()).setBackgroundColor(getResources().getColor(R.color.primary));
            }
        }

        @Override
        public boolean onCreateActionMode(@NonNull ActionMode mode, Menu menu) {
            final MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.volunteer_task_cab, menu);
            // Stored so that flipCard, onSaved and onResumeImpl can invalidate or finish the
            // running mode.
            actionMode = mode;

            Util.setActionModeTitle(getActivity(), actionMode, selectedVolunteers.size());

            // In-app messages need a program item to attach, so the entry is dropped for a
            // standalone task.
            if (programItemTask == null) {
                menu.removeItem(R.id.in_app_message);
            }

            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            final FragmentActivity activity = getActivity();
            // With no activity there is nothing to launch; returning true consumes the click and
            // leaves the mode open.
            if (activity == null) {
                return true;
            }

            switch (item.getItemId()) {
                // Delete returns before mode.finish(); onSaved finishes the mode once the save
                // reply arrives.
                case R.id.delete:
                    removeSelectedVolunteers(activity);
                    return true;
                case R.id.sms:
                    // Builds a single smsto: URI by appending each volunteer's phone list in
                    // selection order.
                    final StringBuilder sb = new StringBuilder();
                    sb.append("smsto:");
                    try {
                        for (final ClubVolunteer volunteer : selectedVolunteers) {
                            sb.append(volunteer.getPhoneList(activity));
                        }
                    } catch (final Exception e) {
                        AlertUtil.showText(activity, e.getMessage(), Style.INFO);
                        return false;
                    }

                    final Uri uri = Uri.parse(sb.toString());
                    final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    // Without an SMS app the intent throws ActivityNotFoundException, which is
                    // reported as a notice.
                    try {
                        activity.startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        AlertUtil.showText(activity, R.string.no_sms_app_installed, Style.INFO);
                    }

                    break;
                case R.id.mail:
                    // Gathers every address of every selected volunteer; duplicates are kept.
                    final List<String> emailAddresses = new ArrayList<>();
                    try {
                        for (final ClubVolunteer volunteer : selectedVolunteers) {
                            final List<String> emails = volunteer.getEmailAddresses(activity);
                            emailAddresses.addAll(emails);
                        }
                    } catch (final Exception e) {
                        AlertUtil.showText(activity, e.getMessage(), Style.INFO);
                        return false;
                    }

                    final Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("plain/text");
                    i.putExtra(Intent.EXTRA_EMAIL, emailAddresses.toArray(new String[0]));
                    i.putExtra(Intent.EXTRA_SUBJECT, clubTask.name);
                    // The chooser lets the user pick a mail app, with the task name as subject.
                    activity.startActivity(Intent.createChooser(i, activity.getString(R.string.send_mail)));

                    break;
                case R.id.in_app_message:
                    final Bundle args = new Bundle();
                    // A copy is passed because mode.finish() below triggers onDestroyActionMode,
                    // which clears selectedVolunteers; the copy keeps the addressees.
                    args.putSerializable("addressees", new ArrayList<>(selectedVolunteers));
                    args.putAll(ArgsUtil.asBundle(programItemTask, ProgramItem.class));
                    final Fragment f = new InAppMessageFragment();
                    f.setArguments(args);
                    openFragment(f);
                    break;
                default:
                    break;
            }

            // SMS, mail, in-app message and unknown items all end the mode here.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Ending the mode drops the selection and rebuilds the sections, so every card is
            // bound again with its image face showing.
            actionMode = null;
            selectedVolunteers.clear();
            if (getActivity() == null) {
                return;
            }
            updateUI();
        }
    };

    /**
     * Removes every selected entry from the local list and saves without validation; the server's
     * reply then replaces presenceList.
     */
    public final void removeSelectedVolunteers(Activity activity) {
        presenceList.clubVolunteerList.removeAll(selectedVolunteers);
        saveAndRefresh(activity, false);
    }

    /**
     * Asks for confirmation before replaceWithSubscription takes over a withdrawn volunteer's
     * slot.
     */
    public final void showSubscribeDialog(Activity activity, final ClubVolunteer volunteer) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.volunteer_subscribe_areyousure_title)
                .setMessage(R.string.volunteer_subscribe_areyousure_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    replaceWithSubscription(volunteer, activity, d, which);
                })
                .create().show();
    }

    /**
     * Swaps the given entry for a new subscribed entry of the viewer, so one entry leaves and one
     * joins, then saves without validation.
     */
    public final void replaceWithSubscription(ClubVolunteer volunteer, Activity activity, DialogInterface dialog, int which) {
        presenceList.clubVolunteerList.remove(volunteer);
        ClubVolunteer myself = new ClubVolunteerTaskPresenceList.ClubVolunteer(perspective.getPerson());
        myself.status = ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.subscribed;
        presenceList.clubVolunteerList.add(myself);
        saveAndRefresh(activity, false);
    }

    /**
     * Opens the volunteer search with this fragment's arguments plus the current program item and
     * presence list.
     */
    public final void openVolunteerSearch() {
        Fragment f = new VolunteerSearchFragment();
        // Copying getArguments() keeps the original entries, including the perspective read in
        // setArguments.
        Bundle args = new Bundle(getArguments());
        args.putAll(ArgsUtil.asBundle(programItemTask, UserProgram.ProgramItemVolunteerTask.class));
        args.putAll(ArgsUtil.asBundle(presenceList, ClubVolunteerTaskPresenceList.class));
        f.setArguments(args);
        openFragment(f);
    }

    /**
     * Reached from the add row for a plain subscription; unlike the other saves, this path asks
     * for validation.
     */
    public final void showSubscribeConfirm(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.volunteer_subscribe_areyousure_title)
                .setMessage(R.string.volunteer_subscribe_areyousure_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    subscribeSelf(activity, d, which);
                })
                .create().show();
    }

    /**
     * Appends the viewer as subscribed and saves with validation, so condition errors come back as
     * a dialog.
     */
    public final void subscribeSelf(Activity activity, DialogInterface dialog, int which) {
        ClubVolunteer myself = new ClubVolunteerTaskPresenceList.ClubVolunteer(perspective.getPerson());
        myself.status = ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.subscribed;
        presenceList.clubVolunteerList.add(myself);
        saveAndRefresh(activity, true);
    }

    /**
     * Posts the whole presenceList for its club, timestamp, event and task. A non-cancelable
     * progress dialog covers the screen until the reply arrives.
     */
    public final void saveAndRefresh(Activity activity, final boolean validate) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The validate flag is sent inside the posted list; the caller's choice also decides
        // whether condition errors open the dialog below.
        presenceList.validate = validate;
        // Clearing this service's cached calls first keeps a later refreshImpl from reading the
        // list as it was before the save.
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubVolunteerTaskPresenceListService.class);
        // The call runs on the io scheduler and its callbacks on the main thread, and the
        // subscription is tied to autoDisposeConverter.
        HttpApiCallerFactory.entity(activity, true).create(ClubVolunteerTaskPresenceListService.class)
                .updateClubVolunteerTaskPresenceList(perspective.getDomain(), perspective.getPersonId(), presenceList.clubId, presenceList.timestamp,
                        presenceList.eventUID, presenceList.taskId, presenceList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubVolunteerTaskPresenceList>() {
                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(ClubVolunteerTaskPresenceList entity) {
                        onSaved(entity);
                    }

                    // With validate set, the condition errors are listed in a dialog. OK repeats
                    // the save without validation, while cancel or back reloads the list from the
                    // server and so discards the local edit.
                    @Override
                    public boolean onConditionErrors(JSONObject conditionErrors) throws JSONException {
                        if (validate) {
                            String errors = ConditionError.toString(conditionErrors);
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.volunteer_validation_title)
                                    .setMessage(activity.getString(R.string.volunteer_validation_subscribe_message, errors))
                                    .setNegativeButton(R.string.cancel, (d, which) -> refreshImpl(true, activity))
                                    .setOnCancelListener(d -> refreshImpl(true, activity))
                                    .setPositiveButton(R.string.ok, (d, which) -> {
                                        saveWithoutValidation(activity, d, which);
                                    })
                                    .create().show();
                        }
                        // The parent's handling runs in both cases, and its result is returned.
                        return super.onConditionErrors(conditionErrors);
                    }

                    private void saveWithoutValidation(Activity activity, DialogInterface d, int which) {
                        saveAndRefresh(activity, false);
                    }
                });
    }

    /**
     * Asks for confirmation before marking a volunteer as withdrawn.
     */
    public final void showWithdrawDialog(Activity activity, final ClubVolunteer volunteer) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.volunteer_withdraw_areyousure_title)
                .setMessage(R.string.volunteer_withdraw_areyousure_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    withdrawVolunteer(volunteer, activity, d, which);
                })
                .create().show();
    }

    /**
     * The entry stays in the list with status withdraw, which makes its row one that others can
     * take over; the save skips validation.
     */
    public final void withdrawVolunteer(ClubVolunteer volunteer, Activity activity, DialogInterface dialog, int which) {
        volunteer.status = ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.withdraw;
        saveAndRefresh(activity, false);
    }

    @Override
    public int getTitle() {
        return R.string.volunteer_task_details;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_volunteer_task_details;
    }

    @Override
    public String getDynamicTitle() {
        // The title follows the task's name and is null until arguments supply a task.
        return clubTask == null ? null : clubTask.name;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.volunteers);
    }

    /**
     * Fills the header's ad slot for this club at the volunteer task details location; the
     * container exists only after the header is bound.
     */
    public void reloadHeaderAds() {
        if (this.headerAdContainer == null)
            return;
        AdViewHolder.create(headerAdContainer).fillWith(AdvertisingContext.INSTANCE.adFor(IAdvertisingContext.Location.VOLUNTEER_TASK_DETAILS, clubTask.clubId, null));
    }

    @Override
    public void setArguments(Bundle args, boolean contains) {
        super.setArguments(args, contains);
        // A program item takes precedence and its embedded task is used; a standalone
        // ClubVolunteerTask is read only when no program item is present.
        programItemTask = ArgsUtil.fromArgs(args, UserProgram.ProgramItemVolunteerTask.class);
        if (programItemTask != null) {
            clubTask = programItemTask.clubVolunteerTask;
        } else {
            clubTask = ArgsUtil.fromArgs(args, ClubVolunteerTask.class);
        }
        // The perspective supplies the viewing person, domain and person id for every service call
        // and permission check.
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public void updateUI() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // On two-column layouts the person screen in the content frame is refreshed too; if that
        // frame holds no PersonFragment, the cast or call throws and is swallowed.
        if (((NavigationActivity) activity).isDualColumn()) {
            try {
                // update and refresh person
                PersonFragment pf = (PersonFragment) ((NavigationActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
                pf.refreshImpl(true, activity);
            } catch (Exception e) {
                // intentionally ignored
            }
        }
        // The cast relies on initUIAfterRefresh having installed a VolunteerSectionAdapter.
        final RecyclerView volunteers = (RecyclerView) findViewById(R.id.volunteers);
        ((VolunteerSectionAdapter) volunteers.getAdapter()).notifySectionsChanged();
    }

    @Override
    public void initUIAfterRefresh() {
        if (getActivity() == null) {
            return;
        }
        // Sets up a vertical list with dividers and sticky section headers, backed by a fresh
        // VolunteerSectionAdapter.
        final RecyclerView volunteers = (RecyclerView) findViewById(R.id.volunteers);
        volunteers.setNestedScrollingEnabled(false);

        final RecyclerView.LayoutManager layout = new LinearLayoutManager(getActivity());
        volunteers.setLayoutManager(layout);
        volunteers.setAdapter(new VolunteerSectionAdapter());
        volunteers.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        volunteers.addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onCreateOptionsMenuImpl(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenuImpl(menu, inflater);
        // The menu is cleared first, and only task managers get the new message item; unlike
        // delete, this check does not require a program item.
        menu.clear();
        if (clubTask.isTaskManager(perspective.getPerson())) {
            inflater.inflate(R.menu.new_message_menu, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Preselects every task manager and every non-null participant, redraws the rows as
        // selected and opens the action mode, so a manager can message the whole task at once.
        if (id == R.id.new_message) {
            selectedVolunteers.clear();

            for (final ClubAttendee manager : clubTask.taskManagerList) {
                // Managers are wrapped as ClubVolunteer so they fit in the selection list.
                selectedVolunteers.add(new ClubVolunteer(manager));
            }

            if (presenceList != null) {
                for (final ClubVolunteer volunteer : presenceList.clubVolunteerList) {
                    if (volunteer == null) {
                        continue;
                    }

                    selectedVolunteers.add(volunteer);
                }
            }
            updateUI();
            startActionMode(actionModeCallback);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResumeImpl() {
        // Coming back to the screen ends any open action mode, which also clears the selection.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void refreshImpl(final boolean clearCache, Activity activity) {
        // A reload always drops the current selection.
        selectedVolunteers.clear();
        // Standalone tasks send null for both the timestamp and the event UID.
        HttpApiCallerFactory.entity(activity, clearCache)
                .create(ClubVolunteerTaskPresenceListService.class)
                .getClubVolunteerTaskPresenceList(perspective.getDomain(), perspective.getPersonId(), clubTask.clubId, programItemTask == null ? null : programItemTask.timestamp,
                        programItemTask == null ? null : programItemTask.eventUID, clubTask.volunteerTaskId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubVolunteerTaskPresenceList>() {

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        // doneRefreshing runs from onBeforeCallback to end the refresh state.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubVolunteerTaskPresenceList entity) {
                        onLoaded(entity);
                    }

                    // Stores the list and rebuilds the sections, then rebuilds the options menu so
                    // the new-message item follows the task manager check.
                    private void onLoaded(ClubVolunteerTaskPresenceList entity) {
                        presenceList = entity;
                        updateUI();
                        VolunteerTaskDetailsFragment.this.invalidateOptionsMenu();
                    }
                });
    }

    @Override
    public void reloadAds() {
    }

    /**
     * Logs the task swap, stores the server's list, rebuilds the sections and ends any action
     * mode; this is how a delete started from the mode gets closed.
     */
    private void onSaved(ClubVolunteerTaskPresenceList savedList) {
        AnalyticsLogger.logTaskSwap(clubTask.name,
                String.valueOf(savedList.taskId));
        presenceList = savedList;
        updateUI();
        selectedVolunteers.clear();
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Adapter with a header row and two sections. Participant entries may be null, and each null
     * stands for an open slot shown as an add row.
     */
    public class VolunteerSectionAdapter extends AdvancedRecyclerViewAdapter<VolunteerViewHolder, ClubVolunteer> {

        public VolunteerSectionAdapter() {
            super(true);
        }

        /**
         * Rebuilds all sections from clubTask and presenceList on each updateUI. The manager
         * section is filled even before the list loads, while the participant section stays empty
         * until then.
         */
        public void notifySectionsChanged() {
            final List<AdapterSection<ClubVolunteer>> sections = new ArrayList<>();
            final List<ClubVolunteer> taskmanagers = new ArrayList<>();
            for (final ClubAttendee manager : clubTask.taskManagerList) {
                taskmanagers.add(new ClubVolunteer(manager));
            }
            sections.add(new AdapterSection<>(getString(R.string.volunteer_taskmanager_allcaps), taskmanagers, false));

            final List<ClubVolunteer> volunteers = new ArrayList<>();
            if (presenceList != null) {
                volunteers.addAll(presenceList.clubVolunteerList);
                // Empty slots appear for a task manager or whenever the task allows self
                // subscription, and in either case only for program items.
                final boolean canSubscribe = (programItemTask != null && clubTask.isTaskManager(perspective.getPerson())) || clubTask.subscriptionAllowed;
                // if it is a program item show as many empty slots as is given
                if (programItemTask != null && canSubscribe) {
                    // The slot count is the maximum minus the current entries, withdrawn ones
                    // included. For example, a maximum of 5 with 3 entries adds 2 nulls, and 6
                    // entries add none because the loop never runs.
                    for (int i = 0; i < (programItemTask.clubVolunteerTask.maximumParticipants - presenceList.clubVolunteerList.size()); i++) {
                        volunteers.add(null);
                    }
                }
            }
            sections.add(new AdapterSection<>(getString(R.string.volunteer_participants_allcaps), volunteers, false));

            setSections(sections);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.header_volunteer_task_details;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header;
        }

        @Override
        public long getItemId(final ClubVolunteer object) {
            // Null slots all share id 0; other entries combine the club id's hash with the
            // person's internal id.
            return object == null ? 0 : object.clubId.hashCode() + object.personInternalId;
        }


        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            // Program items show the weekday and date, plus a start and end time in HH:mm followed
            // by the hour word; standalone tasks hide both views.
            if (programItemTask != null) {
                ((TextView) holder.itemView.findViewById(R.id.day)).setText(DateUtil.createClientDateString(programItemTask.timestamp, "EEEE d MMMM"));
                ((TextView) holder.itemView.findViewById(R.id.time)).setText((DateUtil.createClientTimestampString(programItemTask.timestamp, "HH:mm") + " - " + DateUtil.createClientTimestampString(programItemTask.endTimestamp, "HH:mm") + " " + getString(R.string.hour)));
            } else {
                holder.itemView.findViewById(R.id.day).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.time).setVisibility(View.GONE);
            }

            headerAdContainer = (ViewGroup) holder.itemView.findViewById(R.id.ad);
            reloadHeaderAds();
            // The header image's view model reports no scrolling and uses a bundled club
            // background as its default; the remaining values come from the shared defaults.
            new ImageViewHolder(holder.itemView.findViewById(R.id.image)).fillWith(new BinaryStoreImageViewModel() {
                @Override
                public boolean isScrolling() {
                    return false;
                }

                @Override
                public Image getImage() {
                    return clubTask.taskImage;
                }

                @Override
                public Bitmap getDefaultImage(Context context) {
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.slclub_bg);
                }

                @Override
                public Integer getHeight() {
                    return BinaryStoreImageDefaults.getHeight(this);
                }

                @Override
                public Integer getWidth() {
                    return BinaryStoreImageDefaults.getWidth(this);
                }

                @Override
                public Observable<Bitmap> getImageTask(Context context, boolean highResolution) {
                    return BinaryStoreImageDefaults.getImageTask(this, context, highResolution);
                }

                @Override
                public Object getTag() {
                    return BinaryStoreImageDefaults.getTag(this);
                }

                @Override
                public BinaryStoreImageViewModel.ScaleType getScaleType() {
                    return BinaryStoreImageDefaults.getScaleType(this);
                }

                @Override
                public Observable getViewModel(Context context) {
                    return ImageViewModelDefaults.getViewModel(this, context);
                }

                @Override
                public boolean shortCircuitEnabled() {
                    return ImageViewModelDefaults.shortCircuitEnabled(this);
                }
            });

            ((TextView) holder.itemView.findViewById(R.id.task_description)).setText(clubTask.description);
            ((TextView) holder.itemView.findViewById(R.id.points)).setText(String.valueOf(clubTask.points));
            ((TextView) holder.itemView.findViewById(R.id.task_default_location)).setText(clubTask.location.toLowerCase());
            ((TextView) holder.itemView.findViewById(R.id.task_requirements)).setText(clubTask.requirements);
            ((TextView) holder.itemView.findViewById(R.id.task_type)).setText(clubTask.subscriptionAllowed ? R.string.volunteer_type_subscription : R.string.volunteer_type_assign);
        }

        @Override
        public int getContentItemViewType(final ClubVolunteer club) {
            // empty slots are shown as add rows
            if (club == null) {
                // 1 marks the custom type, for which onCreateCustomContentViewHolder builds an
                // AddViewHolder.
                return 1;
            }
            return super.getContentItemViewType(club);
        }

        @Override
        public void onBindAddViewHolder(final AddViewHolder holder) {
            // Bound only for null slots, which exist only once presenceList has loaded;
            // alreadySubscribed is fixed at bind time and handed to the click handler.
            final boolean alreadySubscribed = presenceList.clubVolunteerList.contains(perspective.getPerson());
            final boolean taskManager = programItemTask != null && clubTask.isTaskManager(perspective.getPerson());
            // Task managers of a program item get their own label, and a tap opens the search for
            // them.
            holder.fillWith(new AddViewModel(taskManager ? R.string.volunteer_not_yet_subscribed_manager : R.string.volunteer_not_yet_subscribed));
            holder.itemView.setOnClickListener(view -> onAddClicked(taskManager, alreadySubscribed, view));
        }

        @Override
        public VolunteerViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new VolunteerViewHolder(parent);
        }

        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            return new AddViewHolder(parent, R.layout.list_item_detail);
        }

        @Override
        public void onBindContentViewHolder(final VolunteerViewHolder holder, final ClubVolunteer volunteer) {
            final boolean taskManager = programItemTask != null && clubTask.isTaskManager(perspective.getPerson());
            // task managers may withdraw anyone, others only themselves when allowed and not a manager
            final boolean hasWithdraw = (!volunteer.isManager &&
                    volunteer.equals(perspective.getPerson()) && clubTask.withdrawAllowed) ||
                    taskManager;
            // withdrawing is only possible for program items and volunteers not yet withdrawn
            final boolean canOvertake = programItemTask != null && hasWithdraw && volunteer.status != ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.withdraw;
            // canOvertake and withdrawn exclude each other, since one needs the status to differ
            // from withdraw and the other needs it equal, so at most one listener goes on the
            // withdraw view.
            final boolean withdrawn = volunteer.status == ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.withdraw;
            final VolunteerViewModel viewModel = new VolunteerViewModel(volunteer, canOvertake, withdrawn, programItemTask != null, isScrolling());

            holder.fillWith(viewModel);

            holder.itemView.setOnClickListener(view -> onVolunteerCardClicked(holder, volunteer, view));

            // Selection is redrawn from selectedVolunteers: a selected card shows its back face on
            // a tertiary row.
            holder.itemView.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedVolunteers.contains(volunteer) ? R.color.tertiary : R.color.transparent));
            holder.itemView.findViewById(R.id.image).setVisibility(selectedVolunteers.contains(volunteer) ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.back).setVisibility(!selectedVolunteers.contains(volunteer) ? View.GONE : View.VISIBLE);
            // Row taps reach flipCard only when taskManager is true.
            holder.itemView.setOnClickListener(view -> onVolunteerRowClicked(taskManager, holder, volunteer, view));
            if (canOvertake) {
                holder.itemView.findViewById(R.id.withdraw).setOnClickListener(view -> onWithdrawClicked(volunteer, view));
            }
            if (withdrawn) {
                holder.itemView.findViewById(R.id.withdraw).setOnClickListener(view -> onOvertakeClicked(volunteer, view));
            }
        }

        /**
         * The withdraw button on an active entry asks for confirmation first.
         */
        public final void onWithdrawClicked(ClubVolunteer volunteer, View view) {
            showWithdrawDialog(getActivity(), volunteer);
        }

        /**
         * Taking over a withdrawn slot is refused when the viewer already has an assigned or
         * subscribed entry. Otherwise the subscribe dialog replaces the withdrawn entry with the
         * viewer.
         */
        public final void onOvertakeClicked(ClubVolunteer volunteer, View view) {
            // check if he is already subscribed
            for (final ClubVolunteer volunteerOnList : presenceList.clubVolunteerList) {
                if (volunteerOnList == null) {
                    continue;
                }
                if ((volunteerOnList.status == ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.assigned ||
                        volunteerOnList.status == ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.subscribed)
                        && volunteerOnList.equals(perspective.getPerson())) {
                    AlertUtil.showText(getActivity(), R.string.cannot_overtake, Style.ALERT);
                    return;
                }
            }
            showSubscribeDialog(getActivity(), volunteer);
        }

        public final void onVolunteerRowClicked(boolean taskManager, VolunteerViewHolder holder, ClubVolunteer volunteer, View view) {
            if (taskManager) {
                flipCard(holder.itemView, volunteer);
            }
        }

        public final void onVolunteerCardClicked(VolunteerViewHolder holder, ClubVolunteer volunteer, View view) {
            flipCard(holder.itemView, volunteer);
        }

        /**
         * A non-manager who is already on the list gets a notice, a manager opens the volunteer
         * search, and anyone else confirms a self subscription.
         */
        public final void onAddClicked(boolean taskManager, boolean alreadySubscribed, View view) {
            if (!taskManager && alreadySubscribed) {
                AlertUtil.showText(getActivity(), R.string.volunteer_already_active, Style.INFO);
            } else if (taskManager) {
                openVolunteerSearch();
            } else {
                showSubscribeConfirm(getActivity());
            }
        }

    }
}
