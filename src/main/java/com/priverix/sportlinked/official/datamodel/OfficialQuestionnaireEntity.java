package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no fields or behaviour of its own; it exists as an official-specific Questionnaire type.
 */
public class OfficialQuestionnaireEntity extends Questionnaire implements Serializable {
    /**
     * All arguments go straight to Questionnaire in the same order, so this signature must change
     * whenever that constructor does.
     */
    public OfficialQuestionnaireEntity(@NonNull String id, @NonNull Boolean required, @NonNull Boolean answered, @NonNull String title, @NonNull String description, @NonNull String startDate, @NonNull QuestionnaireEntity.Status status, @NonNull String endDate, @NonNull String reference, @NonNull List<Person> personList, @NonNull List<Questionnaire.Question> questionList) {
        super(id, required, answered, title, description, startDate, status, endDate, reference, personList, questionList);
    }
}
