/*
 * Records a check in or check out for each QR code scanned for a union activity. It reads
 * programItem, perspective and registrations from arguments built by the list screen's openQrScan.
 * In initUIAfterToolbar it fixes the scan mode from registrations.checkType, or for BOTH asks for
 * it in a dialog that needs a choice. Each detected code is sent with the chosen mode. Success
 * shows the approved icon for two seconds, while errors show a dialog and resume scanning only
 * after it is dismissed; each outcome handled here ends in doneHandlingQR, true for success and
 * false otherwise.
 */
package com.priverix.sportlinked.union.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.union.activity.datamodel.UnionActivityRegistrationScanEntity;
import com.priverix.sportlinked.union.activity.datamodel.UnionActivityRegistrationsEntity;
import com.priverix.sportlinked.union.activity.helper.AbstractQRScanFragment;
import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistrationScan;
import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistrations;
import com.priverix.sportlinked.union.activity.service.UnionActivityRegistrationScanService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionActivityQRScanFragment extends AbstractQRScanFragment implements DetailFragment {

    /**
     * Created in initUIAfterToolbar and used to hide the approved icon later. onQRDetected clears
     * it first, so it must exist before a code is detected.
     */
    public Handler handler;

    public UserProgram.ProgramItemUnionActivity programItem;
    public UserChildPerspective perspective;
    public UnionActivityRegistrations registrations;

    public UnionActivityRegistrationScanEntity.Status scanStatus;
    /**
     * Stays false until a mode is chosen, which with BOTH happens only when the dialog is
     * answered. Until then, detected codes are rejected.
     */
    public boolean statusSelected;

    @Override
    public String getDynamicTitle() {
        return programItem.activityName;
    }

    @Override
    public int getTitle() {
        return R.string.empty;
    }

    @Override
    public void setArguments(Bundle args, boolean recreate) {
        super.setArguments(args, recreate);

        programItem = ArgsUtil.fromArgs(args, UserProgram.ProgramItemUnionActivity.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
        registrations = ArgsUtil.fromArgs(args, UnionActivityRegistrations.class);
    }

    @Override
    public void initUIAfterToolbar() {
        super.initUIAfterToolbar();

        // The positive button picks check out and the negative one check in. The mode label is
        // made visible only on this path.
        if (registrations.checkType == UnionActivityRegistrationsEntity.CheckType.BOTH) {

            new AlertDialog.Builder(getActivity())

                    .setMessage(R.string.scan_mode_message)

                    .setPositiveButton(R.string.check_out, this::onCheckOutSelected)

                    .setNegativeButton(R.string.check_in, this::onCheckInSelected)

                    .setCancelable(false)

                    .create()
                    .show();

        } else {

            // A CHECKIN check type scans as CHECKIN; any other type that reaches this branch scans
            // as CHECKOUT.
            scanStatus = registrations.checkType == UnionActivityRegistrationsEntity.CheckType.CHECKIN
                    ? UnionActivityRegistrationScanEntity.Status.CHECKIN
                    : UnionActivityRegistrationScanEntity.Status.CHECKOUT;
            statusSelected = true;
        }

        handler = new Handler();
    }

    public final void onCheckOutSelected(DialogInterface dialogInterface, int i) {

        scanStatus = UnionActivityRegistrationScanEntity.Status.CHECKOUT;
        statusSelected = true;

        ((TextView)findViewById(R.id.check_type)).setText(R.string.check_out);
        findViewById(R.id.check_type).setVisibility(View.VISIBLE);
    }

    public final void onCheckInSelected(DialogInterface dialogInterface, int i) {

        scanStatus = UnionActivityRegistrationScanEntity.Status.CHECKIN;
        statusSelected = true;

        ((TextView)findViewById(R.id.check_type)).setText(R.string.check_in);
        findViewById(R.id.check_type).setVisibility(View.VISIBLE);
    }

    @Override
    public void onQRDetected(String code) {

        // Cancels the pending hide from a previous success, so the icon's 2-second timer restarts
        // with the next success instead of being cut short.
        handler.removeCallbacksAndMessages(null);

        // Without a mode, the code is reported as not handled and no request is sent.
        if (!statusSelected) {
            doneHandlingQR(false);
            return;
        }

        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.saving));
        dialog.show();

        // The scan carries the activity id, the chosen status and the raw code text.
        UnionActivityRegistrationScan unionActivityRegistrationScan =
                new UnionActivityRegistrationScan(programItem.publicActivityId, scanStatus, code);

        HttpApiCallerFactory.entity(getContext(), false).create(UnionActivityRegistrationScanService.class)
                .insertUnionActivityRegistrationScan(perspective.getDomain(), perspective.getPersonId(), programItem.publicActivityId, unionActivityRegistrationScan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onBeforeCallback() {
                        dialog.dismiss();
                    }

                    public void handleScanResult(UnionActivityRegistrationScan scan) {

                        findViewById(R.id.approved).setVisibility(View.VISIBLE);
                        doneHandlingQR(true);

                        // Hides the approved icon after 2000 ms through the handler, so the next
                        // detection can cancel the hide.
                        handler.postDelayed(this::hideApprovedIcon, 2000L);
                    }

                    @Override
                    public void onDone(Object o) {
                        handleScanResult((UnionActivityRegistrationScan) o);
                    }

                    // Shows the server's condition errors as one message. Scanning resumes with
                    // doneHandlingQR(false) only when OK is pressed.
                    @Override
                    public boolean onConditionErrors(JSONObject errors) throws JSONException {

                        new AlertDialog.Builder(UnionActivityQRScanFragment.this.getContext())

                                .setMessage(ConditionError.toString(errors))

                                .setCancelable(false)

                                .setPositiveButton(R.string.ok, this::onConditionErrorDismissed)

                                .create()
                                .show();

                        return false;
                    }

                    // Any other failure shows a fixed scan-failed message and resumes the same way
                    // when OK is pressed.
                    @Override
                    public boolean onOtherError(Throwable t) {

                        new AlertDialog.Builder(UnionActivityQRScanFragment.this.getContext())

                                .setMessage(R.string.scanned_failed)

                                .setCancelable(false)

                                .setPositiveButton(R.string.ok, this::onOtherErrorDismissed)

                                .create()
                                .show();

                        return false;
                    }

                    private void hideApprovedIcon() {

                        findViewById(R.id.approved).setVisibility(View.GONE);
                    }

                    private void onConditionErrorDismissed(DialogInterface dialogInterface, int i) {

                        doneHandlingQR(false);
                    }

                    public final void onOtherErrorDismissed(DialogInterface dialogInterface, int i) {

                        doneHandlingQR(false);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return UnionActivityQRScanFragment.this.getContext();
                    }
                });
    }
}
