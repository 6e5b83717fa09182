/*
 * Gson-mapped wrapper that holds the questionnaire list under the Questionnaire key, using the
 * questionnaire module's logic type directly as the element type.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionnairesEntity implements Serializable {

    @SerializedName("Questionnaire")
    @NonNull
    public List<Questionnaire> questionnaireList;

    public QuestionnairesEntity(@NonNull List<Questionnaire> questionnaireList) {
        this.questionnaireList = questionnaireList;
    }

}
