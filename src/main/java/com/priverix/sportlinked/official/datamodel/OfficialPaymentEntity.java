/*
 * Gson-mapped form of one payment: an identifier, a status with its text, a timestamp string, a
 * title, an optional description, a total amount and a list of sub-payments. Each sub-payment has
 * an amount and an optional description. Amounts are boxed Integers and timestamps stay strings.
 * Nothing here converts them or checks that the total matches the sub-payment amounts.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialPayment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfficialPaymentEntity implements Serializable {
    @SerializedName("PaymentId")
    @NonNull
    public String paymentId;
    /**
     * Gson matches enum constants by name, so the JSON value must be exactly PENDING or FULFILLED.
     * Any other value gives null here.
     */
    @SerializedName("Status")
    @NonNull
    public Status status;
    @SerializedName("StatusDescription")
    @NonNull
    public String statusDescription;
    @SerializedName("Timestamp")
    @NonNull
    public String timestamp;
    @SerializedName("Title")
    @NonNull
    public String title;
    /**
     * Not set by the constructor, so it is null unless it is filled from JSON or assigned later.
     */
    @SerializedName("Description")
    @Nullable
    public String description;
    @SerializedName("TotalAmount")
    @NonNull
    public Integer totalAmount;
    @SerializedName("SubPayment")
    @NonNull
    public List<OfficialPayment.SubPayment> subPaymentList;

    public OfficialPaymentEntity(@NonNull String paymentId, @NonNull Status status, @NonNull String statusDescription,
                                 @NonNull String timestamp, @NonNull String title, @NonNull Integer totalAmount,
                                 @NonNull List<OfficialPayment.SubPayment> subPaymentList) {
        this.paymentId = paymentId;
        this.status = status;
        this.statusDescription = statusDescription;
        this.timestamp = timestamp;
        this.title = title;
        this.totalAmount = totalAmount;
        this.subPaymentList = subPaymentList;
    }

    public static class SubPaymentEntity implements Serializable {
        @SerializedName("Description")
        @Nullable
        public String description;
        @SerializedName("Amount")
        @NonNull
        public Integer amount;

        public SubPaymentEntity(@NonNull Integer amount) {
            this.amount = amount;
        }
    }

    public enum Status {
        PENDING, FULFILLED
    }
}
