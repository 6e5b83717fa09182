/*
 * Holds a team's logo choices in a tournament: shape options and primary and secondary colour
 * options, each carrying a selected flag. SelectableColor gives both colour kinds a shared view,
 * so the same code can read a colour value and toggle its selection; setSelected changes the
 * object in place.
 */
package com.priverix.sportlinked.club.tournament.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentTeamLogoEntity;

import java.util.List;

public class ClubTournamentTeamLogo extends ClubTournamentTeamLogoEntity {

    public ClubTournamentTeamLogo(@NonNull String publicTournamentId, @NonNull String publicTeamId, @NonNull List<Shape> shapeList, @NonNull List<PrimaryColor> primaryColorList, @NonNull List<SecondaryColor> secondaryColorList) {
        super(publicTournamentId, publicTeamId, shapeList, primaryColorList, secondaryColorList);
    }

    /**
     * Shape option identified by bucket, hash and name, with its own selected flag.
     */
    public static class Shape extends ShapeEntity {

        public Shape(@NonNull String bucket, @NonNull String hash, @NonNull String name, @NonNull Boolean selected) {
            super(bucket, hash, name, selected);
        }
    }

    /**
     * Common view over PrimaryColor and SecondaryColor. Both implementations read and write their
     * own selected field and return the color string as stored.
     */
    public interface SelectableColor {

        boolean isSelected();
        void setSelected(boolean selected);

        String getColor();
    }

    public static class PrimaryColor extends PrimaryColorEntity implements SelectableColor {

        public PrimaryColor(@NonNull String color, @NonNull Boolean selected) {
            super(color, selected);
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String getColor() {
            return this.color;
        }
    }

    public static class SecondaryColor extends SecondaryColorEntity implements SelectableColor {

        public SecondaryColor(@NonNull String color, @NonNull Boolean selected) {
            super(color, selected);
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String getColor() {
            return this.color;
        }
    }
}
