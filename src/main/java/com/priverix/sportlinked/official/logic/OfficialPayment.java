/*
 * Logic-layer form of one payment: an id, a status with its description, a timestamp, a title, a
 * total amount and a list of sub-payments, each of which holds only an amount.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialPaymentEntity;

import java.util.List;

public class OfficialPayment extends OfficialPaymentEntity {
    public OfficialPayment(@NonNull String paymentId, @NonNull Status status, @NonNull String statusDescription, @NonNull String timestamp, @NonNull String title, @NonNull Integer totalAmount, @NonNull List<SubPayment> subPaymentList) {
        super(paymentId, status, statusDescription, timestamp, title, totalAmount, subPaymentList);
    }

    public static class SubPayment extends SubPaymentEntity {
        public SubPayment(@NonNull Integer amount) {
            super(amount);
        }
    }
}
