/*
 * Official-specific questionnaire type that adds no fields or behaviour. Its constructor forwards
 * all eleven arguments unchanged, in the same order, to the Questionnaire superclass. Any change
 * to that superclass constructor's parameters must be mirrored here.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.io.Serializable;
import java.util.List;

public class OfficialQuestionnaireEntity extends Questionnaire implements Serializable {
    public OfficialQuestionnaireEntity(@NonNull String questionnaireId, @NonNull Boolean savable, @NonNull Boolean sendable, @NonNull String type, @NonNull String title, @NonNull String description, @NonNull QuestionnaireEntity.Status status, @NonNull String startDateTime, @NonNull String subtitle, @NonNull List<Person> subjectPersonsList, @NonNull List<Questionnaire.Question> questionList) {
        super(questionnaireId, savable, sendable, type, title, description, status, startDateTime, subtitle, subjectPersonsList, questionList);
    }
}
