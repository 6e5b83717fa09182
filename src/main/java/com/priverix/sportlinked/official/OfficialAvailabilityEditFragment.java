/*
 * Edits the availability of one weekday: whether the official is available, plus a from and to
 * time. The arguments supply both the whole OfficialAvailability and the single
 * OfficialAvailabilityItem. The switch and the two time dialogs write into availabilityItem and
 * then call updateUI, which redraws every control from that object. Save sends
 * officialAvailability to the service behind a non-cancelable progress dialog. On success it
 * notifies the listener, closes the screen and shows a confirmation.
 */
package com.priverix.sportlinked.official;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.logic.OfficialAvailability;
import com.priverix.sportlinked.official.logic.OfficialAvailabilityItem;
import com.priverix.sportlinked.official.service.OfficialAvailabilityService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseSlideFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class OfficialAvailabilityEditFragment extends BaseSlideFragment {

	public OfficialAvailability officialAvailability;
	public OfficialAvailabilityItem availabilityItem;
	/**
	 * Set by the caller before the fragment is shown; may stay null.
	 */
	public @Nullable OnSaveListener listener;

	@Override
	public int getRootLayout() {
		return R.layout.fragment_official_availability_edit;
	}

	@Override
	public int getTitle() {
		return R.string.official_availability;
	}

	@Override
	public String getDynamicTitle() {
		// The weekday number from the item is turned into a localized day name by DateUtil.
		return DateUtil.getClientWeekDay(availabilityItem.weekday.intValue());
	}

	@Override
	public void setArguments(final Bundle bundle, final boolean isReentry) {
		super.setArguments(bundle, isReentry);
		// Both objects must be in place before initUIAfterSlide or getDynamicTitle runs, since
		// both dereference availabilityItem.
		officialAvailability = ArgsUtil.fromArgs(bundle, OfficialAvailability.class);
		availabilityItem = ArgsUtil.fromArgs(bundle, OfficialAvailabilityItem.class);
	}

	@Override
	public void initUIAfterSlide() {

		findViewById(R.id.save).setOnClickListener(this::onSaveClicked);
		((SwitchCompat) findViewById(R.id.toggle)).setOnCheckedChangeListener(this::onAvailableToggled);
		findViewById(R.id.time_from).setOnClickListener(this::showFromTimeDialog);
		findViewById(R.id.time_to).setOnClickListener(this::showToTimeDialog);

		// The initial draw. If the switch starts in the other state, the listener fires once,
		// writes the same value back and redraws.
		updateUI();
	}

	public final void onSaveClicked(final View view) {
		saveAvailability();
	}

	public final void onAvailableToggled(CompoundButton button, boolean checked) {
		availabilityItem.available = checked;
		updateUI();
	}

	public final void showFromTimeDialog(final View view) {
		// No parent is passed because the AlertDialog provides the container for the layout.
		final View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time, null, false);
		final TimePicker timePicker = layout.findViewById(R.id.timepicker);
		// Starts the picker at the stored start time rather than the current clock.
		initTimePicker(timePicker, availabilityItem.from);
		// 12- or 24-hour display follows the device setting.
		timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));

		// Cancel has no listener and only dismisses; only OK writes the time.
		new AlertDialog.Builder(getContext()).setView(layout)
			.setNegativeButton(R.string.cancel, null)
			.setPositiveButton(R.string.ok, (dialog, which) -> setFromTime(timePicker, dialog, which))
			.create()
			.show();
	}

	/**
	 * Same flow as showFromTimeDialog, for the end time.
	 */
	public final void showToTimeDialog(final View view) {
		final View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time, null, false);
		final TimePicker timePicker = layout.findViewById(R.id.timepicker);
		initTimePicker(timePicker, availabilityItem.to);
		timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));

		new AlertDialog.Builder(getContext()).setView(layout)
			.setNegativeButton(R.string.cancel, null)
			.setPositiveButton(R.string.ok, (dialog, which) -> setToTime(timePicker, dialog, which))
			.create().show();
	}

	public final void setFromTime(final TimePicker timePicker, final DialogInterface dialog, final int which) {
		// The picked hour and minute are converted by DateUtil.toNavajoClockTime into the string
		// form kept in from.
		availabilityItem.from = DateUtil.toNavajoClockTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
		updateUI();
	}

	public final void setToTime(final TimePicker timePicker, final DialogInterface dialog, final int which) {
		availabilityItem.to = DateUtil.toNavajoClockTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
		updateUI();
	}

	/**
	 * Parses the stored time string into milliseconds with DateUtil and reads the hour and minute
	 * back through a Calendar in the device's default time zone.
	 */
	public final void initTimePicker(final TimePicker timePicker, final String time) {
		final Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(DateUtil.toUnixTimestamp(time));

		timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
	}

	private void saveAvailability() {
		// The dialog cannot be cancelled, so the user waits until onBeforeCallback dismisses it.
		final ProgressDialog progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getString(R.string.saving));
		progressDialog.setCancelable(false);
		progressDialog.show();

		// The request runs on the io scheduler and its result is delivered on the main thread. The
		// subscription goes through the fragment's autoDisposeConverter.
		HttpApiCallerFactory.entity(getContext(), true)
			.create(OfficialAvailabilityService.class)
			.updateOfficialAvailability(null, officialAvailability)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(this.autoDisposeConverter())
			.subscribe(new BaseObserver<OfficialAvailability>() {
				@Override
				public void onBeforeCallback() {
					progressDialog.dismiss();
				}

				@Override
				public void onDone(OfficialAvailability availability) {
					// The listener runs before the back stack pops, so the list screen can redraw
					// while it is still attached.
					if (listener != null) {
						listener.onSave();
					}
					// The context is captured before popping, because once the fragment is removed
					// getContext can return null. The toast still needs that context afterwards.
					Context context = getContext();
					((AppCompatActivity) context).getSupportFragmentManager().popBackStackImmediate();
					AlertUtil.showText(context, R.string.published_success, Style.CONFIRM);
				}

				@Override
				public Context getContextForObserver() {
					return getContext();
				}
			});
	}

	/**
	 * The single place where the labels and the switch are synchronized with availabilityItem;
	 * every edit path ends here.
	 */
	private void updateUI() {
		((TextView) findViewById(R.id.time_from_text)).setText(DateUtil.getFormattedTime(availabilityItem.from));
		((TextView) findViewById(R.id.time_to_text)).setText(DateUtil.getFormattedTime(availabilityItem.to));
		((SwitchCompat) findViewById(R.id.toggle)).setChecked(availabilityItem.available);
	}

	/**
	 * Called only after a successful save, before this screen closes.
	 */
	public interface OnSaveListener {

		void onSave();
	}

}
