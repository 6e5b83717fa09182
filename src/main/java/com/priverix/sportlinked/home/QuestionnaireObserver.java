/*
 * Observer for a request that may or may not return a questionnaire; it closes the progress dialog
 * in onBeforeCallback. When a result is present it is handed to a QuestionnaireConsumer built
 * around this observer, and an empty result does nothing. The static openQuestionnaire forwards to
 * showQuestionnaire, which opens the questionnaire through NavigationActivity.
 */
package com.priverix.sportlinked.home;

import android.content.Context;

import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import java.util.Optional;

import unnamed.QuestionnaireConsumer;

public class QuestionnaireObserver extends BaseObserver<Optional<Questionnaire>> {
    private final NavigationActivity navigationActivity;
    private final ProgressDialog dialog;

    public QuestionnaireObserver(NavigationActivity navigationActivity, ProgressDialog dialog) {
        this.navigationActivity = navigationActivity;
        this.dialog = dialog;
    }

    @Override
    public void onBeforeCallback() {
        dialog.dismiss();
    }

    @Override
    public void onDone(Optional<Questionnaire> questionnaire) {
        onQuestionnaireResult(questionnaire);
    }

    @Override
    public Context getContextForObserver() {
        return navigationActivity;
    }

    public void onQuestionnaireResult(Optional<Questionnaire> questionnaire) {
        // ifPresent runs the consumer only for a non-empty Optional.
        questionnaire.ifPresent(new QuestionnaireConsumer(this));
    }

    /**
     * Static entry point that routes a questionnaire back into this observer's showQuestionnaire.
     */
    public static void openQuestionnaire(QuestionnaireObserver questionnaireObserver, Questionnaire questionnaire) {
        questionnaireObserver.showQuestionnaire(questionnaire);
    }

    public final void showQuestionnaire(Questionnaire t) {
        NavigationActivity.openQuestionnaire(navigationActivity, t);
    }
}
