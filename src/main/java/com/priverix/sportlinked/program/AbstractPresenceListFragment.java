/*
 * Shows the people of one program item in a list split into present, reserve, absent and no-status
 * sections, plus header buttons for the viewer's own status, with subclasses supplying the data
 * and the saving through the abstract methods. initUIAfterRefresh wires the RecyclerView and the
 * buttons, and updateUI then rebuilds the sections, the totals and the own-status icons. A
 * manager's taps change any row only in memory and set hasChanged, which is saved through lock or
 * through the back-press dialog. Other users' taps are saved at once through updatePresence. For
 * managers, tapping rows fills selectedPersons, and that selection drives a contextual action bar
 * for messaging; selectedPersons and the inherited actionMode are shared by the callback, the
 * adapter and the options menu.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.inappmessage.InAppMessageFragment;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.presence.datamodel.PresenceEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.presence.logic.PresenceList;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.viewholder.PresencePersonViewHolder;
import com.priverix.sportlinked.program.viewmodel.PresencePersonViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BackPressBeforeCloseHandler;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the concrete presence list returned by getPresenceList, from which the viewer's own entry
 * is looked up.
 */
public abstract class AbstractPresenceListFragment<T extends PresenceList> extends RefreshFragment implements DetailFragment, BackPressBeforeCloseHandler, ScrollFragment {

    /**
     * Set only when a manager changes a row's status; onBackPressed checks it to offer locking and
     * saving before leaving, and nothing in this class resets it.
     */
    protected boolean hasChanged = false;
    /**
     * Filled in setArguments; updateUI and onPresenceClicked read its person without a null check,
     * so the arguments must be set before either runs.
     */
    protected UserChildPerspective userChildPerspective;
    /**
     * People picked for a contextual action; membership uses contains and remove, so
     * PresencePerson equality decides matches, and binding highlights every row found here.
     */
    public final ArrayList<PresencePerson> selectedPersons = new ArrayList<>();
    /**
     * Started on the first row selection in flipRow and by the new-message option; the mode it
     * creates is kept in actionMode so the adapter can refresh or end it.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The mail and SMS items are shown only for managers whose subclass supports them;
            // otherwise they keep the visibility set in the menu resource.
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.presence_list_cab, menu);
            if (isManager()) {
                menu.findItem(R.id.mail).setVisible(supportsEmail());
                menu.findItem(R.id.sms).setVisible(supportsSMS());
            }
            actionMode = mode;
            Util.setActionModeTitle(getActivity(), actionMode, selectedPersons.size());
            return true;
        }

        private void tintCloseButton(ViewGroup decorView) {
            // Looks up the platform close button by its resource name and falls back to the app's
            // own id; if neither is found, nothing is tinted.
            int actionModeCloseButtonId = AbstractPresenceListFragment.this.getResources().getIdentifier("action_mode_close_button", "id", "android");
            View actionModeCloseButton = decorView.findViewById(actionModeCloseButtonId);
            if (actionModeCloseButton == null) {
                actionModeCloseButton = decorView.findViewById(R.id.action_mode_close_button);
            }
            if (actionModeCloseButton != null) {
                ((View) actionModeCloseButton.getParent()).setBackgroundColor(AbstractPresenceListFragment.this.getResources().getColor(R.color.primary));
            }

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Ending the mode drops the whole selection, and refresh(true) redraws rows without
            // their highlight; the refresh is skipped once the fragment is detached.
            actionMode = null;
            selectedPersons.clear();
            if (getActivity() == null) {
                return;
            }
            refresh(true);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            FragmentActivity activity = getActivity();
            // Reports the click as handled without acting when detached.
            if (activity == null) {
                return true;
            }
            switch (item.getItemId()) {
                case R.id.in_app_message:
                    Bundle args = new Bundle();
                    // Passes the selection list itself as the addressees, together with the
                    // program item arguments.
                    args.putSerializable("addressees", selectedPersons);
                    args.putAll(ArgsUtil.asBundle(getProgramItem(), ProgramItem.class));
                    Fragment fragment = new InAppMessageFragment();
                    fragment.setArguments(args);
                    openFragment(fragment);
                    break;
                case R.id.mail:
                    List<String> emails = new ArrayList<>();
                    try {
                        // Only ClubAttendee entries give addresses; other kinds are skipped. Any
                        // exception shows its message and returns false, leaving the bar open with
                        // the selection intact.
                        for (PresencePerson person : selectedPersons) {
                            if (person instanceof ClubAttendee) {
                                emails.addAll(((ClubAttendee) person).getEmailAddresses(activity));
                            }
                        }
                    } catch (Exception e) {
                        AlertUtil.showText(activity, e.getMessage(), Style.INFO);
                        return false;
                    }
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, emails.toArray(new String[0]));
                    // The program item's name becomes the mail subject.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getProgramItemName());
                    activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.send_mail)));
                    break;
                case R.id.sms:
                    StringBuilder phones = new StringBuilder("smsto:");
                    try {
                        for (PresencePerson person : selectedPersons) {
                            if (person instanceof ClubAttendee) {
                                // Each attendee's phone list string is appended straight after
                                // "smsto:" with no separator added here, so the format of
                                // getPhoneList decides how recipients are split.
                                phones.append(((ClubAttendee) person).getPhoneList(activity));
                            }
                        }
                    } catch (Exception e) {
                        AlertUtil.showText(activity, e.getMessage(), Style.INFO);
                        return false;
                    }
                    Uri smsUri = Uri.parse(phones.toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Without an SMS app a notice is shown, and the bar still closes below.
                        AlertUtil.showText(activity, R.string.no_sms_app_installed, Style.INFO);
                    }
                    break;
            }
            // Finishing triggers onDestroyActionMode, which clears the selection and refreshes.
            mode.finish(); // Action picked, so close the CAB
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            // The tint is posted 10 ms later on the decor view instead of being applied here, so
            // the lookup runs after this callback has returned.
            decorView.postDelayed(() -> tintCloseButton(decorView), 10);
            // Runs on every invalidate, so the title follows the current selection count.
            Util.setActionModeTitle(getActivity(), actionMode, selectedPersons.size());
            return true;
        }
    };

    private void onLockClicked(View v) {
        // Managers get a confirmation whose OK locks and saves; everyone else only sees an
        // explanation.
        if (isManager()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getConfirmPresenceLockTitle())
                    .setMessage(getConfirmPresenceLockMessage())
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, this::onLockConfirmed)
                    .create()
                    .show();
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getPresenceLockInfoTitle())
                    .setMessage(getPresenceLockInfoMessage())
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
        }
    }

    /**
     * Saves the current presence state; exit is true only when saving from the leave dialog.
     */
    public abstract void update( boolean exit);

    public abstract void lock();

    public abstract boolean isLocked( PresencePerson user);

    public abstract String getProgramItemName();

    public abstract boolean isManager();

    public abstract ProgramItem getProgramItem();

    /**
     * The rows to show; it is called anew for every section and every total, so each call is
     * expected to give the same list during one updateUI pass.
     */
    public abstract List<PresencePerson> getFiltered( Activity activity);

    /**
     * isScrolling lets the subclass build a lighter model while the list moves.
     */
    public abstract PresencePersonViewModel getViewModel(PresencePerson presencePerson, boolean isScrolling);

    public abstract T getPresenceList();

    /**
     * Returns string resource ids, like the other text getters below.
     */
    public abstract int getPresenceLockInfoMessage();

    public abstract int getConfirmPresenceLockMessage();

    /**
     * Default string ids; subclasses may override them for their own wording.
     */
    public int getConfirmPresenceLockTitle() {
        return R.string.confirm_presence_lock_title;
    }

    public int getPresenceLockInfoTitle() {
        return R.string.presence_lock_info_title;
    }

    public int getPresentLabelHeader() {
        return R.string.presence_present_allcaps;
    }

    public int getAbsentLabelHeader() {
        return R.string.presence_absent_allcaps;
    }

    public int getReserveLabelHeader() {
        return R.string.presence_reserve_allcaps;
    }

    public int getPresenceNotAllowedStringId() {
        return R.string.change_presence_not_allowed;
    }

    /**
     * Both messaging channels are off unless a subclass overrides these.
     */
    public boolean supportsEmail() {
        return false;
    }

    public boolean supportsSMS() {
        return false;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_presence_list;
    }

    /**
     * Locks, then saves without leaving the screen.
     */
    private void onLockConfirmed(DialogInterface dialogInterface, int i) {
        lock();
        update(false);
    }

    private void onPresenceClicked(View view) {
        // Header buttons act on the viewer's own entry; if that person has no entry, the click
        // does nothing. An unknown view id leaves the status unchanged but still goes on to
        // updatePresence.
        PresencePerson presencePerson = getPresenceList().getUserPresencePerson(userChildPerspective.getPerson());
        if (presencePerson != null) {
            switch (view.getId()) {
                case R.id.present:
                    presencePerson.getPresence().status = PresenceEntity.Status.PRESENT;
                    break;
                case R.id.reserve:
                    presencePerson.getPresence().status = PresenceEntity.Status.RESERVE;
                    break;
                case R.id.absent:
                    presencePerson.getPresence().status = PresenceEntity.Status.ABSENT;
                    break;
            }
            updatePresence(presencePerson);
        }
    }

    /**
     * Cancel in the leave dialog goes back through NavigationActivity without calling lock or
     * update; the activity must be a NavigationActivity.
     */
    private static void forceLeave(Activity activity, DialogInterface dialog, int which) {
        ((NavigationActivity) activity).forceOnBackPressed();
    }

    /**
     * OK in the leave dialog locks, then saves with exit set.
     */
    private void onLeaveConfirmed(DialogInterface dialogInterface, int i) {
        lock();
        update(true);
    }

    private void updatePresence(PresencePerson presencePerson) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Saves when the entry is unlocked or the viewer is a manager; otherwise shows the
        // not-allowed notice. The status was already set in memory by the caller either way.
        if (!presencePerson.getPresence().locked || isManager()) {
            update(false);
        } else {
            AlertUtil.showText(activity, getPresenceNotAllowedStringId(), Style.INFO);
        }
    }

    /**
     * Each filter returns a new list keeping the input order.
     */
    public List<PresencePerson> getAbsent(List<PresencePerson> items) {
        List<PresencePerson> result = new ArrayList<>();
        for (PresencePerson person : items) {
            if (person.getPresence().status == PresenceEntity.Status.ABSENT) {
                result.add(person);
            }
        }
        return result;
    }

    /**
     * Catches every status that is not one of the three, including null, so the four filters
     * together cover every person exactly once.
     */
    public List<PresencePerson> getNoStatus(List<PresencePerson> items) {
        List<PresencePerson> result = new ArrayList<>();
        for (PresencePerson person : items) {
            if (person.getPresence().status != PresenceEntity.Status.PRESENT &&
                    person.getPresence().status != PresenceEntity.Status.RESERVE &&
                    person.getPresence().status != PresenceEntity.Status.ABSENT) {
                result.add(person);
            }
        }
        return result;
    }

    public List<PresencePerson> getPresent(List<PresencePerson> items) {
        List<PresencePerson> result = new ArrayList<>();
        for (PresencePerson person : items) {
            if (person.getPresence().status == PresenceEntity.Status.PRESENT) {
                result.add(person);
            }
        }
        return result;
    }

    public List<PresencePerson> getReserve(List<PresencePerson> items) {
        List<PresencePerson> result = new ArrayList<>();
        for (PresencePerson person : items) {
            if (person.getPresence().status == PresenceEntity.Status.RESERVE) {
                result.add(person);
            }
        }
        return result;
    }

    public class PresenceListAdapter extends AdvancedRecyclerViewAdapter {

        public PresenceListAdapter() {
            super(false);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object content) {
            bindHolder((PresencePersonViewHolder) holder, (PresencePerson) content);
        }

        /**
         * Builds four sections in a fixed order. Example: five filtered people, two PRESENT, one
         * ABSENT and two with no status, give section sizes 2, 0, 1 and 2.
         */
        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();
            sections.add(new AdapterSection(getString(getPresentLabelHeader()), getPresent(getFiltered(getActivity())), false));
            sections.add(new AdapterSection(getString(getReserveLabelHeader()), getReserve(getFiltered(getActivity())), false));
            sections.add(new AdapterSection(getString(getAbsentLabelHeader()), getAbsent(getFiltered(getActivity())), false));
            sections.add(new AdapterSection(getString(R.string.presence_no_status_allcaps), getNoStatus(getFiltered(getActivity())), false));
            setSections(sections);
        }

        public void flipRow(View flipView, PresencePerson presencePerson) {
            final View front = flipView.findViewById(R.id.image);
            final View back = flipView.findViewById(R.id.back);
            final ViewGroup container = (ViewGroup) front.getParent();

            // A hidden front face means the row is currently selected, so this tap deselects and
            // the flip runs in reverse.
            final boolean deselect = front.getVisibility() == View.GONE;
            final FlipAnimation flipAnim = new FlipAnimation(front, back);

            if (deselect) {
                flipAnim.reverse();
            }
            flipAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The selection changes only once the animation ends.
                    if (deselect) {
                        selectedPersons.remove(presencePerson);
                        // Removing the last person ends the bar, which also clears the selection.
                        if (selectedPersons.size() == 0) {
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                    } else {
                        selectedPersons.add(presencePerson);
                        // The first selected person starts the bar; later ones reuse it.
                        if (selectedPersons.size() == 1) {
                            startActionMode(actionModeCallback);
                        }
                    }
                    // Invalidating reruns onPrepareActionMode so the title shows the new count.
                    if (actionMode != null && selectedPersons.size() != 0) {
                        actionMode.invalidate();
                    }
                    // Highlights the row only while the person is still selected.
                    flipView.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedPersons.contains(presencePerson) ? R.color.tertiary : R.color.transparent));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            // Any running flip is cleared before a new one starts.
            container.clearAnimation();
            container.startAnimation(flipAnim);
        }

        private void onStatusClicked(PresencePerson presencePerson, View v) {
            // A view id other than the three buttons leaves the status as it was.
            switch (v.getId()) {
                case R.id.present:
                    presencePerson.getPresence().status = PresenceEntity.Status.PRESENT;
                    break;
                case R.id.reserve:
                    presencePerson.getPresence().status = PresenceEntity.Status.RESERVE;
                    break;
                case R.id.absent:
                    presencePerson.getPresence().status = PresenceEntity.Status.ABSENT;
                    break;
            }
            // A manager's edit stays in memory until lock or the back-press dialog saves it; other
            // users save through updatePresence.
            if (isManager()) {
                hasChanged = true;
                updateUI();
            } else {
                updatePresence(presencePerson);
            }
        }

        private void onItemClicked(PresencePersonViewHolder holder, PresencePerson presencePerson, View v) {
            // Only managers can select rows; for others a row tap does nothing.
            if (isManager()) {
                flipRow(holder.itemView, presencePerson);
            }
        }

        public void bindHolder(PresencePersonViewHolder holder, PresencePerson presencePerson) {
            // Holders are recycled, so listeners, highlight and face visibility are all recomputed
            // from selectedPersons on each bind so that no row keeps another person's state.
            holder.fillWith(getViewModel(presencePerson, isScrolling()));
            View.OnClickListener onClickListener = (view) -> onStatusClicked(presencePerson, view);
            holder.itemView.setOnClickListener((view) -> onItemClicked(holder, presencePerson, view));
            holder.itemView.findViewById(R.id.present).setOnClickListener(onClickListener);
            holder.itemView.findViewById(R.id.reserve).setOnClickListener(onClickListener);
            holder.itemView.findViewById(R.id.absent).setOnClickListener(onClickListener);
            holder.itemView.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedPersons.contains(presencePerson) ? R.color.tertiary : R.color.transparent));
            holder.itemView.findViewById(R.id.image).setVisibility(selectedPersons.contains(presencePerson) ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.back).setVisibility(selectedPersons.contains(presencePerson) ? View.VISIBLE : View.GONE);
        }

        @Override
        public PresencePersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new PresencePersonViewHolder(parent);
        }

        @Override
        public int getSectionHeaderLayout() {
            // MatchFormStyleFragment subclasses get their own header layout.
            return AbstractPresenceListFragment.this instanceof MatchFormStyleFragment ? R.layout.list_item_header_dwf : R.layout.list_item_header;
        }
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        // The same list view that initUIAfterRefresh fills.
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void initUIAfterRefresh() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView) findViewById(R.id.list)).setAdapter(new PresenceListAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
        // The header buttons change only the viewer's own entry, unlike the per-row buttons.
        findViewById(R.id.lock_button).setOnClickListener((view) -> onLockClicked(view));
        View.OnClickListener onClickListener = (view) -> onPresenceClicked(view);
        findViewById(R.id.present).setOnClickListener(onClickListener);
        findViewById(R.id.reserve).setOnClickListener(onClickListener);
        findViewById(R.id.absent).setOnClickListener(onClickListener);
        // Fills sections, totals and buttons for the first time.
        updateUI();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returning true lets the back press go on; with unsaved changes the dialog takes over and
        // false holds it.
        if (!hasChanged) {
            return true;
        }
        // OK locks and saves with exit set; Cancel leaves without saving.
        new AlertDialog.Builder(activity)
                .setTitle(getConfirmPresenceLockTitle())
                .setMessage(getConfirmPresenceLockMessage())
                .setNegativeButton(R.string.cancel, (dialog, which) -> forceLeave(activity, dialog, which))
                .setPositiveButton(R.string.ok, this::onLeaveConfirmed)
                .show();
        return false;
    }

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenuImpl(menu, inflater);
        // Drops whatever the super call inflated, so only managers see the new-message item.
        menu.clear();
        if (isManager()) {
            inflater.inflate(R.menu.new_message_menu, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selects everyone currently shown, redraws them highlighted, then opens the bar.
        if (item.getItemId() == R.id.new_message) {
            selectedPersons.clear();
            if (getFiltered(getActivity()) != null) {
                selectedPersons.addAll(getFiltered(getActivity()));
            }
            updateUI();
            startActionMode(actionModeCallback);
        }
        // The super call runs for every item, including the new-message one.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setArguments(Bundle args, boolean isFragmentChange) {
        super.setArguments(args, isFragmentChange);
        // The perspective comes from the same arguments bundle the parent receives.
        userChildPerspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    /**
     * Uses the same four filters as the sections, so the four totals add up to the filtered count.
     */
    public void updateStatistics(Activity activity) {
        ((TextView) findViewById(R.id.total_present)).setText(String.valueOf(getPresent(getFiltered(activity)).size()));
        ((TextView) findViewById(R.id.total_reserve)).setText(String.valueOf(getReserve(getFiltered(activity)).size()));
        ((TextView) findViewById(R.id.total_absent)).setText(String.valueOf(getAbsent(getFiltered(activity)).size()));
        ((TextView) findViewById(R.id.total_nostatus)).setText(String.valueOf(getNoStatus(getFiltered(activity)).size()));
    }

    @Override
    public void updateUI() {
        FragmentActivity activity = getActivity();
        // Returns early when detached, since resources and views are not available then.
        if (activity == null) {
            return;
        }
        PresencePerson presencePerson = null;
        ((PresenceListAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
        updateStatistics(activity);
        // The own entry is looked up only once the presence list is loaded; without it the buttons
        // keep their last look.
        if (getPresenceList() != null) {
            presencePerson = getPresenceList().getUserPresencePerson(userChildPerspective.getPerson());
        }
        // The chosen status shows a light icon on a coloured circle and the other two show
        // coloured icons on plain circles; the lock marker follows the entry's locked flag.
        if (presencePerson != null) {
            ((ImageView) findViewById(R.id.present)).setImageResource(presencePerson.getPresence().status == PresenceEntity.Status.PRESENT ? R.drawable.check_large_light : R.drawable.check_positive_color);
            findViewById(R.id.present).setBackgroundResource(presencePerson.getPresence().status == PresenceEntity.Status.PRESENT ? R.drawable.circle_valid : R.drawable.circle);
            ((ImageView) findViewById(R.id.reserve)).setImageResource(presencePerson.getPresence().status == PresenceEntity.Status.RESERVE ? R.drawable.question_large_light : R.drawable.question_neutral_color);
            findViewById(R.id.reserve).setBackgroundResource(presencePerson.getPresence().status == PresenceEntity.Status.RESERVE ? R.drawable.circle_orange : R.drawable.circle);
            ((ImageView) findViewById(R.id.absent)).setImageResource(presencePerson.getPresence().status == PresenceEntity.Status.ABSENT ? R.drawable.cross_large_light : R.drawable.cross_negative_color);
            findViewById(R.id.absent).setBackgroundResource(presencePerson.getPresence().status == PresenceEntity.Status.ABSENT ? R.drawable.circle_red : R.drawable.circle);
            findViewById(R.id.locked).setVisibility(presencePerson.getPresence().locked ? View.VISIBLE : View.GONE);
        }
        // Rebuilds the options menu, so the manager-only item follows the current state.
        invalidateOptionsMenu();
    }

}
