/*
 * Gson-mapped list of payments under the Payment key, together with a TotalAmount, both required
 * by the constructor. The total is stored as given and is not derived from the list.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.logic.OfficialPayment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfficialPaymentsEntity implements Serializable {
    @SerializedName("TotalAmount")
    @NonNull
    public Integer totalAmount;
    @SerializedName("Payment")
    @NonNull
    public List<OfficialPayment> paymentList;

    public OfficialPaymentsEntity(@NonNull Integer totalAmount, @NonNull List<OfficialPayment> paymentList) {
        this.totalAmount = totalAmount;
        this.paymentList = paymentList;
    }
}
