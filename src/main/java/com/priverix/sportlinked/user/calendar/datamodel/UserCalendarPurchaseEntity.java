/*
 * Gson-mapped record of one calendar purchase, with each field bound to a JSON key through
 * SerializedName.
 */
package com.priverix.sportlinked.user.calendar.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCalendarPurchaseEntity implements Serializable {
    @SerializedName("Concept")
    @NonNull
    public Boolean concept;
    @SerializedName("PurchaseToken")
    @NonNull
    public String purchaseToken;
    @SerializedName("PurchaseData")
    @NonNull
    public String purchaseData;
    @SerializedName("PurchasePlatform")
    @NonNull
    public String purchasePlatform;
    @SerializedName("ProductSku")
    @NonNull
    public String productSku;
    /**
     * publicTeamId and user are not constructor parameters. They stay null unless assigned
     * afterwards, which their Nullable markings allow.
     */
    @SerializedName("PublicTeamId")
    @Nullable
    public String publicTeamId;
    @SerializedName("User")
    @Nullable
    public Boolean user;

    public UserCalendarPurchaseEntity(@NonNull Boolean concept, @NonNull String purchaseToken, @NonNull String purchaseData, @NonNull String purchasePlatform, @NonNull String productSku) {
        this.concept = concept;
        this.purchaseToken = purchaseToken;
        this.purchaseData = purchaseData;
        this.purchasePlatform = purchasePlatform;
        this.productSku = productSku;
    }
}
