/*
 * Summary of one club tournament as read from JSON by Gson: its id, start and end timestamps,
 * name, optional sport description, status, a kernel-teams flag and the organizing club.
 */
package com.priverix.sportlinked.club.tournament.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClubTournamentEntity implements Serializable {

    public enum Status {
        SCHEDULED,
        FINAL,
        CANCELED;
    }

    @NonNull
    @SerializedName("PublicTournamentId")
    public String publicTournamentId;

    /**
     * Both timestamps stay raw strings; nothing here parses them or checks their order.
     */
    @NonNull
    @SerializedName("Timestamp")
    public String timestamp;

    @NonNull
    @SerializedName("EndTimestamp")
    public String endTimestamp;

    @NonNull
    @SerializedName("Name")
    public String name;

    @Nullable
    @SerializedName("SportDescription")
    public String sportDescription;

    @NonNull
    @SerializedName("Status")
    public Status status;

    @NonNull
    @SerializedName("KernelTeamsOnly")
    public Boolean kernelTeamsOnly;

    @NonNull
    @SerializedName("OrganizingClub")
    public Club organizingClub;

    /**
     * sportDescription is the only field this constructor does not set, so it stays null unless
     * Gson or a caller fills it.
     */
    public ClubTournamentEntity(@NonNull String publicTournamentId, @NonNull String timestamp, @NonNull String endTimestamp, @NonNull String name, @NonNull Status status, @NonNull Boolean kernelTeamsOnly, @NonNull Club organizingClub) {
        this.publicTournamentId = publicTournamentId;
        this.timestamp = timestamp;
        this.endTimestamp = endTimestamp;
        this.name = name;
        this.status = status;
        this.kernelTeamsOnly = kernelTeamsOnly;
        this.organizingClub = organizingClub;
    }
}
