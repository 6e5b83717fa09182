/*
 * Gson-mapped pair of fair-play questionnaires for one match, one for the home side and one for
 * the away side. The outer class holds the logic-layer HomeQuestionnaire and AwayQuestionnaire
 * objects. The two nested entities extend Questionnaire and add only a Submitted flag, passing
 * their first eleven constructor arguments straight to the Questionnaire constructor in the same
 * order.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.logic.MatchFormFairPlayQuestionnaire;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchFormFairPlayQuestionnaireEntity implements Serializable {
    @SerializedName("HomeQuestionnaire")
    @NonNull
    public MatchFormFairPlayQuestionnaire.HomeQuestionnaire homeQuestionnaire;
    @SerializedName("AwayQuestionnaire")
    @NonNull
    public MatchFormFairPlayQuestionnaire.AwayQuestionnaire awayQuestionnaire;

    /**
     * Both sides are required, and the constructor stores the two references exactly as given.
     */
    public MatchFormFairPlayQuestionnaireEntity(@NonNull MatchFormFairPlayQuestionnaire.HomeQuestionnaire homeQuestionnaire, @NonNull MatchFormFairPlayQuestionnaire.AwayQuestionnaire awayQuestionnaire) {
        this.homeQuestionnaire = homeQuestionnaire;
        this.awayQuestionnaire = awayQuestionnaire;
    }

    /**
     * Every value except submitted is held by the Questionnaire superclass, and Gson includes
     * inherited fields, so the JSON keys for those values come from that class's own mapping.
     */
    public static class HomeQuestionnaireEntity extends Questionnaire implements Serializable {
        @SerializedName("Submitted")
        @NonNull
        public Boolean submitted;

        /**
         * The eleven leading values go to super by position, so swapping two same-typed Strings
         * such as title and subtitle compiles without error but puts data in the wrong field.
         */
        public HomeQuestionnaireEntity(@NonNull String questionnaireId, @NonNull Boolean savable, @NonNull Boolean sendable, @NonNull String type, @NonNull String title, @NonNull String description, @NonNull QuestionnaireEntity.Status status, @NonNull String startDateTime, @NonNull String subtitle, @NonNull List<Person> subjectPersonsList, @NonNull List<Question> questionList, @NonNull Boolean submitted) {
            super(questionnaireId, savable, sendable, type, title, description, status, startDateTime, subtitle, subjectPersonsList, questionList);
            this.submitted = submitted;
        }
    }

    /**
     * Field-for-field identical to HomeQuestionnaireEntity, including the Submitted key and the
     * positional super call.
     */
    public static class AwayQuestionnaireEntity extends Questionnaire implements Serializable {
        @SerializedName("Submitted")
        @NonNull
        public Boolean submitted;

        public AwayQuestionnaireEntity(@NonNull String questionnaireId, @NonNull Boolean savable, @NonNull Boolean sendable, @NonNull String type, @NonNull String title, @NonNull String description, @NonNull QuestionnaireEntity.Status status, @NonNull String startDateTime, @NonNull String subtitle, @NonNull List<Person> subjectPersonsList, @NonNull List<Question> questionList, @NonNull Boolean submitted) {
            super(questionnaireId, savable, sendable, type, title, description, status, startDateTime, subtitle, subjectPersonsList, questionList);
            this.submitted = submitted;
        }
    }
}
