/*
 * Turns one weekday availability entry into display values: the weekday name as the title, plus a
 * drawable pair and a text that depend on whether the day is available.
 */
package com.priverix.sportlinked.official.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.official.logic.OfficialAvailabilityItem;
import com.priverix.sportlinked.util.DateUtil;

import java.io.Serializable;

@SuppressWarnings("Convert2Diamond")
public class OfficialAvailabilityItemViewModel implements Serializable {

	public String title;

	public int backgroundResource;

	public int indicatorResource;

	public String description;

	/**
	 * The context is read only in the unavailable branch, to load the localized text.
	 */
	public OfficialAvailabilityItemViewModel(OfficialAvailabilityItem item, Context context) {
		title = DateUtil.getClientWeekDay(item.weekday);
		if (item.available) {
			backgroundResource = R.drawable.circle_positive_color;
			indicatorResource = R.drawable.check_light;
			// The description is the formatted start time and end time joined by " - ".
			description = DateUtil.getFormattedTime(item.from) + " - " + DateUtil.getFormattedTime(item.to);
		} else {
			backgroundResource = R.drawable.circle_negative_color;
			indicatorResource = R.drawable.cross_light;
			description = context.getString(R.string.official_availability_not_available);
		}
	}
}
