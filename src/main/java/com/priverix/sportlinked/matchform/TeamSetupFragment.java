/*
 * Shows and edits one side's line-up on a match form. The players, substitutes and staff held in
 * form are listed in sections by PlayerListAdapter. getProblems checks them against the class
 * attributes in matchFormInfo, and submitForm sends the whole form back to the server. Tapping a
 * card flips it into selectedPersons, which starts a contextual action mode for toggling
 * substitutes, setting the captain, removing persons or changing functions. Each edit sets
 * hasChanged, which makes leaving or saving ask first; saving either publishes or locks, and
 * approval and locking retry with overrideWarnings when the server reports only warnings.
 */
package com.priverix.sportlinked.matchform;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.matchform.service.MatchFormTeamPersonsFormService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.PlayerPassDialogParent;
import com.priverix.sportlinked.team.PlayersPassDialogFragment;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.datamodel.TeamPersonEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.team.viewholder.MatchFormTeamPersonViewHolder;
import com.priverix.sportlinked.team.viewholder.TeamPersonPlayAuthorizationViewHolder;
import com.priverix.sportlinked.team.viewmodel.MatchFormTeamPersonViewModel;
import com.priverix.sportlinked.team.viewmodel.TeamPersonPlayAuthorizationViewModel;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BackPressBeforeCloseHandler;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AnimateBottomAnimation;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.RecyclerViewTextWatcher;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setArguments(Bundle, boolean) must run before the view is built. form, home, matchFormInfo and
 * perspective come from it, and many methods here dereference form and matchFormInfo without a
 * null check.
 */
public class TeamSetupFragment extends RefreshFragment implements MatchFormStyleFragment, BackPressBeforeCloseHandler, DetailFragment, PlayerPassDialogParent, ScrollFragment {

    /**
     * The team persons form being edited. setForm replaces the whole object with the server's copy
     * after each reload, refresh or successful submit.
     */
    public MatchFormTeamPersonsForm form;
    /**
     * Chooses the side: getTeam picks the home or away team by it, the menu reads the matching
     * play-authorization flag, and each load and save request sends it.
     */
    public boolean home;
    public MatchFormInfo matchFormInfo;
    public UserChildPerspective perspective;

    /**
     * Persons whose cards are flipped to their back. flipCard starts the action mode when this
     * goes from empty to one entry and finishes it when it becomes empty again;
     * onDestroyActionMode clears it.
     */
    public final List<MatchFormTeamPerson> selectedPersons = new ArrayList<>();
    /**
     * Persons marked on the authorization rows; each row tap adds or removes the person, and the
     * flag is passed to the row's view model when it is bound.
     */
    public final List<MatchFormTeamPerson> playAuthorizedPersons = new ArrayList<>();
    /**
     * Unsaved-edit flag. Edit paths set it, and successful publish, lock, approval and refresh
     * clear it. While it is set, back press and the save menu open confirmSaveChanges.
     */
    public boolean hasChanged = false;
    /**
     * Copied into form.inputForm.overrideWarnings on every approval or lock submit. It becomes
     * true when the user continues past warning-only condition errors, and stays true unless
     * setOverrideWarnings changes it.
     */
    public boolean overrideWarnings = false;
    /**
     * While true, every content row uses view type 1, the authorization view holder, instead of
     * the person card. The menu then shows shirt_number instead of play_authorization.
     */
    public boolean shirtNumberMode = false;

    /**
     * Contextual menu for the selected cards. flipCard starts it on the first selection, and each
     * invalidate rebuilds its items through onPrepareActionMode.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        // Functions offered in the change_function submenu, in submenu order. A submenu item's id
        // is its index in this list, which is how onActionItemClicked maps a click back to a
        // function.
        public List<TeamPersonFunction> functions;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.team_setup_cab, menu);
            // Kept so flipCard, the save callbacks and the shirt number watcher can invalidate or
            // finish the mode later.
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            final ViewGroup decorView = (ViewGroup)requireActivity().getWindow().getDecorView();
            // Posted with a short delay so the action mode bar is already in the decor view when
            // its background is tinted.
            decorView.postDelayed(new Runnable() {
                public void run() {
                    tintActionModeBackground(decorView);
                }
            }, 10L);

            // Captain is offered only when exactly one non-staff person is selected, and never
            // when Config.isNHV() is true.
            menu.findItem(R.id.captain).setVisible(!Config.isNHV() && selectedPersons.size() == 1 && !selectedPersons.get(0).isStaff());

            // One pass sorts out the selection. With an empty selection staffOnly and playersOnly
            // both stay true, and a mixed selection clears both, which hides change_function.
            boolean staffSelected = false;
            boolean playersOnly = true;
            boolean staffOnly = true;
            for (MatchFormTeamPerson p : selectedPersons) {
                if (p.isStaff()) {
                    staffSelected = true;
                    playersOnly = false;
                } else {
                    staffOnly = false;
                }
            }

            // Toggling substitute status is hidden once any staff member is selected, and also
            // when the class has no base players.
            menu.findItem(R.id.substitute).setVisible(!staffSelected && matchFormInfo.details.classAttributes.allowsBasePlayers);
            menu.findItem(R.id.change_function).setVisible(staffOnly || playersOnly);
            if (staffOnly || playersOnly) {
                // The submenu is cleared and refilled on each prepare, so entries from an earlier
                // staff or player selection never linger. Staff get the sorted staff functions and
                // players the player functions.
                Menu submenu = menu.findItem(R.id.change_function).getSubMenu();
                if (submenu != null) {
                    submenu.clear();
                }
                MatchFormInfo matchFormInfo = getFormInfo(TeamSetupFragment.this);
                this.functions = staffOnly ? matchFormInfo.getStaffTeamPersonFunctionsSorted() : matchFormInfo.getPlayerTeamPersonFunctions();

                // Item ids are 0, 1, 2 and so on in list order; for example, the third function in
                // the list gets id 2.
                int i = 0;
                for (TeamPersonFunction function : this.functions) {
                    submenu.add(0, i, 0, function.functionDescription);
                    i++;
                }
            }

            // The title shows the selection count, so it is refreshed whenever the mode is
            // invalidated after a flip.
            Util.setActionModeTitle(requireActivity(), actionMode, selectedPersons.size());
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.substitute:
                    // Each selected person switches between base player and substitute
                    // independently, so a mixed selection swaps both groups. formationPosition is
                    // cleared for each of them.
                    for (MatchFormTeamPerson p : selectedPersons) {
                        p.basePlayer = !p.basePlayer;
                        p.formationPosition = null;
                    }
                    hasChanged = true;
                    updateUI();
                    break;

                case R.id.captain:
                    // Captaincy is exclusive: every person on the form loses it before the single
                    // selected player gains it.
                    for (MatchFormTeamPerson p : form.matchFormTeamPersons.matchFormTeamPersonList) {
                        p.captain = false;
                    }

                    selectedPersons.get(0).captain = true;
                    hasChanged = true;
                    updateUI();
                    break;

                case R.id.delete:
                    hasChanged = true;
                    // Persons stay in the form's list; clearing onMatchForm is the only change
                    // made to them here.
                    for (MatchFormTeamPerson p : selectedPersons) {
                        p.onMatchForm = false;
                    }
                    updateUI();
                    break;

                case R.id.change_function:
                    // Opening the submenu must not end the mode, so this returns before
                    // mode.finish() is reached.
                    return true;
            }
            // Function choices arrive with their list index as item id, and every selected person
            // gets that function. For example, with functions [A, B, C], an item id of 1 assigns B
            // to all of them.
            if (functions != null) {
                int i = 0;
               for (TeamPersonFunction function : functions) {
                    if (item.getItemId() == i) {
                        for (TeamPersonEntity p : selectedPersons) {
                            hasChanged = true;
                            p.teamPersonFunction = function;

                        }
                        updateUI();
                        break;
                    }

                    i++;
               }

            }

            // Every handled click ends the mode, and onDestroyActionMode then clears the selection
            // and turns the cards back to their front.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends. Clearing selectedPersons and redrawing makes every bound
            // card show its front again.
            actionMode = null;
            selectedPersons.clear();
            updateUI();
        }

        private void tintActionModeBackground(ViewGroup decorView) {
            // The platform's close button id is tried first, then the app's own id. The button's
            // parent, which is the action mode bar, gets the primary color.
            View view = decorView.findViewById(getResources().getIdentifier("action_mode_close_button", "id", "android"));
            if (view == null) {
                view = decorView.findViewById(R.id.action_mode_close_button);
            }
            if (view != null) {
                View actionModeBar = (View)view.getParent();
                actionModeBar.setBackgroundColor(getResources().getColor(R.color.primary));
            }
        }
    };

    public TeamSetupFragment() {
        // Options menu participation is requested up front so onCreateOptionsMenuImpl runs once
        // the fragment is attached.
        setHasOptionsMenu(true);
    }

    public boolean isHome() {
        return home;
    }

    public MatchFormInfo getMatchFormInfo() {
        return matchFormInfo;
    }

    public MatchFormTeamPersonsForm getTeamPersonsForm() {
        return form;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_team_setup;
    }

    @Override
    public int getTitle() {
        return R.string.empty;
    }

    private void onCaptainApproveClick(View unused) {
        showCaptainApproveDialog();
    }

    public static void navigateBack(NavigationActivity activity, View view) {
        // The toolbar back arrow goes through the activity's normal back handling instead of
        // popping the fragment directly.
        activity.onBackPressed();
    }

    /**
     * Wires the list, its adapter and decorations, and the bottom buttons, then fills everything
     * through updateUI. It expects form and matchFormInfo to be set from the arguments already.
     */
    @Override
    public void initUIAfterRefresh() {
        NavigationActivity activity = (NavigationActivity) requireActivity();
        // The back arrow is only rewired when the activity has a drawer toggle; otherwise the
        // toolbar is left as it is.
        if (activity.getActionBarDrawerToggle() != null) {
            activity.enableToolbarBackNavigation();
            activity.getActionBarDrawerToggle().setToolbarNavigationClickListener(view -> navigateBack(activity, view));
        }

        showCaptainApprovedMessage();

        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new PlayerListAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(activity));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

        // Captain approval asks for confirmation first, while the official button goes straight to
        // confirmCaptainApprove with closeAfter true.
        findViewById(R.id.captain_approve).setOnClickListener(this::onCaptainApproveClick);
        findViewById(R.id.official_approve).setOnClickListener(view -> this.onOfficialApproveClick(activity, view));
        findViewById(R.id.problems).setOnClickListener(view -> this.onProblemsClick(activity, view));

        updateUI();
    }

    /**
     * Clears focus and hides the keyboard, then locks through confirmCaptainApprove with
     * closeAfter true, so a successful lock leaves the screen.
     */
    public final void onOfficialApproveClick(NavigationActivity activity, View unused) {
        if (activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(unused.getWindowToken(), 0);

        confirmCaptainApprove(true);
    }

    /**
     * Tapping the problem list slides the approve button up: the official one for users who may
     * approve the team, otherwise the captain one. View-only users get no button.
     */
    public final void onProblemsClick(NavigationActivity activity, View unused) {
        if (isViewOnly()) return;

        if (isTeamApproveAllowed()) {
            AnimateBottomAnimation.animateBottom(findViewById(R.id.official_approve), true, activity);
        } else {
            AnimateBottomAnimation.animateBottom(findViewById(R.id.captain_approve), true, activity);
        }
    }

    /**
     * Searches all players when Config.isNBB() is true or the class has no base players; otherwise
     * only base players count, so a captain among the substitutes is not found.
     */
    public final boolean hasCaptain() {
        boolean captainPresent = false;
        for (MatchFormTeamPerson person : Config.isNBB() || !matchFormInfo.details.classAttributes.allowsBasePlayers ? form.matchFormTeamPersons.getPlayers() : form.matchFormTeamPersons.getBasePlayers()) {
            if (person.captain) {
                captainPresent = true;
                break;
            }
        }
        return captainPresent;
    }

    public final boolean isTeamViewAllowed() {
        return form.permissions.teamViewAllowed;
    }

    /**
     * True only for a user who may view but can neither edit nor approve. A user without view
     * permission is not view-only by this test.
     */
    public final boolean isViewOnly() {
        return isTeamViewAllowed() && !isTeamEditAllowed() && !isTeamApproveAllowed();
    }

    public final void showCaptainApprovedMessage() {
        if (isViewOnly() && isTeamEditAllowed()) {
            AlertUtil.showText(requireActivity(), R.string.captain_approved, Style.INFO);
        }
    }

    /**
     * Marks the captain approval on the form and submits it. The earlier flag is kept so that OK
     * on an error dialog can undo an approval this call added. Continuing past warnings calls this
     * again with overrideWarnings true.
     */
    public final void approveAsCaptain() {
        boolean wasApproved = form.inputForm.captainApproved;
        form.inputForm.captainApproved = true;
        form.inputForm.overrideWarnings = overrideWarnings;
        FragmentActivity activity = getActivity();
        // The callbacks need the activity for messages and navigation, so nothing is submitted
        // while the fragment is detached.
        if (activity == null) {
            return;
        }

        submitForm(new BaseObserver() {

            // Undoes the flag only if it was false before this submit, so an earlier approval
            // survives a rejected resubmit.
            public final void revertCaptainApproved(boolean wasApproved, DialogInterface dialog, int which) {
                if (!wasApproved) {
                    form.inputForm.captainApproved = false;
                }
            }

            // Retries the whole approval with warnings overridden, which sends overrideWarnings
            // true on the next submit.
            public final void continueCaptainApproval(DialogInterface dialog, int which) {
                overrideWarnings = true;
                approveAsCaptain();
            }

            // After the server accepts, the parent match form screen is redrawn if it is the
            // current content, the action mode ends, and this screen is popped.
            public void onApproved(MatchFormTeamPersonsForm form) {
                AlertUtil.showText(activity, R.string.published_success, Style.CONFIRM);
                Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (content instanceof MatchFormFragment) {
                    ((MatchFormFragment) content).updateUI();
                }

                hasChanged = false;

                if (actionMode != null) {
                    actionMode.finish();
                }

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // popBackStack throws after the state has been saved, so the pop is skipped when
                // the manager is destroyed or has already saved its state.
                if (!fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            }

            @Override
            public Context getContextForObserver() {
                return requireContext();
            }

            @Override
            public boolean onConditionErrors(JSONObject conditionErrors) throws JSONException {
                // When errors are present only OK is offered, and it reverts the approval flag.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setMessage(ConditionError.toUserFriendlyMessage(conditionErrors))
                        .setTitle(R.string.approve_team_condition_errors_title)
                        .setPositiveButton(R.string.ok, (dialog, which) -> revertCaptainApproved(wasApproved, dialog, which));

                // If every condition is only a warning, the title changes and a second button lets
                // the user continue with warnings overridden.
                if (ConditionError.onlyWarningConditionErrors(conditionErrors)) {
                    builder.setTitle(R.string.approve_team_condition_warnings_title);
                    builder.setNegativeButton(R.string.continue_warning_condition_errors, (dialog, which) -> continueCaptainApproval(dialog, which));
                }
                builder.create().show();
                return false;
            }

            @Override
            public void onDone(Object o) {
                onApproved((MatchFormTeamPersonsForm) o);
            }
        });
    }

    /**
     * Clears focus and hides the keyboard before asking. Cancel does nothing, and OK runs
     * approveAsCaptain.
     */
    public final void showCaptainApproveDialog() {
        Activity activity = requireActivity();
        if (activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.captain_approve_are_you_sure_title)
                .setMessage(R.string.captain_approve_are_you_sure_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, this::onCaptainApproveConfirmed)
                .create()
                .show();
    }

    public final void onCaptainApproveConfirmed(DialogInterface dialog, int which) {
        approveAsCaptain();
    }


    /**
     * With no pending edits the save item does nothing. Otherwise it asks first and stays on
     * screen afterwards, because closeAfter is false.
     */
    private void saveIfChanged() {
        if (hasChanged) {
            confirmSaveChanges(false);
        }
    }

    /**
     * Returns false only when it has opened the save dialog. That dialog then leaves the screen
     * itself after saving or reloading, because closeAfter is true.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        if (activity == null) {
            return true;
        }

        if (!hasChanged) {
            return true;
        }

        confirmSaveChanges(true);
        return false;
    }

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
        // The base menu is cleared before inflating so only this screen's items remain. updateUI
        // rebuilds the menu on each call, so visibility follows permissions and shirtNumberMode.
        super.onCreateOptionsMenuImpl(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.team_setup_menu, menu);
        Activity activity = requireActivity();
        MenuItem.OnMenuItemClickListener add_players = item -> onAddPersonClick(activity, item);

        // When this side's play authorization is enabled, exactly one of play_authorization and
        // shirt_number is visible, chosen by shirtNumberMode; both are hidden otherwise.
        menu.findItem(R.id.play_authorization).setVisible((home ? matchFormInfo.details.homePlayAuthorizationEnabled : matchFormInfo.details.awayPlayAuthorizationEnabled) && !shirtNumberMode);
        menu.findItem(R.id.shirt_number).setVisible((home ? matchFormInfo.details.homePlayAuthorizationEnabled : matchFormInfo.details.awayPlayAuthorizationEnabled) && shirtNumberMode);
        menu.findItem(R.id.play_authorization).setOnMenuItemClickListener(item -> this.onPlayAuthorizationClick(menu, item));
        menu.findItem(R.id.shirt_number).setOnMenuItemClickListener(item -> this.onShirtNumberClick(menu, item));

        menu.findItem(R.id.add_person).setOnMenuItemClickListener(add_players);
        menu.findItem(R.id.add_person).setVisible(!isViewOnly());
        // Boolean.TRUE.equals treats a null absentCleanupAllowed as not allowed.
        menu.findItem(R.id.menu_remove_person).setVisible(Boolean.TRUE.equals(form.permissions.absentCleanupAllowed));
        menu.findItem(R.id.menu_remove_person).setOnMenuItemClickListener(item -> this.onRemovePersonClick(item));

        menu.findItem(R.id.save).setOnMenuItemClickListener(item -> this.onSaveClick(activity, item));
        menu.findItem(R.id.save).setVisible(!isViewOnly());
    }

    /**
     * Opens the search screen with a copy of this screen's arguments plus the serialized current
     * form. hasChanged is set first, so leaving after the return asks to save.
     */
    public final boolean onAddPersonClick(Activity activity, MenuItem menuItem) {
        // Failures while hiding the keyboard are ignored, so the search screen still opens.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
        } catch (Exception ignored) {

        }

        hasChanged = true;
        Bundle args = new Bundle(requireArguments());
        args.putAll(ArgsUtil.asBundle(form, MatchFormTeamPersonsForm.class));
        Fragment fragment = new TeamSetupSearchResultsFragment();
        fragment.setArguments(args);
        openFragment(fragment);
        return true;
    }

    /**
     * Toggles the row mode and shows the other item at once; updateUI then rebinds rows with the
     * new view type and rebuilds the menu.
     */
    public final boolean onPlayAuthorizationClick(Menu menu, MenuItem menuItem) {
        menuItem.setVisible(false);
        shirtNumberMode = !shirtNumberMode;
        menu.findItem(R.id.shirt_number).setVisible(true);
        updateUI();
        return true;
    }

    /**
     * Mirror of onPlayAuthorizationClick: it toggles the mode back and shows play_authorization
     * again.
     */
    public final boolean onShirtNumberClick(Menu menu, MenuItem menuItem) {
        menuItem.setVisible(false);
        shirtNumberMode = !shirtNumberMode;
        menu.findItem(R.id.play_authorization).setVisible(true);
        updateUI();
        return true;
    }

    public final boolean onRemovePersonClick(MenuItem menuItem) {
        confirmRemoveAbsentPersons();
        return true;
    }

    /**
     * Hides the keyboard and then saves only if there are pending edits.
     */
    public final boolean onSaveClick(Activity activity, MenuItem menuItem) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
        saveIfChanged();
        return true;
    }

    @Override
    public void onResumeImpl() {
        // Only redraws on resume. refreshOnResume is false, so returning from the search or
        // formation screen keeps the in-memory form instead of reloading it.
        updateUI();
    }

    @Override
    public boolean refreshOnResume() {
        return false;
    }

    /**
     * With unsaved edits, a refresh asks first. OK clears hasChanged and calls this again, which
     * then takes the fetch branch; Cancel only stops the refresh indicator.
     */
    @Override
    public void refreshImpl(boolean forceRefresh, Activity activity) {
        if (hasChanged) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.refresh_dirty_title)
                    .setMessage(R.string.refresh_dirty_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> onRefreshConfirmed(forceRefresh, activity, dialog, which))
                    .setNegativeButton(R.string.cancel, this::onRefreshCancelled)
                    .create()
                    .show();
        } else {
            // Fetches this side's form. doneRefreshing runs in onBeforeCallback, and a result
            // replaces form, clears hasChanged and redraws.
            HttpApiCallerFactory.entity(activity, false)
                    .create(MatchFormTeamPersonsFormService.class)
                    .getMatchFormTeamPersonsForm(
                            perspective.getDomain(),
                            perspective.getPersonId(),
                            form.publicMatchId,
                            home,
                            form.asSecretary)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver() {

                        @Override
                        public Context getContextForObserver() {
                            return activity;
                        }

                        @Override
                        public void onBeforeCallback() {
                            doneRefreshing();
                        }

                        public void onRefreshed(MatchFormTeamPersonsForm form) {
                            hasChanged = false;
                            setForm(TeamSetupFragment.this, form);
                            updateUI();
                        }

                        @Override
                        public void onDone(Object o) {
                            onRefreshed((MatchFormTeamPersonsForm) o);
                        }
                    });
        }
    }

    /**
     * Clearing hasChanged before the second call is what makes refreshImpl fetch instead of asking
     * again.
     */
    public final void onRefreshConfirmed(boolean forceRefresh, Activity activity, DialogInterface dialog, int which) {
        hasChanged = false;
        refreshImpl(forceRefresh, activity);
    }

    public final void onRefreshCancelled(DialogInterface dialog, int which) {
        doneRefreshing();
    }

    @Override
    public void removeTeamPerson(TeamPerson person) {
        ((MatchFormTeamPerson)person).onMatchForm = false;
        hasChanged = true;
    }

    /**
     * Reloads this side's form behind a cancelable progress dialog, replacing any local edits.
     * With goBack true it pops the screen right after the reload, which is how Cancel in the save
     * dialog leaves without saving.
     */
    public void loadTeamPersons(boolean goBack) {
        ProgressDialog progress = new ProgressDialog(requireContext());
        progress.setMessage(getString(R.string.loading));
        progress.setCancelable(true);
        progress.show();

        HttpApiCallerFactory.entity(requireActivity(), false).create(MatchFormTeamPersonsFormService.class)
                .getMatchFormTeamPersonsForm(
                        perspective.getDomain(),
                        perspective.getPersonId(),
                        form.publicMatchId,
                        home,
                        form.asSecretary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public Context getContextForObserver() {
                        return requireContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Dismissed in onBeforeCallback so the dialog closes before the result is
                        // handled.
                        progress.dismiss();
                    }

                    public void onLoaded(MatchFormTeamPersonsForm form) {
                        setForm(TeamSetupFragment.this, form);
                        updateUI();

                        if (goBack) {
                            requireActivity().getSupportFragmentManager().popBackStackImmediate();
                        }
                    }

                    @Override
                    public void onDone(Object o) {
                        onLoaded((MatchFormTeamPersonsForm) o);
                    }
                });
    }

    /**
     * Reads the side flag and deserializes form, matchFormInfo and perspective from the bundle.
     * Screens opened from here get the form back in the same form through ArgsUtil.asBundle.
     */
    @Override
    public void setArguments(Bundle args, boolean sub) {
        super.setArguments(args, sub);
        home = args.getBoolean("isHome");
        form = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class);
        matchFormInfo = ArgsUtil.fromArgs(args, MatchFormInfo.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    /**
     * Rebuilds the problem rows from getProblems on each call. With problems the approve button
     * slides away. With none, one summary row shows the player or base player count, and the
     * approve button either slides in, by clicking the list, or slides away when the team is
     * locked and unchanged.
     */
    private void updateProblems() {
        // Returns early while detached, because rows are inflated from the activity and strings
        // are read from it.
        if (getActivity() == null) return;
        Activity activity = requireActivity();

        ViewGroup problems = (ViewGroup) findViewById(R.id.problems);

        problems.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> errors = getProblems();


        for (String problem : errors) {
            View view = inflater.inflate(R.layout.table_row_problem, problems, false);
            ImageView uncheckedIcon = view.findViewById(R.id.icon);
            // Problem rows get the negative icon; the summary row below keeps the icon from the
            // layout.
            uncheckedIcon.setImageResource(R.drawable.alert_circle_negative_color);
            TextView text = view.findViewById(R.id.text);
            text.setText(problem);
            problems.addView(view);
        }

        if (errors.isEmpty()) {
            View view = inflater.inflate(R.layout.table_row_problem, problems, false);
            TextView text = view.findViewById(R.id.text);
            // The count shown is the number of base players when the class allows them and of all
            // players otherwise, for example "11" for eleven base players.
            text.setText(activity.getString(
                    matchFormInfo.details.classAttributes.allowsBasePlayers ? R.string.correct_player_setup_baseplayers : R.string.correct_player_setup_players,
                    String.valueOf(
                            matchFormInfo.details.classAttributes.allowsBasePlayers ? form.matchFormTeamPersons.getBasePlayers().size() : form.matchFormTeamPersons.getPlayers().size()
                    )
            ));
            problems.addView(view);

            if (form.inputForm.teamLocked && !hasChanged) {
                // A locked team with no unsaved edits has nothing left to approve, so the button
                // is hidden.
                activity.runOnUiThread(() -> hideApproveButtonWhenLocked(activity));
            } else {
                // Clicking the list runs onProblemsClick, which slides the approve button in.
                activity.runOnUiThread(problems::performClick);
            }
        } else {
            activity.runOnUiThread(() -> hideApproveButtonOnProblems(activity));
        }
    }

    /**
     * Slides away whichever approve button this user would get, chosen by the same permission test
     * as onProblemsClick.
     */
    public final void hideApproveButtonOnProblems(Activity activity) {
        if (isTeamApproveAllowed()) {
            AnimateBottomAnimation.animateBottom(findViewById(R.id.official_approve), false, activity);
        } else {
            AnimateBottomAnimation.animateBottom(findViewById(R.id.captain_approve), false, activity);
        }
    }

    public final boolean isTeamEditAllowed() {
        return form.permissions.teamEditAllowed;
    }

    public final boolean isTeamApproveAllowed() {
        return form.permissions.teamApproveAllowed;
    }

    /**
     * Collects user-readable messages in a fixed order: player counts, base player and substitute
     * limits, captain, functions, gender balance, keeper, shirt numbers, then staff. An empty
     * result is what lets updateProblems offer the approve button.
     */
    public final List<String> getProblems() {
        List<String> problems = new ArrayList<>();

        // Both bounds are checked separately, so a count of 10 with a minimum of 11 adds only the
        // too-few message.
        if (form.matchFormTeamPersons.getPlayers().size() < matchFormInfo.details.classAttributes.minPlayerCount) {
            problems.add(getString(R.string.too_few_players, String.valueOf(form.matchFormTeamPersons.getPlayers().size()), String.valueOf(matchFormInfo.details.classAttributes.minPlayerCount)));
        }
        if (form.matchFormTeamPersons.getPlayers().size() > matchFormInfo.details.classAttributes.maxPlayerCount) {
            problems.add(getString(R.string.too_many_players, String.valueOf(form.matchFormTeamPersons.getPlayers().size()), String.valueOf(matchFormInfo.details.classAttributes.maxPlayerCount)));
        }

        if (matchFormInfo.details.classAttributes.allowsBasePlayers) {
            int basePlayerCount = form.matchFormTeamPersons.getBasePlayers().size();
            if (basePlayerCount < matchFormInfo.details.classAttributes.minBasePlayerCount) {
                problems.add(getString(R.string.too_few_base_players, String.valueOf(basePlayerCount), String.valueOf(matchFormInfo.details.classAttributes.minBasePlayerCount)));
            }

            if (basePlayerCount > matchFormInfo.details.classAttributes.maxBasePlayerCount) {
                problems.add(getString(R.string.too_many_base_players,  String.valueOf(basePlayerCount), String.valueOf(matchFormInfo.details.classAttributes.maxBasePlayerCount)));
            }

            // The substitute limit is the room left above the base players; for example,
            // maxPlayerCount 12 and maxBasePlayerCount 8 allow 4 substitutes.
            int maxNumberOfSubs = matchFormInfo.details.classAttributes.maxPlayerCount - matchFormInfo.details.classAttributes.maxBasePlayerCount;
            if (form.matchFormTeamPersons.getSubstitutes().size() > maxNumberOfSubs) {
                problems.add(getString(R.string.too_many_subs, String.valueOf(form.matchFormTeamPersons.getSubstitutes().size()), String.valueOf(maxNumberOfSubs)));
            }

            // Duplicate function warnings are only added when base players are allowed and
            // Config.isKNBSB() is true.
            if (Config.isKNBSB()) {
                problems.addAll(getDuplicateFunctionWarnings());
            }
        }

        // The captain message names the base when base players are allowed and Config.isNBB() is
        // false, matching where hasCaptain looked.
        if (!matchFormInfo.details.classAttributes.optionalCaptain && !hasCaptain()) {
            problems.add(getString(!Config.isNBB() && matchFormInfo.details.classAttributes.allowsBasePlayers ? R.string.no_captain_in_base : R.string.no_captain));
        }

        // Function checks run only when base players must have a function, and the offender and
        // defender check is further limited to Config.isKNKV().
        if (matchFormInfo.details.classAttributes.mandatoryBasePlayerFunction) {
            int missingFunctions = countMissingFunctions();
            if (missingFunctions > 0) {
                problems.add(getString(R.string.missing_functions, String.valueOf(missingFunctions)));
            }
            if (Config.isKNKV()) {
                if (hasWrongOffenderDefenderRatio()) {
                    problems.add(getString(R.string.incorrect_offender_defender_ratio));
                }
            }
        }

        if (Config.isKNKV()) {
            if (matchFormInfo.details.classAttributes.mandatoryGenderBalance) {
                // Each gender is capped at 4 base players regardless of the total; for example, 5
                // male and 3 female base players add one problem.
                if (form.matchFormTeamPersons.getBasePlayers(PersonEntity.Gender.Male).size() > 4 || form.matchFormTeamPersons.getBasePlayers(PersonEntity.Gender.Female).size() > 4) {
                    problems.add(getString(R.string.wrong_gender_ratio, String.valueOf(form.matchFormTeamPersons.getBasePlayers(PersonEntity.Gender.Male).size()), String.valueOf(form.matchFormTeamPersons.getBasePlayers(PersonEntity.Gender.Female).size()), "4", "4"));
                }
            }
        }

        if (Config.isKNZB()) {
            // With Config.isKNZB() true, a form without a KEEPER function adds a problem.
            if (form.matchFormTeamPersons.count("KEEPER") == 0) {
                problems.add(getString(R.string.no_keeper_found));
            }
        }

        if (matchFormInfo.details.classAttributes.mandatoryShirtNumbers) {
            int missingShirtNumberCount = countMissingShirtNumbers(matchFormInfo.details.classAttributes.allowsBasePlayers);
            if (missingShirtNumberCount > 0) {
                problems.add(getString(R.string.missing_shirt_numbers, String.valueOf(missingShirtNumberCount)));
            }
        }

        // A null result means no shirt number is repeated.
        String doubleShirtNumbers = getDoubleShirtNumbers();
        if (doubleShirtNumbers != null) {
            problems.add(getString(R.string.double_shirt_numbers, doubleShirtNumbers));
        }

        // Util.getTooHighShirtNumbers returns a ready message or null, so its result is added as
        // it is.
        String tooHighShirtNumbers = Util.getTooHighShirtNumbers(requireContext(), form.matchFormTeamPersons.getPlayers());
        if (tooHighShirtNumbers != null) {
            problems.add(tooHighShirtNumbers);
        }

        problems.addAll(getStaffProblems());

        return problems;
    }

    /**
     * Counts base players whose function has no id. It dereferences teamPersonFunction, so every
     * base player must carry a function object.
     */
    public final int countMissingFunctions() {
        int count = 0;
        for (MatchFormTeamPerson p : form.matchFormTeamPersons.getBasePlayers()) {
            if (p.teamPersonFunction.functionId == null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts base players with the DEFENDER and OFFENDER functions, split by gender; other
     * functions and genders are not counted. The result is true when the defender and offender
     * totals differ by more than one, or, for a Mixed team, when either role's male and female
     * counts differ by more than one.
     */
    public final boolean hasWrongOffenderDefenderRatio() {
        int maleDefenders = 0;
        int femaleDefenders = 0;
        int maleOffenders = 0;
        int femaleOffenders = 0;
        int nrOfDefenders = 0;
        int nrOfOffenders = 0;
        for (MatchFormTeamPerson p : form.matchFormTeamPersons.getBasePlayers()) {
            if (p.teamPersonFunction.functionId != null) {
                if (Objects.equals(p.teamPersonFunction.functionId, "DEFENDER")) {
                    nrOfDefenders++;
                    if (p.gender == PersonEntity.Gender.Male) {
                        maleDefenders++;
                    } else if (p.gender == PersonEntity.Gender.Female) {
                        femaleDefenders++;
                    }
                } else if (Objects.equals(p.teamPersonFunction.functionId, "OFFENDER")) {
                    nrOfOffenders++;
                    if (p.gender == PersonEntity.Gender.Male) {
                        maleOffenders++;
                    } else if (p.gender == PersonEntity.Gender.Female) {
                        femaleOffenders++;
                    }
                }
            }
        }
        // For example, 3 defenders (2 male, 1 female) and 4 offenders (2 male, 2 female) on a
        // mixed team give false, while 2 defenders and 4 offenders give true.
        boolean wrongMaleFemaleRatio = Math.abs(nrOfOffenders - nrOfDefenders) > 1;
        boolean wrongTeamGenderRatios = getTeam().gender == TeamEntity.Gender.Mixed;
        return wrongMaleFemaleRatio || (wrongTeamGenderRatios && Math.abs(maleDefenders - femaleDefenders) > 1) || (wrongTeamGenderRatios && Math.abs(maleOffenders - femaleOffenders) > 1);
    }

    /**
     * Adds one warning for each function id held by more than one base player, with the lowercased
     * description and the count. functionIds remembers ids already reported so each one appears
     * once; for example, three base players sharing an id give one warning with count 3.
     */
    public final List<String> getDuplicateFunctionWarnings() {
        List<String> warnings = new ArrayList<>();
        List functionIds = new ArrayList();

        for (MatchFormTeamPerson p : form.matchFormTeamPersons.getBasePlayers()) {
            // Persons without a function id are skipped, so missing functions never count as
            // duplicates of each other.
            if (p.teamPersonFunction.functionId == null || functionIds.contains(p.teamPersonFunction.functionId)) {
                continue;
            }
            int i = 0;
            // The inner loop counts the person itself as well, so a count above 1 means at least
            // one other holder.
            for (MatchFormTeamPerson p1 : form.matchFormTeamPersons.getBasePlayers()) {
                if (Objects.equals(p.teamPersonFunction.functionId, p1.teamPersonFunction.functionId)) {
                    i++;
                }
            }
            if (i > 1) {
                functionIds.add(p.teamPersonFunction.functionId);
                warnings.add(getString(R.string.function_multiple, p.teamPersonFunction.functionDescription.toLowerCase(), String.valueOf(i)));
            }
        }

        return warnings;
    }

    /**
     * A player counts when the number is null or below the minimum, which is 0 with Config.isNBB()
     * or Config.isKNKV() and 1 otherwise. With Config.isKNBSB() and base players allowed,
     * substitutes are not counted. For example, under other configs, numbers null, 0 and 7 give 2.
     */
    public final int countMissingShirtNumbers(boolean allowsBasePlayers) {
        int count = 0;
        for (MatchFormTeamPerson p : form.matchFormTeamPersons.getPlayers()) {
            if (
                    (p.shirtNumber == null || p.shirtNumber < (Config.isNBB() || Config.isKNKV() ? 0 : 1))
                            && !(Config.isKNBSB() && allowsBasePlayers && !p.isBasePlayer())
                            && !((Config.isNBB() || Config.isKNKV()) && p.shirtNumber != null && p.shirtNumber == 0)
            ) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts distinct person ids that appear more than once among staff. The inner loop stops at
     * the first later match, and the set keeps a person listed three times from counting twice.
     * Every staff personId must be non-null.
     */
    public final int countDuplicateStaff() {
        Set duplicates = new HashSet();
        for (int i = 0; i < form.matchFormTeamPersons.getStaff().size(); i++) {
            String personId = form.matchFormTeamPersons.getStaff().get(i).personId;
            for (int j = i + 1; j < form.matchFormTeamPersons.getStaff().size(); j++) {
                if (personId.equals(form.matchFormTeamPersons.getStaff().get(j).personId)) {
                    duplicates.add(personId);
                    break;
                }
            }
        }
        return duplicates.size();
    }

    /**
     * Returns the repeated shirt numbers sorted and comma-separated, or null when none repeat.
     * Null numbers are skipped and -1 is never reported; for example, 7, 3, 7, 3, 9 gives "3, 7".
     */
    public final String getDoubleShirtNumbers() {
        Set uniqueShirtNumbers = new HashSet();
        for (int i = 0; i < form.matchFormTeamPersons.getPlayers().size(); i++) {
            Integer shirtNumber = form.matchFormTeamPersons.getPlayers().get(i).shirtNumber;
            if (shirtNumber == null) {
                continue;
            }
            for (int j = i + 1; j < form.matchFormTeamPersons.getPlayers().size(); j++) {
                Integer otherShirtNumber = form.matchFormTeamPersons.getPlayers().get(j).shirtNumber;
                if (otherShirtNumber == null) {
                    continue;
                }
                if (shirtNumber.equals(otherShirtNumber) && otherShirtNumber != -1) {
                    uniqueShirtNumbers.add(shirtNumber);
                    break;
                }
            }
        }

        List sortedList = new ArrayList(uniqueShirtNumbers);
        Collections.sort(sortedList);
        // Arrays.toString gives "[3, 7]", and removing the brackets leaves the list text for the
        // message.
        return sortedList.size() == 0 ? null : Arrays.toString(sortedList.toArray(new Integer[0])).replace("[", "").replace("]", "");
    }

    public Team getTeam() {
        return home ? matchFormInfo.details.homeTeam : matchFormInfo.details.awayTeam;
    }

    /**
     * With nobody to show, a notice appears instead of the dialog. Otherwise the UI is redrawn
     * first and the dialog is shown with this fragment as its target.
     */
    public final void showPlayerPassDialog() {
        FragmentActivity activity = requireActivity();
        if (getTeamForPlayerPass().isEmpty()) {
            AlertUtil.showText(activity, R.string.empty_team_playerpass, Style.INFO);
            return;
        }
        updateUI();
        PlayersPassDialogFragment fragment = new PlayersPassDialogFragment();
        Bundle args = new Bundle();
        // The extra controls are shown only to users who may approve the team when the class
        // requires an official.
        args.putBoolean("showDWFControls", isTeamApproveAllowed() && !matchFormInfo.details.classAttributes.optionalOfficial);
        fragment.setArguments(args);
        fragment.setTargetFragment(TeamSetupFragment.this, 0);
        fragment.show(activity.getSupportFragmentManager(), PlayersPassDialogFragment.class.getSimpleName());
    }

    /**
     * OK saves, by locking if the team is already locked and by publishing otherwise. Cancel
     * reloads from the server and drops the edits. closeAfter goes to both, so when it is set the
     * screen is left either way.
     */
    public final void confirmSaveChanges(boolean closeAfter) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.save_changes_team_setup_title)
                .setMessage(getString(R.string.save_changes_team_setup_message, getTeam().teamName))
                .setPositiveButton(R.string.ok, (dialog, which) -> onSaveConfirmed(closeAfter, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onSaveCancelled(closeAfter, dialog, which))
                .create()
                .show();
    }

    public final void onSaveConfirmed(boolean closeAfter, DialogInterface dialog, int which) {
        if (form.inputForm.teamLocked) {
            lockTeam(closeAfter);
        } else {
            publishTeam(closeAfter);
        }
    }

    public final void onSaveCancelled(boolean closeAfter, DialogInterface dialog, int which) {
        loadTeamPersons(closeAfter);
    }

    /**
     * Submits the current form. Success clears hasChanged, shows a confirmation, redraws the
     * parent match form screen if it is showing, ends the action mode and, with closeAfter, pops
     * this screen.
     */
    public final void publishTeam(boolean closeAfter) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        submitForm(new BaseObserver() {
            @Override
            public Context getContextForObserver() {
                return requireContext();
            }

            @Override
            public boolean onConditionErrors(JSONObject conditionErrors) throws JSONException {
                // For the codes TEAM_ALREADY_APPROVED and MULTIPLE_INSERT the form is reloaded
                // instead of showing the default error handling.
                if (ConditionError.contains(conditionErrors, "TEAM_ALREADY_APPROVED", "MULTIPLE_INSERT")) {
                    loadTeamPersons(false);
                    return false;
                }
                return super.onConditionErrors(conditionErrors);
            }

            public void onPublished(MatchFormTeamPersonsForm form) {
                hasChanged = false;

                AlertUtil.showText(activity, R.string.published_success, Style.CONFIRM);

                // requireActivity throws once the fragment is detached; the parent redraw and the
                // pop are wrapped so a late response does not crash.
                try {
                    Fragment content = requireActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame);
                    if (content instanceof MatchFormFragment) {
                        ((MatchFormFragment) content).updateUI();
                    }
                } catch (Exception e) {

                }

                try {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    if (closeAfter) {
                        requireActivity().getSupportFragmentManager().popBackStackImmediate();
                    }
                } catch (IllegalStateException ise) {
                }
            }

            @Override
            public void onDone(Object o) {
                onPublished((MatchFormTeamPersonsForm) o);
            }
        });
    }

    /**
     * Sets teamLocked and the override flag on the form before submitting. The earlier lock state
     * is kept so OK on an error dialog can undo a lock this call added.
     */
    public final void lockTeam(boolean closeAfter) {
        boolean wasApproved = form.inputForm.teamLocked;
        form.inputForm.teamLocked = true;
        form.inputForm.overrideWarnings = overrideWarnings;

        submitForm(new BaseObserver() {

            private void revertTeamLock(boolean wasLocked, DialogInterface dialog, int which) {
                if (!wasLocked) {
                    form.inputForm.teamLocked = false;
                }
            }

            // Continuing past warnings goes back through confirmCaptainApprove. teamLocked is
            // still true from this attempt, so it calls lockTeam again without asking.
            public final void continueAnyway(boolean closeAfter, DialogInterface dialog, int which) {
                overrideWarnings = true;
                confirmCaptainApprove(closeAfter);
            }

            @Override
            public Context getContextForObserver() {
                return null;
            }

            @Override
            public boolean onConditionErrors(JSONObject conditionErrors) throws JSONException {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                        .setMessage(ConditionError.toUserFriendlyMessage(conditionErrors))
                        .setTitle(R.string.approve_team_condition_errors_title)
                        .setPositiveButton(R.string.ok, (dialog, which) -> revertTeamLock(wasApproved, dialog, which));

                // Warning-only conditions add the continue button; real errors only offer OK,
                // which reverts the lock.
                if (ConditionError.onlyWarningConditionErrors(conditionErrors)) {
                    builder.setTitle(R.string.approve_team_condition_warnings_title);
                    builder.setNegativeButton(R.string.continue_warning_condition_errors, (dialog, which) -> continueAnyway(closeAfter, dialog, which));
                }
                builder.create().show();
                return false;
            }

            // With closeAfter the screen pops. Otherwise only the problem rows are redrawn, and
            // they hide the approve button in both branches because the team is now locked and
            // unchanged.
            public void onTeamLocked(MatchFormTeamPersonsForm form) {
                hasChanged = false;

                if (actionMode != null) {
                    actionMode.finish();
                }
                if (closeAfter) {
                    requireActivity().getSupportFragmentManager().popBackStack();
                } else {
                    updateProblems();
                }
            }

            @Override
            public void onDone(Object o) {
                onTeamLocked((MatchFormTeamPersonsForm) o);
            }
        });
    }

    /**
     * Locks at once when the captain has already approved or the team is already locked. Otherwise
     * the user must confirm locking without captain approval.
     */
    public final void confirmCaptainApprove(boolean closeAfter) {
        if (form.inputForm.captainApproved || form.inputForm.teamLocked) {
            lockTeam(closeAfter);
        } else {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.team_lock_no_captain_approve_are_you_sure_title)
                    .setMessage(R.string.team_lock_no_captain_approve_are_you_sure_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> onLockConfirmed(closeAfter, dialog, which))
                    .create()
                    .show();
        }
    }

    /**
     * Same choice of button as hideApproveButtonOnProblems; it is used when the team is locked
     * with no pending edits.
     */
    public final void hideApproveButtonWhenLocked(Activity activity) {
        if (isTeamApproveAllowed()) {
            AnimateBottomAnimation.animateBottom(findViewById(R.id.official_approve), false, activity);
        } else {
            AnimateBottomAnimation.animateBottom(findViewById(R.id.captain_approve), false, activity);
        }
    }

    public final void onLockConfirmed(boolean closeAfter, DialogInterface dialog, int which) {
        lockTeam(closeAfter);
    }

    /**
     * Common submit path. It shows a cancelable progress dialog and sends this side's whole form.
     * On success it replaces form with the server's copy and redraws before calling the given
     * observer's onDone, so the observer already sees the new form.
     */
    public final void submitForm(BaseObserver observer) {
        ProgressDialog progress = new ProgressDialog(requireContext());
        progress.setMessage(getString(R.string.saving));
        progress.setCancelable(true);
        progress.show();

        HttpApiCallerFactory.entity(requireContext(), true)
                .create(MatchFormTeamPersonsFormService.class)
                .updateMatchFormTeamPersonsForm(
                        perspective.getDomain(),
                        perspective.getPersonId(),
                        form.publicMatchId,
                        home,
                        form.asSecretary,
                        form
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public Context getContextForObserver() {
                        return requireContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progress.dismiss();
                    }

                    public void onSaved(MatchFormTeamPersonsForm form) {
                        setForm(TeamSetupFragment.this, form);
                        updateUI();

                        // The observer receives the result only through onDone, and its own
                        // callbacks build on that.
                        if (observer != null) {
                            observer.onDone(form);
                        }
                    }

                    @Override
                    public boolean onConditionErrors(JSONObject conditionErrors) throws JSONException {
                        // Condition errors go to the caller's observer when one is given and fall
                        // back to the default handling otherwise.
                        if (observer != null) {
                            return observer.onConditionErrors(conditionErrors);
                        }
                        return super.onConditionErrors(conditionErrors);
                    }

                    @Override
                    public void onDone(Object o) {
                        onSaved((MatchFormTeamPersonsForm) o);
                    }
                });
    }

    /**
     * Staff checks. Duplicate persons are checked for every config; the rest depend on which
     * Config flag is set and on class attributes.
     */
    public final List<String> getStaffProblems() {
        List<String> problems = new ArrayList<>();

        int duplicateNames = countDuplicateStaff();
        if (duplicateNames > 0) {
            problems.add(getString(R.string.members_with_multiple_staff_functions, String.valueOf(duplicateNames)));
        }

        if (Config.isNHV()) {
            if (matchFormInfo.details.classAttributes.mandatoryTeamLeader) {
                int teamLeaderCount = form.matchFormTeamPersons.count("TEAMLEADER");
                // Exactly one team leader is required when the class makes it mandatory, so 0 or 2
                // both add a problem.
                if (teamLeaderCount != 1) {
                    problems.add(getString(R.string.one_coach, matchFormInfo.getTeamPersonFunction("TEAMLEADER").functionDescription.toLowerCase(), String.valueOf(teamLeaderCount)));
                }
            }
            int attendantCount = form.matchFormTeamPersons.count("ATTENDANT");
            // With Config.isNHV() true, more than 3 ATTENDANT functions add a problem.
            if (attendantCount > 3) {
                problems.add(getString(R.string.too_many_attendants, matchFormInfo.getTeamPersonFunction("ATTENDANT").functionDescription.toLowerCase(), String.valueOf(attendantCount)));
            }
        }

        List<MatchFormTeamPerson> staff = form.matchFormTeamPersons.getStaff();
        if (Config.isKNZB() || Config.isKBHB()) {
            // The staff cap is 3 with Config.isKNZB() and 4 with Config.isKBHB(); for example, 4
            // staff exceed the first but not the second.
            int staffCountMax = Config.isKNZB() ? 3 : 4;
            if (staff.size() > staffCountMax) {
                problems.add(getString(R.string.too_many_staff, String.valueOf(staff.size())));
            }
        }
        // This extra cap of 7 staff applies only to the listed sport id when Config.isKNVB() is
        // true.
        if (Config.isKNVB() && "SOCCER-ZA-AL".equals(matchFormInfo.details.competitionDetails.sportId) && staff.size() > 7) {
            problems.add(getString(R.string.too_many_staff, String.valueOf(staff.size())));
        }
        if (Config.isKNVB() || Config.isKBHB()) {
            int coachCount = form.matchFormTeamPersons.count("COACH");
            if (coachCount > 1) {
                problems.add(getString(R.string.only_one_coach_allowed, String.valueOf(coachCount)));
            }
        }
        if (Config.isKNKV()) {
            int headCoachCount = form.matchFormTeamPersons.count("HEAD_COACH");
            if (headCoachCount > 1) {
                problems.add(getString(R.string.only_one_coach_allowed, String.valueOf(headCoachCount)));
            }

            int assistantCount = form.matchFormTeamPersons.count("ASSISTANT_COACH");
            if (assistantCount > 1) {
                problems.add(getString(R.string.only_one_assistent_coach_allowed, String.valueOf(assistantCount)));
            }
        }

        // With Config.isNBB() true, exactly one COACH is required, so an empty staff list adds the
        // message with a count of 0.
        if (Config.isNBB()) {
            int coachCount = form.matchFormTeamPersons.count("COACH");
            if (coachCount != 1) {
                problems.add(getString(R.string.one_coach, matchFormInfo.getTeamPersonFunction("COACH").functionDescription.toLowerCase(), String.valueOf(coachCount)));
            }
        }

        // The missing staff function is reported once, however many staff lack one; an empty id
        // counts as missing.
        for (MatchFormTeamPerson p : staff) {
            if (p.teamPersonFunction.functionId == null || p.teamPersonFunction.functionId.isEmpty()) {
                problems.add(getString(R.string.mandatory_staff_function));
                break;
            }
        }
        return problems;
    }

    @Override
    public String getDynamicTitle() {
        return getTeam().teamName;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    /**
     * With Config.isKNVB() true the list holds all players, plus COACH staff when this side
     * requires a trainer license; otherwise it holds everyone on the match form. The raw list is
     * sorted by the persons' natural order.
     */
    @Override
    public List<? extends TeamManagerTeamPerson> getTeamForPlayerPass() {
        List team = new ArrayList();
        if (Config.isKNVB()) {
            team.addAll(form.matchFormTeamPersons.getPlayers());
            if (home && matchFormInfo.details.homeTrainerLicenseMandatory || (!home && matchFormInfo.details.awayTrainerLicenseMandatory)) {
                for (MatchFormTeamPerson staff : form.matchFormTeamPersons.getStaff()) {
                    if (Objects.equals(staff.teamPersonFunction.functionId, "COACH")) {
                        team.add(staff);
                    }
                }
            }
        } else {
            team.addAll(form.matchFormTeamPersons.getOnMatchForm());
        }
        Collections.sort(team);
        return team;
    }

    /**
     * Animates a card between its front and its back. A card whose front is GONE counts as
     * selected, so the animation runs in reverse and deselects it.
     */
    public void flipCard(final View row, final MatchFormTeamPerson person, final View front, final View back) {
        final ViewGroup parent = (ViewGroup)front.getParent();
        FlipAnimation flipAnimation = new FlipAnimation(front, back);

        final boolean wasSelected = front.getVisibility() == View.GONE;
        if (wasSelected) {
            flipAnimation.reverse();
        }
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}

            // Selection only changes when the animation ends. The first selection starts the
            // action mode, removing the last one finishes it, and otherwise the mode is
            // invalidated to refresh its menu and title.
            public void onAnimationEnd(Animation animation) {
                if (wasSelected) {
                    selectedPersons.remove(person);
                    if (selectedPersons.size() == 0) {
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                    }
                } else {
                    selectedPersons.add(person);
                    if (selectedPersons.size() == 1) {
                        startActionMode(actionModeCallback);
                    }
                }
                if (actionMode != null && selectedPersons.size() != 0) {
                    actionMode.invalidate();
                }
                // The row color follows the new selection state, so it stays in step with
                // bindPersonViewHolder on later rebinds.
                row.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedPersons.contains(person) ? R.color.tertiary : R.color.transparent));
            }
        });

        // Any running flip is cleared before the new one starts, so a quick second tap restarts
        // the animation.
        parent.clearAnimation();
        parent.startAnimation(flipAnimation);
    }

    /**
     * Builds its sections from the form on each notifySectionsChanged call. It shows person cards
     * normally and authorization rows in shirt number mode, and its header row holds the player
     * pass and formation buttons.
     */
    public class PlayerListAdapter extends AdvancedRecyclerViewAdapter {

        public PlayerListAdapter() {
            super(true);
        }

        @Override
        public MatchFormTeamPersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
            final MatchFormTeamPersonViewHolder viewHolder = new MatchFormTeamPersonViewHolder(parent);

            // Only layouts that have a shirt number field get a watcher; the watcher's data object
            // is replaced on each bind.
            final EditText shirtNumberEdit = viewHolder.itemView.findViewById(R.id.shirt_number_edit);
            if (shirtNumberEdit != null) {
                viewHolder.setRecyclerViewTextWatcher(shirtNumberEdit, new RecyclerViewTextWatcher() {

                    @Override
                    public void onUpdate(String value, Object dataObject, boolean doneTyping) {
                        handleShirtNumberInput(value, (TeamPerson) dataObject, doneTyping);
                    }

                    // An empty field only recolors the hint and keeps the stored number. Otherwise
                    // the text is parsed, with unparseable text becoming null, stored on the
                    // person and, with Config.isKNZB(), used to pick a function.
                    public void handleShirtNumberInput(String value, TeamPerson person, boolean doneTyping) {
                        if (TextUtils.isEmpty(value)) {
                            if (Config.isKNZB()) {
                                shirtNumberEdit.setHintTextColor(getResources().getColor(Objects.equals(((TeamPerson) getDataObject()).teamPersonFunction.functionId, "KEEPER") || !isHome() ? R.color.white : R.color.text_secondary));
                            } else if (Config.isNBB()) {
                                shirtNumberEdit.setHintTextColor(getResources().getColor(!isHome() ? R.color.white : R.color.text_secondary));
                            }
                        } else {
                            Integer shirtNumber = null;
                            try {
                                // Parse failures are ignored and leave shirtNumber null, so the
                                // person's stored number is cleared.
                                shirtNumber = Integer.parseInt(value);
                            } catch (Exception ignored) {

                            }

                            Integer currentShirtNumber = person.shirtNumber;

                            if (!Config.isKNZB() || shirtNumber == null || shirtNumber <= 15) { // KNZB does not allow the use of cap numbers above 15
                                person.shirtNumber = shirtNumber;
                            } else {
                                AlertUtil.showText(requireActivity(), R.string.no_cap_number_above_15, Style.ALERT);
                                return;
                            }

                            // With Config.isKNZB(), number 1 sets the KEEPER function, 13 keeps
                            // the current function, and any other valid number sets PLAYER.
                            if (Config.isKNZB() && shirtNumber != null) {
                                if (shirtNumber == 1) {
                                    person.teamPersonFunction = matchFormInfo.getTeamPersonFunction("KEEPER");
                                } else if (shirtNumber != 13) {
                                    person.teamPersonFunction = matchFormInfo.getTeamPersonFunction("PLAYER");
                                }
                            }

                            // True when a number was cleared or replaced by a different value; for
                            // example, 7 to 8 and 7 to unparseable text are changes, while 7 to 7
                            // is not.
                            boolean hasChanged = ((shirtNumber != null || currentShirtNumber != null) && shirtNumber == null || shirtNumber != null && !shirtNumber.equals(currentShirtNumber));
                            // The flags are combined with OR, so typing an unchanged number never
                            // clears earlier edits.
                            TeamSetupFragment.this.hasChanged = TeamSetupFragment.this.hasChanged || hasChanged;

                            boolean finalHasChanged = hasChanged;
                            Integer finalShirtNumber = shirtNumber;
                            requireActivity().runOnUiThread(() -> applyShirtNumberChange(finalHasChanged, shirtNumberEdit, viewHolder, person, finalShirtNumber, doneTyping));
                        }
                    }

                    // On a change it redraws the problem rows and rebinds only this row, then
                    // restores the caret so typing continues in place. When typing is done it
                    // redraws everything, ends the action mode and hides the keyboard.
                    public final void applyShirtNumberChange(boolean hasNumberChanged, EditText shirtNumberEdit, MatchFormTeamPersonViewHolder editHolder, TeamPerson dataObject, Integer currentShirtNumber, boolean doneTyping) {
                        if (hasNumberChanged) {
                            int selectionEnd = shirtNumberEdit.getSelectionEnd();

                            updateProblems();
                            final Club homeClub = getTeam().club;
                            try {
                                // Rebinding replaces the field text, which is why the caret
                                // position is saved first and set again afterwards.
                                editHolder.fillWith(new MatchFormTeamPersonViewModel((MatchFormTeamPerson) dataObject, false, isViewOnlyMode(TeamSetupFragment.this), isHomeTeam(TeamSetupFragment.this), homeClub, matchFormInfo.details.classAttributes.allowsBasePlayers, requireContext(), matchFormInfo.details.classAttributes.mandatoryIdentification && isTeamApproveAllowed(), PlayerListAdapter.this.isScrolling()));
                                shirtNumberEdit.setSelection(selectionEnd);
                            } catch (IndexOutOfBoundsException e) {
                                // If the old caret index is now past the end of the text, the
                                // caret goes after the last digit instead. For example, 12 gives
                                // digits = 2, and 0 gives digits = 1.
                                if (currentShirtNumber != null) {
                                    int digits = String.valueOf(currentShirtNumber).length();
                                    shirtNumberEdit.setSelection(digits);
                                }
                            }
                        }
                        // Done typing triggers the full redraw that the per-keystroke path skips.
                        if (doneTyping) {

                            updateUI();

                            if (actionMode != null) {
                                actionMode.finish();
                            }

                            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getRoot().findFocus().getWindowToken(), 0);
                        }
                    }
                });
            }

            return viewHolder;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
            final MatchFormTeamPersonViewHolder holder = (MatchFormTeamPersonViewHolder) viewHolder;
            // Person cards are bound through bindPersonViewHolder, which also points the shirt
            // number watcher at the person.
            bindPersonViewHolder(holder, (MatchFormTeamPerson) item);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_teamsetup_header;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            holder.itemView.findViewById(R.id.playerspass_check).setOnClickListener(this::onPlayersPassCheckClick);
            // The formation button is hidden when matchFormInfo has no formations or the list is
            // null.
            holder.itemView.findViewById(R.id.formation).setVisibility(matchFormInfo.matchFormationList == null || matchFormInfo.matchFormationList.isEmpty() ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.formation).setOnClickListener(this::onFormationClick);
            ((ButtonComponent) holder.itemView.findViewById(R.id.playerspass_check)).setButtonText(!matchFormInfo.details.classAttributes.optionalOfficial && form.permissions.teamApproveAllowed ? R.string.playerspass_check : R.string.playerspass_check_player);
        }

        /**
         * hasChanged is set to whether the user may edit. The formation screen gets a copy of the
         * arguments, the view-only flag and the serialized current form.
         */
        public final void onFormationClick(View unusedView) {
            hasChanged = !isViewOnlyMode(TeamSetupFragment.this);
            BaseFragment fragment = new MatchFormFormationFragment();
            Bundle args = new Bundle(requireArguments());
            args.putBoolean("viewOnly", isViewOnlyMode(TeamSetupFragment.this));
            args.putAll(ArgsUtil.asBundle(getForm(TeamSetupFragment.this), MatchFormTeamPersonsForm.class));
            fragment.setArguments(args);
            openFragment(fragment);
        }

        /**
         * Clears focus and hides the keyboard before the player pass dialog opens.
         */
        private void onPlayersPassCheckClick(View unusedView) {
            Activity activity = requireActivity();
            if (activity.getCurrentFocus() != null) {
                activity.getCurrentFocus().clearFocus();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(unusedView.getWindowToken(), 0);

            showPlayerPassDialog();
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header_dwf;
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_team_setup;
        }

        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            return new TeamPersonPlayAuthorizationViewHolder(parent);
        }

        @Override
        public void onBindCustomContentViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
            final TeamPersonPlayAuthorizationViewHolder holder = (TeamPersonPlayAuthorizationViewHolder) viewHolder;
            bindAuthorizationViewHolder(holder, (MatchFormTeamPerson) item);
        }

        @Override
        public int getContentItemViewType(Object item) {
            return getViewTypeForPerson((MatchFormTeamPerson) item);
        }

        /**
         * In shirt number mode every content item gets type 1, which sends it to the custom
         * authorization holder; otherwise the base adapter chooses.
         */
        public int getViewTypeForPerson(MatchFormTeamPerson person) {
            if (shirtNumberMode) {
                return 1;
            } else {
                return super.getContentItemViewType(person);
            }
        }

        /**
         * With base players allowed, the sections are base players, substitutes and staff;
         * otherwise they are players and staff. They are rebuilt from the current form on each
         * call.
         */
        public void notifySectionsChanged() {
            List sections = new ArrayList();
            if (matchFormInfo.details.classAttributes.allowsBasePlayers) {
                sections.add(new AdapterSection(getString(R.string.base_players_allcaps), form.matchFormTeamPersons.getBasePlayers(), false));
                sections.add(new AdapterSection(getString(R.string.substitutes_allcaps), form.matchFormTeamPersons.getSubstitutes(), false));
            } else {
                sections.add(new AdapterSection(getString(R.string.players_allcaps), form.matchFormTeamPersons.getPlayers(), false));
            }
            sections.add(new AdapterSection(getString(R.string.staff_allcaps), form.matchFormTeamPersons.getStaff(), false));
            setSections(sections);
        }

        /**
         * Points the shirt number watcher at this person first, so typing in a recycled row
         * updates the right person. Selection state picks the row color and which side of the card
         * is visible.
         */
        public void bindPersonViewHolder(final MatchFormTeamPersonViewHolder holder, final MatchFormTeamPerson person) {
            holder.getTextWatcher().updateDataObject(person);
            final Club homeClub = getTeam().club;
            holder.fillWith(new MatchFormTeamPersonViewModel(person, false, isViewOnlyMode(TeamSetupFragment.this), isHomeTeam(TeamSetupFragment.this), homeClub, matchFormInfo.details.classAttributes.allowsBasePlayers, requireContext(), matchFormInfo.details.classAttributes.mandatoryIdentification && isTeamApproveAllowed(), isScrolling()));
            holder.itemView.setOnClickListener(view -> onPersonCardClick(holder, person, view));
            holder.itemView.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedPersons.contains(person) ? R.color.tertiary : R.color.transparent));
            holder.itemView.findViewById(R.id.image).setVisibility(selectedPersons.contains(person) ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.back).setVisibility(selectedPersons.contains(person) ? View.VISIBLE : View.GONE);
        }

        /**
         * The team passed to the row is the one for this side, as in getTeam; the row's flag comes
         * from playAuthorizedPersons.
         */
        public void bindAuthorizationViewHolder(RecyclerView.ViewHolder viewHolder, final MatchFormTeamPerson person) {
            final TeamPersonPlayAuthorizationViewHolder holder = (TeamPersonPlayAuthorizationViewHolder) viewHolder;
            final Team homeTeam = isHome() ? getMatchFormInfo().details.homeTeam : getMatchFormInfo().details.awayTeam;
            holder.fillWith(new TeamPersonPlayAuthorizationViewModel(person, homeTeam, getForm(TeamSetupFragment.this).publicMatchId, playAuthorizedPersons.contains(person), requireActivity(), isScrolling()));
            holder.itemView.setOnClickListener(view -> onAuthorizationToggle(person, view));
        }

        /**
         * View-only users cannot select cards, so no action mode is ever started for them.
         */
        public final void onPersonCardClick(MatchFormTeamPersonViewHolder holder, MatchFormTeamPerson person, View unusedView) {
            if (isViewOnlyMode(TeamSetupFragment.this)) {
                return;
            }

            flipCard(holder.itemView, person, holder.itemView.findViewById(R.id.image), holder.itemView.findViewById(R.id.back));
        }

        /**
         * Each tap adds or removes the person, and updateUI rebinds the row with the new state.
         */
        public final void onAuthorizationToggle(MatchFormTeamPerson person, View view) {
            if (TeamSetupFragment.this.playAuthorizedPersons.contains(person)) {
                TeamSetupFragment.this.playAuthorizedPersons.remove(person);
            } else {
                TeamSetupFragment.this.playAuthorizedPersons.add(person);
            }

            updateUI();
        }
    }

    /**
     * Redraws list sections, problem rows and the options menu. Failures while reaching the
     * adapter are ignored, for example before initUIAfterRefresh has set it, and the other two
     * steps still run.
     */
    @Override
    public void updateUI() {
        try {
            ((PlayerListAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
        } catch (Exception e) {

        }
        updateProblems();
        invalidateOptionsMenu();
    }

    /**
     * Clears focus and hides the keyboard, then asks before removing absent persons.
     */
    public final void confirmRemoveAbsentPersons() {
        Activity activity = requireActivity();
        if (activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.dwf_remove_absent_persons_title)
                .setMessage(R.string.dwf_remove_absent_persons_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, this::onRemoveAbsentConfirmed)
                .create()
                .show();
    }

    /**
     * Sets the removeAbsentPersons flag and saves through the same lock-or-publish choice as the
     * save dialog, staying on screen. Nothing is sent when inputForm is null.
     */
    public final void removeAbsentPersons() {
        if (form.inputForm != null) {
            form.inputForm.removeAbsentPersons = true;

            if (form.inputForm.teamLocked) {
                lockTeam(false);
            } else {
                publishTeam(false);
            }
        }
    }

    public final void onRemoveAbsentConfirmed(DialogInterface dialog, int which) {
        removeAbsentPersons();
    }

    /**
     * Static accessors give other classes read and write access to this fragment's fields and
     * actions; many of the actionMode getters below return the same field.
     */
    public static boolean isHomeTeam(TeamSetupFragment pFragment)
    {
        return pFragment.home;
    }

    public static MatchFormInfo getFormInfo(TeamSetupFragment pFragment) {
        return pFragment.matchFormInfo;
    }

    public static MatchFormTeamPersonsForm getForm(TeamSetupFragment pFragment) {
        return pFragment.form;
    }

    public static List getPlayAuthorizedPersons(TeamSetupFragment pFragment) {
        return pFragment.playAuthorizedPersons;
    }

    public static List getSelectedPersons(TeamSetupFragment pFragment) {
        return pFragment.selectedPersons;
    }

    public static boolean isShirtNumberMode(TeamSetupFragment pFragment) {
        return pFragment.shirtNumberMode;
    }

    /**
     * Only swaps the reference. The callers in this class follow it with updateUI to redraw.
     */
    public static void setForm(TeamSetupFragment pFragment, MatchFormTeamPersonsForm pForm) {
        pFragment.form = pForm;
    }

    public static void setOverrideWarnings(TeamSetupFragment pFragment, boolean pValue) {
        pFragment.overrideWarnings = pValue;
    }

    /**
     * Submits the captain approval directly, without the confirmation dialog.
     */
    public static void approveCaptainForced(TeamSetupFragment pFragment) {
        pFragment.approveAsCaptain();
    }

    /**
     * Passes closeAfter through, so true leaves the screen after a successful lock.
     */
    public static void confirmCaptainApproval(TeamSetupFragment pFragment, boolean b) {
        pFragment.confirmCaptainApprove(b);
    }

    public static void showPlayerPassDialogFor(TeamSetupFragment pFragment) {
        pFragment.showPlayerPassDialog();
    }

    public static void refreshProblems(TeamSetupFragment pFragment) {
        pFragment.updateProblems();
    }

    public static boolean isViewOnlyMode(TeamSetupFragment pFragment) {
        return pFragment.isViewOnly();
    }

    public static ActionMode getActionModeForTitle(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeToInvalidate(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    /**
     * Both setters store the mode and return the value they were given.
     */
    public static ActionMode setActionMode(TeamSetupFragment pFragment, ActionMode pActionMode) {
        pFragment.actionMode = pActionMode;
        return pActionMode;
    }

    public static ActionMode setActionModeFromCreate(TeamSetupFragment pFragment, ActionMode pActionMode) {
        pFragment.actionMode = pActionMode;
        return pActionMode;
    }

    public static ActionMode getActionModeOfApproval(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeToFinishOnApproval(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeOfPublish(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeToFinishOnPublish(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeOfLock(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeToFinishOnLock(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeOfTextWatcher(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeToFinishOnTextWatcher(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeOfFlip(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeToFinishOnFlip(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }

    public static ActionMode getActionModeOfFlipInvalidate(TeamSetupFragment pFragment) {
        return pFragment.actionMode;
    }
}
