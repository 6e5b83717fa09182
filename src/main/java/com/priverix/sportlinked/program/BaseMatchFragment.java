/*
 * Shared base for match screens that sets up two optional buttons and opens the screens behind
 * them. Subclasses call checkForEvaluatingOfficial, which sets up the DWF button through
 * setupDwfButton and the evaluate-officials button through setupEvaluateOfficialsButton. Each of
 * these records in a flag whether its button gets a click listener. The DWF button hands its match
 * to openMatchForm on the UI thread. The evaluate button posts a questionnaire request and opens
 * an OfficialFragment on success or when a completed-questionnaire condition is confirmed. The
 * three setup methods are synchronized on the fragment, so concurrent callers cannot interleave
 * their flag writes.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentProgram;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.logic.MatchOfficials;
import com.priverix.sportlinked.matchform.MatchFormFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.OfficialFragment;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.questionnaire.logic.UnionOfficialsQuestionnaireRequest;
import com.priverix.sportlinked.questionnaire.service.UnionOfficialsQuestionnaireRequestService;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMatchFragment extends RefreshFragment {
    /**
     * Set to true when setupDwfButton attaches a listener to the DWF button, and to false when it
     * declines or when no match item was given.
     */
    protected boolean canShowDwfButton;
    /**
     * Set to true when setupEvaluateOfficialsButton attaches its listener, and to false when
     * checkForEvaluatingOfficial finds the user may not evaluate.
     */
    protected boolean canShowEvaluateOfficialButton;

    /**
     * Opens MatchFormFragment for the given match with this fragment's arguments, the public match
     * id and the secretary flag.
     */
    public final void openMatchForm(ProgramItemMatch programMatchItem) {
        Fragment fragment = new MatchFormFragment();

        // Copies this fragment's arguments so the puts below leave them untouched, while every key
        // already present still reaches the match form.
        Bundle args = new Bundle(getArguments());

        // The tournament flag is only ever put as true and never cleared, so an
        // IS_CLUBTOURNAMENT_MATCH already in the copied arguments is kept for a plain match.
        if (programMatchItem instanceof ClubTournamentProgram.ProgramItemTournamentMatch) {
            args.putBoolean("IS_CLUBTOURNAMENT_MATCH", true);
        }

        args.putString("publicMatchId", programMatchItem.match.publicMatchId);
        args.putBoolean("is_secretary", programMatchItem.isSecretary);

        fragment.setArguments(args);

        openFragment(fragment);
    }

    /**
     * Routes openMatchForm through the activity's UI thread; when the fragment has no activity,
     * nothing opens.
     */
    public final void openMatchFormFromView(ProgramItemMatch programMatchItem, View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            openMatchForm(programMatchItem);
        });
    }

    /**
     * Decides whether the DWF button is usable: in the Voetbalnl build only club tournament
     * matches qualify, and in other builds every match does.
     */
    synchronized public void setupDwfButton(ProgramItemMatch programMatchItem) {
        if (Config.isVoetbalnlApp() && !(programMatchItem instanceof ClubTournamentProgram.ProgramItemTournamentMatch)) {
            canShowDwfButton = false;
        } else {
            canShowDwfButton = true;
            // Each call replaces the button's listener, so the form opens for the match item from
            // the most recent call.
            findViewById(R.id.dwf_button).setOnClickListener(view -> openMatchFormFromView(programMatchItem, view));
        }
    }

    /**
     * Runs both button checks for one match; a null match item turns the DWF flag off without
     * touching the button.
     */
    synchronized public void checkForEvaluatingOfficial(String matchId, boolean hasSecretaryRole, ProgramItemMatch programMatchItem, User user, MatchOfficials matchOfficials) {
        if (programMatchItem != null) {
            setupDwfButton(programMatchItem);
        } else {
            canShowDwfButton = false;
        }
        // All three conditions must hold: the secretary role, MatchOfficials reporting an official
        // linked to the match, and the user's personId not among the listed officials. Because of
        // short-circuiting, user is dereferenced only after the first two pass.
        if (hasSecretaryRole && MatchOfficials.hasOfficialLinkedToTheMatch(matchOfficials) && !MatchOfficials.isOfficialLinkedToTheMatch(matchOfficials.matchOfficialList, user.personId)) {
            setupEvaluateOfficialsButton(matchId);
        } else {
            canShowEvaluateOfficialButton = false;
        }
    }


    /**
     * Marks the evaluate button as usable and attaches a listener that requests an officials
     * questionnaire for matchId, then opens the result.
     */
    synchronized public void setupEvaluateOfficialsButton(String matchId){
        canShowEvaluateOfficialButton = true;
        findViewById(R.id.evaluate_officials_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireActivity throws if the fragment is detached at click time; the activity
                // is captured for both the progress dialog and the alert.
                final Activity activity = requireActivity();
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(getString(R.string.loading));
                // The progress dialog is non-cancelable, so the user cannot close it until one of
                // the callbacks below dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Posts a new request built from the match id and a null second value. The call
                // runs on the IO scheduler, its callbacks arrive on the main thread, and the
                // subscription goes through autoDisposeConverter.
                HttpApiCallerFactory.entity(getContext(), false).create(UnionOfficialsQuestionnaireRequestService.class).insertUnionOfficialsQuestionnaireRequest(matchId, new UnionOfficialsQuestionnaireRequest(matchId, null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(autoDisposeConverter())
                        .subscribe(new BaseObserver() {
                            @Override
                            public Context getContextForObserver() {
                                return BaseMatchFragment.this.getContext();
                            }

                            // Closes the progress dialog when BaseObserver signals that a callback
                            // is about to run.
                            @Override
                            public void onBeforeCallback() {
                                progressDialog.dismiss();
                            }

                            // Casts the result to UnionOfficialsQuestionnaireRequest; the
                            // questionnaires tab opens whatever the request contains.
                            @Override
                            public void onDone(Object retValue) {
                                openQuestionnaireTab((UnionOfficialsQuestionnaireRequest) retValue);
                            }

                            // Dismisses the progress dialog again and shows the condition text in
                            // a cancelable alert whose OK button goes to handleConditionDialog.
                            @Override
                            public boolean onConditionErrors(JSONObject jsonObject) throws JSONException {
                                progressDialog.dismiss();

                                String alertMessage = ConditionError.toString(jsonObject);

                                new AlertDialog.Builder(activity)
                                        .setMessage(alertMessage)
                                        .setPositiveButton(android.R.string.ok, (dialog, which) -> handleConditionDialog(jsonObject, dialog, which))
                                        .setCancelable(true)
                                        .create()
                                        .show();

                                return false;
                            }

                            // When the error carries QUESTIONNAIRE_COMPLETED, OK opens an
                            // OfficialFragment instead of only closing the alert; any other
                            // condition just dismisses it.
                            public final void handleConditionDialog(JSONObject jsonObject, DialogInterface dialogInterface, int which) {
                                if (ConditionError.contains(jsonObject, "QUESTIONNAIRE_COMPLETED")) {
                                    openFragment(OfficialFragment.newInstance(true, true));
                                } else {
                                    dialogInterface.dismiss();
                                }
                            }

                            public void openQuestionnaireTab(UnionOfficialsQuestionnaireRequest questionnaireRequest) {
                                // Opens OfficialFragment with the questionnaires tab selected
                                // through that tab's key.
                                OfficialFragment officialFragment = OfficialFragment.newInstance(true, OfficialFragment.Tab.QUESTIONNAIRES.key);
                                openFragment(officialFragment);
                            }
                        });

            }
        });
    }
}
