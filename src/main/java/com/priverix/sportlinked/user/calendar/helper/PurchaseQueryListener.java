/*
 * Handles the list of owned in-app purchases queried after billing setup. The first purchase whose
 * products include the listener's product id is uploaded through CalendarPurchaseUtil, using the
 * listener's activity, team and dialog.
 */
package com.priverix.sportlinked.user.calendar.helper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingSetupListener listener;

    public PurchaseQueryListener(BillingSetupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // With no matching purchase, nothing happens here; the dialog is left to the purchase flow
        // started alongside this query.
        if (list.size() > 0) {
            for (Purchase purchase : list) {
                if (purchase.getProducts().contains(listener.productId)) {
                    CalendarPurchaseUtil.uploadPurchase(listener.activity, listener.team, purchase, listener.dialog, listener.productId);
                    return;
                }
            }
        }
    }
}
