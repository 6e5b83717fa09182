package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialPaymentEntity;

import java.util.List;

/**
 * One payment record whose gross amount is split into sub-payment parts.
 */
public class OfficialPayment extends OfficialPaymentEntity {
    public OfficialPayment(@NonNull String timestamp, @NonNull Status status, @NonNull String merchantOrderId, @NonNull String paymentMethod, @NonNull String accountName, @NonNull Integer grossAmount, @NonNull List<SubPayment> parts) {
        super(timestamp, status, merchantOrderId, paymentMethod, accountName, grossAmount, parts);
    }

    /**
     * One part of a payment, holding only an integer amount.
     */
    public static class SubPayment extends SubPaymentEntity {
        public SubPayment(@NonNull Integer amount) {
            super(amount);
        }
    }
}
