/*
 * Receives the result of connecting the shared billing client, and carries the activity, progress
 * dialog, product id and team on to the later purchase steps. When the connection succeeds it
 * starts two asynchronous calls on CalendarPurchaseUtil's client at once. One is a query for
 * in-app purchases the user already owns, whose matches PurchaseQueryListener uploads; the other
 * opens the product purchase flow. A failed setup or a lost connection closes the dialog and shows
 * an alert.
 */
package com.priverix.sportlinked.user.calendar.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

public class BillingSetupListener implements BillingClientStateListener {
    public final BaseActivity activity;
    public final ProgressDialog dialog;
    public final String productId;
    public final Team team;

    public BillingSetupListener(BaseActivity activity, ProgressDialog dialog, String productId, Team team) {
        this.activity = activity;
        this.dialog = dialog;
        this.productId = productId;
        this.team = team;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.OK) {
            // Neither call waits for the other, so an owned, unconsumed purchase of the same
            // product can be uploaded while the purchase screen is being launched.
            QueryPurchasesParams queryPurchases = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build();
            CalendarPurchaseUtil.getBillingClient().queryPurchasesAsync(queryPurchases, new PurchaseQueryListener(this));
            CalendarPurchaseUtil.launchProductPurchase(activity,
                    CalendarPurchaseUtil.getBillingClient(), dialog, productId);
        } else {
            // runOnUiThread dismisses at once when already on the UI thread and posts the
            // dismissal otherwise; the alert includes the numeric response code.
            activity.runOnUiThread(dialog::dismiss);
            Context context = activity;
            AlertUtil.showText(context,
                    context.getString(R.string.calendar_buying_coin_failed, String.valueOf(billingResult.getResponseCode())),
                    Style.INFO);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        activity.runOnUiThread(dialog::dismiss);
        AlertUtil.showText(activity, R.string.billing_service_disconnected, Style.ALERT);
    }
}
