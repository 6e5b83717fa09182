/*
 * Handles a dialog button press by showing a loading dialog and requesting the team's calendar
 * link over HTTP. The request runs on an IO thread and its result is delivered on the main thread
 * to a CalendarLinkObserver, which receives both this listener and the progress dialog. The
 * subscription is tied to the fragment's lifecycle through its auto-dispose converter.
 */
package com.priverix.sportlinked.team;

import android.content.DialogInterface;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.service.TeamCalendarLinkService;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CalendarLinkClickListener implements DialogInterface.OnClickListener {
    public final TeamProgramFragment fragment;
    public final BaseActivity activity;

    public CalendarLinkClickListener(TeamProgramFragment fragment, BaseActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // Not cancelable, so the user cannot dismiss it while the request is running; the dialog
        // itself is handed to the observer together with this listener.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.show();
        // The true argument fills the same slot that refreshImpl in the results fragment fills
        // with its forceRefresh flag.
        HttpApiCallerFactory.entity(fragment.getContext(), true)
                .create(TeamCalendarLinkService.class)
                .getTeamCalendarLink(fragment.team.publicTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(fragment.autoDisposeConverter())
                .subscribe(new CalendarLinkObserver(this, progressDialog));
    }
}
