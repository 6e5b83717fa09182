/*
 * Describes a named formation and its positions. The nested FormationPositionEntity carries one
 * position's id, function and X/Y coordinates.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchFormation;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchFormationEntity implements Serializable {

    @SerializedName("FormationId")
    @NonNull
    public String formationId;

    @SerializedName("FormationName")
    @NonNull
    public String formationName;

    /**
     * Typed as the logic-layer MatchFormation.FormationPosition, not the nested entity below, so
     * Gson fills this list with those objects.
     */
    @SerializedName("FormationPosition")
    @NonNull
    public List<MatchFormation.FormationPosition> formationPositionList;

    public MatchFormationEntity(@NonNull String formationId, @NonNull String formationName, @NonNull List<MatchFormation.FormationPosition> formationPositionList) {

        this.formationId = formationId;
        this.formationName = formationName;
        this.formationPositionList = formationPositionList;
    }

    /**
     * Holds one position. Because x and y are boxed Integers, a missing JSON key leaves them null
     * rather than zero, and unboxing them then throws.
     */
    public static class FormationPositionEntity implements Serializable {

        @SerializedName("PositionId")
        @NonNull
        public Integer positionId;

        @SerializedName("FunctionId")
        @NonNull
        public String functionId;

        @SerializedName("X")
        @NonNull
        public Integer x;

        @SerializedName("Y")
        @NonNull
        public Integer y;

        /**
         * Sets all four fields as given, with no range checks on the coordinates.
         */
        public FormationPositionEntity(@NonNull Integer positionId, @NonNull String functionId, @NonNull Integer x, @NonNull Integer y) {

            this.positionId = positionId;
            this.functionId = functionId;
            this.x = x;
            this.y = y;
        }
    }
}
