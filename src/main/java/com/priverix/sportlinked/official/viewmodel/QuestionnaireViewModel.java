/*
 * Maps a questionnaire to a list item model: an indicator color chosen by status, plus the title,
 * subtitle and description copied as they are.
 */
package com.priverix.sportlinked.official.viewmodel;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.io.Serializable;

@SuppressWarnings("Convert2Diamond")
public class QuestionnaireViewModel implements Serializable {

	public int indicatorColor;
	public String title;
	public String subtitle;
	public String description;

	public QuestionnaireViewModel(Questionnaire questionnaire) {
		// Closed, pending and final share the disabled color, cancelled uses invalid, and
		// unopened, new and changed use alert; a status that matches no case leaves indicatorColor
		// at 0.
		switch (questionnaire.status) {
			case CLOSED:
			case PENDING:
			case FINAL:
				indicatorColor = R.color.disabled;
				break;
			case CANCELLED:
				indicatorColor = R.color.invalid;
				break;
			case UNOPENED:
			case NEW:
			case CHANGED:
				indicatorColor = R.color.alert;
				break;
		}

		title = questionnaire.title;
		subtitle = questionnaire.subtitle;
		description = questionnaire.description;
	}
}
