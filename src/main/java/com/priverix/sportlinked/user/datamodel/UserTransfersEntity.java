/*
 * Models a user's club transfers as read from JSON: an optional person id and domain, plus a list
 * of transfers. Each TransferEntity carries three separate status enums, one each for the union,
 * the source club and the destination club. It also holds dates, sport, dispensations, remarks and
 * the two Club objects.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.user.logic.UserTransfers;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserTransfersEntity implements Serializable {

    @SerializedName("PersonId")
    @Nullable
    public String personId;

    @SerializedName("Domain")
    @Nullable
    public String domain;

    @SerializedName("Transfer")
    @NonNull
    public List<UserTransfers.Transfer> transferList;

    /**
     * Only the transfer list is required. personId and domain stay null unless assigned later or
     * supplied from JSON.
     */
    public UserTransfersEntity(@NonNull List<UserTransfers.Transfer> transferList) {
        this.transferList = transferList;
    }

    public static class TransferEntity implements Serializable {

        public enum UnionStatusId {
            APPROVED, CONFIRM, DENIED, CLARIFY
        }

        public enum FromStatusId {
            APPROVED, CONFIRM, DENIED
        }

        public enum ToStatusId {
            APPROVED, REVOKED
        }

        @SerializedName("UnionStatusId")
        @NonNull
        public UnionStatusId unionStatusId;

        @SerializedName("FromStatusId")
        @NonNull
        public FromStatusId fromStatusId;

        @SerializedName("ToStatusId")
        @NonNull
        public ToStatusId toStatusId;

        /**
         * Dates are kept as unparsed strings, so any comparison or formatting must parse them
         * first.
         */
        @SerializedName("CreateDate")
        @NonNull
        public String createDate;

        @SerializedName("StartDate")
        @NonNull
        public String startDate;

        @SerializedName("SportDescription")
        @NonNull
        public String sportDescription;

        @SerializedName("Dispensations")
        @NonNull
        public String dispensations;

        @SerializedName("Sticky")
        @NonNull
        public Boolean sticky;

        /**
         * Each remark is optional and sits next to the party it belongs to. None of the three is
         * set by the constructor.
         */
        @SerializedName("UnionRemarks")
        @Nullable
        public String unionRemarks;

        @SerializedName("To")
        @NonNull
        public Club to;

        @SerializedName("ToRemarks")
        @Nullable
        public String toRemarks;

        @SerializedName("From")
        @NonNull
        public Club from;

        @SerializedName("FromRemarks")
        @Nullable
        public String fromRemarks;

        public TransferEntity(
                @NonNull UnionStatusId unionStatusId,
                @NonNull FromStatusId fromStatusId,
                @NonNull ToStatusId toStatusId,
                @NonNull String createDate,
                @NonNull String startDate,
                @NonNull String sportDescription,
                @NonNull String dispensations,
                @NonNull Boolean sticky,
                @NonNull Club to,
                @NonNull Club from
        ) {
            this.unionStatusId = unionStatusId;
            this.fromStatusId = fromStatusId;
            this.toStatusId = toStatusId;
            this.createDate = createDate;
            this.startDate = startDate;
            this.sportDescription = sportDescription;
            this.dispensations = dispensations;
            this.sticky = sticky;
            this.to = to;
            this.from = from;
        }
    }
}
