/*
 * Gson-mapped set of questionnaire options: an id, a type string, and a list of Questionnaire
 * objects under the Questionnaire key, all three required by the constructor. The list holds the
 * shared Questionnaire type, not OfficialQuestionnaireEntity.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfficialQuestionnaireOptionsEntity implements Serializable {
    @SerializedName("QuestionnaireId")
    @NonNull
    public String questionnaireId;
    @SerializedName("Type")
    @NonNull
    public String type;
    @SerializedName("Questionnaire")
    @NonNull
    public List<Questionnaire> questionnaireList;

    public OfficialQuestionnaireOptionsEntity(@NonNull String questionnaireId, @NonNull String type, @NonNull List<Questionnaire> questionnaireList) {
        this.questionnaireId = questionnaireId;
        this.type = type;
        this.questionnaireList = questionnaireList;
    }
}
