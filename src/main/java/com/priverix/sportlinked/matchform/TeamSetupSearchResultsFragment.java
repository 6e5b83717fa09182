/*
 * Searches for team persons to add to a match form held in memory, on one of two sides chosen by a
 * toggle. setArguments loads the perspective, form and match info, then shows the form's
 * quick-search list for the current side before any query is typed. Switching the toggle changes
 * leftSelected, turns more results back on and swaps the shown list. Tapping a result sets player
 * fields from the class attributes, then either rejects a duplicate player, marks an existing
 * quick-search entry as on the form, or appends the person. Changes go only to the form object
 * before the back stack is popped.
 */
package com.priverix.sportlinked.matchform;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.matchform.logic.SearchMatchFormTeamPerson;
import com.priverix.sportlinked.matchform.service.SearchMatchFormTeamPersonService;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.viewholder.TeamPersonViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BasePersonSearchFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.buttons.ToggleBarComponent;
import com.priverix.sportlinked.util.ui.buttons.ToggleBarSelectedState;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

public class TeamSetupSearchResultsFragment extends BasePersonSearchFragment<MatchFormTeamPerson, TeamPersonViewModel, TeamPersonViewHolder<TeamPersonViewModel>> implements DetailFragment, MatchFormStyleFragment
{
	/**
	 * Sent as a search parameter and used to pick which quick-search list of the form is shown and
	 * checked.
	 */
	public boolean leftSelected = true;
	/**
	 * Makes sure the toggle bar is inflated only once, even if initUIAfterSearch runs again.
	 */
	public boolean searchTargetPending = true;
	/**
	 * Overwritten in setArguments by "isHome", which gives false when the key is missing.
	 */
	public boolean home = true;

	public UserChildPerspective perspective;
	public MatchFormTeamPersonsForm form;
	public MatchFormInfo matchFormInfo;

	@Override
	public TeamPersonViewHolder<TeamPersonViewModel> getViewHolder(ViewGroup parent)
	{
		return new TeamPersonViewHolder<>(R.layout.list_item_detail_person, parent);
	}

	@Override
	public View.OnClickListener getOnClickListener(final MatchFormTeamPerson item)
	{
		return v -> addPersonToForm(item,v);
	}

	public final void addPersonToForm(MatchFormTeamPerson item, final View view)
	{
		// setting base player according to match and class attributes
		if(!matchFormInfo.details.classAttributes.allowsBasePlayers){
			item.basePlayer = true;
		} else {
			item.basePlayer = false;
		}

		// Only sets the pass when the class assumes one, otherwise the value from the search
		// result stays.
		if(matchFormInfo.details.classAttributes.assumePlayersPassPresent){
			item.hasPlayersPass = MatchFormTeamPerson.PLAYERSPASS_PRESENT;
		}

		// The duplicate check covers only the left side and relies on MatchFormTeamPerson
		// equality, and on a duplicate the screen stays open.
		if (leftSelected && form.matchFormTeamPersons.getPlayers().contains(item))
		{
			AlertUtil.showText(
					getActivity(),
					R.string.already_added,
					de.keyboardsurfer.android.widget.crouton.Style.ALERT
			);
		}
		else
		{
			// means we already added it, thus we just update.
			if (form.matchFormTeamPersons.getQuickSearch(leftSelected).contains(item) )
			{
				// The flag is set on the instance already in the list, found by indexOf, so the
				// basePlayer and pass values set on the tapped item above are not carried over.
				form.matchFormTeamPersons.getQuickSearch(leftSelected).get(form.matchFormTeamPersons.getQuickSearch(leftSelected).indexOf(item)).onMatchForm = Boolean.TRUE;
			}
			else
			{
				item.onMatchForm = Boolean.TRUE;
				form.matchFormTeamPersons.matchFormTeamPersonList.add(item);
			}

			// Only reached after an add or update, so the search screen closes only on success.
			getFragmentManager().popBackStack();
		}
	}

	@Override
	public TeamPersonViewModel getViewModel(MatchFormTeamPerson item, boolean mutable)
	{
		return new TeamPersonViewModel(item, mutable, true);
	}

	@Override
	public Single<List<MatchFormTeamPerson>> searchPersonImpl(
		Activity activity,
		String query,
		String teamID,
		String clubID
	)
	{
		// Unlike the official search, the flag sent here is the negation of the more-enabled
		// state, and the response is unwrapped into its person list.
		return HttpApiCallerFactory.entity(activity, false).create(SearchMatchFormTeamPersonService.class)
			.getSearchMatchFormTeamPerson(
				perspective.getDomain(),
				perspective.getPersonId(),
				form.publicMatchId,
				leftSelected,
				home,
				!isMoreEnabled(),
				query,
				clubID,
				teamID)
			.map(TeamSetupSearchResultsFragment::extractPersons);
	}

	@Override
	public int getNoResultsSubTitleHint()
	{
		return R.string.search_help;
	}

	@Override
	public void setArguments(Bundle args, boolean updateNeeded)
	{
		super.setArguments(args, updateNeeded);
		home = args.getBoolean("isHome");

		perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
		form = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class);
		matchFormInfo = ArgsUtil.fromArgs(args, MatchFormInfo.class);

		// Fills the results with the quick-search list for the current side, which is the left
		// side unless the toggle has changed it.
		setSearchResults(form.matchFormTeamPersons.getQuickSearch(leftSelected));
	}

	@Override
	public void initUIAfterSearch()
	{
		super.initUIAfterSearch();

		// toggle bar
		if (searchTargetPending)
		{
			// Inflated with attachToRoot false and then added explicitly to the same container.
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_search_target, (LinearLayout) findViewById(R.id.search_top_container), false);
			((LinearLayout) findViewById(R.id.search_top_container)).addView(view);
			ToggleBarComponent toggleBar = view.findViewById(R.id.toggle_bar_search_target);
			toggleBar.setInitialToggleBarState(true, true);
			toggleBar.setToggleBarSelectedStateListener(this::onToggleChanged);

			searchTargetPending = false;
		}
	}

	public final Unit onToggleChanged(ToggleBarSelectedState state)
	{
		// Any state other than LEFT_SELECTED counts as the right side.
		leftSelected = (state == ToggleBarSelectedState.LEFT_SELECTED);

		setMoreEnabled(true); // keep searching extra results at first when switching categories
		setSearchResults(form.matchFormTeamPersons.getQuickSearch(leftSelected));

		return null;
	}

	/**
	 * Returns the response's list itself rather than a copy.
	 */
	public static List extractPersons(SearchMatchFormTeamPerson searchTeamPerson) {
		return searchTeamPerson.matchFormTeamPersonList;
	}
}
