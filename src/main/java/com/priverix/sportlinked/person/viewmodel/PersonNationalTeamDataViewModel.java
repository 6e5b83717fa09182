/*
 * Turns a person's national-team record into ready-to-show strings built from string resources.
 * The team view model comes from the superclass. Every string is computed once in the constructor,
 * and the getters just return it.
 */
package com.priverix.sportlinked.person.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.logic.PersonNationalTeamData;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.DateUtil;

public class PersonNationalTeamDataViewModel extends PersonTeamStatisticsViewModel {
    public final String firstInterland;
    public final String totalInterlandGoals;
    public final String totalInterlands;
    public final String shirtNumber;
    public String function;
    public boolean isScrolling;

    public PersonNationalTeamDataViewModel(final PersonNationalTeamData personNationalTeamData, final Team team, final Context context, final boolean isScrolling) {
        super(team, context, isScrolling);

        // The same flag also goes to the superclass, which passes it on to the TeamViewModel.
        this.isScrolling = isScrolling;
        // The pattern "d MMMM yyyy" gives day, full month name and four-digit year.
        this.firstInterland = context.getString(R.string.first_interland, DateUtil.createClientDateString(personNationalTeamData.firstInterlandDate, "d MMMM yyyy"));
        this.totalInterlandGoals = context.getString(R.string.total_interland_goals, String.valueOf(personNationalTeamData.totalInterlandGoals));
        this.totalInterlands = context.getString(R.string.total_interlands, String.valueOf(personNationalTeamData.totalInterlands));
        // A missing shirt number is shown as "-" rather than the text "null".
        this.shirtNumber = context.getString(R.string.national_shirtnumber, personNationalTeamData.shirtNumber == null ? "-" : String.valueOf(personNationalTeamData.shirtNumber));

        // Function itself must be non-null, because its description is read directly. The function
        // field stays null when the description is null or empty.
        if (!TextUtils.isEmpty(personNationalTeamData.function.functionDescription)) {
            this.function = context.getString(R.string.national_function, personNationalTeamData.function.functionDescription);
        }
    }

    public String getFirstInterland() {
        return this.firstInterland;
    }

    public String getTotalInterlandGoals() {
        return this.totalInterlandGoals;
    }

    public String getTotalInterlands() {
        return this.totalInterlands;
    }

    public String getShirtNumber() {
        return this.shirtNumber;
    }

    public String getFunction() {
        return this.function;
    }
}
