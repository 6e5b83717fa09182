/*
 * Shows a digital match form: the match info, the two team line-ups and the officials, each with a
 * status row and the actions the user may take. refreshImpl first fetches the match info, then
 * flatMaps into loadAllForms, which zips the home, away and officials requests into one
 * LoadedForms. showLoadedForms then copies the result into the four public fields and calls
 * updateUI, which redraws the problem rows, the status texts and the officials list. Most actions
 * open a child fragment whose arguments are a copy of this fragment's arguments plus the
 * serialized forms. setArguments must run before a refresh, and the UI methods need all four form
 * fields to be set.
 */
package com.priverix.sportlinked.matchform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.match.logic.MatchPWF;
import com.priverix.sportlinked.match.service.MatchOfficialsService;
import com.priverix.sportlinked.match.service.MatchPWFService;
import com.priverix.sportlinked.matchform.datamodel.MatchFormOfficialEntity;
import com.priverix.sportlinked.matchform.live.LiveViewAccessUtil;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficial;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficialSlot;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficialsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.matchform.service.MatchFormInfoService;
import com.priverix.sportlinked.matchform.service.MatchFormMatchEventsFormService;
import com.priverix.sportlinked.matchform.service.MatchFormOfficialService;
import com.priverix.sportlinked.matchform.service.MatchFormOfficialsFormService;
import com.priverix.sportlinked.matchform.service.MatchFormTeamPersonsFormService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.viewholder.OfficialViewHolder;
import com.priverix.sportlinked.official.viewmodel.MatchOfficialViewModel;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AnimateBottomAnimation;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * The four form fields stay null until the first successful refresh. Any method that reads them,
 * such as updateUI, the openers or the menu handlers, assumes that load has finished.
 */
public class MatchFormFragment extends RefreshFragment implements
		MatchFormStyleFragment {
	/**
	 * Holds team names, club logos, the preceding match id and class attributes. It is assigned in
	 * the same step as the three forms below.
	 */
	public MatchFormInfo info;
	public MatchFormTeamPersonsForm homeForm;
	public MatchFormTeamPersonsForm awayForm;
	public MatchFormOfficialsForm officialsForm;

	/**
	 * These three fields come from the arguments in setArguments and go into every form request as
	 * the domain, person id and match id.
	 */
	public String publicMatchId;
	public UserChildPerspective perspective;
	public boolean secretary;

	/**
	 * Argument key that setArguments reads. A missing key reads as false, so the team-person
	 * requests are then made with secretary set to false.
	 */
	public static final String IS_SECRETARY = "is_secretary";

	public MatchFormFragment() {
		// Turns on options-menu callbacks, so the cancel and PWF items built in
		// onCreateOptionsMenuImpl can appear and reach onOptionsItemSelected.
		setHasOptionsMenu(true);
	}

	@Override
	public void initUIAfterRefresh() {
		// Wires views and listeners only. The data is filled in later by updateUI.
		setupViews();
	}

	private void setupViews() {
		final Activity activity = getActivity();
		// Nothing to wire when the fragment is detached.
		if (activity == null)
			return;
		NavigationActivity h = (NavigationActivity) activity;
		// Back navigation on the toolbar is set up only when the host activity has a drawer
		// toggle.
		if (h.getActionBarDrawerToggle() != null) {
			h.enableToolbarBackNavigation();
			h.getActionBarDrawerToggle().setToolbarNavigationClickListener(v -> h.onBackPressed());
		}
		((RecyclerView) findViewById(R.id.officials)).setNestedScrollingEnabled(false);
		((RecyclerView) findViewById(R.id.officials)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView) findViewById(R.id.officials)).setAdapter(new OfficialsAdapter());
		((RecyclerView) findViewById(R.id.officials)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView) findViewById(R.id.officials)).addItemDecoration(new StickyHeaderItemDecoration());
		// The listeners keep the activity captured here and pass it to the handlers for their
		// messages and casts.
		findViewById(R.id.home_team_container).setOnClickListener(view -> openHomeTeamSetup(activity, view));
		findViewById(R.id.away_team_container).setOnClickListener(view -> openAwayTeamSetup(activity, view));
		findViewById(R.id.to_match_events).setOnClickListener(view -> onMatchEventsClick(activity, view));
	}

	/**
	 * Lists the officials form's slots in one section. Each row shows either the assigned official
	 * or a placeholder, and a tap starts the edit flow.
	 */
	public class OfficialsAdapter extends AdvancedRecyclerViewAdapter {

		public OfficialsAdapter() {
			super(false);
		}

		/**
		 * Rebuilds the single section from officialsForm each time it is called, so officialsForm
		 * must already be loaded. updateUI calls this after every load and after every local
		 * change.
		 */
		public void notifySectionsChanged() {
			List<AdapterSection> sections = new ArrayList<>();
			sections.add(new AdapterSection(officialsForm.matchFormOfficialSlotList));
			setSections(sections);
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object t) {
			bindOfficialSlot((OfficialViewHolder) holder, (MatchFormOfficialSlot) t);
		}

		@Override
		public OfficialViewHolder onCreateContentViewHolder(ViewGroup parent) {
			return new OfficialViewHolder(parent, true);
		}

		public void bindOfficialSlot(OfficialViewHolder h, final MatchFormOfficialSlot formOfficial) {
			// An empty slot gets the "add" background and a placeholder official built by
			// getEmptyOfficial. A filled slot clears that background.
			if (formOfficial.matchOfficial == null) {
				h.itemView.findViewById(R.id.image).setBackgroundResource(R.drawable.circle_primary_add);
				h.fillWith(new MatchOfficialViewModel(formOfficial.getEmptyOfficial(requireActivity()), false, false));
			} else {
				h.itemView.findViewById(R.id.image).setBackgroundResource(R.drawable.empty);
				h.fillWith(new MatchOfficialViewModel(formOfficial.matchOfficial, false, false));
			}
			// A new listener is set on every bind, because holders are reused for other slots.
			h.itemView.setOnClickListener(v -> onOfficialClicked(formOfficial, h, v));
		}

		/**
		 * Handles a tap on an official slot in this order: back-stack check, permission checks,
		 * cache clear, then either the replace dialog for a filled slot or the official search for
		 * an empty one.
		 */
		public final void onOfficialClicked(final MatchFormOfficialSlot slot, OfficialViewHolder h, View v) {
			// The count is read once before any popping, so the loop bounds and the top-entry test
			// below use the size from before the pops.
			final int backStackCount = requireActivity().getSupportFragmentManager().getBackStackEntryCount();
			// If this fragment is on the back stack but not on top, pop back to it and ignore the click
			for (int i = 0; i < backStackCount; i++) {
				if (MatchFormFragment.class.getSimpleName().equals(requireActivity().getSupportFragmentManager().getBackStackEntryAt(i).getName())) {
					// Pops every entry above the matching one. For example, with 5 entries and a
					// match at index 2, j takes the values 2 and 3, so two entries are popped. An
					// IllegalStateException from a pop is caught and the loop goes on.
					for (int j = i; j < backStackCount - 1; j++) {
						try {
							requireActivity().getSupportFragmentManager().popBackStackImmediate();
						} catch (IllegalStateException e) {
						}
					}
					// If the match is already the top entry, nothing was popped and the click goes
					// on. Otherwise the click only brought this screen back. Both branches leave
					// the loop, so only the first matching entry counts.
					if (i == backStackCount - 1) {
						break;
					} else {
						return;
					}
				}
			}
			// The checks run in a fixed order: slot editable, then away or home permission
			// according to the slot's responsibility, then the date rule. The first one that fails
			// shows its message and stops.
			if (!slot.editable) {
				AlertUtil.showText(getActivity(), R.string.official_change_only_allowed_for_union, Style.INFO);
				return;
			}
			if (slot.awayResponsibility && !officialsForm.permissions.officialEditAwayAllowed) {
				AlertUtil.showText(getActivity(), R.string.official_change_not_allowed_for_home, Style.INFO);
				return;
			}
			if (!slot.awayResponsibility && !officialsForm.permissions.officialEditHomeAllowed) {
				AlertUtil.showText(getActivity(), R.string.official_change_not_allowed_for_away, Style.INFO);
				return;
			}
			// A slot held by a union official is locked when date edits are not allowed. Empty
			// slots and slots with a non-union official pass this check.
			if (!officialsForm.permissions.officialEditDateAllowed && (slot.matchOfficial != null && slot.matchOfficial.isUnionOfficial())) {
				AlertUtil.showText(getActivity(), R.string.official_change_not_allowed, Style.INFO);
				return;
			}
			// The slot is read again from the form by adapter position. The filled-or-empty choice
			// below uses this slot, while the replace dialog still gets the slot that was bound.
			MatchFormOfficialSlot originalSlot = officialsForm.matchFormOfficialSlotList.get(h.getAdapterPosition());
			// Remove possible cached result from match officials list
			HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), MatchOfficialsService.class, publicMatchId);
			// A filled slot asks how to replace or remove its official. An empty slot goes
			// straight to the official search.
			if (originalSlot.matchOfficial != null) {
				showReplaceDialog(slot);
			} else {
				openOfficialSetup(originalSlot);
			}
		}
	}

	/**
	 * Opens the team setup for the home side only when viewing is allowed. The copied arguments
	 * get isHome set to true, plus the info and the home form. Copying the bundle keeps this
	 * fragment's own arguments unchanged.
	 */
	public final void openHomeTeamSetup(Activity activity, View v) {
		if (homeForm.permissions.teamViewAllowed) {
			Bundle args = new Bundle(getArguments());
			args.putBoolean("isHome", true);
			args.putAll(ArgsUtil.asBundle(info, MatchFormInfo.class));
			args.putAll(ArgsUtil.asBundle(homeForm, MatchFormTeamPersonsForm.class));
			Fragment f = new TeamSetupFragment();
			f.setArguments(args);
			openFragment(f);
		} else {
			AlertUtil.showText(activity, R.string.view_not_allowed, Style.INFO);
		}
	}

	/**
	 * Same as the home opener, but with isHome set to false and the away form.
	 */
	public final void openAwayTeamSetup(Activity activity, View view) {
		if (awayForm.permissions.teamViewAllowed) {
			Bundle args = new Bundle(getArguments());
			args.putBoolean("isHome", false);
			args.putAll(ArgsUtil.asBundle(info, MatchFormInfo.class));
			args.putAll(ArgsUtil.asBundle(awayForm, MatchFormTeamPersonsForm.class));
			Fragment f = new TeamSetupFragment();
			f.setArguments(args);
			openFragment(f);
		} else {
			AlertUtil.showText(activity, R.string.view_not_allowed, Style.INFO);
		}
	}

	/**
	 * In the two-column layout, a visible TeamSetupFragment in the second frame is popped and the
	 * tap ends there. A second tap then opens the match events.
	 */
	public final void onMatchEventsClick(final Activity activity, View view) {
		if (((NavigationActivity) getActivity()).isDualColumn()) {
			AppCompatActivity a = (AppCompatActivity) activity;
			if (a.getSupportFragmentManager().findFragmentById(R.id.content_frame_2) instanceof TeamSetupFragment && a.getSupportFragmentManager().findFragmentById(R.id.content_frame_2).isVisible()) {
				a.getSupportFragmentManager().popBackStackImmediate();
				return;
			}
		}
		try {
			// KNZB and NBB builds use the live input path. All others open the plain events
			// screen. Any exception is logged at SEVERE and not rethrown.
			if (Config.isKNZB() || Config.isNBB())
				openLiveMatchEvents();
			else
				openMatchEvents();
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "", e);
		}
	}

	/**
	 * Passes all four loaded forms. The two team forms share a class, so they are added with
	 * "home" and "away" arguments, unlike the team setup openers, which pass only one.
	 */
	public final void openMatchEvents() {
		final Fragment f = new MatchEventsFragment();
		Bundle args = new Bundle(getArguments());
		args.putAll(ArgsUtil.asBundle(info, MatchFormInfo.class));
		args.putAll(ArgsUtil.asBundle(homeForm, MatchFormTeamPersonsForm.class, "home"));
		args.putAll(ArgsUtil.asBundle(awayForm, MatchFormTeamPersonsForm.class, "away"));
		args.putAll(ArgsUtil.asBundle(officialsForm, MatchFormOfficialsForm.class));
		f.setArguments(args);
		openFragment(f);
	}

	/**
	 * loadMatchEvents runs only through the callback given to the screen-diagonal check, so
	 * whether it runs depends on that check.
	 */
	public final void openLiveMatchEvents() {
		final Activity activity = getActivity();
		LiveViewAccessUtil.checkScreenDiagonal(activity, () -> {
            loadMatchEvents(activity);
        });
	}

	/**
	 * Builds three requests on the same Retrofit instance: home (flag true), away (flag false) and
	 * officials. zip emits only after all three succeed, fails if any one fails, and passes the
	 * info from the first request through unchanged.
	 */
	public final SingleSource<LoadedForms> loadAllForms(Retrofit retrofit, MatchFormInfo info) {
		Single<MatchFormTeamPersonsForm> liveHome = retrofit
				.create(MatchFormTeamPersonsFormService.class)
				.getMatchFormTeamPersonsForm(perspective.getDomain(),
						perspective.getPersonId(), publicMatchId, true, secretary);
		Single<MatchFormTeamPersonsForm> liveAway = retrofit
				.create(MatchFormTeamPersonsFormService.class)
				.getMatchFormTeamPersonsForm(perspective.getDomain(),
						perspective.getPersonId(), publicMatchId, false, secretary);
		Single<MatchFormOfficialsForm> officials = retrofit
				.create(MatchFormOfficialsFormService.class)
				.getMatchFormOfficialsForm(perspective.getDomain(),
						perspective.getPersonId(), publicMatchId);
		return Single.zip(liveHome, liveAway, officials,
				(mfth, mfta, mfo) -> buildLoadedForms(info, mfth, mfta, mfo));
	}

	/**
	 * Packs the three results and the info into one value, because zip can emit only a single
	 * object.
	 */
	public static LoadedForms buildLoadedForms(MatchFormInfo info, MatchFormTeamPersonsForm home, MatchFormTeamPersonsForm away, MatchFormOfficialsForm officialsForm) {
		return new LoadedForms(info, home, away, officialsForm);
	}

	/**
	 * Carries the results of one refresh, so showLoadedForms can set all four fields together.
	 */
	public static class LoadedForms {
		public final MatchFormInfo info;
		public final MatchFormTeamPersonsForm homeForm;
		public final MatchFormTeamPersonsForm awayForm;
		public final MatchFormOfficialsForm officialsForm;

		public LoadedForms(MatchFormInfo info, MatchFormTeamPersonsForm homeForm, MatchFormTeamPersonsForm awayForm, MatchFormOfficialsForm officialsForm) {
			this.info = info;
			this.homeForm = homeForm;
			this.awayForm = awayForm;
			this.officialsForm = officialsForm;
		}
	}

	@Override
	public void setArguments(Bundle args, boolean inflation) {
		super.setArguments(args, inflation);
		publicMatchId = args.getString("publicMatchId");
		secretary = args.getBoolean(IS_SECRETARY);
		perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
	}

	/**
	 * Redraws everything from the four loaded fields. It runs after each load, after a local
	 * official removal and on resume.
	 */
	public void updateUI() {
		updateProblems();
		((OfficialsAdapter) ((RecyclerView) findViewById(R.id.officials)).getAdapter()).notifySectionsChanged();
		// Rebuilds the menu, so the cancel and PWF items follow the officialsForm permissions just
		// loaded.
		invalidateOptionsMenu();
		Util.highlight(homeForm.permissions.teamHighlight, (TextView) findViewById(R.id.home), getResources());
		Util.highlight(awayForm.permissions.teamHighlight, (TextView) findViewById(R.id.away), getResources());
		new ImageViewHolder(findViewById(R.id.select_players_container).findViewById(R.id.home_logo)).fillWith(new ClubLogoViewModel(info.details.homeTeam.club, false));
		new ImageViewHolder(findViewById(R.id.select_players_container).findViewById(R.id.away_logo)).fillWith(new ClubLogoViewModel(info.details.awayTeam.club, false));
		((TextView) findViewById(R.id.select_players_container).findViewById(R.id.home)).setText(info.details.homeTeam.teamName);
		((TextView) findViewById(R.id.select_players_container).findViewById(R.id.away)).setText(info.details.awayTeam.teamName);
		// The player-selection rows are turned on here, after data exists. Nothing in this class
		// turns them off again.
		findViewById(R.id.select_players_home).setEnabled(true);
		findViewById(R.id.select_players_away).setEnabled(true);
		updateHomePlayerStatus();
		updateAwayPlayerStatus();
		// TextUtils.isEmpty treats null and "" alike, so the warning and its click listener are
		// set up only when a preceding match id is present.
		findViewById(R.id.warning).setVisibility(TextUtils.isEmpty(info.details.precedingPublicMatchId) ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(info.details.precedingPublicMatchId)) {
			((TextView) findViewById(R.id.warning)).setText(R.string.warning_preceding_match);
			findViewById(R.id.warning).setOnClickListener(this::openPrecedingMatch);
		}
	}

	/**
	 * Rebuilds the problem rows from scratch each time, so repeated updateUI calls do not stack up
	 * old rows.
	 */
	private void updateProblems() {
		Activity activity = getActivity();
		if (activity == null)
			return;
		ViewGroup problems = (ViewGroup) findViewById(R.id.problems);
		problems.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Every required slot's function is collected, filled or not, so the message lists all
		// required functions. For example, a filled "Referee" and an empty "Timekeeper" give
		// "referee, timekeeper".
		StringBuilder missingOfficialNames = new StringBuilder();
		boolean requiredOK = true;
		for (MatchFormOfficialSlot slot : officialsForm.matchFormOfficialSlotList) {
			if (slot.required) {
				missingOfficialNames.append(slot.functionDescription.toLowerCase());
				missingOfficialNames.append(", ");
				if (slot.matchOfficial == null)
					requiredOK = false;
			}
		}
		// requiredOK is false only after at least one required slot was added, so the text always
		// ends in ", " and cutting the last two characters is within range.
		if (!requiredOK) {
			View row = inflater.inflate(R.layout.table_row_problem, problems, false);
			((ImageView) row.findViewById(R.id.icon)).setImageResource(R.drawable.alert_circle_negative_color);
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.not_all_required_officials, missingOfficialNames.substring(0, missingOfficialNames.length() - 2)));
			problems.addView(row);
		}
		// The home row is always added. Its icon is negative only when the team is unlocked and
		// either the captain has not approved or the user may approve. An approved, unlocked team
		// shows a positive icon to a user without approval rights.
		View row = inflater.inflate(R.layout.table_row_problem, problems, false);
		if (!homeForm.inputForm.teamLocked && (!homeForm.inputForm.captainApproved || homeForm.permissions.teamApproveAllowed))
			((ImageView) row.findViewById(R.id.icon)).setImageResource(R.drawable.alert_circle_negative_color);
		else
			((ImageView) row.findViewById(R.id.icon)).setImageResource(R.drawable.check_circle_positive_color);
		// The four approved/locked combinations cover every case, so exactly one text is set.
		if (homeForm.inputForm.captainApproved && homeForm.inputForm.teamLocked)
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.team_captain_approved_and_locked, info.details.homeTeam.teamName));
		else if (!homeForm.inputForm.captainApproved && homeForm.inputForm.teamLocked)
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.team_not_captain_approved_and_locked, info.details.homeTeam.teamName));
		else if (homeForm.inputForm.captainApproved && !homeForm.inputForm.teamLocked)
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.team_captain_approved_and_not_locked, info.details.homeTeam.teamName));
		else if (!homeForm.inputForm.captainApproved && !homeForm.inputForm.teamLocked)
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.team_not_captain_approved_and_not_locked, info.details.homeTeam.teamName));
		problems.addView(row);
		// Reuses the variable for the away row, which follows the same icon and text rules as
		// home.
		row = inflater.inflate(R.layout.table_row_problem, problems, false);
		if (!awayForm.inputForm.teamLocked && (!awayForm.inputForm.captainApproved || awayForm.permissions.teamApproveAllowed))
			((ImageView) row.findViewById(R.id.icon)).setImageResource(R.drawable.alert_circle_negative_color);
		else
			((ImageView) row.findViewById(R.id.icon)).setImageResource(R.drawable.check_circle_positive_color);
		if (awayForm.inputForm.captainApproved && awayForm.inputForm.teamLocked)
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.team_captain_approved_and_locked, info.details.awayTeam.teamName));
		else if (!awayForm.inputForm.captainApproved && awayForm.inputForm.teamLocked)
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.team_not_captain_approved_and_locked, info.details.awayTeam.teamName));
		else if (awayForm.inputForm.captainApproved && !awayForm.inputForm.teamLocked)
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.team_captain_approved_and_not_locked, info.details.awayTeam.teamName));
		else if (!awayForm.inputForm.captainApproved && !awayForm.inputForm.teamLocked)
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.team_not_captain_approved_and_not_locked, info.details.awayTeam.teamName));
		problems.addView(row);
		// The extra positive row appears only when the user may view both teams.
		if (homeForm.permissions.teamViewAllowed && awayForm.permissions.teamViewAllowed) {
			row = inflater.inflate(R.layout.table_row_problem, problems, false);
			((ImageView) row.findViewById(R.id.icon)).setImageResource(R.drawable.check_circle_positive_color);
			((TextView) row.findViewById(R.id.text)).setText(getString(R.string.allowed_player_setup_opponent));
			problems.addView(row);
		}
		// Shows the match-events button with an animation when editing events is allowed. This
		// method never hides it.
		if (officialsForm.permissions.matchEventEditAllowed)
			AnimateBottomAnimation.animateBottom(findViewById(R.id.to_match_events), true, getActivity());
	}

	/**
	 * The icon is hidden first, and only the branches that need it show it again. The order of the
	 * branches sets precedence: locked, then captain-approved, then editable and highlighted, then
	 * the default text.
	 */
	public final void updateAwayPlayerStatus() {
		findViewById(R.id.away_player_setup_status_icon).setVisibility(View.GONE);
		if (awayForm.inputForm.teamLocked) {
			((TextView) findViewById(R.id.away_player_setup_status)).setText(R.string.approved);
			findViewById(R.id.away_player_setup_status_icon).setVisibility(View.VISIBLE);
			((ImageView) findViewById(R.id.away_player_setup_status_icon)).setImageResource(R.drawable.check_circle_positive_color);
		} else if (awayForm.inputForm.captainApproved) {
			if (awayForm.permissions.teamApproveAllowed) {
				((TextView) findViewById(R.id.away_player_setup_status)).setText(R.string.not_yet_approved_action);
				findViewById(R.id.away_player_setup_status_icon).setVisibility(View.VISIBLE);
				((ImageView) findViewById(R.id.away_player_setup_status_icon)).setImageResource(R.drawable.alert_circle_negative_color);
			} else
				((TextView) findViewById(R.id.away_player_setup_status)).setText(R.string.not_yet_approved);
		} else if (awayForm.permissions.teamEditAllowed && awayForm.permissions.teamHighlight) {
			((TextView) findViewById(R.id.away_player_setup_status)).setText(R.string.not_yet_entered_action);
			findViewById(R.id.away_player_setup_status_icon).setVisibility(View.VISIBLE);
			((ImageView) findViewById(R.id.away_player_setup_status_icon)).setImageResource(R.drawable.alert_circle_negative_color);
		} else
			((TextView) findViewById(R.id.away_player_setup_status)).setText(R.string.not_yet_entered);
	}

	/**
	 * Same precedence and icon rules as the away status, read from the home form.
	 */
	public final void updateHomePlayerStatus() {
		findViewById(R.id.home_player_setup_status_icon).setVisibility(View.GONE);
		if (homeForm.inputForm.teamLocked) {
			((TextView) findViewById(R.id.home_player_setup_status)).setText(R.string.approved);
			findViewById(R.id.home_player_setup_status_icon).setVisibility(View.VISIBLE);
			((ImageView) findViewById(R.id.home_player_setup_status_icon)).setImageResource(R.drawable.check_circle_positive_color);
		} else if (homeForm.inputForm.captainApproved) {
			if (homeForm.permissions.teamApproveAllowed) {
				((TextView) findViewById(R.id.home_player_setup_status)).setText(R.string.not_yet_approved_action);
				findViewById(R.id.home_player_setup_status_icon).setVisibility(View.VISIBLE);
				((ImageView) findViewById(R.id.home_player_setup_status_icon)).setImageResource(R.drawable.alert_circle_negative_color);
			} else
				((TextView) findViewById(R.id.home_player_setup_status)).setText(R.string.not_yet_approved);
		} else if (homeForm.permissions.teamEditAllowed && homeForm.permissions.teamHighlight) {
			((TextView) findViewById(R.id.home_player_setup_status)).setText(R.string.not_yet_entered_action);
			findViewById(R.id.home_player_setup_status_icon).setVisibility(View.VISIBLE);
			((ImageView) findViewById(R.id.home_player_setup_status_icon)).setImageResource(R.drawable.alert_circle_negative_color);
		} else
			((TextView) findViewById(R.id.home_player_setup_status)).setText(R.string.not_yet_entered);
	}

	/**
	 * The preceding match screen gets the copied arguments plus the match info only.
	 */
	public final void openPrecedingMatch(View v) {
		Fragment f = new PrecedingMatchFragment();
		Bundle args = new Bundle(getArguments());
		args.putAll(ArgsUtil.asBundle(info, MatchFormInfo.class));
		f.setArguments(args);
		openFragment(f);
	}

	/**
	 * Asks the server to remove the slot's official with the given status name, or null when no
	 * status is given. slot.matchOfficial must be non-null, because its personId is sent. The
	 * progress dialog can be cancelled by the user.
	 */
	private void removeOfficial(final MatchFormOfficialSlot slot, MatchFormOfficialEntity.Status status, boolean openAfterDelete) {
		final ProgressDialog dialog = new ProgressDialog(getContext());
		dialog.setMessage(getString(R.string.saving));
		dialog.setCancelable(true);
		dialog.show();
		HttpApiCallerFactory.entity(getContext(), true).create(MatchFormOfficialService.class)
				.removeMatchFormOfficial(perspective.getDomain(), perspective.getPersonId(), publicMatchId, slot.matchOfficial.personId, slot.position, status == null ? null : status.name())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<MatchFormOfficial>() {
					@Override
					public Context getContextForObserver() {
						return MatchFormFragment.this.getContext();
					}

					@Override
					public void onBeforeCallback() {
						dialog.dismiss();
					}

					@Override
					public void onDone(MatchFormOfficial t) {
						onRemoved(t);
					}

					public void onRemoved(MatchFormOfficial t) {
						// Clears the slot locally and redraws instead of reloading the forms. With
						// openAfterDelete set, the now-empty slot goes straight to the official
						// search.
						slot.matchOfficial = null;
						updateUI();
						if (openAfterDelete)
							openOfficialSetup(slot);
					}
				});
	}

	/**
	 * Only DNSO and DROPOUT have their own labels. Any other status shows the no_value string.
	 */
	private int getStatusStringRes(MatchFormOfficialEntity.Status status) {
		switch (status) {
			case DNSO:
				return R.string.official_dnso;
			case DROPOUT:
				return R.string.official_dropout;
			default:
				return R.string.no_value;
		}
	}

	/**
	 * Offers replace (positive), remove (negative) and close (neutral). Union officials get
	 * "cancel" wording and go through a status choice; other officials are deleted directly.
	 */
	private void showReplaceDialog(final MatchFormOfficialSlot slot) {
		final MatchOfficial original = slot.matchOfficial;
		if (original == null)
			return;
		AlertDialog.Builder db = new AlertDialog.Builder(requireActivity());
		db.setTitle(R.string.change_official);
		int positiveResId = original.isUnionOfficial() ? R.string.cancel_and_replace_official : R.string.delete_and_replace_official;
		db.setPositiveButton(positiveResId, (dialog, which) -> onReplaceConfirmed(original, slot, dialog, which));
		// The function name is lower-cased to fit inside the message sentence, next to the
		// official's full name.
		String description = original.functionDescription.toLowerCase();
		int messageResId = original.isUnionOfficial() ? R.string.replace_and_cancel_official_message : R.string.replace_and_delete_official_message;
		db.setMessage(getString(messageResId, description, original.getFullName(false)));
		int deleteResId = original.isUnionOfficial() ? R.string.cancel_official : R.string.delete_official;
		db.setNegativeButton(deleteResId, (dialog, which) -> onDeleteConfirmed(original, slot, dialog, which));
		db.setNeutralButton(R.string.cancel, null);
		final AlertDialog ad = db.create();
		ad.show();
	}

	/**
	 * A union official needs a cancel status first. Any other official is removed with DELETE, and
	 * the search opens afterwards.
	 */
	public final void onReplaceConfirmed(MatchOfficial original, final MatchFormOfficialSlot slot, DialogInterface dialogInterface, int i) {
		if (original.isUnionOfficial()) {
			showCancelStatusDialog(slot, true);
		} else {
			removeOfficial(slot, MatchFormOfficialEntity.Status.DELETE, true);
		}
	}

	/**
	 * Same paths as replace, but the search is not opened after removal.
	 */
	public final void onDeleteConfirmed(MatchOfficial original, MatchFormOfficialSlot slot, DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		if (original.isUnionOfficial()) {
			showCancelStatusDialog(slot, false);
		} else {
			removeOfficial(slot, MatchFormOfficialEntity.Status.DELETE, false);
		}
	}

	/**
	 * Lists the two cancel statuses in the fixed order DROPOUT, DNSO. The tapped row index picks
	 * the same entry from the array in onStatusSelected.
	 */
	private void showCancelStatusDialog(final MatchFormOfficialSlot slot, final boolean openAfterDelete) {
		final Activity activity = getActivity();
		if (activity == null)
			return;
		MatchFormOfficialEntity.Status[] statuses = new MatchFormOfficialEntity.Status[]{MatchFormOfficialEntity.Status.DROPOUT, MatchFormOfficialEntity.Status.DNSO};
		new AlertDialog.Builder(activity)
				.setTitle(R.string.cancel_status)
				.setAdapter(new BaseAdapter() {
					@Override
					public int getCount() {
						return statuses.length;
					}

					@Override
					public Object getItem(int position) {
						return statuses[position];
					}

					@Override
					public long getItemId(int position) {
						// Item ids are not used by this dialog, so every row reports 0.
						return 0;
					}

					@Override
					public View getDropDownView(int position, View convertView, ViewGroup parent) {
						// Reuses the recycled row view when one is given and inflates a new one
						// only when convertView is null.
						if (convertView == null)
							convertView = LayoutInflater.from(activity).inflate(R.layout.simple_list_item_single_choice, parent, false);
						((TextView) convertView.findViewById(android.R.id.text1)).setText(getStatusStringRes(statuses[position]));
						return convertView;
					}

					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						if (convertView == null)
							convertView = LayoutInflater.from(activity).inflate(R.layout.simple_list_item_single_choice, parent, false);
						((TextView) convertView.findViewById(android.R.id.text1)).setText(getStatusStringRes(statuses[position]));
						return convertView;
					}
				}, (dialog, which) -> onStatusSelected(slot, statuses, openAfterDelete, dialog, which))
				.setNegativeButton(R.string.cancel, null)
				.create()
				.show();
	}

	/**
	 * Index i is the tapped row, and it maps straight into the statuses array shown in the dialog.
	 */
	public final void onStatusSelected(MatchFormOfficialSlot slot, MatchFormOfficialEntity.Status[] statuses, boolean openAfterDelete, DialogInterface dialogInterface, int i) {
		removeOfficial(slot, statuses[i], openAfterDelete);
	}

	@Override
	@SuppressLint("InflateParams")
	public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
		if (getActivity() == null)
			return;
		// Clearing before inflating stops repeated menu rebuilds from adding duplicate items.
		menu.clear();
		inflater.inflate(R.menu.dwf_menu, menu);
		// match_form is hidden during a refresh and shown only after a load, so both actions stay
		// hidden until data exists.
		if (findViewById(R.id.match_form).getVisibility() == View.VISIBLE) {
			// && binds tighter than ||, so KBHB builds always show cancel. Other builds need a
			// loaded officialsForm that allows cancelling.
			menu.findItem(R.id.cancel_action_parent).setVisible(Config.isKBHB() || officialsForm != null && officialsForm.permissions.cancelAllowed);
			menu.findItem(R.id.download_pwf).setVisible(officialsForm != null && officialsForm.permissions.downloadPWF);
		} else {
			menu.findItem(R.id.cancel_action_parent).setVisible(false);
			menu.findItem(R.id.download_pwf).setVisible(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final Activity activity = requireActivity();
		switch (item.getItemId()) {
			case R.id.cancel_action:
				toFinalizeMatchFragment(false);
				break;
			case R.id.download_pwf:
				ProgressDialog dialog = new ProgressDialog(activity);
				dialog.setMessage(getString(R.string.loading));
				dialog.show();
				HttpApiCallerFactory.entity(getContext(), false).create(MatchPWFService.class).getMatchPWF(publicMatchId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.as(autoDisposeConverter())
						.subscribe(new BaseObserver<MatchPWF>() {
							@Override
							public Context getContextForObserver() {
								return MatchFormFragment.this.getContext();
							}

							@Override
							public void onBeforeCallback() {
								dialog.dismiss();
							}

							@Override
							public void onDone(MatchPWF t) {
								showPwf(t);
							}

							public void showPwf(MatchPWF pwf) {
								try {
									// The name is built as "-home-away-matchId". For example,
									// teams "A" and "B" with match id "M1" give "-A-B-M1".
									String fileName = "-" + info.details.homeTeam.teamName + "-" + info.details.awayTeam.teamName + "-" + publicMatchId;
									// The PWF arrives as Base64 text and is decoded with the
									// DEFAULT flags before being shown. An IOException is only
									// logged.
									Util.readAndShowPdf(Base64.decode(pwf.pwf, Base64.DEFAULT), activity, fileName);
								} catch (IOException e) {
									LOGGER.log(Level.SEVERE, "", e);
								}
							}
						});
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Loads the match events form first, then opens FinalizeMatchFragment with that form, the
	 * officials form, the info and the started flag. The request uses info.publicMatchId, not the
	 * field, so info must already be loaded.
	 */
	public void toFinalizeMatchFragment(final boolean started) {
		final ProgressDialog dialog = new ProgressDialog(getContext());
		dialog.setMessage(getString(R.string.loading));
		dialog.show();
		HttpApiCallerFactory.entity(getContext(), false).create(MatchFormMatchEventsFormService.class)
				.getMatchFormMatchEventsForm(perspective.getDomain(), perspective.getPersonId(), info.publicMatchId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<MatchFormMatchEventsForm>() {
					@Override
					public Context getContextForObserver() {
						return MatchFormFragment.this.getContext();
					}

					@Override
					public void onBeforeCallback() {
						dialog.dismiss();
					}

					@Override
					public void onDone(MatchFormMatchEventsForm t) {
						openFinalizeFragment(t);
					}

					public void openFinalizeFragment(MatchFormMatchEventsForm t) {
						Fragment f = new FinalizeMatchFragment();
						// Copies this fragment's arguments, so the added keys do not change its
						// own bundle.
						Bundle args = new Bundle(MatchFormFragment.this.getArguments());
						args.putBoolean("matchStarted", started);
						args.putAll(ArgsUtil.asBundle(t, MatchFormMatchEventsForm.class));
						args.putAll(ArgsUtil.asBundle(officialsForm, MatchFormOfficialsForm.class));
						args.putAll(ArgsUtil.asBundle(info, MatchFormInfo.class));
						f.setArguments(args);
						MatchFormFragment.this.openFragment(f);
					}
				});
	}

	/**
	 * KNZB matches that allow club referees ask, for slot positions 1 and 2 and below, whether to
	 * search club or union officials. Every other case opens the union search directly.
	 */
	private void openOfficialSetup(final MatchFormOfficialSlot slot) {
		final FragmentActivity activity = getActivity();
		if (activity == null)
			return;
		final Bundle args = new Bundle(getArguments());
		args.putAll(ArgsUtil.asBundle(slot, MatchFormOfficialSlot.class));
		if (Config.isKNZB() && info.details.classAttributes.clubRefereeAllowed && slot.position <= 2) {
			new AlertDialog.Builder(activity)
					.setTitle(R.string.choose_offical_search_target)
					.setPositiveButton(R.string.offical_search_target_club, (dialog, which) -> openClubOfficialSearch(args, dialog, which))
					.setNegativeButton(R.string.offical_search_target_union, (dialog, which) -> openUnionOfficialSearch(args, dialog, which))
					.create()
					.show();
		} else {
			Fragment f = new OfficialSetupSearchResultsFragment();
			f.setArguments(args);
			openFragment(f);
		}
	}

	/**
	 * Same search screen, plus club_referee set to true. The bundle is the one built in
	 * openOfficialSetup.
	 */
	public final void openClubOfficialSearch(Bundle args, DialogInterface dialogInterface, int i) {
		args.putBoolean("club_referee", true);
		Fragment f = new OfficialSetupSearchResultsFragment();
		f.setArguments(args);
		openFragment(f);
	}

	/**
	 * Opens the search without the club_referee flag.
	 */
	public final void openUnionOfficialSearch(Bundle args, DialogInterface dialogInterface, int i) {
		Fragment f = new OfficialSetupSearchResultsFragment();
		f.setArguments(args);
		openFragment(f);
	}

	@Override
	public void onResumeImpl() {
		// info is set in the same step as the three forms, so a non-null info means updateUI has
		// all the data it needs.
		if (info != null) {
			updateUI();
		}
	}

	/**
	 * For NBB, base players are first marked as played, in place, on the stored forms. Then the
	 * events form is fetched, and the result goes to LiveInputObserver together with the dialog
	 * and the activity.
	 */
	public final void loadMatchEvents(final Activity activity) {
		if (Config.isNBB()) {
			markBasePlayersPlayed(homeForm.matchFormTeamPersons.matchFormTeamPersonList);
			markBasePlayersPlayed(awayForm.matchFormTeamPersons.matchFormTeamPersonList);
		}
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(getString(R.string.loading));
		dialog.show();
		HttpApiCallerFactory
				.entity(activity, false)
				.create(MatchFormMatchEventsFormService.class)
				.getMatchFormMatchEventsForm(perspective.getDomain(), perspective.getPersonId(), info.publicMatchId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new LiveInputObserver(this, dialog, activity));
	}

	/**
	 * Only sets hasPlayed to true for base players. Other players, and flags that are already
	 * true, stay as they were.
	 */
	public final void markBasePlayersPlayed(List<MatchFormTeamPerson> players) {
		for (MatchFormTeamPerson mftp : players)
			if (mftp.isBasePlayer())
				mftp.hasPlayed = true;
	}

	@Override
	public int getRootLayout() {
		return R.layout.fragment_match_form;
	}

	@Override
	public String[] refreshFor() {
		return new String[]{MatchFormOfficialsForm.class.getName(), MatchFormTeamPersonsForm.class.getName()};
	}

	@Override
	public void refreshImpl(boolean force, final Activity activity) {
		findViewById(R.id.status).setVisibility(View.GONE);
		findViewById(R.id.match_form).setVisibility(View.GONE);
		invalidateOptionsMenu();
		Retrofit retrofit = HttpApiCallerFactory.entity(activity, force);
		// Info is fetched first, because loadAllForms needs it to build LoadedForms. The same
		// Retrofit instance serves all four requests.
		retrofit.create(MatchFormInfoService.class).getMatchFormInfo(perspective.getDomain(), perspective.getPersonId(), publicMatchId)
				.flatMap(mfi -> loadAllForms(retrofit, mfi))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<LoadedForms>() {
					@Override
					public Context getContextForObserver() {
						return activity;
					}

					@Override
					public void onBeforeCallback() {
						// Ends the refresh indicator before the result is handled.
						doneRefreshing();
					}

					@Override
					public void onDone(LoadedForms t) {
						showLoadedForms(t);
					}

					public void showLoadedForms(LoadedForms loadedForms) {
						// All four fields are assigned before anything is shown, so updateUI never
						// sees a mix of old and new forms.
						info = loadedForms.info;
						homeForm = loadedForms.homeForm;
						awayForm = loadedForms.awayForm;
						officialsForm = loadedForms.officialsForm;
						findViewById(R.id.status).setVisibility(View.VISIBLE);
						findViewById(R.id.match_form).setVisibility(View.VISIBLE);
						try {
							updateUI();
						} catch (IllegalStateException e) {
							// Tried to update UI when it wasn't present anymore
						}
					}

					@Override
					public boolean onConditionErrors(JSONObject errors) throws JSONException {
						// When the digital form is not enabled, this screen is swapped for
						// SimpleMatchFormFragment with the same arguments, and false is returned.
						// Other condition errors go to the default handling.
						if (ConditionError.contains(errors, "DWF_NOT_ENABLED")) {
							Fragment f = new SimpleMatchFormFragment();
							f.setArguments(MatchFormFragment.this.getArguments());
							MatchFormFragment.this.replaceFragmentWithoutAnimation(f);
							return false;
						} else {
							return super.onConditionErrors(errors);
						}
					}
				});
	}

	@Override
	public int getTitle() {
		return R.string.digital_match_form;
	}
}
