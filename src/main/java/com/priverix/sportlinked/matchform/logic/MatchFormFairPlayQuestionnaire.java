/*
 * Pairs the fair-play questionnaires for both sides of a match. The home and away questionnaire
 * types are built from the same twelve fields and add no behaviour. Each passes its arguments
 * straight to its own entity superclass, and the outer constructor takes one of each.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.MatchFormFairPlayQuestionnaireEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.util.List;

public class MatchFormFairPlayQuestionnaire extends MatchFormFairPlayQuestionnaireEntity {
    /**
     * The parameter list and its order must match HomeQuestionnaire and the superclass call,
     * because all twelve values are passed positionally. Swapping two same-typed arguments, such
     * as title and description, would compile but store the wrong values.
     */
    public static class AwayQuestionnaire extends AwayQuestionnaireEntity {
        public AwayQuestionnaire(@NonNull String questionnaireId, @NonNull Boolean savable, @NonNull
                Boolean sendable, @NonNull String type, @NonNull String
                                         title, @NonNull String description, @NonNull
                                         QuestionnaireEntity.Status status, @NonNull String startDateTime, @NonNull String subtitle, @NonNull
                                         List<Person> subjectPersonsList, @NonNull List<Questionnaire.Question> questionList, @NonNull Boolean submitted) {
            super(questionnaireId, savable, sendable, type,
                  title, description, status, startDateTime, subtitle,
                  subjectPersonsList, questionList, submitted);
        }
    }

    /**
     * Its signature is the same as AwayQuestionnaire's, so a change to one should be copied to the
     * other, or the two sides of the form would diverge.
     */
    public static class HomeQuestionnaire extends HomeQuestionnaireEntity {
        public HomeQuestionnaire(@NonNull String questionnaireId, @NonNull Boolean savable, @NonNull
                Boolean sendable, @NonNull String type, @NonNull String
                                         title, @NonNull String description, @NonNull
                                         QuestionnaireEntity.Status status, @NonNull String startDateTime, @NonNull String subtitle, @NonNull
                                         List<Person> subjectPersonsList, @NonNull List<Questionnaire.Question> questionList, @NonNull Boolean submitted) {
            super(questionnaireId, savable, sendable, type,
                  title, description, status, startDateTime, subtitle,
                  subjectPersonsList, questionList, submitted);
        }
    }

    /**
     * The home questionnaire comes first and the away one second; both are Java types of their
     * own, so the compiler rejects a swapped pair.
     */
    public MatchFormFairPlayQuestionnaire(@NonNull HomeQuestionnaire homeQuestionnaire, @NonNull AwayQuestionnaire
            awayQuestionnaire) {
        super(homeQuestionnaire, awayQuestionnaire);
    }
}
