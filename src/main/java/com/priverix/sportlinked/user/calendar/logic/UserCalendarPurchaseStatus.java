/*
 * Logic-layer purchase status type that only forwards its purchased flag to the entity, and
 * exposes the nested payment type under the logic package.
 */
package com.priverix.sportlinked.user.calendar.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.calendar.datamodel.UserCalendarPurchaseStatusEntity;

public class UserCalendarPurchaseStatus extends UserCalendarPurchaseStatusEntity {

    public UserCalendarPurchaseStatus(@NonNull Boolean purchased) {
        super(purchased);
    }

    /**
     * Declares no constructor and so relies on the implicit no-argument one, which calls the
     * entity's no-argument constructor.
     */
    public static class AppleUnconsumedPayment extends UserCalendarPurchaseStatusEntity.AppleUnconsumedPaymentEntity {
    }
}
