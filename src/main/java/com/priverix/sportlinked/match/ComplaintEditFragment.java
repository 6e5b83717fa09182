/*
 * Screen for filing a complaint about a match result. The match is read from the fragment
 * arguments, and the submit button sends the typed text with the match's public id to the
 * complaint service. A non-cancelable progress dialog covers the call. On success the user sees a
 * confirmation and the fragment is popped off the back stack. The options menu is cleared, so no
 * toolbar actions show on this screen.
 */
package com.priverix.sportlinked.match;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResultComplaint;
import com.priverix.sportlinked.match.service.MatchResultComplaintService;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComplaintEditFragment extends BaseToolbarFragment implements DetailFragment, MatchFormStyleFragment
{
	public MatchResult matchResult;

	public ComplaintEditFragment()
	{
		// Registers for options-menu callbacks so onCreateOptionsMenuImpl runs and can clear the
		// menu.
		setHasOptionsMenu(true);
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_complaint_edit;
	}

	@Override
	public int getTitle()
	{
		return R.string.complaints_title;
	}

	@Override
	public String getDynamicTitle()
	{
		return getString(R.string.complaints_title_formatted);
	}

	@Override
	public void setArguments(Bundle arguments, boolean restoring)
	{
		super.setArguments(arguments, restoring);
		matchResult = ArgsUtil.fromArgs(arguments, MatchResult.class);
	}

	@Override
	public void initUIAfterToolbar()
	{
		FragmentActivity activity = getActivity();
		// The activity is captured once here and reused by the submit flow for the dialog, the
		// service call, the alert and the back-stack pop.
		findViewById(R.id.submit).setOnClickListener(view -> onSubmitClicked(activity, view));
	}

	@Override
	public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater)
	{
		menu.clear();
	}

	public final void onSubmitClicked(FragmentActivity activity, View view)
	{
		submitComplaint(activity);
	}
	
	public final void submitComplaint(FragmentActivity activity)
	{
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setCancelable(false);
		dialog.setMessage(activity.getString(R.string.submitting));
		dialog.show();

		// The text is sent exactly as typed, with no trimming and no empty check, so an empty
		// complaint is still submitted.
		MatchResultComplaint complaint = new MatchResultComplaint(matchResult.publicMatchId, ((TextView) findViewById(R.id.complaint)).getText().toString());
		HttpApiCallerFactory.entity(activity, false)
				.create(MatchResultComplaintService.class)
				.insertMatchResultComplaint(complaint)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<MatchResultComplaint>()
				{
					@Override
					public Context getContextForObserver()
					{
						return activity;
					}
					
					@Override
					public void onBeforeCallback()
					{
						// Closes the progress dialog before the result callback runs.
						dialog.dismiss();
					}

					public void onComplaintSent(MatchResultComplaint sentComplaint)
					{
						AlertUtil.showText(activity, R.string.complaints_sent, Style.CONFIRM);
						// The fragment is only popped in this success path, so the typed text
						// stays on screen unless the complaint was accepted.
						activity.getSupportFragmentManager().popBackStack();
					}
					
					@Override
					public void onDone(MatchResultComplaint complaint)
					{
						onComplaintSent(complaint);
					}
				});
	}
}
