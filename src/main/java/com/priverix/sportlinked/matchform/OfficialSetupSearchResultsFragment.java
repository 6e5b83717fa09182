/*
 * Searches for officials who can fill one match-form slot and, once the user confirms a tapped
 * result, inserts that official into the slot on the server. setArguments fills the slot, match
 * id, perspective and flags that both searchPersonImpl and saveOfficial read, so it has to run
 * before either. A tap hides the keyboard and opens a confirmation dialog, and its OK button leads
 * to saveOfficial. saveOfficial shows a progress dialog and posts the insert off the main thread.
 * On success it clears one cached service, broadcasts a refresh and pops the back stack, and
 * simpleMatchForm picks which cache and broadcast are used.
 */
package com.priverix.sportlinked.matchform;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.match.logic.MatchOfficials;
import com.priverix.sportlinked.matchform.datamodel.MatchFormOfficialEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficial;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficialSlot;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficialsForm;
import com.priverix.sportlinked.matchform.logic.SearchMatchFormOfficial;
import com.priverix.sportlinked.matchform.service.MatchFormInfoService;
import com.priverix.sportlinked.matchform.service.MatchFormOfficialService;
import com.priverix.sportlinked.matchform.service.SearchMatchFormOfficialService;
import com.priverix.sportlinked.matchform.service.SimpleMatchFormService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.viewholder.OfficialViewHolder;
import com.priverix.sportlinked.official.viewmodel.MatchOfficialViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BasePersonSearchFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OfficialSetupSearchResultsFragment extends BasePersonSearchFragment<MatchOfficial, MatchOfficialViewModel, OfficialViewHolder<MatchOfficialViewModel>> implements DetailFragment, MatchFormStyleFragment
{
	/**
	 * Sent as a search filter, and read from the "club_referee" argument with false as the
	 * default.
	 */
	public boolean clubReferee;
	public boolean simpleMatchForm;
	/**
	 * Its position goes into both the search request and the insert, and its moreEnabled flag
	 * seeds the base class's more-results setting.
	 */
	public MatchFormOfficialSlot slot;
	public String publicMatchId;
	public UserChildPerspective perspective;

	/**
	 * Static so the anonymous observer in saveOfficial can read the flag by passing the outer
	 * instance explicitly.
	 */
	public static boolean isSimpleMatchForm(OfficialSetupSearchResultsFragment frag) {
		return frag.simpleMatchForm;
	}

	@Override
	public OfficialViewHolder<MatchOfficialViewModel> getViewHolder(ViewGroup parent)
	{
		return new OfficialViewHolder<>(parent, true);
	}

	@Override
	public View.OnClickListener getOnClickListener(final MatchOfficial item)
	{
		return v -> OfficialSetupSearchResultsFragment.this.confirmSave(item, v);
	}

	@Override
	public MatchOfficialViewModel getViewModel(MatchOfficial item, boolean mutable)
	{
		return new MatchOfficialViewModel(item, true, mutable);
	}

	@Override
	public Single<List<MatchOfficial>> searchPersonImpl(
		Activity activity,
		String query,
		String teamID,
		String clubID
	)
	{
		// The request carries the slot position and the current more-enabled state, and the
		// response is unwrapped into its list of officials.
		return HttpApiCallerFactory.entity(activity, true).create(SearchMatchFormOfficialService.class)
			.getSearchMatchFormOfficial(
				perspective.getDomain(),
				perspective.getPersonId(),
				publicMatchId,
				slot.position,
				isMoreEnabled(),
				clubReferee,
				query,
				clubID,
				teamID)
			.map(OfficialSetupSearchResultsFragment::extractOfficials);
	}

	/**
	 * Returns a new ArrayList copy, and the raw return type lets the method reference satisfy
	 * Single<List<MatchOfficial>>.
	 */
	public static List extractOfficials(SearchMatchFormOfficial searchOfficial) {
		return new ArrayList<>(searchOfficial.officialList);
	}

	public final void confirmSave(final MatchOfficial item, View view)
	{
		// Closes the soft keyboard opened for the search query before the confirmation dialog
		// appears.
		InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		// Cancel has no listener, so it only dismisses the dialog and nothing is saved.
		AlertDialog dialog = new AlertDialog.Builder(requireContext())
			.setTitle(R.string.save_changes_official_title_empty)
			.setMessage(R.string.save_changes_official_message_empty)
			.setPositiveButton(R.string.ok, (dialog1, which) -> onSaveConfirmed(item, dialog1, which))
			.setNegativeButton(R.string.cancel, null)
			.create();
		dialog.show();
	}

	public final void onSaveConfirmed(MatchOfficial item, DialogInterface dialog1, int which)
	{
		saveOfficial(item);
	}

	public final void saveOfficial(MatchOfficial item)
	{
		// Built with INSERT status, and the status name is also sent as a separate request
		// parameter.
		MatchFormOfficial officialData = new MatchFormOfficial(
			publicMatchId,
			item.personId,
			slot.position,
			MatchFormOfficialEntity.Status.INSERT);
		officialData.officialId = item.officialId;
		// forward current user info for saving it into newly added entity
		officialData.personId = perspective.getPersonId();
		officialData.domain = perspective.getDomain();

		Context context = getContext();
		// If the fragment is detached, the method returns after building the data, with no dialog
		// shown and no request sent.
		if (context == null)
			return;

		// Dismissed in onBeforeCallback of the observer below.
		final ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(getString(R.string.saving));
		progressDialog.setCancelable(true);
		progressDialog.show();

		// The insert runs on the io scheduler and its callbacks come back on the main thread,
		// because they touch dialogs, broadcasts and the fragment manager.
		HttpApiCallerFactory.entity(context, true).create(MatchFormOfficialService.class).insertMatchFormOfficial(
			perspective.getDomain(),
			perspective.getPersonId(),
			officialData.publicMatchId,
			officialData.officialPersonId,
			officialData.position,
			officialData.status.name(),
			officialData)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(autoDisposeConverter())
			.subscribe(new BaseObserver<MatchFormOfficial>() {
				@Override
				public Context getContextForObserver()
				{
					// Returns the context captured by the null check above.
					return context;
				}

				@Override
				public void onDone(MatchFormOfficial matchFormOfficial)
				{
					onSaved(matchFormOfficial);
				}

				@Override
				public void onBeforeCallback()
				{
					progressDialog.dismiss();
				}

				public void onSaved(MatchFormOfficial savedOfficial)
				{
					if (OfficialSetupSearchResultsFragment.isSimpleMatchForm(OfficialSetupSearchResultsFragment.this))
					{
						// Clearing the simple match form service cache forces fresh data on the
						// next load, and the broadcast action is the class name of MatchOfficials,
						// which is what receivers must register for.
						HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), SimpleMatchFormService.class);

						LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent(MatchOfficials.class.getName()));
					}
					else
					{ // regular match form
						// Same pattern for the regular form, clearing the match form info cache
						// and broadcasting under the MatchFormOfficialsForm class name.
						HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), MatchFormInfoService.class);

						LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent(MatchFormOfficialsForm.class.getName()));
					}

					// Close add button Fragment
					requireActivity().getSupportFragmentManager().popBackStack();
				}
			});
	}

	@Override
	public int getMoreMessage()
	{
		return R.string.search_more_message_union;
	}

	@Override
	public int getNoResultsSubTitleHint()
	{
		return R.string.search_help_official;
	}

	@Override
	public void setArguments(Bundle args, boolean updateNeeded)
	{
		super.setArguments(args, updateNeeded);
		clubReferee = args.getBoolean("club_referee", false);
		simpleMatchForm = args.getBoolean("simplematchform", false);

		// The slot must be present in the arguments, because its moreEnabled field is read a few
		// lines below.
		slot = ArgsUtil.fromArgs(args, MatchFormOfficialSlot.class);
		// Falls back to the current value, so a bundle without "publicMatchId" keeps the id
		// already set.
		publicMatchId = args.getString("publicMatchId", publicMatchId);
		perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);

		setMoreEnabled(slot.moreEnabled);
	}
}
