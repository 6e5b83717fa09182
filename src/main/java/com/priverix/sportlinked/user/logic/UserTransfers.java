/*
 * Holds a user's club transfer records; the list and every field of each Transfer pass straight to
 * the entity superclass.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.user.datamodel.UserTransfersEntity;

import java.util.List;

public class UserTransfers extends UserTransfersEntity {

    /**
     * One transfer between two clubs, with its union, from and to status ids, create and start
     * dates, sport description, dispensations and a sticky flag.
     */
    public static class Transfer extends UserTransfersEntity.TransferEntity {

        public Transfer(@NonNull UnionStatusId unionStatusId, @NonNull FromStatusId fromStatusId, @NonNull ToStatusId toStatusId, @NonNull String createDate, @NonNull String startDate, @NonNull String sportDescription, @NonNull String dispensations, @NonNull Boolean sticky, @NonNull Club to, @NonNull Club from) {
            super(unionStatusId, fromStatusId, toStatusId, createDate, startDate, sportDescription, dispensations, sticky, to, from);
        }

    }

    public UserTransfers(@NonNull List<Transfer> transferList) {
        super(transferList);
    }
}
