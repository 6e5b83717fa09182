/*
 * Screen for creating, editing or deleting a blackout period (a start and end date-time plus
 * remarks) for the person in childPerspective. Arguments supply originalDay; without one the
 * screen works in create mode. initUIAfterToolbar builds a working copy in editedDay, and the
 * date, time and remarks dialogs change only that copy, each followed by updateUI. Saving either
 * inserts editedDay, or removes originalDay and inserts editedDay, restoring the original if that
 * insert fails. Deleting removes originalDay. Each request shows a blocking progress dialog and
 * reports through an observer that refreshes user program data.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.logic.OfficialBlackOutConfig;
import com.priverix.sportlinked.official.logic.OfficialBlackOutDay;
import com.priverix.sportlinked.official.service.OfficialBlackOutConfigService;
import com.priverix.sportlinked.official.service.OfficialBlackOutDayService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class OfficialBlackOutEditFragment extends BaseToolbarFragment implements MatchFormStyleFragment {

    /**
     * Set only in initUIAfterToolbar when no originalDay argument was given; it picks insert
     * rather than remove-then-insert on save.
     */
    public boolean isNew = false;
    /**
     * The day as passed in the arguments; it is kept unchanged so edit and delete can identify the
     * server entry by its old start, end and info.
     */
    public OfficialBlackOutDay originalDay;
    /**
     * Working copy that every dialog writes to and that updateUI renders; it is never the same
     * object as originalDay.
     */
    public OfficialBlackOutDay editedDay;
    public UserChildPerspective childPerspective;

    public OfficialBlackOutEditFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Opens a date picker seeded from the current start date; only the OK button applies the
     * choice, so Cancel leaves editedDay untouched.
     */
    private void showStartDatePicker(Activity activity, View view) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_date, null, false);
        DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datepicker);

		updateDatePicker(datePicker, editedDay.startDateTime);

        AlertDialog dialog = new AlertDialog.Builder(activity)
				.setView(dialogView)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialogInterface, i) -> onStartDateSet(datePicker, dialogInterface, i))
				.create();
        dialog.show();
    }

    /**
     * Parses the server date string into epoch millis and feeds the local calendar fields to the
     * picker; Calendar.MONTH is zero-based, which matches what DatePicker expects.
     */
    private void updateDatePicker(DatePicker datePicker, String dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(DateUtil.toUnixTimestamp(dateTime));
        datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }
    /**
     * Uses HOUR_OF_DAY (0–23) so the picker gets the same hour whether it is shown in 12- or
     * 24-hour mode.
     */
    private void updateTimePicker(TimePicker timePicker, String dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(DateUtil.toUnixTimestamp(dateTime));
        timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
    }

    /**
     * Redraws every field from editedDay, so any change made through a dialog must be followed by
     * this call to appear on screen.
     */
    private void updateUI() {
        ((TextView)findViewById(R.id.date_from_text)).setText(DateUtil.createClientTimestampString(editedDay.startDateTime, "EEEE d MMMM"));
        ((TextView)findViewById(R.id.time_from_text)).setText(DateUtil.createClientTimestampString(editedDay.startDateTime, "HH:mm"));

        ((TextView)findViewById(R.id.date_to_text)).setText(DateUtil.createClientTimestampString(editedDay.endDateTime, "EEEE d MMMM"));
        ((TextView)findViewById(R.id.time_to_text)).setText(DateUtil.createClientTimestampString(editedDay.endDateTime, "HH:mm"));

        ((TextView)findViewById(R.id.remarks_text)).setText(editedDay.info);

        // TextUtils.isEmpty treats null and "" alike, so the union remarks row is hidden when
        // there is no union text.
        findViewById(R.id.union_remarks_text).setVisibility(TextUtils.isEmpty(editedDay.unionInfo) ? View.GONE : View.VISIBLE);
        ((TextView)findViewById(R.id.union_remarks_text)).setText(editedDay.unionInfo);
    }

    /**
     * The three-int overload receives year, zero-based month and day from the picker; the two-int
     * overload in onStartTimeSet receives hour and minute.
     */
    public final void onStartDateSet(DatePicker datePicker, DialogInterface dialogInterface, int i) {
        editedDay.updateStartDateTime(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        updateUI();
    }

    public final void onStartTimeSet(TimePicker timePicker, DialogInterface dialogInterface, int i) {
        editedDay.updateStartDateTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        updateUI();
    }

    public final void showStartTimePicker(Activity activity, View view) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_time, null, false);
        TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.timepicker);

        updateTimePicker(timePicker, editedDay.startDateTime);
        // Follows the device's 12/24-hour setting for display only; the values read back are
        // always 0–23 hours.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(activity));

		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setView(dialogView)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialogInterface, i) -> onStartTimeSet(timePicker, dialogInterface, i))
				.create();
        dialog.show();
    }

    public final void onEndDateSet(DatePicker datePicker, DialogInterface dialogInterface, int i) {
        editedDay.updateEndDateTime(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        updateUI();
    }
    public final void showEndDatePicker(Activity activity, View view) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_date, null, false);
        DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datepicker);

        updateDatePicker(datePicker, editedDay.endDateTime);

        AlertDialog dialog = new AlertDialog.Builder(activity)
				.setView(dialogView)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialogInterface, i) -> onEndDateSet(datePicker, dialogInterface, i))
    			.create();
        dialog.show();
    }

    public final void onEndTimeSet(TimePicker timePicker, DialogInterface dialogInterface, int i) {
        editedDay.updateEndDateTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        updateUI();
    }

    public final void showEndTimePicker(Activity activity, View view) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_time, null, false);
        TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.timepicker);

        updateTimePicker(timePicker, editedDay.endDateTime);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(activity));

		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setView(dialogView)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialogInterface, i) -> onEndTimeSet(timePicker, dialogInterface, i))
    			.create();
        dialog.show();
    }

    /**
     * Copies the typed remarks into editedDay.info. The soft keyboard is then hidden using the
     * dialog view's window token, since the dialog is closing.
     */
    public final void onRemarksConfirmed(View dialogView, Activity activity, DialogInterface dialogInterface, int i) {
        editedDay.info = ((TextView)dialogView.findViewById(R.id.text)).getText().toString();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
        updateUI();
    }

    public final void showRemarksDialog(Activity activity, View view) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_comments, null, false);
        ((TextView)dialogView.findViewById(R.id.text)).setText(editedDay.info);

        AlertDialog dialog = new AlertDialog.Builder(activity)
				.setView(dialogView)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialogInterface, i) -> onRemarksConfirmed(dialogView, activity, dialogInterface, i))
    			.create();
        dialog.show();
    }

    /**
     * Used by the edit chain. It inserts the current editedDay under the child's person id,
     * regardless of which day is passed as the second argument.
     */
    public final SingleSource<OfficialBlackOutDay> insertBlackOutDay(OfficialBlackOutDayService service, OfficialBlackOutDay officialBlackOutDay) {
		return service.insertOfficialBlackOutDay(childPerspective.getPersonId(), editedDay.startDateTime, editedDay.endDateTime, editedDay.info, editedDay);
    }

    /**
     * Both branches show a non-cancelable saving dialog first, which the chosen observer closes.
     * Requests run on the io scheduler and report on the main thread, and they are disposed with
     * the fragment through autoDisposeConverter.
     */
    public final void onSaveClicked(final Activity activity, View view) {
        if (isNew) {
			ProgressDialog dialog = new ProgressDialog(activity);
			dialog.setMessage(activity.getString(R.string.saving));
			dialog.setCancelable(false);
			dialog.show();
            final OfficialBlackOutDayService service = HttpApiCallerFactory.entity(activity, true).create(OfficialBlackOutDayService.class);
            // A new day is sent as start, end and info together with the whole editedDay object;
            // InsertObserver handles the result.
            service.insertOfficialBlackOutDay(childPerspective.getPersonId(), editedDay.startDateTime, editedDay.endDateTime, editedDay.info, editedDay)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(autoDisposeConverter())
					.subscribe(new InsertObserver(this, dialog, activity));
        } else {
			ProgressDialog dialog = new ProgressDialog(activity);
			dialog.setMessage(activity.getString(R.string.saving));
			dialog.setCancelable(false);
			dialog.show();
            // If the remove succeeds but inserting the edited day fails, the original day is
            // inserted again and the original error is re-emitted. The user still sees the
            // failure, yet the entry is not lost. If the remove itself fails, nothing is inserted.
            final OfficialBlackOutDayService service = HttpApiCallerFactory.entity(activity, true).create(OfficialBlackOutDayService.class);
			// An edit removes the original entry and then inserts the edited one
			service.removeOfficialBlackOutDay(childPerspective.getPersonId(), originalDay.startDateTime, originalDay.endDateTime, originalDay.info)
				.flatMap(removedDay -> Single.wrap(this.insertBlackOutDay(service, removedDay))
					.onErrorResumeNext(error -> Single.wrap(service.insertOfficialBlackOutDay(childPerspective.getPersonId(), originalDay.startDateTime, originalDay.endDateTime, originalDay.info, originalDay))
						.flatMap(restoredDay -> Single.<OfficialBlackOutDay>error(error))))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new EditObserver(this, dialog, activity));
        }
    }

    @Override
    public void initUIAfterToolbar() {
		final Activity activity = getActivity();

		// A null originalDay means create mode. The new day then defaults to now until now plus 24
		// * 60 * 60 * 1000 = 86,400,000 ms, so exactly one day later.
		if (originalDay == null) {
			isNew = true;
			editedDay = new OfficialBlackOutDay(DateUtil.createServerDateString(System.currentTimeMillis()), DateUtil.createServerDateString(System.currentTimeMillis() + 24 * 60 * 60 * 1000));
		} else {
			// Copies fields into a fresh object rather than sharing originalDay, so unsaved edits
			// never alter the values later used to remove the server entry.
			editedDay = new OfficialBlackOutDay(originalDay.startDateTime, originalDay.endDateTime);
			editedDay.info = originalDay.info;
			editedDay.unionInfo = originalDay.unionInfo;
		}

        // Loads the blackout configuration only to fill the disclaimer text; the form is usable
        // while this request is still running.
        HttpApiCallerFactory.entity(activity, true).create(OfficialBlackOutConfigService.class).getOfficialBlackOutConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    // Formats the disclaimer with the minimum number of days for adding and for
                    // deleting, both passed as strings, e.g. "14" and "7".
                    public void onConfigLoaded(OfficialBlackOutConfig officialBlackOutConfig) {
                        ((TextView)findViewById(R.id.minimum_days_disclaimer)).setText(getString(R.string.minimum_days_disclaimer, String.valueOf(officialBlackOutConfig.minimumDaysAdd), String.valueOf(officialBlackOutConfig.minimumDaysDelete)));
                    }

                    @Override
                    public void onDone(Object o) {
                        onConfigLoaded((OfficialBlackOutConfig) o);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
        // Each row opens its own dialog, and the lambdas capture the activity taken at setup time.
        findViewById(R.id.date_from).setOnClickListener(view -> showStartDatePicker(activity, view));
        findViewById(R.id.time_from).setOnClickListener(view -> showStartTimePicker(activity, view));
        findViewById(R.id.date_to).setOnClickListener(view -> showEndDatePicker(activity, view));
        findViewById(R.id.time_to).setOnClickListener(view -> showEndTimePicker(activity, view));
        findViewById(R.id.remarks).setOnClickListener(view -> showRemarksDialog(activity, view));
        findViewById(R.id.save).setOnClickListener(view -> onSaveClicked(activity, view));

        // Fills the fields from editedDay right away, so both modes show values before any dialog
        // is used.
        updateUI();
    }

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenuImpl(menu, inflater);
        // The delete menu item is offered only when an existing day is being edited, so
        // onOptionsItemSelected can rely on originalDay when it handles delete.
        if (originalDay != null) {
            inflater.inflate(R.menu.official_blackout, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            final FragmentActivity activity = getActivity();
            // Without an attached activity no dialog or service can be created, so the click is
            // reported as not handled.
            if (activity == null) {
                return false;
            }
			ProgressDialog dialog = new ProgressDialog(activity);
			dialog.setMessage(activity.getString(R.string.saving));
			dialog.setCancelable(false);
			dialog.show();
            final OfficialBlackOutDayService service = HttpApiCallerFactory.entity(activity, true).create(OfficialBlackOutDayService.class);
            // Deletion identifies the entry by the original start, end and info, not by the edited
            // values.
            service.removeOfficialBlackOutDay(childPerspective.getPersonId(), originalDay.startDateTime, originalDay.endDateTime, originalDay.info)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onBeforeCallback() {
							dialog.dismiss();
                        }

						public void onRemoved(OfficialBlackOutDay officialBlackOutDay) {
							HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(OfficialBlackOutEditFragment.this.getContext()), UserProgramService.class);
							LocalBroadcastManager.getInstance(OfficialBlackOutEditFragment.this.getContext()).sendBroadcast(new Intent("USERPROGRAM_UPDATED"));
							// Unlike the edit path, this uses the asynchronous popBackStack, so
							// the screen leaves after the current transaction work completes.
							activity.getSupportFragmentManager().popBackStack();
							AlertUtil.showText(OfficialBlackOutEditFragment.this.getContext(), R.string.blackout_remove_success, Style.CONFIRM);
						}

						@Override
						public void onDone(Object o) {
							onRemoved((OfficialBlackOutDay) o);
						}

						@Override
                        public Context getContextForObserver() {
                            return activity;
                        }
                    });
        }
        // Also reached after starting a delete, so the base class still sees every item, including
        // delete.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setArguments(Bundle bundle, boolean restored) {
        super.setArguments(bundle, restored);
        // Both values are read from the same bundle. An absent day leaves originalDay null, which
        // initUIAfterToolbar treats as create mode.
        this.originalDay = ArgsUtil.fromArgs(bundle, OfficialBlackOutDay.class);
        this.childPerspective = ArgsUtil.fromArgs(bundle, UserChildPerspective.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_official_blackoutdays_edit;
    }

    @Override
    public int getTitle() {
        return R.string.official_blackout;
    }
}
