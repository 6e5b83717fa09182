/*
 * Logo choices for one team in one tournament as read from JSON. It holds lists of shapes, primary
 * colors and secondary colors, and every entry carries a Selected flag. Each shape is an Image
 * built from a bucket and a hash, with a name added; each color is a plain string. The three list
 * fields are typed with the nested types of ClubTournamentTeamLogo, not with the entity classes
 * declared here.
 */
package com.priverix.sportlinked.club.tournament.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeamLogo;
import com.priverix.sportlinked.image.logic.Image;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubTournamentTeamLogoEntity implements Serializable {

    @NonNull
    @SerializedName("PublicTournamentId")
    public String publicTournamentId;

    @NonNull
    @SerializedName("PublicTeamId")
    public String publicTeamId;

    /**
     * Nothing here limits how many entries in a list are selected, so any number, including none,
     * may have selected set to true.
     */
    @NonNull
    @SerializedName("Shape")
    public List<ClubTournamentTeamLogo.Shape> shapeList;

    @NonNull
    @SerializedName("PrimaryColor")
    public List<ClubTournamentTeamLogo.PrimaryColor> primaryColorList;

    @NonNull
    @SerializedName("SecondaryColor")
    public List<ClubTournamentTeamLogo.SecondaryColor> secondaryColorList;

    /**
     * Stores all five references as given; the three lists are not copied.
     */
    public ClubTournamentTeamLogoEntity(@NonNull String publicTournamentId, @NonNull String publicTeamId, @NonNull List<ClubTournamentTeamLogo.Shape> shapeList, @NonNull List<ClubTournamentTeamLogo.PrimaryColor> primaryColorList, @NonNull List<ClubTournamentTeamLogo.SecondaryColor> secondaryColorList) {
        this.publicTournamentId = publicTournamentId;
        this.publicTeamId = publicTeamId;
        this.shapeList = shapeList;
        this.primaryColorList = primaryColorList;
        this.secondaryColorList = secondaryColorList;
    }

    public static class ShapeEntity extends Image implements Serializable {

        @NonNull
        @SerializedName("Selected")
        public Boolean selected;

        @NonNull
        @SerializedName("Name")
        public String name;

        /**
         * bucket and hash go to Image; name and selected are stored in this class.
         */
        public ShapeEntity(@NonNull String bucket, @NonNull String hash, @NonNull String name, @NonNull Boolean selected) {
            super(bucket, hash);
            this.name = name;
            this.selected = selected;
        }
    }

    /**
     * color is a raw string whose format is never checked here.
     */
    public static class PrimaryColorEntity implements Serializable {

        @NonNull
        @SerializedName("Selected")
        public Boolean selected;

        @NonNull
        @SerializedName("Color")
        public String color;

        public PrimaryColorEntity(@NonNull String color, @NonNull Boolean selected) {
            this.color = color;
            this.selected = selected;
        }
    }

    /**
     * Same fields and JSON keys as PrimaryColorEntity, kept as a separate type.
     */
    public static class SecondaryColorEntity implements Serializable {

        @NonNull
        @SerializedName("Selected")
        public Boolean selected;

        @NonNull
        @SerializedName("Color")
        public String color;

        public SecondaryColorEntity(@NonNull String color, @NonNull Boolean selected) {
            this.color = color;
            this.selected = selected;
        }
    }
}
