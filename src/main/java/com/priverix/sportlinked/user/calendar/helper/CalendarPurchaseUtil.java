/*
 * Runs the in-app purchase of a calendar, for a team or for the user alone, from a server check
 * through Google Play Billing to recording the purchase on the server. purchaseCalendarStep1
 * fetches the purchase status and the product SKU together. connectBillingClient then replaces the
 * shared static billingClient and hands setup to BillingSetupListener, and
 * queryProductAndLaunchFlow opens the purchase screen. A completed purchase goes through
 * sendPurchaseToServer, then consumePurchase on that same static client, then savePurchaseToServer
 * with concept set to false, which broadcasts CALENDAR_UPDATED. The ProgressDialog created in the
 * first step is passed along the whole chain and dismissed when a step reports failure or the
 * final save completes.
 */
package com.priverix.sportlinked.user.calendar.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.calendar.logic.UserCalendarPurchase;
import com.priverix.sportlinked.user.calendar.logic.UserCalendarPurchaseStatus;
import com.priverix.sportlinked.user.calendar.logic.UserCalendars;
import com.priverix.sportlinked.user.calendar.service.UserCalendarPurchaseService;
import com.priverix.sportlinked.user.calendar.service.UserCalendarPurchaseStatusService;
import com.priverix.sportlinked.user.calendar.service.UserCalendarsService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarPurchaseUtil {
    /**
     * Shared by every step here and by BillingSetupListener through getBillingClient. Each
     * connectBillingClient call replaces it, so the consume step acts on the most recently
     * connected client.
     */
    public static BillingClient billingClient;
    /**
     * Action of the local broadcast sent once the purchase has been saved with concept set to
     * false.
     */
    public static final String CALENDAR_UPDATED = "CALENDAR_UPDATED";



    /**
     * Method to purchase calendar, using startPurchaseFlow
     *
     * @param activity activity
     * @param team team
     */
    public static void purchaseCalendarStep1(BaseActivity activity, Team team) {
        // Not cancelable, so the dialog stays up until one of the later callbacks dismisses it.
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage(activity.getString(R.string.processing));
        pd.setCancelable(false);
        pd.show();

        // With a team, the status is requested for that team's publicTeamId; without one, the
        // overload taking true is used, the same split sendPurchaseToServer makes when it marks a
        // purchase with user set to true.
        Single<UserCalendarPurchaseStatus> calendarPurchaseStatusSingle =
                (team != null ? HttpApiCallerFactory.entity(activity, false).create(UserCalendarPurchaseStatusService.class).getUserCalendarPurchaseStatus(team.publicTeamId) :
                        HttpApiCallerFactory.entity(activity, false).create(UserCalendarPurchaseStatusService.class).getUserCalendarPurchaseStatus(true));

        Single<UserCalendars> userCalendarsSingle =
                HttpApiCallerFactory.entity(activity, false).create(UserCalendarsService.class).getUserCalendars();

        // zip emits only after both requests succeed, pairing the status first and the calendars
        // second; a failure in either one ends the stream and goes to the error overrides below.
        Single.zip(calendarPurchaseStatusSingle, userCalendarsSingle, Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onDone(Object object) {
                        // The zip combiner built a kotlin Pair, so the untyped result is cast back
                        // to one here.
                        Pair uncheckedCalendarUserPair = (Pair) object;
                        handlePair(uncheckedCalendarUserPair);
                    }

                    public void handlePair(Pair uncheckedCalendarUserPair) {
                        UserCalendarPurchaseStatus status = (UserCalendarPurchaseStatus) uncheckedCalendarUserPair.getFirst();
                        UserCalendars userCalendars = (UserCalendars) uncheckedCalendarUserPair.getSecond();
                        // An already purchased calendar stops the flow here; otherwise the
                        // productSku that the server returned with the calendars becomes the
                        // product to buy.
                        if (status.purchased) {
                            AlertUtil.showText(activity, R.string.calendar_already_purchased, Style.INFO);
                            pd.dismiss();
                        } else {
                            startPurchaseFlow(activity, team, pd, userCalendars.productSku);
                        }
                    }

                    @Override
                    public boolean onConditionErrors(JSONObject jsonObject) throws JSONException {
                        // Dismisses before delegating, so the dialog closes whatever the base
                        // observer then does with the error.
                        pd.dismiss();
                        return super.onConditionErrors(jsonObject);
                    }

                    @Override
                    public boolean onOtherError(Throwable error) {
                        pd.dismiss();
                        return super.onOtherError(error);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * Method to start calendar purchase flow. Will be called from {@link #purchaseCalendarStep1}.
     */
    public static void startPurchaseFlow(BaseActivity activity,
                                         final Team team,
                                         ProgressDialog pd,
                                         final String productId) {
        connectBillingClient(activity, team, pd, productId);
    }

    /**
     * Connects the billing client to start the purchase flow
     */
    public static void connectBillingClient(final BaseActivity activity,
                                            final Team team,
                                            final ProgressDialog dialog,
                                            final String productSku) {
        // Ending and dropping any earlier client before building a new one leaves a single
        // connection, whose listener carries this call's team, dialog and product.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        // This listener receives the outcome of the purchase screen that queryProductAndLaunchFlow
        // launches later, once setup has succeeded.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                // Only the first purchase whose products contain this SKU is uploaded, and the
                // return skips the failure alert. Any other result falls through to the alert with
                // its code; for example, a cancel reported as USER_CANCELED shows "1".
                if (purchases != null && purchases.size() > 0) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getProducts().contains(productSku)) {
                            uploadPurchase(activity, team, purchase, dialog, productSku);
                            return;
                        }
                    }
                }
                AlertUtil.showText(activity,
                        activity.getString(R.string.calendar_buying_coin_failed, String.valueOf(billingResult.getResponseCode())),
                        Style.ALERT);
                activity.runOnUiThread(dialog::dismiss);
            }
        }).build();
        // The connection is asynchronous, so nothing more happens until BillingSetupListener
        // receives the setup result.
        billingClient.startConnection(new BillingSetupListener(activity, dialog, productSku, team));
    }

    /**
     * Launches the purchase of the product, see {@link #queryProductAndLaunchFlow}
     */
    public static void launchProductPurchase(Activity activity,
                                             BillingClient billingClient,
                                             ProgressDialog dialog,
                                             String productSKU) {
        queryProductAndLaunchFlow(activity, billingClient, dialog, productSKU);
    }

    /**
     * Queries information about the product that the user is trying to purchase and launches the billing flow if it exists
     */
    public static void queryProductAndLaunchFlow(final Activity activity,
                                                 final BillingClient billingClient,
                                                 final ProgressDialog dialog,
                                                 final String productSKU) {
        // A single in-app product is queried by its id, so the response is expected to hold at
        // most that product's details.
        List<QueryProductDetailsParams.Product> productList = new ArrayList<QueryProductDetailsParams.Product>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productSKU)
                .setProductType(BillingClient.SkuType.INAPP)
                .build());

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        // The callback runs after the query completes. A non-OK code dismisses the dialog and
        // shows an alert with that code.
        billingClient.queryProductDetailsAsync(
                params,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetails) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // With an OK result but no details for the id, no flow is launched,
                            // and this branch neither dismisses the dialog nor shows an alert.
                            if (skuDetails.size() > 0) {
                                ProductDetails productDetails = skuDetails.get(0);
                                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList();
                                productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());

                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList).build();

                                // The result of the purchase screen arrives at the
                                // PurchasesUpdatedListener set in connectBillingClient, not here.
                                billingClient.launchBillingFlow(activity, flowParams);
                            }
                        } else {
                            activity.runOnUiThread(dialog::dismiss);
                            AlertUtil.showText(activity,
                                    activity.getString(R.string.calendar_buying_coin_failed, String.valueOf(billingResult.getResponseCode())),
                                    Style.INFO);
                        }
                    }
                });
    }

    /**
     * Uploads the purchase to the API, with the option to send it with a team-id or without one (hence the nullcheck)
     */
    public static void uploadPurchase(final BaseActivity activity,
                                      final Team team,
                                      final Purchase purchase,
                                      final ProgressDialog dialog,
                                      final String productSku) {
        sendPurchaseToServer(activity, team, purchase, dialog, productSku);
    }

    /**
     * Method to submit the consumed purchase to the server
     */
    public static void submitPurchase(BaseActivity activity,
                                      UserCalendarPurchase userCalendarPurchase,
                                      ProgressDialog dialog) {
        savePurchaseToServer(activity, userCalendarPurchase, dialog);
    }

    /**
     * Consumes the purchase
     */
    public static void consumePurchaseForUser(BaseActivity activity,
                                              UserCalendarPurchase userCalendarPurchase,
                                              Purchase purchase,
                                              ProgressDialog dialog) {
        consumePurchase(activity, userCalendarPurchase, purchase, dialog);
    }

    /**
     * Method to save the purchase as no longer concept on the server
     */
    public static void savePurchaseToServer(BaseActivity activity, UserCalendarPurchase userCalendarPurchase, ProgressDialog dialog) {
        // The object built in sendPurchaseToServer is sent a second time, now with concept set to
        // false. The first insert went out before the purchase was consumed.
        userCalendarPurchase.concept = false;
        Single<UserCalendarPurchase> observable;
        UserCalendarPurchaseService userCalendarPurchaseService = HttpApiCallerFactory.entity(activity, false).create(UserCalendarPurchaseService.class);
        // The endpoint follows publicTeamId, which sendPurchaseToServer sets only when a team was
        // given; otherwise the overload taking true is used.
        if (userCalendarPurchase.publicTeamId != null) {
            observable = userCalendarPurchaseService.insertUserCalendarPurchase(userCalendarPurchase.publicTeamId, userCalendarPurchase);
        } else {
            observable = userCalendarPurchaseService.insertUserCalendarPurchase(true, userCalendarPurchase);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onBeforeCallback() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDone(Object object) {
                        UserCalendarPurchase savedCalendarPurchase = (UserCalendarPurchase) object;
                        handleSaved(savedCalendarPurchase);
                    }

                    public void handleSaved(UserCalendarPurchase savedCalendarPurchase) {
                        // Success shows a confirmation and sends CALENDAR_UPDATED through
                        // LocalBroadcastManager, which delivers only to receivers registered
                        // inside this app.
                        AlertUtil.showText(activity, R.string.calendar_link_sent, Style.CONFIRM);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(CALENDAR_UPDATED));
                    }

                    @Override
                    public boolean onConditionErrors(JSONObject jsonObject) throws JSONException {
                        dialog.dismiss();
                        return super.onConditionErrors(jsonObject);
                    }

                    @Override
                    public boolean onOtherError(Throwable error) {
                        dialog.dismiss();
                        return super.onOtherError(error);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * Sends the purchase to the server and consumes it afterwards
     */
    public static void sendPurchaseToServer(BaseActivity activity,
                                            final Team team,
                                            Purchase purchase,
                                            ProgressDialog dialog,
                                            final String productSku) {
        // Sends the purchase token and Play's original JSON, along with the platform "ANDROID" and
        // the SKU. savePurchaseToServer later sends this same object again with concept set to
        // false.
        UserCalendarPurchase userCalendarPurchase = new UserCalendarPurchase(true, purchase.getPurchaseToken(),
                purchase.getOriginalJson(), "ANDROID", productSku);
        // A team links the purchase through publicTeamId; without one, user is set to true
        // instead, and both inserts pick their endpoint from which of these is set.
        if (team != null) {
            userCalendarPurchase.publicTeamId = team.publicTeamId;
        } else {
            userCalendarPurchase.user = true;
        }
        Single<UserCalendarPurchase> observable;
        UserCalendarPurchaseService userCalendarPurchaseService = HttpApiCallerFactory.entity(activity, false).create(UserCalendarPurchaseService.class);
        if (team != null) {
            observable = userCalendarPurchaseService.insertUserCalendarPurchase(userCalendarPurchase.publicTeamId, userCalendarPurchase);
        } else {
            observable = userCalendarPurchaseService.insertUserCalendarPurchase(true, userCalendarPurchase);
        }
        // The purchase reaches the server before it is consumed on Play. Consumption is attempted
        // only after this insert succeeds, and the error paths dismiss the dialog without
        // consuming.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onDone(Object object) {
                        UserCalendarPurchase savedCalendarPurchase = (UserCalendarPurchase) object;
                        handlePurchase(savedCalendarPurchase);
                    }

                    // The object the server returns is not used; the locally built
                    // userCalendarPurchase is the one passed on to consumption and to the final
                    // save.
                    public void handlePurchase(UserCalendarPurchase savedCalendarPurchase) {
                        consumePurchaseForUser(activity, userCalendarPurchase, purchase, dialog);
                    }

                    @Override
                    public boolean onConditionErrors(JSONObject jsonObject) throws JSONException {
                        dialog.dismiss();
                        return super.onConditionErrors(jsonObject);
                    }

                    @Override
                    public boolean onOtherError(Throwable error) {
                        dialog.dismiss();
                        return super.onOtherError(error);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * Consumes the purchase if the billing client is ready
     *
     * @param activity
     * @param userCalendarPurchase submitted after a successful consume
     */
    public static void consumePurchase(final BaseActivity activity,
                                       final UserCalendarPurchase userCalendarPurchase,
                                       final Purchase purchase,
                                       final ProgressDialog dialog) {
        // If the shared client is not ready, the method returns without consuming, alerting or
        // dismissing the dialog.
        if (billingClient.isReady()) {
            // Consuming by token lets the same in-app product be bought again, since Play refuses
            // a new purchase of a one-time product that is still owned.
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    // Only a successful consume leads to savePurchaseToServer. A failure shows the
                    // response code, for example "8" for ITEM_NOT_OWNED, and dismisses the dialog.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        submitPurchase(activity, userCalendarPurchase, dialog);
                    } else {
                        AlertUtil.showText(activity,
                                activity.getString(R.string.calendar_consuming_coin_failed, String.valueOf(billingResult.getResponseCode())),
                                Style.ALERT);
                        activity.runOnUiThread(dialog::dismiss);
                    }
                }
            });
        }
    }

    /**
     * Read by BillingSetupListener; returns null before the first connectBillingClient call.
     */
    public static BillingClient getBillingClient() {
        return billingClient;
    }


}
