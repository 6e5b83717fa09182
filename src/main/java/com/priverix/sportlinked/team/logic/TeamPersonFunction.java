/*
 * Team function made of a role id and a function id; two functions are equal when both match, with
 * a null function id matching only another null.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamPersonFunctionEntity;

import java.util.Objects;

public class TeamPersonFunction extends TeamPersonFunctionEntity {
    public TeamPersonFunction(@NonNull TeamPersonFunctionEntity.RoleId roleId, @NonNull String roleDescription) {
        super(roleId, roleDescription);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TeamPersonFunction) {
            return Objects.equals(this.functionId, ((TeamPersonFunction) other).functionId) &&
                    (this.roleId == ((TeamPersonFunction) other).roleId);
        }
        // Arguments that are not a TeamPersonFunction fall back to the inherited equality.
        return super.equals(other);
    }
}
