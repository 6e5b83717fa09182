/*
 * Reports a finished insert of a new blackout period: it closes the saving dialog, clears cached
 * user program data, broadcasts USERPROGRAM_UPDATED and shows a confirmation. Unlike the edit path
 * it does not pop the back stack, so the form stays on screen after success.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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

public class InsertObserver extends BaseObserver {
	private final OfficialBlackOutEditFragment fragment;
	private final ProgressDialog dialog;
	private final Activity activity;

	public InsertObserver(OfficialBlackOutEditFragment fragment, ProgressDialog dialog, Activity activity) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.activity = activity;
	}

	/**
	 * Expects the fragment to still be attached, since its context is used for the cache, the
	 * broadcast and the alert.
	 */
	public void onInserted(OfficialBlackOutDay officialBlackOutDay) {
		HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(fragment.getContext()), UserProgramService.class);
		LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(new Intent("USERPROGRAM_UPDATED"));
		AlertUtil.showText(fragment.getContext(), R.string.blackout_insert_success, Style.CONFIRM);
	}

	@Override
	public void onBeforeCallback() {
		// Closes the non-cancelable saving dialog that onSaveClicked shows before the insert
		// request.
		dialog.dismiss();
	}

	@Override
	public void onDone(Object o) {
		onInserted((OfficialBlackOutDay) o);
	}

	@Override
	public Context getContextForObserver() {
		return activity;
	}
}
