/*
 * Asks the server for the user's calendar link when a dialog button is pressed. A non-cancellable
 * progress dialog is shown first. The request runs on an IO thread, and its result is delivered on
 * the main thread to a CalendarLinkObserver, which owns dismissing that dialog.
 */
package com.priverix.sportlinked.user;

import android.content.DialogInterface;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.service.UserCalendarLinkService;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class CalendarLinkClickListener implements DialogInterface.OnClickListener {
    public final UserProgramFragment fragment;
    public final BaseActivity activity;

    public CalendarLinkClickListener(UserProgramFragment fragment, BaseActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // Not cancellable, so the dialog stays up until CalendarLinkObserver dismisses it in
        // onBeforeCallback.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.show();

        final Retrofit retrofit = HttpApiCallerFactory.entity(fragment.getContext(), true);
        // The subscription goes through the fragment's autoDisposeConverter, so its disposal
        // follows the fragment, not this listener.
        retrofit.create(UserCalendarLinkService.class)
                .getUserCalendarLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(fragment.autoDisposeConverter())
                .subscribe(new CalendarLinkObserver(this, progressDialog));
    }
}
