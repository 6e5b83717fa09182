package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialQuestionnaireEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.util.List;

/**
 * A questionnaire assigned to an official, with open and mandatory flags, a status, an
 * availability window and the questions to answer.
 */
public class OfficialQuestionnaire extends OfficialQuestionnaireEntity {
    public OfficialQuestionnaire(@NonNull String id, @NonNull Boolean open, @NonNull Boolean mandatory, @NonNull String title, @NonNull String description, @NonNull String timestamp, @NonNull QuestionnaireEntity.Status status, @NonNull String startTimestamp, @NonNull String endTimestamp, @NonNull List<Person> persons, @NonNull List<Questionnaire.Question> questions) {
        super(id, open, mandatory, title, description, timestamp, status, startTimestamp, endTimestamp, persons, questions);
    }
}
