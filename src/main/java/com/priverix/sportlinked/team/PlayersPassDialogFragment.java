/*
 * Shows a paged dialog that steps through a team one person per page so the user can record a
 * player pass as present, absent with identification, or absent without it, and optionally remove
 * the person. The team list always comes from the target fragment through PlayerPassDialogParent,
 * and each choice changes the shared MatchFormTeamPerson objects in place and sets hasChanged on
 * the target, which must then be a TeamSetupFragment. After every change a fresh pager adapter is
 * set, the page index is restored and the summary counts are refreshed. The showDwfControls
 * argument adds a closing page and the ok/not-ok control bar, so arguments must be set before the
 * view is created.
 */
package com.priverix.sportlinked.team;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.PlayerPassDoneFragment;
import com.priverix.sportlinked.matchform.TeamSetupFragment;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PlayersPassDialogFragment extends DialogFragment {

    /**
     * Kept after onCreateView so updateUI and the page callback can find the count labels and
     * buttons later.
     */
    public View rootView;
    /**
     * When false, updateUI does nothing, the control bar stays hidden and the pager has no closing
     * page.
     */
    public boolean showDwfControls;

    public final static Logger logger = Logger.getLogger(PlayersPassDialogFragment.class.getName());

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Sorts only MatchFormTeamPerson entries into three counts: pass present, pass absent with
     * identification, and pass absent without it. Other person types are never counted. Returns
     * early when there is no activity, because getString needs a context. Example: persons with
     * states present, absent with identification, absent without, and unknown give counts 1, 1, 1,
     * with the unknown person skipped.
     */
    private void updateUI() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        if (showDwfControls) {
            List<? extends TeamManagerTeamPerson> teamPersons = getTeamPersons();
            int hasPlayersPassCount = 0;
            int hasIdentificationCount = 0;
            int hasNoIdentificationCount = 0;
            for (TeamManagerTeamPerson teamPerson : teamPersons) {
                if (teamPerson instanceof MatchFormTeamPerson) {
                    MatchFormTeamPerson matchFormTeamPerson = (MatchFormTeamPerson) teamPerson;
                    // -1: ignored, 1: has a players pass, 0: no players pass
                    if (matchFormTeamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_UNKNOWN) {
                        continue;
                    }
                    if (matchFormTeamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_PRESENT) {
                        hasPlayersPassCount++;
                    } else {
                        if (matchFormTeamPerson.hasIdentification) {
                            hasIdentificationCount++;
                        } else {
                            hasNoIdentificationCount++;
                        }
                    }
                }
            }

            ((TextView) rootView.findViewById(R.id.approved)).setText(context.getString(R.string.nr_playerspass, String.valueOf(hasPlayersPassCount)));

            // Both identification rows and their icons hide when their count is zero, while the
            // pass count label is always shown.
            TextView identification = (TextView) rootView.findViewById(R.id.identification);
            identification.setText(context.getString(R.string.nr_identification, String.valueOf(hasIdentificationCount)));
            rootView.findViewById(R.id.identification).setVisibility(hasIdentificationCount == 0 ? View.GONE : View.VISIBLE);
            rootView.findViewById(R.id.identification_icon).setVisibility(hasIdentificationCount == 0 ? View.GONE : View.VISIBLE);

            TextView noIdentification = (TextView) rootView.findViewById(R.id.not_approved);
            noIdentification.setText(context.getString(R.string.nr_no_identification, String.valueOf(hasNoIdentificationCount)));
            noIdentification.setVisibility(hasNoIdentificationCount == 0 ? View.GONE : View.VISIBLE);
            rootView.findViewById(R.id.not_approved_icon).setVisibility(hasNoIdentificationCount == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * An inner class, so it reads this dialog's team list and showDwfControls. The constructor
     * builds one template fragment per person, carrying its index, and adds a
     * PlayerPassDoneFragment last when the controls are shown. The closing page's index therefore
     * equals the team size.
     */
    public class PlayersPassPagerAdapter extends FragmentStateAdapter {

        public final List<Fragment> fragments;

        public PlayersPassPagerAdapter(@NonNull Fragment fragment) {

            super(fragment);
            fragments = new ArrayList<>();

            // The list is read once here, so after the team changes a new adapter has to be built.
            List<? extends TeamManagerTeamPerson> teamPersons = getTeamPersons();
            for (int i = 0; i < teamPersons.size(); i++) {
                Fragment playersPassFragment = new PlayersPassFragment();
                Bundle args = new Bundle();
                args.putInt("position", i);
                playersPassFragment.setArguments(args);
                fragments.add(playersPassFragment);
            }

            if (showDwfControls) {
                Fragment playerPassDoneFragment = new PlayerPassDoneFragment();
                playerPassDoneFragment.setArguments(new Bundle());
                fragments.add(playerPassDoneFragment);
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Builds a new instance each time and keeps it in the list, so the page-change
            // callback can reach the live fragment on screen.
            Fragment template = fragments.get(position);
            // The list holds only these two kinds, so anything that is not a PlayersPassFragment
            // is the closing page. The copied arguments carry the template's position into the new
            // instance.
            Fragment fragment = template instanceof PlayersPassFragment ? new PlayersPassFragment() : new PlayerPassDoneFragment();
            fragment.setArguments(new Bundle(template.getArguments()));
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Computed from the current team list, not from the fragments field.
            return getTeamPersons().size() + (showDwfControls ? 1 : 0);
        }
    }

    /**
     * Lets the parent refresh its own view before the dialog closes. onCancel does the same when
     * the dialog is cancelled instead, for example by back press.
     */
    @Override
    public void dismiss() {
        ((PlayerPassDialogParent) getTargetFragment()).updateUI();
        super.dismiss();
    }

    /**
     * Both getters ask the target fragment on every call, so each reader sees the same objects,
     * including ones just changed.
     */
    public final List<? extends TeamManagerTeamPerson> getTeamPersons() {
        return ((PlayerPassDialogParent) getTargetFragment()).getTeamForPlayerPass();
    }

    /**
     * The page fragments reach the team through this method via getParentFragment.
     */
    public List<? extends TeamManagerTeamPerson> getTeamForPlayerPass() {
        return ((PlayerPassDialogParent) getTargetFragment()).getTeamForPlayerPass();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        ((PlayerPassDialogParent) getTargetFragment()).updateUI();
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the title and makes the window transparent, so only the inflated layout's own
        // background shows.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_playerpass, container, false);

        ViewPager2 pager = rootView.findViewById(R.id.pager);
        // Passing the dialog fragment makes the pager's pages child fragments of this dialog,
        // which is how each page finds this dialog as its parent.
        PlayersPassPagerAdapter adapter = new PlayersPassPagerAdapter(PlayersPassDialogFragment.this);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (((PlayersPassPagerAdapter) pager.getAdapter()).fragments.get(position) instanceof PlayersPassFragment) {
                        ((PlayersPassFragment) ((PlayersPassPagerAdapter) pager.getAdapter()).fragments.get(position)).initUI();
                        rootView.findViewById(R.id.playerspass_not_ok).setVisibility(View.VISIBLE);
                    } else if (((PlayersPassPagerAdapter) pager.getAdapter()).fragments.get(position) instanceof PlayerPassDoneFragment) {
                        ((PlayerPassDoneFragment) ((PlayersPassPagerAdapter) pager.getAdapter()).fragments.get(position)).initUI();
                        rootView.findViewById(R.id.playerspass_not_ok).setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    getLogger().log(Level.SEVERE, "", e);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The whole bar, including both buttons, is shown only when showDwfControls is set.
        rootView.findViewById(R.id.controls).setVisibility(!showDwfControls ? View.GONE : View.VISIBLE);

        // Both handlers get the pager so they can read the current page and set a new adapter.
        rootView.findViewById(R.id.playerspass_not_ok).setOnClickListener(view -> onNotOkClicked(pager, view));
        rootView.findViewById(R.id.playerspass_ok).setOnClickListener(view -> onOkClicked(pager, view));

        // Fills the counts once at creation. Each later change calls updateUI itself.
        updateUI();
        return rootView;
    }

    public final void onNotOkClicked(ViewPager2 pager, View view) {
        showNotApprovedDialog(pager.getCurrentItem(), pager);
    }

    /**
     * On the closing page, where the index equals the team size, ok closes the dialog. Otherwise
     * it marks the person's pass as present and flags the setup as changed. It then sets a new
     * adapter, restores the page without animation, refreshes the counts and moves one page on.
     * Example: with 3 persons and controls shown there are 4 pages, and ok on page 3 dismisses.
     */
    public final void onOkClicked(ViewPager2 pager, View view) {
        List<? extends TeamManagerTeamPerson> teamPersons = getTeamPersons();
        int index = pager.getCurrentItem();
        if (index == teamPersons.size()) {
            dismiss();
            return;
        }
        // Requires that every entry here is a MatchFormTeamPerson and that the target is a
        // TeamSetupFragment.
        MatchFormTeamPerson matchFormTeamPerson = (MatchFormTeamPerson) teamPersons.get(index);
        matchFormTeamPerson.hasPlayersPass = MatchFormTeamPerson.PLAYERSPASS_PRESENT;
        ((TeamSetupFragment) getTargetFragment()).hasChanged = true;
        // A new adapter is needed because the old one holds fragments built from the earlier data.
        // ViewPager2 starts a new adapter at page 0, so the index is set back before moving on.
        PlayersPassPagerAdapter adapter = new PlayersPassPagerAdapter(PlayersPassDialogFragment.this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(index, false);
        updateUI();
        goToNextPage(pager);
    }

    /**
     * Removes the person through the parent, then rebuilds the pages at the same index without
     * advancing, so the next person, now shifted into that index, is shown. Example: removing
     * index 2 of 5 leaves 4 persons, and page 2 shows the old index 3. If the last person was
     * removed, the same index now lands on the closing page when controls are shown.
     */
    public final void onRemoveConfirmed(int index, ViewPager2 pager, DialogInterface dialogInterface, int i) {
        TeamPerson selected = (TeamPerson) getTeamPersons().get(index);
        ((PlayerPassDialogParent) getTargetFragment()).removeTeamPerson(selected);
        PlayersPassPagerAdapter adapter = new PlayersPassPagerAdapter(PlayersPassDialogFragment.this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(index, false);
        updateUI();
    }

    /**
     * Keeping the person only moves on to the next page. The absent state set just before stays.
     */
    public final void onRemoveCancelled(ViewPager2 pager, DialogInterface dialogInterface, int i) {
        goToNextPage(pager);
    }

    /**
     * Handles the "no" answer of the not-approved dialog: the pass is absent and there is no
     * identification. It then asks whether to remove the person, and the page moves only after
     * that second answer.
     */
    public final void onNoIdentificationChosen(int index, ViewPager2 pager, DialogInterface dialogInterface, int i) {
        List<? extends TeamManagerTeamPerson> teamPersons = getTeamPersons();
        MatchFormTeamPerson matchFormTeamPerson = (MatchFormTeamPerson) teamPersons.get(index);
        matchFormTeamPerson.hasPlayersPass = MatchFormTeamPerson.PLAYERSPASS_ABSENT;
        matchFormTeamPerson.hasIdentification = false;
        ((TeamSetupFragment) getTargetFragment()).hasChanged = true;
        PlayersPassPagerAdapter adapter = new PlayersPassPagerAdapter(PlayersPassDialogFragment.this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(index, false);
        updateUI();
        showRemoveDialog(index, pager);
    }

    /**
     * Handles the "yes" answer: the pass is absent but identification was shown. It then moves on
     * to the next page.
     */
    public final void onIdentificationChosen(int index, ViewPager2 pager, DialogInterface dialogInterface, int i) {
        List<? extends TeamManagerTeamPerson> teamPersons = getTeamPersons();
        MatchFormTeamPerson matchFormTeamPerson = (MatchFormTeamPerson) teamPersons.get(index);
        matchFormTeamPerson.hasPlayersPass = MatchFormTeamPerson.PLAYERSPASS_ABSENT;
        matchFormTeamPerson.hasIdentification = true;
        ((TeamSetupFragment) getTargetFragment()).hasChanged = true;
        PlayersPassPagerAdapter adapter = new PlayersPassPagerAdapter(PlayersPassDialogFragment.this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(index, false);
        updateUI();
        goToNextPage(pager);
    }

    /**
     * Animated move. ViewPager2 clamps an index past the last page, so on the last page the pager
     * stays where it is.
     */
    public final void goToNextPage(ViewPager2 pager) {
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        updateUI();
    }

    /**
     * Yes removes the person, and no keeps them and advances. Closing the dialog without a button
     * does neither.
     */
    public final void showRemoveDialog(int index, ViewPager2 pager) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.delete_from_team_setup)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> onRemoveConfirmed(index, pager, dialogInterface, i))
                .setNegativeButton(R.string.no, (dialogInterface, i) -> onRemoveCancelled(pager, dialogInterface, i))
                .create();

        alertDialog.show();
    }

    /**
     * Cancel leaves the person unchanged and stays on the same page.
     */
    public final void showNotApprovedDialog(int index, ViewPager2 pager) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_playerspass_message)
                .setNegativeButton(R.string.no, (dialogInterface, i) -> onNoIdentificationChosen(index, pager, dialogInterface, i))
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> onIdentificationChosen(index, pager, dialogInterface, i))
                .setNeutralButton(R.string.cancel, null)
                .create();

        alertDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the dialog starts, its window is made to wrap its content in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        showDwfControls = args.getBoolean("showDWFControls");
    }
}
