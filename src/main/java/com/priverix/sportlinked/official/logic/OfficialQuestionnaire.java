/*
 * Logic-layer form of one questionnaire: ids and type, and whether it can be saved and sent. It
 * also holds the title, description, subtitle, status, a server-format start timestamp, the
 * persons it concerns and its questions, all passed unchanged to the entity.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialQuestionnaireEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.util.List;

public class OfficialQuestionnaire extends OfficialQuestionnaireEntity {
    public OfficialQuestionnaire(@NonNull String questionnaireId, @NonNull Boolean savable, @NonNull Boolean sendable, @NonNull String type, @NonNull String title, @NonNull String description, @NonNull QuestionnaireEntity.Status status, @NonNull String startDateTime, @NonNull String subtitle, @NonNull List<Person> subjectPersonsList, @NonNull List<Questionnaire.Question> questionList) {
        super(questionnaireId, savable, sendable, type, title, description, status, startDateTime, subtitle, subjectPersonsList, questionList);
    }
}
