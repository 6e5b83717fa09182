/*
 * Lets a team manager edit a team's roster held on a server. The fragment loads it, shows it in
 * sections, edits it in place and publishes it back. refreshImpl loads the team into managerTeam.
 * Row taps flip a card and add the person to selectedPersons, which starts and refreshes the
 * contextual action mode. Menu actions, shirt-number typing and toggles change the persons
 * directly and set dirty. updateUI must follow every change: it rebuilds the list sections, the
 * problem rows, the save button and the options menu. setArguments must supply team and
 * perspective before any load or publish, since both build the service call from them.
 */
package com.priverix.sportlinked.teammanager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.PersonPhotoPreviewFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.PlayerPassDialogParent;
import com.priverix.sportlinked.team.PlayersPassDialogFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.team.viewholder.TeamPersonPlayAuthorizationViewHolder;
import com.priverix.sportlinked.team.viewholder.TeamPersonTeamManagerViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamManagerTeamPersonViewModel;
import com.priverix.sportlinked.team.viewmodel.TeamPersonPlayAuthorizationViewModel;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeam;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;
import com.priverix.sportlinked.teammanager.service.TeamManagerTeamService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BackPressBeforeCloseHandler;
import com.priverix.sportlinked.util.ImagePicker;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AnimateBottomAnimation;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.RecyclerViewTextWatcher;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Back presses are routed through onBackPressed(Activity), and the player-pass dialog reads its
 * persons through getTeamForPlayerPass; data flows in from the arguments and the server, never
 * from the views themselves.
 */
public class TeamManagerSetupFragment extends RefreshFragment implements DetailFragment, BackPressBeforeCloseHandler,
        PlayerPassDialogParent, MatchFormStyleFragment {
    /**
     * Read from the arguments in setArguments; its publicTeamId selects what refreshImpl loads and
     * its teamName fills the header.
     */
    public Team team;
    /**
     * Null until the first load finishes, so every reader checks it; a load or a publish replaces
     * the whole object with the server's copy rather than merging into it.
     */
    public TeamManagerTeam managerTeam;
    /**
     * Supplies the domain and person id that both the load and the publish calls send, so it must
     * be set by setArguments first.
     */
    public UserChildPerspective perspective;

    /**
     * Contextual menu for the flipped (selected) persons; flipCard starts it on the first
     * selection, and finishing it clears the selection.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        // Holds the functions placed in the submenu by the last prepare pass, so a clicked item
        // id, which is the function's index, can be mapped back to a function.
        List<TeamPersonFunction> functionList;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.team_manager_cab, menu);
            // Kept so flipCard, onActivityResult and the shirt-number watcher can invalidate or
            // finish the mode later.
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            ViewGroup headerView = (ViewGroup) requireActivity().getWindow().getDecorView();
            // The bar colouring is posted to run 10 ms later on the UI thread, after this prepare
            // call has returned, instead of inline.
            headerView.postDelayed(() -> colorActionModeBar(headerView), 10);
            MenuItem infoItem = menu.findItem(R.id.person_info);
            // The info action needs exactly one person, since it opens that single person's page.
            infoItem.setVisible(!Config.isWedstrijdzakenApp() && selectedPersons.size() == 1);
            menu.findItem(R.id.person_photo).setVisible(selectedPersons.size() == 1);
            menu.findItem(R.id.captain).setVisible(false);
            // allStaff starts true, so an empty selection counts as all staff; for example one
            // injured player and one fit player give allStaff false, anyStaff false and anyInjured
            // true.
            boolean allStaff = true;
            boolean anyStaff = false;
            boolean anyInjured = false;
            for (TeamManagerTeamPerson person : selectedPersons) {
                if (person.isStaff()) {
                    anyStaff = true;
                } else {
                    allStaff = false;
                }
                if (person.injured != null && person.injured) {
                    anyInjured = true;
                }
            }
            // With that example the injured submenu shows, substitute hides because one is
            // injured, and change_function shows the player functions.
            menu.findItem(R.id.injured_menu).setVisible(!allStaff);
            menu.findItem(R.id.substitute).setVisible(!anyStaff && !anyInjured);
            // Changing function is only offered when the selection is all staff or all players,
            // because each group has its own function list; a mixed selection hides it.
            menu.findItem(R.id.change_function).setVisible(allStaff || !anyStaff);
            if (allStaff || !anyStaff) {
                Menu functionMenu = menu.findItem(R.id.change_function).getSubMenu();
                functionMenu.clear();
                // Submenu items get ids 0, 1, 2 and so on by position; the switch in
                // onActionItemClicked is checked first, and generated R.id values are large, so
                // they don't collide with these indices.
                functionList = allStaff ? managerTeam.getStaffFunctionsSorted() : managerTeam.getPlayerFunctions();
                int p = 0;
                for (TeamPersonFunction function : functionList)
                    functionMenu.add(0, p++, 0, function.functionDescription);
            }
            // The title shows how many persons are selected.
            Util.setActionModeTitle(requireActivity(), mode, selectedPersons.size());
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.delete:
                    // Only staff can be removed here; each selected player instead shows the
                    // not-allowed message, and dirty is raised only when a staff member was
                    // removed.
                    for (TeamManagerTeamPerson person : selectedPersons) {
                        if (person.isStaff()) {
                            dirty = true;
                            managerTeam.teamManagerTeamPersonList.remove(person);
                        } else {
                            AlertUtil.showText(requireActivity(), R.string.not_allowed_for_teammanager, Style.INFO);
                        }
                    }
                    updateUI();
                    break;
                case R.id.substitute:
                    for (TeamManagerTeamPerson person : selectedPersons) {
                        // Each person's flag is flipped on its own, so a selection mixing base
                        // players and substitutes swaps every one of them.
                        person.basePlayer = !person.basePlayer;
                    }
                    dirty = true;
                    updateUI();
                    break;
                case R.id.injured:
                    for (TeamManagerTeamPerson person : selectedPersons) {
                        person.injured = true;
                    }
                    dirty = true;
                    updateUI();
                    break;
                case R.id.not_injured:
                    for (TeamManagerTeamPerson person : selectedPersons) {
                        person.injured = false;
                    }
                    dirty = true;
                    updateUI();
                    break;
                case R.id.person_info:
                    // The privacy check uses the first selected person, which is the only one
                    // since this item is shown only for a single selection.
                    if (selectedPersons.get(0).isPrivate()) {
                        AlertUtil.showText(requireActivity(), R.string.not_allowed_privacy, Style.INFO);
                        updateUI();
                        break;
                    }
                    // The new page gets a copy of this fragment's arguments with the person added,
                    // so the same context travels along.
                    Bundle args = new Bundle(requireArguments());
                    args.putAll(ArgsUtil.asBundle(selectedPersons.get(0), Person.class));
                    Fragment personFragment = new PersonFragment();
                    personFragment.setArguments(args);
                    openFragment(personFragment);
                    // break only leaves the switch: this case and the edit cases above still pass
                    // through the function-matching loop below and then finish the mode.
                    break;
                case R.id.injured_menu:
                // Returning here without finishing keeps the mode open so the tapped submenu can
                // show its choices.
                case R.id.change_function:
                    return true;
                case R.id.person_photo:
                    // The request code must match the check in onActivityResult; the action mode
                    // stays open so the selection is still there when the image returns.
                    ImagePicker.startImagePicker(TeamManagerSetupFragment.this, ImagePicker.REQUEST_PICK_PHOTO);
                    return true;
            }
            // An item that matched no case is looked up by index in the submenu's function list;
            // the function is applied to every selected person.
            if (functionList != null) {
                int f = 0;
                for (TeamPersonFunction function : functionList) {
                    if (item.getItemId() == f++) {
                        for (TeamPerson person : selectedPersons) {
                            person.teamPersonFunction = function;
                            dirty = true;
                        }
                        updateUI();
                        break;
                    }
                }
            }
            // Finishing runs onDestroyActionMode, which clears the selection and redraws the rows.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the selection and redrawing turns every flipped card back to its front,
            // since bindPersonHolder reads selectedPersons for each row's side and colour.
            actionMode = null;
            selectedPersons.clear();
            updateUI();
        }

        // Looks the close button up first by the platform's id name, then by the app's own id, and
        // paints its parent with the primary colour when either is found.
        private void colorActionModeBar(ViewGroup headerView) {
            View actionModeBarCloseButton = headerView
                    .findViewById(getResources().getIdentifier("action_mode_close_button", "id", "android"));
            if (actionModeBarCloseButton == null) {
                // Fall back to the app's own close button id.
                actionModeBarCloseButton = headerView.findViewById(R.id.action_mode_close_button);
            }

            if (actionModeBarCloseButton != null) {
                ((View) actionModeBarCloseButton.getParent())
                        .setBackgroundColor(getResources().getColor(R.color.primary));
            }
        }
    };

    /**
     * Raised by any edit; while set, leaving the screen or reloading asks first. It is cleared
     * after a successful publish or a confirmed reload.
     */
    public boolean dirty = false;
    /**
     * When true, rows use view type 1 instead of the adapter's default type, and the menu shows
     * shirt_number in place of play_authorization.
     */
    public boolean shirtNumberEditing = false;

    /**
     * Persons whose cards are flipped, in the order they were picked; single-person actions and
     * the photo result use the first entry.
     */
    public final List<TeamManagerTeamPerson> selectedPersons = new ArrayList<>();
    /**
     * Toggled by taps on the view type 1 rows; kept apart from selectedPersons and passed to those
     * rows' view model.
     */
    public final List<TeamManagerTeamPerson> checkedPersons = new ArrayList<>();

    /**
     * Marks the team as changed without redrawing anything.
     */
    public void changed() {
        dirty = true;
    }

    public TeamManagerSetupFragment() {
        // Makes the fragment take part in the options menu, which onCreateOptionsMenuImpl then
        // fills.
        setHasOptionsMenu(true);
    }

    /**
     * Returns an empty list before the team has loaded; otherwise at most one staff-function
     * message (the loop stops at the first staff member without a function id) plus one
     * shirt-number message. An empty result shows the save button and allows the save prompt on
     * back.
     */
    private List<String> collectProblems() {
        List<String> problems = new ArrayList<>();

        if (managerTeam != null) {
            for (TeamManagerTeamPerson person : managerTeam.getStaff()) {
                String functionId = person.teamPersonFunction.functionId;
                if (functionId == null || functionId.isEmpty()) {
                    problems.add(getString(R.string.mandatory_staff_function));
                    break;
                }
            }
        }
        if (managerTeam != null) {
            String tooHighShirtNumbers = Util.getTooHighShirtNumbers(requireContext(), managerTeam.getPlayers());
            if (tooHighShirtNumbers != null) {
                problems.add(tooHighShirtNumbers);
            }
        }

        return problems;
    }

    /**
     * Sends the toolbar arrow to the activity's own back handling.
     */
    private static void onBackClicked(final NavigationActivity activity, final View view) {
        activity.onBackPressed();
    }

    /**
     * Does nothing until the team has loaded; focus and keyboard are cleared before the dialog
     * opens.
     */
    private void onPlayerPassClicked(final NavigationActivity activity, final View view) {
        if (managerTeam != null) {
            hideKeyboard(view, activity);
            showPlayerPassDialog();
        }
    }

    /**
     * Focus is cleared before the keyboard is hidden; the token comes from the passed view, not
     * from the focused one.
     */
    public final void hideKeyboard(View view, Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Ignored until the team has loaded.
     */
    public final void onSaveClicked(final NavigationActivity activity, final View view) {
        if (managerTeam != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
            publishTeam();
        }
    }

    /**
     * A card whose front image is already GONE is selected, so the animation runs in reverse and
     * deselects it. For example, picking A starts the action mode (size 1), picking B invalidates
     * it (size 2), and flipping both back finishes it (size 0).
     */
    public void flipCard(final View button, final TeamManagerTeamPerson person, final View imageView,
            final View backView) {
        final ViewGroup container = (ViewGroup) imageView.getParent();
        final FlipAnimation flipAnimation = new FlipAnimation(imageView, backView);

        final boolean reverse = imageView.getVisibility() == View.GONE;
        if (reverse) {
            flipAnimation.reverse();
        }

        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The selection only changes once the animation ends, so the menu and row colour
                // follow the finished flip.
                if (reverse) {
                    selectedPersons.remove(person);
                    if (selectedPersons.size() == 0 && actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    selectedPersons.add(person);
                    if (selectedPersons.size() == 1) {
                        // The mode starts only on the first pick; later picks reuse it.
                        startActionMode(actionModeCallback);
                    }
                }
                // invalidate re-runs onPrepareActionMode so the menu matches the new selection; it
                // is skipped once the selection is empty because the mode was just finished.
                if (actionMode != null && selectedPersons.size() != 0) {
                    actionMode.invalidate();
                }
                // The row is recoloured directly because the list is not rebound after a flip.
                button.findViewById(R.id.row)
                        .setBackgroundColor(getResources().getColor(
                                selectedPersons.contains(person) ? R.color.tertiary : R.color.transparent));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Any animation still running on the card is cleared before the new flip starts.
        container.clearAnimation();
        container.startAnimation(flipAnimation);
    }

    @Override
    public void removeTeamPerson(TeamPerson person) {
    }

    /**
     * Returns true to let back go on and false while the save dialog is open. A dirty team that
     * still has problems is not offered for saving, and back goes on.
     */
    @Override
    public boolean onBackPressed(final Activity activity) {
        if (dirty && collectProblems().isEmpty()) {
            new AlertDialog.Builder(activity).setTitle(R.string.save_changes_teammanager_title)
                    .setMessage(R.string.save_changes_teammanager_message)
                    .setNegativeButton(R.string.cancel,
                            (dialog, id) -> TeamManagerSetupFragment.forceBack(activity, dialog, id))
                    .setPositiveButton(R.string.ok, (dialog, id) -> {
                        onSaveConfirmed(dialog, id);
                    }).show();
            return false;
        }
        return true;
    }

    @Override
    public void onResumeImpl() {
        updateUI();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Redraws once the views have their restored state.
        super.onViewStateRestored(savedInstanceState);
        updateUI();
    }

    public final void onSaveConfirmed(final DialogInterface dialog, final int id) {
        publishTeam();
    }

    /**
     * Casts the activity to NavigationActivity and calls forceOnBackPressed; the unsent edits are
     * not published.
     */
    public static void forceBack(final Activity activity, final DialogInterface dialog, final int id) {
        ((NavigationActivity) activity).forceOnBackPressed();
    }

    /**
     * Shows a progress dialog that can't be cancelled, then sends the whole managerTeam. The call
     * runs on the io scheduler, the reply is handled on the main thread, and the subscription goes
     * through the base class's autoDisposeConverter.
     */
    private void publishTeam() {
        final Activity activity = requireActivity();
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Here the factory's second argument is always true; refreshImpl passes its forceRefresh
        // in the same place.
        TeamManagerTeamService service = HttpApiCallerFactory.entity(activity, true).create(TeamManagerTeamService.class);
        String domain = perspective.getDomain();
        String personId = perspective.getPersonId();
        service
                .updateTeamManagerTeam(domain, personId, managerTeam.publicTeamId, managerTeam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<TeamManagerTeam>() {
                    @Override
                    public Context getContextForObserver() {
                        return requireContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // The progress dialog is dismissed in onBeforeCallback rather than in
                        // onDone.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(TeamManagerTeam models) {
                        onTeamPublished(models);
                    }

                    public void onTeamPublished(TeamManagerTeam team) {
                        // The server's copy replaces the local team and is sorted at once, so the
                        // sections and the player pass list it in the same order as after a load.
                        managerTeam = team;
                        Collections.sort(managerTeam.teamManagerTeamPersonList);
                        AlertUtil.showText(activity, R.string.published_success, Style.CONFIRM);
                        dirty = false;
                        updateUI();
                    }
                });
    }

    /**
     * An empty team gets a message instead of the dialog.
     */
    private void showPlayerPassDialog() {
        final FragmentActivity activity = requireActivity();

        if (managerTeam.teamManagerTeamPersonList.size() == 0) {
            AlertUtil.showText(activity, R.string.empty_team_playerpass, Style.INFO);
            return;
        }
        PlayersPassDialogFragment playerPassDialogFragment = new PlayersPassDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDWFControls", false);
        playerPassDialogFragment.setArguments(bundle);
        // Making this fragment the dialog's target lets the dialog reach it as its
        // PlayerPassDialogParent.
        playerPassDialogFragment.setTargetFragment(this, 0);
        playerPassDialogFragment.show(getParentFragmentManager(), PlayersPassDialogFragment.class.getSimpleName());
    }

    @Override
    public List<? extends TeamManagerTeamPerson> getTeamForPlayerPass() {
        if (managerTeam == null) {
            return Collections.emptyList();
        }
        Collections.sort(managerTeam.teamManagerTeamPersonList);
        return Config.isKNVB() ? managerTeam.getPlayers() : managerTeam.teamManagerTeamPersonList;
    }

    public final boolean onAddPersonClicked(MenuItem item) {
        // dirty is raised before the search opens, whether or not a person is added there.
        this.dirty = true;
        // Open search
        Bundle args = new Bundle(requireArguments());
        // The search page gets this fragment's arguments plus the team and the loaded managerTeam.
        args.putAll(ArgsUtil.asBundle(team, Team.class));
        args.putAll(ArgsUtil.asBundle(managerTeam, TeamManagerTeam.class));
        Fragment searchFragment = new TeamManagerSearchFragment();
        searchFragment.setArguments(args);
        openFragment(searchFragment);
        return true;
    }

    /**
     * Reloads without forcing when the upload broadcast arrives; if there are unsaved edits,
     * refreshImpl asks first.
     */
    public final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshImpl(false, requireActivity());
        }
    };

    @Override
    public void initUIAfterRefresh() {
        final NavigationActivity activity = (NavigationActivity) requireActivity();
        if (activity.getActionBarDrawerToggle() != null) {
            activity.enableToolbarBackNavigation();
            activity.getActionBarDrawerToggle().setToolbarNavigationClickListener(
                    view -> TeamManagerSetupFragment.onBackClicked(activity, view));
        }
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new PersonAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(activity));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

        ((TextView) findViewById(R.id.team_name)).setText(team.teamName);
        // The save and player-pass views pass the activity and the clicked view on, so the
        // keyboard can be hidden with that view's token.
        this.findViewById(R.id.save).setOnClickListener(
                view -> TeamManagerSetupFragment.this.onSaveClicked(activity, view));
        this.findViewById(R.id.playerspass_check).setOnClickListener(
                view -> TeamManagerSetupFragment.this.onPlayerPassClicked(activity, view));
        if (managerTeam == null) {
            refreshImpl(true, activity);
        } else {
            updateUI();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the receiver lives as long as the fragment,
        // not just its view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(uploadReceiver,
                new IntentFilter("com.priverix.uploadedPhoto"));
    }

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenuImpl(menu, inflater);
        // The menu is cleared before inflating so items from the parent call don't repeat.
        menu.clear();
        inflater.inflate(R.menu.team_setup_menu, menu);
        MenuItem.OnMenuItemClickListener listener = this::onAddPersonClicked;

        // The menu's save item stays hidden; saving goes through the save view instead.
        menu.findItem(R.id.save).setVisible(false);
        menu.findItem(R.id.add_person).setOnMenuItemClickListener(listener);

        // Both toggles stay hidden until a team with playAuthorizationEnabled has loaded. After
        // that exactly one shows: play_authorization while not editing, shirt_number while
        // editing.
        boolean dwf = managerTeam != null && managerTeam.playAuthorizationEnabled;
        menu.findItem(R.id.play_authorization).setVisible(dwf && !shirtNumberEditing);
        menu.findItem(R.id.shirt_number).setVisible(dwf && shirtNumberEditing);

        // The listeners keep this menu so each toggle can hide itself and show the other.
        menu.findItem(R.id.play_authorization)
                .setOnMenuItemClickListener(item -> onPlayAuthorizationToggled(menu, item));

        menu.findItem(R.id.shirt_number).setOnMenuItemClickListener(item -> onShirtNumberToggled(menu, item));
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    /**
     * Shares shirtNumberEditing with onShirtNumberToggled; each hides its own item, shows the
     * other, and flips the flag. updateUI then changes the row view type and rebuilds the menu
     * from that flag.
     */
    public final boolean onPlayAuthorizationToggled(Menu menu, MenuItem item) {
        item.setVisible(false);
        this.shirtNumberEditing = !this.shirtNumberEditing;
        menu.findItem(R.id.shirt_number).setVisible(true);
        updateUI();
        return true;
    }

    private boolean onShirtNumberToggled(Menu menu, MenuItem item) {
        item.setVisible(false);
        this.shirtNumberEditing = !this.shirtNumberEditing;
        menu.findItem(R.id.play_authorization).setVisible(true);
        updateUI();
        return true;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_team_manager_edit;
    }

    @Override
    public int getTitle() {
        return R.string.team_setup_summary;
    }

    @Override
    public boolean refreshOnResume() {
        return false;
    }

    /**
     * dirty is cleared first so the nested refreshImpl call skips this dialog and loads, dropping
     * the local edits.
     */
    public final void onRefreshConfirmed(final boolean forceRefresh, final Activity activity,
            final DialogInterface dialog, final int id) {
        dirty = false;
        refreshImpl(forceRefresh, activity);
    }

    public final void onRefreshCancelled(final DialogInterface dialog, final int id) {
        // Cancelling only stops the refresh indicator; the edited data stays.
        doneRefreshing();
    }

    @Override
    public void refreshImpl(boolean forceRefresh, Activity activity) {
        if (dirty) {
            new AlertDialog.Builder(activity).setTitle(R.string.refresh_dirty_title)
                    .setMessage(R.string.refresh_dirty_message)
                    .setPositiveButton(R.string.ok, (dialog, id) -> {
                        onRefreshConfirmed(forceRefresh, activity, dialog, id);
                    }).setNegativeButton(R.string.cancel, (dialog, id) -> {
                        onRefreshCancelled(dialog, id);
                    }).create().show();
            return;
        }

        TeamManagerTeamService service = HttpApiCallerFactory.entity(activity, forceRefresh).create(TeamManagerTeamService.class);
        service
                .getTeamManagerTeam(perspective.getDomain(), perspective.getPersonId(), team.publicTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<TeamManagerTeam>() {
                    @Override
                    public Context getContextForObserver() {
                        return requireContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // The refresh indicator is stopped in onBeforeCallback.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(TeamManagerTeam models) {
                        onTeamLoaded(models);
                    }

                    public void onTeamLoaded(TeamManagerTeam team) {
                        // The loaded team replaces managerTeam and is sorted so the sections show
                        // a stable order.
                        managerTeam = team;
                        Collections.sort(managerTeam.teamManagerTeamPersonList);
                        updateUI();
                    }
                });
    }

    @Override
    public void setArguments(Bundle args, boolean poppedState) {
        super.setArguments(args, poppedState);
        team = ArgsUtil.fromArgs(args, Team.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public void updateUI() {
        try {
            ((PersonAdapter) Objects.requireNonNull(((RecyclerView) findViewById(R.id.list)).getAdapter()))
                    .notifySectionsChanged();
        } catch (Exception ignored) {}

        updateProblems();
        invalidateOptionsMenu();
    }

    /**
     * The problem rows are removed and inflated again on every call, so they never pile up; the
     * container hides when there is nothing to show.
     */
    private void updateProblems() {
        final Activity activity = requireActivity();
        ViewGroup problemList = (ViewGroup) findViewById(R.id.problems);
        problemList.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> problems = collectProblems();
        for (String problem : problems) {
            View row = inflater.inflate(R.layout.table_row_problem, problemList, false);
            ((ImageView) row.findViewById(R.id.icon)).setImageResource(R.drawable.alert_circle_negative_color);
            ((TextView) row.findViewById(R.id.text)).setText(problem);
            problemList.addView(row);
        }

        problemList.setVisibility(problems.isEmpty() ? View.GONE : View.VISIBLE);
        // runOnUiThread runs at once when already on the UI thread, otherwise it posts the
        // save-button update there.
        activity.runOnUiThread(() -> updateSaveButton(problems, activity));
    }

    public final void updateSaveButton(List<String> problems, Activity activity) {
        // The save button animates in only when there are no problems.
        final boolean dwfCheckVisible = problems.isEmpty();
        AnimateBottomAnimation.animateBottom(this.findViewById(R.id.save), dwfCheckVisible, activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ImagePicker.REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK && !selectedPersons.isEmpty()) {
            // Get image from ImagePicker and show preview
            Bitmap bitmap = ImagePicker.getImageFromResult(requireContext(), resultCode, data);
            // A picked file that can't be decoded leaves the screen as a cancelled pick does.
            if (bitmap == null) {
                return;
            }
            // ThumbnailUtils.extractThumbnail scales the image and crops it to a centred 400 by
            // 400 square before it is passed on.
            Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(bitmap, 400, 400);

            Fragment f = new PersonPhotoPreviewFragment();
            Bundle args = new Bundle();
            args.putParcelable("bitmap", ThumbImage);
            // The first selected person is read before actionMode.finish, because finishing clears
            // the selection.
            args.putAll(ArgsUtil.asBundle(selectedPersons.get(0), Person.class));
            f.setArguments(args);
            actionMode.finish();
            openFragment(f);
        }
    }

    /**
     * Shows managerTeam in header sections and binds the rows to this fragment's state and
     * handlers.
     */
    public class PersonAdapter extends AdvancedRecyclerViewAdapter {

        public PersonAdapter() {
            super(false);
        }

        @Override
        public int getContentItemViewType(Object textWatcherDataObject) {
            // The row type is chosen from the person through getPersonViewType.
            return getPersonViewType((TeamManagerTeamPerson) textWatcherDataObject);
        }

        public void notifySectionsChanged() {
            // Four sections in a fixed order: base players, substitutes, injured, staff; with no
            // team loaded the list is empty.
            List<AdapterSection<TeamManagerTeamPerson>> sections = new ArrayList<>();
            if (managerTeam != null) {
                sections.add(new AdapterSection<>(getString(R.string.base_players_allcaps),
                        managerTeam.getBasePlayers(), false));
                sections.add(new AdapterSection<>(getString(R.string.substitutes_allcaps),
                        managerTeam.getSubstitutes(), false));
                sections.add(new AdapterSection<>(getString(R.string.injured_allcaps), managerTeam.getInjured(),
                        false));
                sections.add(new AdapterSection<>(getString(R.string.staff_allcaps), managerTeam.getStaff(), false));
            }
            setSections(sections);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object dataObject) {
            // Default rows get the flip-card holder.
            bindPersonHolder((TeamPersonTeamManagerViewHolder) holder, (TeamManagerTeamPerson) dataObject);
        }

        @Override
        public void onBindCustomContentViewHolder(final RecyclerView.ViewHolder holder, final Object dataObject) {
            bindCustomPersonHolder(holder, (TeamManagerTeamPerson) dataObject);
        }

        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            // Rows whose type is not the default get the play-authorization holder.
            return new TeamPersonPlayAuthorizationViewHolder(parent);
        }

        public int getPersonViewType(TeamManagerTeamPerson person) {
            // Every row turns into type 1 while shirtNumberEditing is set, whatever the person.
            if (shirtNumberEditing) {
                return 1;
            }
            return super.getContentItemViewType(person);
        }

        public final void onPersonClicked(TeamPersonTeamManagerViewHolder holder, TeamManagerTeamPerson person, View v) {
            // The front image and back view are passed so the flip can swap them.
            flipCard(holder.itemView, person, holder.itemView.findViewById(R.id.image),
                    holder.itemView.findViewById(R.id.back));
        }

        public final void onDwfToggled(TeamManagerTeamPerson person, View v) {
            // Flips the person's onMatchForm flag, marks the team changed and redraws.
            person.onMatchForm = !person.onMatchForm;
            dirty = true;
            updateUI();
        }

        public final void onPersonSelected(TeamManagerTeamPerson person, View v) {
            // A second tap on the same person unchecks it.
            if (checkedPersons.contains(person)) {
                checkedPersons.remove(person);
            } else {
                checkedPersons.add(person);
            }
            updateUI();
        }

        public void bindPersonHolder(TeamPersonTeamManagerViewHolder holder, TeamManagerTeamPerson person) {
            // The watcher's data object is switched first, so text typed into a recycled row goes
            // to this row's person.
            holder.getTextWatcher().updateDataObject(person);
            holder.fillWith(new TeamManagerTeamPersonViewModel(person, requireContext(), isScrolling()));
            holder.itemView.setOnClickListener(v -> onPersonClicked(holder, person, v));
            holder.itemView.findViewById(R.id.on_dwf_container)
                    .setOnClickListener(v -> onDwfToggled(person, v));
            // Colour and card side are set from selectedPersons on every bind, because a recycled
            // holder may still show another person's state.
            holder.itemView.findViewById(R.id.row).setBackgroundColor(
                    getResources().getColor(selectedPersons.contains(person) ? R.color.tertiary : R.color.transparent));
            holder.itemView.findViewById(R.id.image)
                    .setVisibility(selectedPersons.contains(person) ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.back)
                    .setVisibility(selectedPersons.contains(person) ? View.VISIBLE : View.GONE);
        }

        public void bindCustomPersonHolder(RecyclerView.ViewHolder viewHolder, TeamManagerTeamPerson person) {
            TeamPersonPlayAuthorizationViewHolder holder = (TeamPersonPlayAuthorizationViewHolder) viewHolder;
            // The view model is told whether the person is in checkedPersons.
            holder.fillWith(new TeamPersonPlayAuthorizationViewModel(person, team, null,
                    checkedPersons.contains(person), requireActivity(), isScrolling()));
            holder.itemView.setOnClickListener(v -> onPersonSelected(person, v));
        }

        @Override
        public TeamPersonTeamManagerViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // The text watcher is attached once when the holder is made; bindPersonHolder only
            // swaps its data object.
            TeamPersonTeamManagerViewHolder holder = new TeamPersonTeamManagerViewHolder(parent);
            EditText shirtNumber = holder.itemView.findViewById(R.id.shirt_number_edit);
            if (shirtNumber != null) {
                holder.setRecyclerViewTextWatcher(shirtNumber, new RecyclerViewTextWatcher() {
                    @Override
                    public void onUpdate(String shirtNumberString, Object dataObject, boolean refreshRequired) {
                        updateShirtNumber(shirtNumberString, (TeamPerson) dataObject, refreshRequired);
                    }

                    public void updateShirtNumber(String shirtNumberString, TeamPerson person, boolean refreshRequired) {
                        // Empty text only changes the hint colour and leaves the person's stored
                        // number as it was. Text that doesn't parse as an int stores null.
                        final Activity activity = requireActivity();
                        if (TextUtils.isEmpty(shirtNumberString)) {
                            if (Config.isKNZB()) {
                                shirtNumber.setHintTextColor(activity.getResources().getColor(
                                        ((TeamPerson) getDataObject()).isKeeper() ? R.color.white : R.color.text_secondary));
                            } else if (Config.isNBB()) {
                                shirtNumber.setHintTextColor(activity.getResources().getColor(R.color.text_secondary));
                            }
                        } else {
                            Integer parsedShirtNumber = null;
                            try {
                                parsedShirtNumber = Integer.parseInt(shirtNumberString);
                            } catch (Exception e) {
                                // do nothing
                            }

                            Integer orgShirtNumber = person.shirtNumber;
                            // When Config.isKNZB() is true, numbers above 15 are rejected: for
                            // example typing 16 over a stored 7 shows the alert and puts 7 back,
                            // leaving the person unchanged.
                            if (Config.isKNZB() && parsedShirtNumber != null && parsedShirtNumber > 15) {
                                AlertUtil.showText(activity, R.string.no_cap_number_above_15, Style.ALERT);
                                shirtNumber.setText(orgShirtNumber != null ? String.valueOf(orgShirtNumber) : null);
                            } else {
                                person.shirtNumber = parsedShirtNumber;
                                if (Config.isKNZB() && parsedShirtNumber != null) {
                                    // When Config.isKNZB() is true the number also sets the
                                    // function: 1 gives KEEPER, 13 keeps the current function, and
                                    // any other number, such as 5, gives PLAYER.
                                    if (parsedShirtNumber == 1) {
                                        person.teamPersonFunction = managerTeam.getFunction("KEEPER");
                                    } else if (parsedShirtNumber != 13) {
                                        person.teamPersonFunction = managerTeam.getFunction("PLAYER");
                                    }
                                }
                            }

                            // Counts as changed when the parsed value differs from the stored one,
                            // including a number being cleared to null; null over null is no
                            // change.
                            final boolean changed = (parsedShirtNumber == null && orgShirtNumber != null) || (parsedShirtNumber != null && !parsedShirtNumber.equals(orgShirtNumber));
                            // Typing can raise dirty but never lowers it.
                            if (!dirty) {
                                dirty = changed;
                            }

                            final boolean runLambdaWithChanged = changed;
                            final Integer lambdaParsedShirtNumber = parsedShirtNumber;
                            // Work on the views is done on the UI thread.
                            activity.runOnUiThread(() -> {
                                if (runLambdaWithChanged) {
                                    // The cursor position is read before the row is filled again
                                    // and set back after, so typing continues where it was.
                                    int cursorPosition = shirtNumber.getSelectionEnd();
                                    updateProblems();
                                    try {
                                        holder.fillWith(new TeamManagerTeamPersonViewModel((TeamManagerTeamPerson) person,
                                                TeamManagerSetupFragment.this.requireContext(), false));
                                        shirtNumber.setSelection(cursorPosition);
                                    } catch (IndexOutOfBoundsException ioobe) {
                                        if (lambdaParsedShirtNumber != null) {
                                            // Fallback cursor position is the digit count of the
                                            // number, for example 123 gives log10(123)=2.09,
                                            // truncated to 2, plus 1 = 3; for 0 or a negative
                                            // number log10 gives no usable count, so the position
                                            // is kept within the text.
                                            shirtNumber.setSelection(Math.max(0, Math.min(shirtNumber.length(),
                                                    (int) Math.log10(lambdaParsedShirtNumber) + 1)));
                                        }
                                    }
                                }
                                // When the watcher asks for a refresh, the list and menu are
                                // rebuilt, the action mode is closed and the keyboard is hidden
                                // using the focused view's token.
                                if (refreshRequired) {
                                    updateUI();
                                    if (actionMode != null) {
                                        actionMode.finish();
                                    }

                                    InputMethodManager imm = (InputMethodManager) activity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(
                                            TeamManagerSetupFragment.this.getRoot().findFocus().getWindowToken(), 0);
                                }
                            });
                        }
                    }
                });
            }
            return holder;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header_dwf;
        }
    }

    /**
     * Keys for the screen's tabs; only SETUP exists, with the key "setup".
     */
    public enum Tab {
        SETUP("setup");

        public final String key;

        Tab(String key) {
            this.key = key;
        }

        /**
         * Returns null for a key that matches no tab, so callers can fall back to defaultTab.
         */
        public static Tab valueOfKey(String key) {
            for (Tab t : Tab.values()) {
                if (t.key.equals(key)) {
                    return t;
                }
            }
            return null;
        }

        public static Tab defaultTab() {
            return TeamManagerSetupFragment.Tab.SETUP;
        }
    }
}
