/*
 * Logic-layer form of a questionnaire id and type together with a list of questionnaires, passed
 * straight to the entity.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialQuestionnaireOptionsEntity;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.util.List;

public class OfficialQuestionnaireOptions extends OfficialQuestionnaireOptionsEntity {
    public OfficialQuestionnaireOptions(@NonNull String questionnaireId, @NonNull String type, @NonNull List<Questionnaire> questionnaireList) {
        super(questionnaireId, type, questionnaireList);
    }
}
