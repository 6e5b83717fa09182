/*
 * Gson-mapped national-team details for a person: their function in the team, plus optional shirt
 * number and international match statistics.
 */
package com.priverix.sportlinked.person.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonNationalTeamDataEntity implements Serializable {
    @SerializedName("Function")
    public @NonNull TeamPersonFunction function;
    @SerializedName("ShirtNumber")
    public @Nullable Integer shirtNumber;
    @SerializedName("TotalInterlands")
    public @Nullable Integer totalInterlands;
    @SerializedName("TotalInterlandGoals")
    public @Nullable Integer totalInterlandGoals;
    @SerializedName("FirstInterlandDate")
    public @Nullable String firstInterlandDate;

    /**
     * Only the function is required. All counts and the first-match date stay null until set.
     */
    public PersonNationalTeamDataEntity(@NonNull final TeamPersonFunction function) {
        this.function = function;
    }
}
