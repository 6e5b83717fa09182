package com.priverix.sportlinked.user.homecontent.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.homecontent.datamodel.UserNotificationProgramItemEntity;

import java.util.List;

/**
 * Program item variant of a user notification, adding message, title and a start date.
 */
public class UserNotificationProgramItem extends UserNotificationProgramItemEntity {

    public UserNotificationProgramItem(
            @NonNull String publicUserId,
            @NonNull String type,
            @NonNull String detailsKey,
            @NonNull String created,
            @NonNull Boolean sticky,
            @NonNull Boolean read,
            @NonNull List<UserNotification.SubjectPersons> subjectPersons,
            @NonNull String message,
            @NonNull String title,
            @NonNull FromDetails fromDetails
    ) {
        super(publicUserId, type, detailsKey, created, sticky, read, subjectPersons, message, title, fromDetails);
    }

    /**
     * fromDate is kept as the server's date string; no parsing happens here.
     */
    public static class FromDetails extends FromDetailsEntity {
        public FromDetails(@NonNull String fromDate) {
            super(fromDate);
        }
    }

}
