/*
 * Holds a questionnaire's title, subtitle and description as Serializable strings copied once when
 * the model is built.
 */
package com.priverix.sportlinked.questionnaire.viewmodel

import com.priverix.sportlinked.questionnaire.logic.Questionnaire
import java.io.Serializable

class PersonalQuestionnaireModel(questionnaire: Questionnaire) : Serializable {
    var title: String = questionnaire.title
    var subtitle: String = questionnaire.subtitle
    var description: String = questionnaire.description
}
