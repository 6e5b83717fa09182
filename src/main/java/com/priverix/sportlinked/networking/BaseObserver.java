/*
 * Base callback for Retrofit RxJava calls that accepts Single, Observable, Completable and Maybe
 * results and funnels a success into one onDone hook with shared error handling. Each subscription
 * is added to a lazily created CompositeDisposable and counted, and each success or error lowers
 * that count. An error whose HTTP status is the synthetic one from OAuthTokenInterceptor logs the
 * user out. Other errors go to ErrorDialogUtil, with checkConditions and onOtherError as
 * callbacks, when showAlertDialog allows it. Subclasses supply the Context and may override the
 * hook methods.
 */
package com.priverix.sportlinked.networking;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseObserver<DataModel> implements SingleObserver<DataModel>, Observer<DataModel>, CompletableObserver, MaybeObserver<DataModel> {
    public CompositeDisposable compositeDisposable;
    /**
     * Number of subscriptions seen in onSubscribe that have not yet ended in onSuccess or onError.
     */
    private int pendingSubscriptions;

    /**
     * Callback for ErrorDialogUtil that asks the subclass about condition errors. A JSONException
     * from onConditionErrors is passed to onOtherError, a deserialize alert is shown only if that
     * returns true, and the result is then false.
     */
    public final Boolean checkConditions(JSONObject conditionErrors) {
        try {
            return onConditionErrors(conditionErrors);
        } catch (JSONException e) {
            if (onOtherError(e)) {
                ErrorDialogUtil.showDeserializeFailureAlert(getContextForObserver(), e);
            }
            return false;
        }
    }

    public boolean showAlertDialog() {
        return true;
    }

    public boolean onOtherError(Throwable error) {
        return true;
    }

    public abstract Context getContextForObserver();

    public boolean onConditionErrors(JSONObject errors) throws JSONException {
        return true;
    }

    public abstract void onDone(DataModel dataModel);

    public void onBeforeCallback() {

    }

    /**
     * Broadcasts the model's class name before callbacks so local listeners can react to fresh
     * data, then clears the subscriptions tracked by this observer once none is still pending.
     */
    @Override
    public final void onSuccess(DataModel dataModel) {
        LocalBroadcastManager.getInstance(getContextForObserver()).sendBroadcast(new Intent(dataModel.getClass().getName()));
        onBeforeCallback();
        onDone(dataModel);
        if (--pendingSubscriptions <= 0) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onError(Throwable e) {
        onBeforeCallback();
        // OAuthTokenInterceptor answers with this status when no valid token exists, so the user
        // is logged out instead of being shown an alert; onBeforeCallback has already run by this
        // point.
        if (e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == OAuthTokenInterceptor.STATUS_TOKEN_INVALID) {
            ErrorDialogUtil.logOut(getContextForObserver());
        } else if (showAlertDialog()) {
            ErrorDialogUtil.handleNetworkException(getContextForObserver(), e, this::checkConditions, this::onOtherError);
        }
        // Decremented on error as well as success so the disposables clear after the last
        // outstanding call ends. For example, two subscribes followed by one success leave 1, and
        // a later error brings it to 0 and clears.
        if (--pendingSubscriptions <= 0) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Created on the first subscription, so the field stays null until something subscribes.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        pendingSubscriptions++;
        compositeDisposable.add(d);
    }

    @Override
    public void onComplete() {
        onBeforeCallback();
    }

    @Override
    public void onNext(DataModel dataModel) {

    }
}
