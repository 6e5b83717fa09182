/*
 * Lets the user finish a match form: it gathers the final or suspended status, timing, protest,
 * official treatment and remarks into one FinalizeMatchForm and posts it to the server.
 * setArguments builds that form from the fragment's arguments. initUIAfterToolbar then shows or
 * hides sections by Config flags and matchStarted, and wires each widget's listener to write
 * straight into finalizeMatchForm.inputForm, while updateUI redraws the derived fields. Approving
 * runs per-config checks and a confirmation dialog before submitForm sends the form, clears cached
 * data for the pool, teams and clubs involved, broadcasts MATCH_FINALIZED and returns to the top
 * level. Two nested time-picker dialogs report back through onActivityResult, and onResume reloads
 * the fair-play questionnaire state for both teams.
 */
package com.priverix.sportlinked.matchform;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.service.ClubProgramService;
import com.priverix.sportlinked.club.service.ClubWinStatisticsPerSportService;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;
import com.priverix.sportlinked.matchform.logic.FinalizeMatchForm;
import com.priverix.sportlinked.matchform.logic.MatchFormFairPlayQuestionnaire;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficialsForm;
import com.priverix.sportlinked.matchform.service.FinalizeMatchFormService;
import com.priverix.sportlinked.matchform.service.MatchFormFairPlayQuestionnaireService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.questionnaire.QuestionnaireFragment;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.team.service.TeamMatchEventStatisticsService;
import com.priverix.sportlinked.team.service.TeamProgramService;
import com.priverix.sportlinked.team.service.TeamWinStatisticsService;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Level;

import org.jetbrains.annotations.NotNull;

public class FinalizeMatchFragment extends BaseToolbarFragment {

    /**
     * Read once from the arguments; it decides which statuses the spinner offers, which sections
     * are shown, and the label and message of the approve button.
     */
    public boolean matchStarted;
    public MatchFormInfo matchFormInfo;
    public MatchFormOfficialsForm officialsForm;
    public MatchFormMatchEventsForm matchEventsForm;
    /**
     * The single object that every widget listener writes into and submitForm sends; each call to
     * setArguments replaces it with a new one, so values held in the earlier object are not
     * carried over.
     */
    public FinalizeMatchForm finalizeMatchForm;
    public UserChildPerspective userPerspective;
    /**
     * Set at the end of initUIAfterToolbar, so later calls return at once and do not attach
     * listeners or add fair-play rows a second time.
     */
    public boolean uiInitialized = false;

    @Override
    public int getTitle() {
        return R.string.match_status_title;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_events_status;
    }

    /**
     * Builds the choices fresh on each call. When the match started, a leading null stands for the
     * plain final status; it is followed by every discipline status whose matchStarted flag equals
     * this fragment's. With statuses A (started) and B (not started), a started match gets [null,
     * A] and a match that did not start gets [B], so there every choice means a suspension.
     */
    private List<MatchFormInfoEntity.DetailsEntity.DisciplineStatusEntity> buildStatusList() {
        List<MatchFormInfoEntity.DetailsEntity.DisciplineStatusEntity> statusChoices = new ArrayList<>();
        if (this.matchStarted) statusChoices.add(null);
        for (MatchFormInfoEntity.DetailsEntity.DisciplineStatusEntity status : this.matchFormInfo.details.disciplineStatusList) {
            if (status.matchStarted == this.matchStarted) statusChoices.add(status);
        }
        return statusChoices;
    }

    /**
     * The adapter rebuilds the list on each count and view request, so positions always index the
     * same ordering that onItemSelected reads.
     */
    private void setupStatusSpinner() {
        Spinner statusSpinner = (Spinner) findViewById(R.id.status_reason);

        statusSpinner.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return buildStatusList().size();
            }

            @Override
            public Object getItem(int position) {
                // The selection listener reads buildStatusList by position directly and never asks
                // the adapter for an item.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.simple_spinner_item_normal, parent, false);
                }
                // A null entry is the leading final choice and has no description, so it shows the
                // fixed final label.
                if (FinalizeMatchFragment.this.buildStatusList().get(position) == null) {
                    ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.status_final);
                } else {
                    ((TextView) view.findViewById(android.R.id.text1)).setText(FinalizeMatchFragment.this.buildStatusList().get(position).description);
                }
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                // Same null rule as getView, using the list-row layout for the open dropdown.
                if (FinalizeMatchFragment.this.buildStatusList().get(position) == null) {
                    ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.status_final);
                } else {
                    ((TextView) view.findViewById(android.R.id.text1)).setText(FinalizeMatchFragment.this.buildStatusList().get(position).description);
                }
                return view;
            }
        });

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A null row yields status FINAL with no discipline code; any other row yields
                // SUSPENDED with that row's code. updateUI then shows the discipline time row only
                // for a non-final status in a started match.
                MatchFormInfoEntity.DetailsEntity.DisciplineStatusEntity statusItem = FinalizeMatchFragment.this.buildStatusList().get(position);

                finalizeMatchForm.inputForm.disciplineStatus = statusItem == null ? null : statusItem.code;
                finalizeMatchForm.inputForm.status = statusItem == null ? "FINAL" : "SUSPENDED";

                updateUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the saved choice through matchFormInfo.statusIndex. The spinner normally
        // reports this selection to the listener above, which writes the status back and refreshes
        // the UI.
        statusSpinner.setSelection(this.matchFormInfo.statusIndex(this.matchStarted, this.finalizeMatchForm.inputForm.status, this.finalizeMatchForm.inputForm.disciplineStatus));

    }

    /**
     * Lists every match period by description. Choosing one stores its periodId as
     * disciplinePeriod, and the initial position comes from matchFormInfo.periodIndex for the
     * stored id.
     */
    public final void setupDisciplinePeriodSpinner() {
        Spinner disciplinePeriodSpinner = (Spinner) findViewById(R.id.discipline_period);

        disciplinePeriodSpinner.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return matchFormInfo.matchPeriodList.size();
            }

            @Override
            public Object getItem(int position) {
                return matchFormInfo.matchPeriodList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.simple_spinner_item_normal, parent, false);
                }
                ((TextView) view.findViewById(android.R.id.text1)).setText(matchFormInfo.matchPeriodList.get(position).description);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                ((TextView) view.findViewById(android.R.id.text1)).setText(matchFormInfo.matchPeriodList.get(position).description);
                return view;
            }
        });

        disciplinePeriodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the period id is kept in the form; the description is used for display
                // alone.
                finalizeMatchForm.inputForm.disciplinePeriod = matchFormInfo.matchPeriodList.get(position).periodId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        disciplinePeriodSpinner.setSelection(this.matchFormInfo.periodIndex(this.finalizeMatchForm.inputForm.disciplinePeriod));

    }

    public final void setupOfficialTreatment() {
        // An unset value defaults to true, so the checkbox starts checked and the form sends true
        // unless the user clears it.
        if (this.finalizeMatchForm.inputForm.officialTreatment == null) this.finalizeMatchForm.inputForm.officialTreatment = true;
        CheckBox officialTreatmentCheckbox = (CheckBox) findViewById(R.id.official_treatment);
        officialTreatmentCheckbox.setChecked(finalizeMatchForm.inputForm.officialTreatment);
        officialTreatmentCheckbox.setOnCheckedChangeListener(this::onOfficialTreatmentChanged);
    }

    public final void onOfficialTreatmentChanged(CompoundButton buttonView, boolean isChecked) {
        this.finalizeMatchForm.inputForm.officialTreatment = isChecked;
    }

    public final void setupProtest() {
        // An unset value defaults to false, so the checkbox starts unchecked.
        if (this.finalizeMatchForm.inputForm.teamProtest == null) this.finalizeMatchForm.inputForm.teamProtest = false;
        CheckBox protestCheckbox = (CheckBox) findViewById(R.id.protest);
        protestCheckbox.setChecked(finalizeMatchForm.inputForm.teamProtest);
        protestCheckbox.setOnCheckedChangeListener(this::onProtestChanged);
    }

    public final void onProtestChanged(CompoundButton buttonView, boolean isChecked) {
        this.finalizeMatchForm.inputForm.teamProtest = isChecked;
    }

    /**
     * The watcher is added before the saved text is restored, so restoring passes the same value
     * back into the form unchanged. An empty saved value leaves the field as laid out.
     */
    public final void setupRemarks() {
        EditText remarks = (EditText) findViewById(R.id.remarks);
        remarks.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                finalizeMatchForm.inputForm.remarks = editable.toString();
            }
        });
        if (!TextUtils.isEmpty(this.finalizeMatchForm.inputForm.remarks)) {
            ((TextView) findViewById(R.id.remarks)).setText(this.finalizeMatchForm.inputForm.remarks);
        }
    }

    public final void setupTemporarySuspended() {
        CheckBox temporaryCancelCheckbox = (CheckBox) findViewById(R.id.temporary_suspended);
        EditText temporaryCancelReason = (EditText) findViewById(R.id.temporary_suspended_reason);
        // Checked only when the match started and the form already holds a temporary cancellation.
        // Visible only when Config.isKNVB() is true for a started match.
        temporaryCancelCheckbox.setChecked(this.matchStarted && this.finalizeMatchForm.inputForm.tempCancelled);
        temporaryCancelCheckbox.setVisibility(Config.isKNVB() && this.matchStarted ? View.VISIBLE : View.GONE);

        // The reason field follows the checkbox's checked state, not its visibility; its text is
        // stored in tempCancelledRemarks.
        temporaryCancelReason.setVisibility(!temporaryCancelCheckbox.isChecked() ? View.GONE : View.VISIBLE);
        temporaryCancelReason.setText(this.finalizeMatchForm.inputForm.tempCancelledRemarks);
        temporaryCancelCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onTempCancelledChanged(temporaryCancelReason, buttonView, isChecked));

        temporaryCancelReason.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                finalizeMatchForm.inputForm.tempCancelledRemarks = editable.toString();
            }
        });
    }

    /**
     * Unchecking empties the stored reason and hides the field. The field's own text is left as it
     * was and reaches the form again only on the next edit.
     */
    public final void onTempCancelledChanged(EditText temporaryCancelReason, CompoundButton buttonView, boolean isChecked) {
        this.finalizeMatchForm.inputForm.tempCancelled = isChecked;
        if (!isChecked) this.finalizeMatchForm.inputForm.tempCancelledRemarks = "";
        temporaryCancelReason.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads and writes disciplineOffsetTime. When Config.isKNZB() is true it holds total seconds,
     * split over a one-digit minutes field and a two-digit seconds field: 125 shows as 2 and 05,
     * and a null offset shows as 0 and 00. Otherwise the single field holds the raw number, and an
     * unset value leaves it empty.
     */
    public final void setupDisciplineTime() {
        EditText disciplineTime = (EditText) findViewById(R.id.discipline_time);
        EditText disciplineTimeSeconds = (EditText) findViewById(R.id.discipline_time_seconds);
        findViewById(R.id.discipline_time_container);
        if (Config.isKNZB()) {
            // One character only, so in this mode the minutes entered range from 0 to 9.
            disciplineTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            if (finalizeMatchForm.inputForm.disciplineOffsetTime != null) {
                disciplineTime.setText(String.valueOf(finalizeMatchForm.inputForm.disciplineOffsetTime / 60));
                disciplineTimeSeconds.setText((finalizeMatchForm.inputForm.disciplineOffsetTime % 60 < 10 ? "0" : "") +
                        finalizeMatchForm.inputForm.disciplineOffsetTime % 60);
            } else {
                disciplineTime.setText("0");
                disciplineTimeSeconds.setText("00");
            }
        } else {
            if (finalizeMatchForm.inputForm.disciplineOffsetTime != null) disciplineTime.setText(String.valueOf(finalizeMatchForm.inputForm.disciplineOffsetTime));
        }

        disciplineTime.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (Config.isKNZB()) {
                        // Recomputes the total from both fields on every minutes edit, so 3 and 20
                        // give 200. One typed digit fills the field, so focus moves on to seconds.
                        // An empty or non-numeric field throws NumberFormatException, which is
                        // logged and leaves the previous total stored.
                        finalizeMatchForm.inputForm.disciplineOffsetTime = Integer.parseInt(editable.toString()) * 60 + Integer.parseInt(disciplineTimeSeconds.getText().toString());
                        if (editable.length() == 1) {
                            disciplineTimeSeconds.requestFocus();
                        }
                    } else {
                        finalizeMatchForm.inputForm.disciplineOffsetTime = Integer.parseInt(editable.toString());
                    }
                } catch (NumberFormatException e) {
                    LOGGER.log(Level.SEVERE, "", e);
                }
            }
        });
        disciplineTimeSeconds.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Outside Config.isKNZB() the seconds field does not feed the form at all.
                    if (Config.isKNZB()) {
                        int disciplineMinutes = Integer.parseInt(disciplineTime.getText().toString());
                        int disciplineSeconds = Integer.parseInt(editable.toString());
                        // Seconds of 60 or more are refused: an alert shows and both fields are
                        // reset from the last stored total, so with 200 stored they go back to 3
                        // and 20. Below 60 the total becomes minutes times 60 plus seconds. Parse
                        // failures, such as an empty field, are ignored silently and leave the
                        // total unchanged.
                        if (disciplineSeconds >= 60) {
                            AlertUtil.showText(getActivity(), R.string.invalid_seconds, Style.ALERT);
                            disciplineTime.setText(String.valueOf(finalizeMatchForm.inputForm.disciplineOffsetTime / 60));
                            disciplineTimeSeconds.setText(String.valueOf(finalizeMatchForm.inputForm.disciplineOffsetTime % 60));
                        } else {
                            finalizeMatchForm.inputForm.disciplineOffsetTime = disciplineMinutes * 60 + disciplineSeconds;
                        }
                    }
                } catch (NumberFormatException e) {

                }
            }
        });

        // The pad is applied only when focus leaves the seconds field.
        disciplineTimeSeconds.setOnFocusChangeListener((v, hasFocus) -> padSecondsOnFocusLost(disciplineTimeSeconds, v, hasFocus));
    }

    /**
     * Pads a single seconds digit with a leading zero when the field loses focus, so 7 becomes 07.
     * Empty or two-digit values are left alone. Setting the text also runs the seconds watcher,
     * which parses the same number again.
     */
    public static void padSecondsOnFocusLost(EditText disciplineTimeSeconds, View v, boolean hasFocus) {
        if (!hasFocus && disciplineTimeSeconds.getText().length() == 1) {
            disciplineTimeSeconds.setText("0" + disciplineTimeSeconds.getText());
        }
    }

    public final void setupEndMatchAfterSpinner() {
        Spinner spinner = (Spinner) findViewById(R.id.end_match_after);

        spinner.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return matchFormInfo.matchPeriodList.size();
            }

            @Override
            public Object getItem(int position) {
                return matchFormInfo.matchPeriodList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.simple_spinner_item_normal, parent, false);
                }
                ((TextView) view.findViewById(android.R.id.text1)).setText(matchFormInfo.matchPeriodList.get(position).description);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1,  parent, false);
                }
                ((TextView) view.findViewById(android.R.id.text1)).setText(matchFormInfo.matchPeriodList.get(position).description);
                return view;
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                finalizeMatchForm.inputForm.endMatchAfter = matchFormInfo.matchPeriodList.get(position).periodId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setSelection(this.matchFormInfo.periodIndex(this.finalizeMatchForm.inputForm.endMatchAfter));
    }

    /**
     * Opens the start-time picker preset from the stored actual start time. Request code 1337
     * routes its result to the start-time branch of onActivityResult, which then asks for delay
     * remarks.
     */
    private void showStartTimeDialog(View view) {
        EditStartTimeDialogFragment editStartTimeDialogFragment = new EditStartTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", this.finalizeMatchForm.inputForm.actualStartTime);
        editStartTimeDialogFragment.setArguments(bundle);
        editStartTimeDialogFragment.setTargetFragment(this, 1337);
        editStartTimeDialogFragment.show(getParentFragmentManager(), "timePicker");
    }

    /**
     * Same pattern for the end time. Request code 1234 makes onActivityResult store the picked
     * time as actualEndTime.
     */
    public final void showEndTimeDialog(View view) {
        EditEndTimeDialogFragment editEndTimeDialogFragment = new EditEndTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", this.finalizeMatchForm.inputForm.actualEndTime);
        editEndTimeDialogFragment.setArguments(bundle);
        editEndTimeDialogFragment.setTargetFragment(this, 1234);
        editEndTimeDialogFragment.show(getParentFragmentManager(), "timePicker");
    }

    /**
     * Confirm handler of the Config.isKNZB() dialog that names the officials; it submits directly.
     */
    public final void onWarningConfirmedWithOfficials(Activity activity, DialogInterface dialog, int which) {
        submitForm(activity);
    }

    /**
     * Confirm handler of the generic confirmation dialog; it submits directly.
     */
    public final void onWarningConfirmed(Activity activity, DialogInterface dialog, int which) {
        submitForm(activity);
    }

    /**
     * Runs the per-config checks before any confirmation. For a started match with
     * Config.isKNBSB(), the hours and minutes fields must not both be zero or empty, and minutes
     * must be at most 59: 0 and 45 passes, while 0 and 0, or 1 and 75, shows an alert and stops. A
     * valid pair is stored as actualDuration through DateUtil.toNavajoClockTime, and an unset
     * endMatchAfter also stops here.
     */
    public final void onApproveClicked(Activity activity, View view) {
        if (Config.isKNBSB() && this.matchStarted) {
            String minutesString = ((TextView) findViewById(R.id.actual_duration_minutes)).getText().toString();
            String hoursString = ((TextView) findViewById(R.id.actual_duration_hours)).getText().toString();
            int minutes = TextUtils.isEmpty(minutesString) ? 0 : Integer.parseInt(minutesString);
            int hours = TextUtils.isEmpty(hoursString) ? 0 : Integer.parseInt(hoursString);
            if (  (minutes == 0 && hours == 0) || (minutes > 59) ) {
                AlertUtil.showText(activity, R.string.actual_duration_required, Style.ALERT);
                return;
            } else {
                this.finalizeMatchForm.inputForm.actualDuration = DateUtil.toNavajoClockTime(hours, minutes);
            }
            if (this.finalizeMatchForm.inputForm.endMatchAfter == null) {
                AlertUtil.showText(activity, R.string.end_match_after_required, Style.ALERT);
                return;
            }
        }
        // This dialog reads official slots 0 and 1, so the list must hold at least two slots. A
        // slot without an official shows the empty-name text, and an empty slot 1 selects the
        // single-official message.
        if (Config.isKNZB()) {
            final AlertDialog.Builder fieldCheckDialogBuilder = new AlertDialog.Builder(activity);
            fieldCheckDialogBuilder.setMessage(getString(this.officialsForm.matchFormOfficialSlotList.get(1).matchOfficial == null ? R.string.finalize_warning_message_one : R.string.finalize_warning_message,
                    new Object[] {this.officialsForm.matchFormOfficialSlotList.get(0).matchOfficial == null ? getString(R.string.empty_name) : this.officialsForm.matchFormOfficialSlotList.get(0).matchOfficial.getFullName(true),
                            this.officialsForm.matchFormOfficialSlotList.get(1).matchOfficial == null ? getString(R.string.empty_name) : this.officialsForm.matchFormOfficialSlotList.get(1).matchOfficial.getFullName(true)}))
                    .setTitle(R.string.finalize_warning_title)
                    .setPositiveButton(R.string.final_approve_allcaps, (dialog, which) -> onWarningConfirmedWithOfficials(activity, dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        } else {
            // Other configs pick the message by whether the match started. They reuse the approve
            // button's current text as the title and confirm label; initUIAfterToolbar changes
            // that text for matches that did not start.
            final AlertDialog.Builder fieldCheckDialogBuilder = new AlertDialog.Builder(activity);
            fieldCheckDialogBuilder.setMessage(!this.matchStarted ? R.string.finalize_warning_message_cancel : R.string.finalize_warning_message)
                    .setTitle(((Button) findViewById(R.id.final_approve)).getText())
                    .setPositiveButton(((Button) findViewById(R.id.final_approve)).getText(), (dialog, which) -> onWarningConfirmed(activity, dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        }
    }

    /**
     * Shows a cancelable saving dialog, then posts finalizeMatchForm on an IO thread and handles
     * the reply on the main thread.
     */
    public final void submitForm(Activity activity) {
        ProgressDialog pd = new ProgressDialog(getContext());
        pd.setMessage(getString(R.string.saving));
        pd.setCancelable(true);
        pd.show();

        // The domain and person id go both as call arguments and inside the form, where
        // setArguments stamped them.
        HttpApiCallerFactory.entity(getContext(), true).create(FinalizeMatchFormService.class).insertFinalizeMatchForm(this.userPerspective.getDomain(), this.userPerspective.getPersonId(), this.finalizeMatchForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<FinalizeMatchForm>() {
                    @Override
                    public Context getContextForObserver() {
                        return FinalizeMatchFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Dismisses the saving dialog through the observer's onBeforeCallback
                        // hook.
                        pd.dismiss();
                    }

                    @Override
                    public void onDone(FinalizeMatchForm object) {
                        // Hiding the keyboard is best effort: any throwable is swallowed so the
                        // cache clearing and navigation still run.
                        try {
                            // Close soft keyboard
                            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            keyboard.hideSoftInputFromWindow(FinalizeMatchFragment.this.getRoot().getWindowToken(), 0);
                        } catch (Throwable t) {
                            // ignore
                        }
                        // Drops cached responses that the finalized match can change: the user's
                        // program and competition data; the pool's competition data when the match
                        // has a pool, otherwise each team's; and the program, event and win
                        // statistics for both teams and both clubs. The next screens therefore
                        // fetch fresh data.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), UserProgramService.class);
                        if (matchFormInfo.details.pool != null) {
                            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), PoolCompetitionDataService.class, matchFormInfo.details.pool.poolId);
                        } else {
                            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamCompetitionDataService.class, matchFormInfo.details.homeTeam.publicTeamId);
                            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamCompetitionDataService.class, matchFormInfo.details.awayTeam.publicTeamId);
                        }
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), UserCompetitionDataService.class);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamProgramService.class, matchFormInfo.details.homeTeam.publicTeamId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamProgramService.class, matchFormInfo.details.awayTeam.publicTeamId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubProgramService.class, matchFormInfo.details.homeTeam.club.clubId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubProgramService.class, matchFormInfo.details.awayTeam.club.clubId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamMatchEventStatisticsService.class, matchFormInfo.details.homeTeam.publicTeamId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamMatchEventStatisticsService.class, matchFormInfo.details.awayTeam.publicTeamId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamWinStatisticsService.class, matchFormInfo.details.homeTeam.publicTeamId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamWinStatisticsService.class, matchFormInfo.details.awayTeam.publicTeamId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubWinStatisticsPerSportService.class, matchFormInfo.details.homeTeam.club.clubId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubWinStatisticsPerSportService.class, matchFormInfo.details.awayTeam.club.clubId);
                        // Notifies local listeners that the match was finalized, then leaves this
                        // screen. The cast requires the host activity to be a NavigationActivity.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("MATCH_FINALIZED"));
                        ((NavigationActivity)activity).toTopLevelWithIntent();
                    }
                });
    }

    /**
     * Copies the delay-remarks dialog's R.id.text field into delayRemarks when OK is pressed.
     * Dismissing the dialog any other way leaves the stored remarks unchanged.
     */
    public final void saveDelayRemarks(View view, DialogInterface dialog, int which) {
        this.finalizeMatchForm.inputForm.delayRemarks = ((EditText)view.findViewById(R.id.text)).getText().toString();
    }

    /**
     * Does nothing once the away questionnaire is submitted; otherwise opens QuestionnaireFragment
     * with it bundled under the Questionnaire type.
     */
    public final void openAwayQuestionnaire(MatchFormFairPlayQuestionnaire.AwayQuestionnaire awayQuestionnaire, View view) {
        if (awayQuestionnaire.submitted) return;
        BaseFragment questionnaireFragment = new QuestionnaireFragment();
        Bundle bundle = new Bundle();
        bundle.putAll(ArgsUtil.asBundle(awayQuestionnaire, Questionnaire.class));
        questionnaireFragment.setArguments(bundle);
        openFragment(questionnaireFragment);
    }

    /**
     * Same as the away case, for the home team's questionnaire.
     */
    public final void openHomeQuestionnaire(MatchFormFairPlayQuestionnaire.HomeQuestionnaire homeQuestionnaire, View view) {
        if (homeQuestionnaire.submitted) return;
        BaseFragment questionnaireFragment = new QuestionnaireFragment();
        Bundle bundle = new Bundle();
        bundle.putAll(ArgsUtil.asBundle(homeQuestionnaire, Questionnaire.class));
        questionnaireFragment.setArguments(bundle);
        openFragment(questionnaireFragment);
    }

    @Override
    public void initUIAfterToolbar() {
        final Activity activity = getActivity();
        // Runs once per fragment instance, and only while an activity is attached.
        if (activity == null || this.uiInitialized) return;
        try {
            // For a started match, embeds MatchEventsSummaryFragment in summary_container. It
            // receives this fragment's own argument bundle after matchEventsForm is added to it,
            // and the transaction runs at once. Any failure is logged and setup continues.
            if (this.matchStarted) {
                FragmentTransaction tx = getParentFragmentManager().beginTransaction();
                BaseFragment matchEventsSummaryFragment = new MatchEventsSummaryFragment();
                getArguments().putAll(ArgsUtil.asBundle(matchEventsForm, MatchFormMatchEventsForm.class));
                matchEventsSummaryFragment.setArguments(getArguments());
                tx.replace(R.id.summary_container, matchEventsSummaryFragment);
                tx.disallowAddToBackStack();
                tx.commitAllowingStateLoss();
                getParentFragmentManager().executePendingTransactions();
            }
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "", t);
        }

        // Only the first matching config branch applies. With Config.isKNZB() and a started match,
        // the end time is set to the current hour and minute, and a missing start time falls back
        // to the planned one before updateUI shows them.
        if (Config.isKNZB()) {

            if (this.matchStarted) {
                Calendar now = Calendar.getInstance();
                this.finalizeMatchForm.inputForm.actualEndTime = DateUtil.toNavajoClockTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
                if (this.finalizeMatchForm.inputForm.actualStartTime == null) this.finalizeMatchForm.inputForm.actualStartTime = this.matchFormInfo.details.startTime;

                updateUI();

                findViewById(R.id.protest).setVisibility(View.VISIBLE);
                findViewById(R.id.official_treatment).setVisibility(View.VISIBLE);
                findViewById(R.id.start_time_planned_container).setVisibility(View.VISIBLE);
                findViewById(R.id.start_time_container).setVisibility(View.VISIBLE);
                findViewById(R.id.end_time_container).setVisibility(View.VISIBLE);
                findViewById(R.id.time_header).setVisibility(View.VISIBLE);
                findViewById(R.id.details_header).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.status_header).setVisibility(View.VISIBLE);
            findViewById(R.id.discipline_time_seconds).setVisibility(View.VISIBLE);
            findViewById(R.id.discipline_separator).setVisibility(View.VISIBLE);
        } else if (Config.isKNBSB() && this.matchStarted) {
            findViewById(R.id.time_header).setVisibility(View.VISIBLE);
            findViewById(R.id.actual_duration_container).setVisibility(View.VISIBLE);
            findViewById(R.id.end_match_after_container).setVisibility(View.VISIBLE);
            // Fills the duration fields from any actualDuration already stored.
            updateUI();
        } else if (Config.isNBB() && this.matchStarted) {
            findViewById(R.id.details_header).setVisibility(View.VISIBLE);
            findViewById(R.id.protest).setVisibility(View.VISIBLE);
        }

        // Each setup restores a widget from finalizeMatchForm.inputForm and attaches a listener
        // that writes each edit back, so the form mirrors the screen.
        setupProtest();
        setupOfficialTreatment();
        setupRemarks();
        setupStatusSpinner();
        setupDisciplinePeriodSpinner();
        setupDisciplineTime();
        setupTemporarySuspended();
        setupEndMatchAfterSpinner();

        // Both pickers are wired for every config, but this fragment makes their containers
        // visible only in the Config.isKNZB() started-match branch.
        findViewById(R.id.edit_start_time).setOnClickListener(this::showStartTimeDialog);
        findViewById(R.id.edit_end_time).setOnClickListener(this::showEndTimeDialog);

        // Matches that did not start get a different approve label, which onApproveClicked also
        // uses as the dialog title and confirm label.
        if (!this.matchStarted) {
            ((TextView)findViewById(R.id.final_approve)).setText(R.string.final_approve_not_started);
        }
        findViewById(R.id.final_approve).setOnClickListener(view -> onApproveClicked(activity, view));

        // With fair-play permission, inflates one actions_fairplay row into each team container
        // and fills it from that team. Their indicator and loading views are then driven by
        // onResume and bindFairPlay.
        if (this.officialsForm.permissions.fairplay) {
            findViewById(R.id.fairplay_card).setVisibility(View.VISIBLE);
            TeamViewHolder holderHome = new TeamViewHolder<>((ViewGroup) findViewById(R.id.fairplay_home), R.layout.actions_fairplay);
            ((ViewGroup)(findViewById(R.id.fairplay_home))).addView(holderHome.itemView);
            TeamViewHolder holderAway = new TeamViewHolder<>((ViewGroup) findViewById(R.id.fairplay_away), R.layout.actions_fairplay);
            ((ViewGroup)(findViewById(R.id.fairplay_away))).addView(holderAway.itemView);

            holderHome.fillWith(new TeamViewModel(this.matchFormInfo.details.homeTeam, activity, false));
            holderAway.fillWith(new TeamViewModel(this.matchFormInfo.details.awayTeam, activity, false));
        }
        uiInitialized = true;
    }

    /**
     * The picker dialogs call this method on their target fragment directly. Code 1234 sets
     * actualEndTime; code 1337 sets actualStartTime and then asks for delay remarks. Missing
     * extras default to 0, so hour and minute 0 would be stored. updateUI runs for every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            this.finalizeMatchForm.inputForm.actualEndTime = DateUtil.toNavajoClockTime(data.getIntExtra("hour", 0), data.getIntExtra("minute", 0));
        } else if (requestCode == 1337) {
            this.finalizeMatchForm.inputForm.actualStartTime = DateUtil.toNavajoClockTime(data.getIntExtra("hour", 0), data.getIntExtra("minute", 0));

            // Inflated without a parent because the AlertDialog hosts it; saveDelayRemarks later
            // reads the text field from this same view.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_comments, null);

            new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .setTitle(R.string.delay_remarks_title)
                    .setPositiveButton(R.string.ok, (dialog, which) -> saveDelayRemarks(dialogView, dialog, which))
                    .create().show();

        }
        updateUI();
    }

    /**
     * Queries the fair-play questionnaire on every resume, so the indicators follow the server's
     * current submitted state. Until the reply arrives, each team row shows its loading view
     * instead of the indicator.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.officialsForm.permissions.fairplay) {
            findViewById(R.id.fairplay_home).findViewById(R.id.indicator).setVisibility(View.GONE);
            findViewById(R.id.fairplay_away).findViewById(R.id.indicator).setVisibility(View.GONE);
            findViewById(R.id.fairplay_home).findViewById(R.id.loading).setVisibility(View.VISIBLE);
            findViewById(R.id.fairplay_away).findViewById(R.id.loading).setVisibility(View.VISIBLE);

            HttpApiCallerFactory.entity(getContext(), false).create(MatchFormFairPlayQuestionnaireService.class).getMatchFormFairPlayQuestionnaire(this.matchFormInfo.publicMatchId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver<MatchFormFairPlayQuestionnaire>() {
                        @Override
                        public Context getContextForObserver() {
                            return FinalizeMatchFragment.this.getContext();
                        }

                        @Override
                        public void onDone(MatchFormFairPlayQuestionnaire object) {
                            bindFairPlay(object);
                        }
                    });
        }
    }

    /**
     * Points each team row at its own questionnaire, which opens only while unsubmitted. It then
     * swaps the loading view for a check icon when submitted or an alert icon otherwise.
     */
    public final void bindFairPlay(MatchFormFairPlayQuestionnaire matchFormFairPlayQuestionnaire) {
        MatchFormFairPlayQuestionnaire.HomeQuestionnaire homeQuestionnaire = matchFormFairPlayQuestionnaire.homeQuestionnaire;
        MatchFormFairPlayQuestionnaire.AwayQuestionnaire awayQuestionnaire = matchFormFairPlayQuestionnaire.awayQuestionnaire;
        findViewById(R.id.fairplay_home).setOnClickListener(view -> openHomeQuestionnaire(homeQuestionnaire, view));
        findViewById(R.id.fairplay_away).setOnClickListener(view -> openAwayQuestionnaire(awayQuestionnaire, view));
        ((ImageView)findViewById(R.id.fairplay_home).findViewById(R.id.indicator)).setImageResource(homeQuestionnaire.submitted ? R.drawable.check_circle_large_positive_color : R.drawable.alert_circle_large_negative_color);
        ((ImageView)findViewById(R.id.fairplay_away).findViewById(R.id.indicator)).setImageResource(awayQuestionnaire.submitted ? R.drawable.check_circle_large_positive_color : R.drawable.alert_circle_large_negative_color);
        findViewById(R.id.fairplay_home).findViewById(R.id.indicator).setVisibility(View.VISIBLE);
        findViewById(R.id.fairplay_away).findViewById(R.id.indicator).setVisibility(View.VISIBLE);
        findViewById(R.id.fairplay_home).findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.fairplay_away).findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public void setArguments(Bundle arguments, boolean fromSavedInstanceState) {
        super.setArguments(arguments, fromSavedInstanceState);
        // A missing matchStarted flag counts as a match that did not start.
        this.matchStarted = arguments.getBoolean("matchStarted", false);
        this.matchFormInfo = ArgsUtil.fromArgs(arguments, MatchFormInfo.class);
        this.officialsForm = ArgsUtil.fromArgs(arguments, MatchFormOfficialsForm.class);
        this.matchEventsForm = ArgsUtil.fromArgs(arguments, MatchFormMatchEventsForm.class);
        this.userPerspective = ArgsUtil.fromArgs(arguments, UserChildPerspective.class);
        // matchFormInfo and userPerspective must be in the bundle, since their fields are read
        // right here. The new form starts with status FINAL, matching the leading null choice of
        // the status spinner.
        this.finalizeMatchForm = new FinalizeMatchForm(this.matchFormInfo.publicMatchId, new FinalizeMatchForm.InputForm("FINAL", false));
        this.finalizeMatchForm.domain = this.userPerspective.getDomain();
        this.finalizeMatchForm.personId = this.userPerspective.getPersonId();
    }

    /**
     * Time picker for the actual start time. It is preset from an hour:minute string in its
     * arguments and reports back to its target fragment with the request code it was given.
     */
    public static class EditStartTimeDialogFragment extends DialogFragment {

        /**
         * Both stay 0 when no time was passed, so the picker then opens at 00:00.
         */
        public int hour;
        public int minute;

        @NotNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The final true opens the picker in 24-hour mode.
            return new TimePickerDialog(getActivity(), R.style.AlertDialogCustom, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // A time delivered while the dialog is stopping is not reported, so closing
                    // the dialog neither overwrites the start time nor raises the delay-remarks
                    // prompt.
                    if (isFromOnStop()) return;
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("hour", hourOfDay);
                    returnIntent.putExtra("minute", minute);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
                }

                // Detects whether the callback is fired while the dialog is being stopped
                public final boolean isFromOnStop() {
                    // Throws and catches an exception only to read the current call stack. Any
                    // frame whose method name contains onStop marks the call as coming from a
                    // stop.
                    boolean fromOnStop = false;
                    try {
                        throw new Exception();
                    } catch (Exception e) {
                        for (StackTraceElement ste : e.getStackTrace()) {
                            if (ste.getMethodName().contains("onStop")) fromOnStop = true;
                        }
                    }
                    return fromOnStop;
                }

            }, hour, minute, true);
        }

        @Override
        public void setArguments(@Nullable Bundle args) {
            super.setArguments(args);
            // The preset must be colon-separated and args must be non-null: 14:05 gives hour 14
            // and minute 5.
            String time = args.getString("time",null);
            if (time != null) {
                hour= Integer.parseInt(time.split(":")[0]);
                minute= Integer.parseInt(time.split(":")[1]);
            }
        }
    }

    /**
     * Same picker for the actual end time; it reports every time set, without the stop check.
     */
    public static class EditEndTimeDialogFragment extends DialogFragment {

        public int hour;
        public int minute;

        @NotNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new TimePickerDialog(getActivity(), R.style.AlertDialogCustom, (view, hourOfDay, minute) -> returnTime(view, hourOfDay, minute), hour, minute, true);
        }

        /**
         * Passes the picked hour and minute as extras, with RESULT_OK and this dialog's request
         * code, to the target fragment's onActivityResult.
         */
        public final void returnTime(TimePicker view, int hourOfDay, int minute) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("hour", hourOfDay);
            returnIntent.putExtra("minute", minute);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
        }

        @Override
        public void setArguments(@Nullable Bundle args) {
            super.setArguments(args);
            // Same parsing as the start-time dialog; no preset leaves the picker at 00:00.
            String time = args.getString("time",null);
            if (time != null) {
                hour= Integer.parseInt(time.split(":")[0]);
                minute= Integer.parseInt(time.split(":")[1]);
            }
        }
    }


    /**
     * Redraws fields derived from the form. With Config.isKNZB() it formats the planned, actual
     * start and actual end times. With Config.isKNBSB() it splits actualDuration at the colon and
     * shows the hour part's second character plus the minutes, so a value such as 02:30 shows 2
     * and 30.
     */
    public void updateUI() {
        if (Config.isKNZB()) {
            ((TextView)findViewById(R.id.start_time_planned)).setText(DateUtil.getFormattedTime(this.matchFormInfo.details.startTime));
            ((TextView)findViewById(R.id.start_time)).setText(DateUtil.getFormattedTime(this.finalizeMatchForm.inputForm.actualStartTime));
            ((TextView)findViewById(R.id.end_time)).setText(DateUtil.getFormattedTime(this.finalizeMatchForm.inputForm.actualEndTime));
        } else if (Config.isKNBSB()) {
            ((TextView)findViewById(R.id.actual_duration_hours)).setText(this.finalizeMatchForm.inputForm.actualDuration == null ? null : this.finalizeMatchForm.inputForm.actualDuration.split(":")[0].substring(1,2));
            ((TextView)findViewById(R.id.actual_duration_minutes)).setText(this.finalizeMatchForm.inputForm.actualDuration == null ? null : this.finalizeMatchForm.inputForm.actualDuration.split(":")[1]);
        }
        // Hidden for Config.isKNBSB(), for a match that did not start, or while the status is
        // FINAL. It appears after a suspension reason is chosen in a started match.
        findViewById(R.id.discipline_time_container).setVisibility(Config.isKNBSB() || !matchStarted || this.finalizeMatchForm.inputForm.status.equals("FINAL") ? View.GONE : View.VISIBLE);
    }
}
