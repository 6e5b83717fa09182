/*
 * Gson-mapped wrapper whose only field is the list read from the OfficialQuestionnaire key,
 * holding logic-package OfficialQuestionnaire objects. The constructor stores the list it is
 * given.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.logic.OfficialQuestionnaire;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfficialQuestionnairesEntity implements Serializable {
    @SerializedName("OfficialQuestionnaire")
    @NonNull
    public List<OfficialQuestionnaire> officialQuestionnaireList;

    public OfficialQuestionnairesEntity(@NonNull List<OfficialQuestionnaire> officialQuestionnaireList) {
        this.officialQuestionnaireList = officialQuestionnaireList;
    }
}
