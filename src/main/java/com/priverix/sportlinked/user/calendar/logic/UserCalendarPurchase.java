/*
 * Logic-layer calendar purchase type with no members of its own; the purchase service sends it as
 * the request body and receives it as the reply.
 */
package com.priverix.sportlinked.user.calendar.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.calendar.datamodel.UserCalendarPurchaseEntity;

public class UserCalendarPurchase extends UserCalendarPurchaseEntity {

    public UserCalendarPurchase(@NonNull Boolean concept, @NonNull String purchaseToken, @NonNull String purchaseData, @NonNull String purchasePlatform, @NonNull String productSku) {
        super(concept, purchaseToken, purchaseData, purchasePlatform, productSku);
    }
}
