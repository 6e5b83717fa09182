/*
 * Hosts the shared FormationFragment for one team in a match form and answers its
 * FormationInterface queries from the match info and that team's persons form. setArguments
 * rebuilds both objects and the viewOnly flag from the bundle. initUIAfterToolbar then adds the
 * child FormationFragment and wires toolbar back navigation. The formation id lives in the team
 * form's input form. It is read to find the current formation, its positions and its list index,
 * and it is written back by setFormationId. Players are split into field players and substitutes
 * by whether they hold a formation position.
 */
package com.priverix.sportlinked.matchform;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.FormationFragment;
import com.priverix.sportlinked.match.FormationInterface;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchFormation;
import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.match.viewmodel.MatchTeamPersonFormationViewModel;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;

import java.util.Collections;
import java.util.List;

public class MatchFormFormationFragment extends BaseToolbarFragment implements
        MatchFormStyleFragment, FormationInterface
{
    /**
     * Filled in setArguments; the interface methods below dereference it without null checks.
     */
    public MatchFormInfo matchFormInfo;
    public MatchFormTeamPersonsForm matchFormTeamPersonsForm;
    /**
     * Read from the "viewOnly" argument and defaults to true when that key is absent.
     */
    public boolean viewOnly;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_matchform_formation_parent;
    }

    @Override
    public int getTitle() {
        return R.string.show_formation;
    }

    @Override
    public boolean allowsBasePlayers() {
        return matchFormInfo.details.classAttributes.allowsBasePlayers;
    }

    @Override
    public int currentIndex() {
        // Returns 0 when there is no formation list. Otherwise it returns the list position of the
        // formation matching the stored id, or -1 from indexOf if that formation is not in the
        // list.
        return matchFormInfo.matchFormationList != null ? matchFormInfo.matchFormationList.indexOf(matchFormInfo.getFormation(matchFormTeamPersonsForm.inputForm != null ? matchFormTeamPersonsForm.inputForm.formationId : null)) : 0;
    }

    @Override
    public List<TeamPersonFunction> getAllFunctions() {
        return matchFormInfo.teamPersonFunctionList;
    }

    @Override
    public Drawable getField() {
        if(isFieldIndoor()){
            return ResourcesCompat.getDrawable(getResources(), R.drawable.field_indoor, null);
        } else {
            return ResourcesCompat.getDrawable(getResources(), R.drawable.field, null);
        }
    }

    @Override
    public String getFormationId() {
        // Null when the team form has no input form yet.
        return matchFormTeamPersonsForm.inputForm != null ? matchFormTeamPersonsForm.inputForm.formationId : null;
    }

    @Override
    public List<MatchFormation> getFormationList() {
        return matchFormInfo.matchFormationList;
    }

    @Override
    public List<MatchFormation.FormationPosition> getFormationPositionList() {
        // Looks up the formation by the stored id, or by null when there is no input form, and
        // reads its position list straight from the result.
        return matchFormInfo.getFormation(matchFormTeamPersonsForm.inputForm != null ? matchFormTeamPersonsForm.inputForm.formationId : null).formationPositionList;
    }

    @Override
    public List<? extends MatchTeamPerson> getPlayersWithFormationPosition() {
        // Players holding a formation position go on the field; the rest are returned by
        // getSubstitutes.
        return matchFormTeamPersonsForm.matchFormTeamPersons.getPlayersWithFormationPosition();
    }

    @Override
    public List<? extends MatchTeamPerson> getSubstitutes() {
        return matchFormTeamPersonsForm.matchFormTeamPersons.getPlayersWithoutFormationPosition();
    }

    @Override
    public TeamPersonFunction getTeamPersonFunction(String teamPersonFunctionId) {
        return matchFormInfo.getTeamPersonFunction(teamPersonFunctionId);
    }

    @Override
    public boolean isViewOnly() {
        return viewOnly;
    }

    @Override
    public MatchTeamPersonFormationViewModel getViewModel(MatchTeamPerson matchTeamPerson, boolean canEdit) {
        // Each view model gets an empty MatchEvents and false as its last flag.
        return new MatchTeamPersonFormationViewModel(matchTeamPerson, getActivity(), canEdit, new MatchEvents(Collections.emptyList()), false);
    }

    @Override
    public boolean isFieldIndoor() {
        // Indoor only under KNVB when the competition's sportId contains "-ZA-". For example, a
        // sportId of "X-ZA-1" gives the indoor field drawable.
        return Config.isKNVB() && matchFormInfo.details.competitionDetails.sportId.contains("-ZA-");
    }

    @Override
    public void didClick(MatchTeamPerson matchTeamPerson) {

    }

    @Override
    public void initUIAfterToolbar() {
        // The FormationFragment is added through the child manager into R.id.container. It queries
        // this fragment through FormationInterface.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, new FormationFragment(), null);
        fragmentTransaction.commit();
        NavigationActivity navigationActivity = (NavigationActivity) requireActivity();
        // Back navigation is wired only when the activity has a drawer toggle; otherwise the
        // toolbar is left as it is.
        if (navigationActivity.getActionBarDrawerToggle() != null) {
            navigationActivity.enableToolbarBackNavigation();
            navigationActivity.getActionBarDrawerToggle().setToolbarNavigationClickListener((v) -> navigateBack(navigationActivity, v));

        }
    }

    /**
     * Routes the toolbar navigation click to the activity's back handling.
     */
    public static void navigateBack (NavigationActivity navigationActivity, View v) {
        navigationActivity.onBackPressed();
    }

    @Override
    public void setArguments(Bundle bundle, boolean resetOnNull)
    {
        super.setArguments(bundle, resetOnNull);
        // The flag is read before the form objects, which are rebuilt from the same bundle.
        viewOnly = bundle.getBoolean("viewOnly", true);
        matchFormInfo = ArgsUtil.fromArgs(bundle, MatchFormInfo.class);
        matchFormTeamPersonsForm = ArgsUtil.fromArgs(bundle, MatchFormTeamPersonsForm.class);
    }

    @Override
    public void setFormationId(String formationId) {
        // With no input form, the chosen formation is not stored anywhere.
        if(matchFormTeamPersonsForm.inputForm != null) {
            matchFormTeamPersonsForm.inputForm.formationId = formationId;
        }
    }
}
