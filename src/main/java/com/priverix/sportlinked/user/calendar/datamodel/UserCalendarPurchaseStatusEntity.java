/*
 * Gson-mapped purchase status: a required Purchased flag plus an optional unconsumed-payment
 * object.
 */
package com.priverix.sportlinked.user.calendar.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.calendar.logic.UserCalendarPurchaseStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCalendarPurchaseStatusEntity implements Serializable {
    @SerializedName("Purchased")
    @NonNull
    public Boolean purchased;

    /**
     * This field uses the logic type UserCalendarPurchaseStatus.AppleUnconsumedPayment, not the
     * AppleUnconsumedPaymentEntity nested below.
     */
    @SerializedName("AppleUnconsumedPayment")
    @Nullable
    public UserCalendarPurchaseStatus.AppleUnconsumedPayment appleUnconsumedPayment;

    public UserCalendarPurchaseStatusEntity(@NonNull Boolean purchased) {
        this.purchased = purchased;
    }

    /**
     * Carries a token and data, both nullable. It has no constructor, so both stay null unless
     * set.
     */
    public static class AppleUnconsumedPaymentEntity implements Serializable {
        @SerializedName("PurchaseToken")
        @Nullable
        public String purchaseToken;
        @SerializedName("PurchaseData")
        @Nullable
        public String purchaseData;
    }
}
