/*
 * Base view model for program rows that show a name, a location, an icon and a presence pie chart,
 * keyed by a tag built from the item, the perspective's person and a suffix. Subclasses provide
 * the chart data through the ShortCircuitViewModel contract as a stream of ClubPieChartViewModel
 * values.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ui.PieChart;
import com.priverix.sportlinked.util.viewmodel.ShortCircuitViewModel;

public abstract class ProgramItemClubPieChartViewModel extends ProgramItemViewModel implements ShortCircuitViewModel<ProgramItemClubPieChartViewModel.ClubPieChartViewModel> {
	@NonNull
	public final String tag;
	@NonNull
	public String text;
	@NonNull
	public String location;
	@NonNull
	public int iconId;

	public ProgramItemClubPieChartViewModel(ProgramItem programItem, @NonNull UserChildPerspective perspective, @NonNull String text, @NonNull String location, @NonNull int iconId, @Nullable String suffix) {
		super(programItem);
		// The tag joins the item's detailsKey, the perspective's person id and the suffix by
		// string concatenation. A null suffix therefore appears as the text "null", and the same
		// item seen from two persons gets two different tags.
		this.tag = programItem.detailsKey + perspective.getPersonId() + suffix;
		this.text = text;
		this.location = location;
		this.iconId = iconId;
	}

	@NonNull
	@Override
	public String getTag() {
		return tag;
	}

	/**
	 * Holds the state for the chart area of a row: an optional chart, an icon resource, a function
	 * label and visibility values for the label, the chart and a progress view.
	 */
	public static class ClubPieChartViewModel {

		@Nullable
		public PieChart pieChart;
		@DrawableRes
		public int icon;
		@Nullable
		public String function;
		@NonNull
		public int functionVisibility;
		@NonNull
		public int pieChartVisibility;
		@NonNull
		public int progressVisibility;

		public ClubPieChartViewModel(@Nullable final PieChart pieChart, @DrawableRes final int icon, @Nullable final String function, final int progressVisibility, final int pieChartVisibility) {
			this.pieChart = pieChart;
			this.icon = icon;
			// Derived from the label rather than passed in: both null and "" give GONE, and any
			// other text gives VISIBLE.
			this.functionVisibility = TextUtils.isEmpty(function) ? View.GONE : View.VISIBLE;
			this.function = function;
			this.progressVisibility = progressVisibility;
			this.pieChartVisibility = pieChartVisibility;
		}
	}
}
