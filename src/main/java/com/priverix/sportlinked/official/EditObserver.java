/*
 * Reports a finished edit of a blackout period. When the save chain completes, it closes the
 * progress dialog and drops the cached user program data. It then broadcasts USERPROGRAM_UPDATED
 * within the app, leaves the edit screen and shows a confirmation.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.logic.OfficialBlackOutDay;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

public class EditObserver extends BaseObserver {
	private final OfficialBlackOutEditFragment fragment;
	private final ProgressDialog dialog;
	private final Activity activity;

	public EditObserver(OfficialBlackOutEditFragment fragment, ProgressDialog dialog, Activity activity) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.activity = activity;
	}

	/**
	 * Requires the activity to be an AppCompatActivity, because it is cast to reach the support
	 * fragment manager. popBackStackImmediate removes the edit screen synchronously, before the
	 * confirmation text is shown over what is underneath.
	 */
	public void onEdited(OfficialBlackOutDay officialBlackOutDay) {
		// The UserProgramService cache is cleared before the broadcast so that receivers reloading
		// the program get data that includes this change.
		HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(fragment.getContext()), UserProgramService.class);
		LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(new Intent("USERPROGRAM_UPDATED"));
		((AppCompatActivity)activity).getSupportFragmentManager().popBackStackImmediate();
		AlertUtil.showText(activity, R.string.blackout_edit_success, Style.CONFIRM);
	}

	@Override
	public void onBeforeCallback() {
		// Closes the non-cancelable saving dialog that onSaveClicked opened before starting the
		// remove-then-insert chain.
		dialog.dismiss();
	}

	@Override
	public void onDone(Object o) {
		// The edit chain ends with the result of inserting the edited day, so the emitted value is
		// cast to OfficialBlackOutDay.
		onEdited((OfficialBlackOutDay) o);
	}

	@Override
	public Context getContextForObserver() {
		return activity;
	}
}
