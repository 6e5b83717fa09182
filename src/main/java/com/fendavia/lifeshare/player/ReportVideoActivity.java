/*
 * Lets the user pick a reason and type a description to report one video, then sends the report to
 * AbuseService. onCreate reads the video and the ReportingConfig from the Intent and fills a
 * NumberPicker with the localized reason names. onReasonSelected keeps selectedReason in step with
 * the picker. The submit button calls submitFeedBack, which shows a blocking progress dialog,
 * builds a VideoAbuseReport from the video id, the chosen reason key and the typed text, and
 * closes the screen when the call completes.
 */
package com.fendavia.lifeshare.player;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.Video;
import com.fendavia.lifeshare.core.model.VideoAbuseReport;
import com.fendavia.lifeshare.core.model.domain.PlayerConfig;
import com.fendavia.lifeshare.core.services.AbuseService;
import com.fendavia.lifeshare.utils.notifications.UINotification;
import com.fendavia.lifeshare.utils.reactive.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity for reporting abuse for a video.
 */

public class ReportVideoActivity extends AppCompatActivity {

    /**
     * Video being reported; only its id goes into the report.
     */
    public Video video;

    /**
     * Reporting reasons, passed in from the player configuration
     */
    public PlayerConfig.ReportingConfig reportingConfig;

    /**
     * Reason whose key is sent; it starts as the first reason and then follows the picker. It
     * stays null when the config lists no reasons.
     */
    public PlayerConfig.ReportingConfig.ReportingReason selectedReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_video);

        video = (Video) getIntent().getSerializableExtra("video");
        reportingConfig = (PlayerConfig.ReportingConfig) getIntent().getSerializableExtra("config");


        // Heading text is "i of n" when both the index and of extras are present, otherwise the
        // title extra, otherwise "-".
        String videoDescription;
        if (getIntent().hasExtra("index")
            && getIntent().hasExtra("of")){
            videoDescription = getString(R.string.report_abuse_video_i_of_n,
                    String.valueOf(getIntent().getIntExtra("index", 0)),
                    String.valueOf(getIntent().getIntExtra("of", 0)));
        } else if (getIntent().hasExtra("title")) {
            videoDescription = getIntent().getStringExtra("title");
        } else {
            videoDescription = "-";
        }

        // Frames the description field with a rectangle in the default background colour and a
        // 3-pixel opaque white border.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(getResources().getColor(R.color.dflt_background));
        gd.setStroke(3, 0xFFFFFFFF);
        findViewById(R.id.report_description_text).setBackground(gd);
        ((TextView) findViewById(R.id.report_description_text)).setTextColor(getResources().getColor(R.color.standard_foreground_color));

        // List the reasons so the user can select one of them

        int newValue = reportingConfig.reasons.size();
        // Picker values 0 to n-1 are positions in reasons, so values[i] and reasons.get(i) must
        // stay in the same order.
        String[] values = new String[newValue];
        for (int i = 0; i < newValue; i++) {
            values[i] = reportingConfig.reasons.get(i).localized;
        }
        // The picker starts on the first reason
        if (newValue > 0) {
            selectedReason = reportingConfig.reasons.get(0);
        }
        ((NumberPicker) findViewById(R.id.report_options_list)).setMinValue(0);
        // The max and displayed values are set only when reasons exist, since a max of -1 would be
        // below the min of 0. Wrapping is off, so scrolling stops at the last reason instead of
        // looping back to the first.
        if (newValue > 0) {
            ((NumberPicker) findViewById(R.id.report_options_list)).setMaxValue(newValue - 1);
            ((NumberPicker) findViewById(R.id.report_options_list)).setWrapSelectorWheel(false);
            ((NumberPicker) findViewById(R.id.report_options_list)).setDisplayedValues(values);
        }
        ((NumberPicker) findViewById(R.id.report_options_list))
                .setOnValueChangedListener((this::onReasonSelected));

        // Handle submit button click
        findViewById(R.id.submit_abuse_button).setOnClickListener(this::onSubmitClick);
        // With no reasons selectedReason is null, and submit stays disabled so no report is built
        // from it.
        findViewById(R.id.submit_abuse_button).setEnabled(newValue > 0);

        String ofNText = getString(R.string.report_abuse_decribe_reason_label, videoDescription);
        ((TextView) findViewById(R.id.report_description_title)).setText(ofNText);

        ((Toolbar)findViewById(R.id.toolbar)).setTitle("");
        ((Toolbar)findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);

    }

    public final void onReasonSelected(NumberPicker numberPicker, int oldVal, int newVal) {
        // newVal is the picker position, which maps directly to an index in reasons.
        selectedReason = reportingConfig.reasons.get(newVal);
    }

    public final void onSubmitClick(View view) {
        submitFeedBack();
    }

    public final void onBackClick(View view) {
        finish();
    }

    public void submitFeedBack() {
        // Show a non-cancelable progress dialog while the report is being submitted


        final ProgressDialog progressDialog = new ProgressDialog(this);

        // The user cannot dismiss the dialog; only onBeforeCallback closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.progress_please_wait));
        progressDialog.show();


        // Use a placeholder when no description was entered
        String reason = ((TextView) findViewById(R.id.report_description_text)).getText().toString().equals("") ? "Not Provided" : ((TextView) findViewById(R.id.report_description_text)).getText().toString();

        // The report ties the video model, the video id and the selected reason key to the typed
        // description or its placeholder.
        VideoAbuseReport videoAbuseReport = new VideoAbuseReport(VideoAbuseReport.Model.video, video.id, selectedReason.key, reason);
        LifeshareSDK
                .service(AbuseService.class)
                .reportAbuse(videoAbuseReport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onDone(Void resource) {
                        handleSuccess(resource);
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Closes the progress dialog as soon as the call returns, before the
                        // result is handled.
                        progressDialog.dismiss();
                    }

                    @Override
                    public boolean onOtherError(Throwable throwable) {
                        // On failure a notification is shown with the failed message as both its
                        // title and its text, and then the base class handles the error as usual.
                        LifeshareSDK.publish(getString(R.string.report_abuse_report_failed_message), getString(R.string.report_abuse_report_failed_message), UINotification.Level.error, ReportVideoActivity.this);
                        return super.onOtherError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        // On completion the description field is cleared and the screen closes,
                        // returning to whatever opened it.
                        super.onComplete();

                        ((TextView) findViewById(R.id.report_description_text)).setText("");
                        finish();
                    }

                    public void handleSuccess(Void payload) {

                    }

                    @Override
                    public Context getContextForObserver() {
                        return ReportVideoActivity.this;
                    }
                });


    }
}
