/*
 * Program-item notification: the same base fields as a UserNotification (type, dates, details key,
 * flags, subject persons) plus a message, a sender and sender details. The constructor hands all
 * of them straight to UserNotificationProgramItemEntity.
 */
package com.priverix.sportlinked.user.homecontent.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.homecontent.datamodel.UserNotificationProgramItemEntity;

import java.util.List;

public class UserNotificationProgramItem extends UserNotificationProgramItemEntity {

    /**
     * The subject persons reuse UserNotification.SubjectPersons, so both notification kinds share
     * one subject-person type.
     */
    public UserNotificationProgramItem(
            @NonNull String type,
            @NonNull String created,
            @NonNull String expires,
            @NonNull String detailsKey,
            @NonNull Boolean sticky,
            @NonNull Boolean primary,
            @NonNull List<UserNotification.SubjectPersons> subjectPersonsList,
            @NonNull String message,
            @NonNull String from,
            @NonNull FromDetails fromDetails
    ) {
        super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, message, from, fromDetails);
    }

    /**
     * accountType is kept as the server's string; no parsing happens here.
     */
    public static class FromDetails extends FromDetailsEntity {
        /**
         * Forwards the account type string unchanged to FromDetailsEntity.
         */
        public FromDetails(@NonNull String accountType) {
            super(accountType);
        }
    }

}
