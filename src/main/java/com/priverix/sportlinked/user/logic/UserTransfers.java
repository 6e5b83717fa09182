package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.user.datamodel.UserTransfersEntity;

import java.util.List;

/**
 * Transfer records of the user, each holding the source club, the target club and the status ids.
 */
public class UserTransfers extends UserTransfersEntity {

    public static class Transfer extends UserTransfersEntity.TransferEntity {

        public Transfer(@NonNull UnionStatusId unionStatusId, @NonNull FromStatusId fromStatusId, @NonNull ToStatusId toStatusId, @NonNull String id, @NonNull String name, @NonNull String code, @NonNull String privacy, @NonNull Boolean deleted, @NonNull Club fromClub, @NonNull Club toClub) {
            super(unionStatusId, fromStatusId, toStatusId, id, name, code, privacy, deleted, fromClub, toClub);
        }

    }

    public UserTransfers(@NonNull List<Transfer> transferList) {
        super(transferList);
    }
}
