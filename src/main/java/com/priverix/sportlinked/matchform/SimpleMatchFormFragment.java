/*
 * Shows a simplified match form for one match: it loads the form, lets the user enter scores, pick
 * a discipline status and manage officials, and sends the form back for final approval.
 * refreshImpl fetches the form into matchForm, and updateUI renders it; this field is the state
 * every handler reads and changes. Final approval runs onFinalApproveClicked, an optional
 * zero-zero warning, confirmFinalize, then finalizeMatchForm, which posts the form through
 * updateMatchForm and then clears cached data and navigates away. Clicking an official slot opens
 * a search when the slot is empty, or a replace/delete dialog when it is filled; union officials
 * first need a DROPOUT or DNSO status before removeOfficial runs.
 */
package com.priverix.sportlinked.matchform;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.service.ClubProgramService;
import com.priverix.sportlinked.club.service.ClubWinStatisticsPerSportService;
import com.priverix.sportlinked.club.tournament.ClubTournamentFragment;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentCompetitionDataService;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentProgramService;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.logic.MatchOfficials;
import com.priverix.sportlinked.match.service.MatchOfficialsService;
import com.priverix.sportlinked.matchform.datamodel.MatchFormOfficialEntity;
import com.priverix.sportlinked.matchform.datamodel.SimpleMatchFormEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficial;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficialSlot;
import com.priverix.sportlinked.matchform.logic.SimpleMatchForm;
import com.priverix.sportlinked.matchform.service.MatchFormOfficialService;
import com.priverix.sportlinked.matchform.service.SimpleMatchFormService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.viewholder.OfficialViewHolder;
import com.priverix.sportlinked.official.viewmodel.MatchOfficialViewModel;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.team.service.TeamMatchEventStatisticsService;
import com.priverix.sportlinked.team.service.TeamProgramService;
import com.priverix.sportlinked.team.service.TeamWinStatisticsService;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BackPressBeforeCloseHandler;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleMatchFormFragment extends RefreshFragment implements MatchFormStyleFragment, BackPressBeforeCloseHandler {
	/**
	 * Null until refreshImpl succeeds, and replaced by the server response after each
	 * updateMatchForm. The spinner and finalizeMatchForm change its inputForm in place before it
	 * is sent.
	 */
	private SimpleMatchForm matchForm;
	/**
	 * Taken from the "publicMatchId" argument and used to fetch the form, remove officials and key
	 * the officials cache. updateMatchForm uses matchForm.publicMatchId instead.
	 */
	private String publicMatchId;
	/**
	 * Supplies the domain and person id passed to every service call here.
	 */
	private UserChildPerspective perspective;
	/**
	 * Read from "IS_CLUBTOURNAMENT_MATCH". It changes which caches are cleared and where
	 * navigation goes after finalizing, and it hides the refusal message when official editing is
	 * not allowed.
	 */
	private boolean clubTournamentMatch = false;

	/**
	 * Writes "0" into a score field that loses focus while empty, so the later Integer.parseInt
	 * calls never see empty text. Calling it with hasFocus false forces the reset. The cast
	 * assumes v is an EditText.
	 */
	public static void resetEmptyScore(View v, boolean hasFocus){
		if(!hasFocus) {
			EditText field = (EditText) v;
			if (field.getText().length() == 0)
				field.setText(String.valueOf(0));
		}
	}

	private void onFinalApproveClicked(View v) {
		// Hiding the keyboard is best effort; any Throwable, such as a detached activity, is
		// swallowed so approval continues.
		try{
			InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
		}catch (Throwable e){
		}


		// check whether finalizing is allowed:
		if(!matchForm.permissions.finalizeAllowed){

			// Without permission only a dialog is shown, and inputForm is left untouched.
			new AlertDialog.Builder(getActivity())
					.setTitle(R.string.simplematchform_team_not_allowed_title)
					.setMessage(R.string.simplematchform_team_not_allowed_message)
					.setPositiveButton(R.string.ok, null)
					.create().show();
			return;
		}

		// Both fields are normalised before parsing, so an empty home or away field counts as 0.
		resetEmptyScore(findViewById(R.id.home_score_edit), false);
		resetEmptyScore(findViewById(R.id.away_score_edit), false);
		int homeScore = Integer.parseInt(((EditText)findViewById(R.id.home_score_edit)).getText().toString());
		int awayScore = Integer.parseInt(((EditText)findViewById(R.id.away_score_edit)).getText().toString());

		// Set before any confirmation dialog, so it stays true on the in-memory form even if the
		// user cancels later.
		matchForm.inputForm.finalApprove = true;
		// Status is "FINAL" when the spinner's "-" row is chosen and "SUSPENDED" for any
		// discipline status.
		boolean matchFinalized = Objects.equals(matchForm.inputForm.status, "FINAL");

		// Example: a 0-0 result with status FINAL gets the extra warning first. A 0-0 result while
		// SUSPENDED, or a 2-1 result, goes straight to confirmFinalize.
		boolean bothScoresZero = (homeScore == 0 && awayScore == 0);
		if (!(bothScoresZero && matchFinalized)) {
			confirmFinalize();
		}
		else {
			// The two strings are joined into one message.
			String message = getString(R.string.zero_zero_score_message) + getString(R.string.continue_areyousure_message);
			new AlertDialog.Builder(getActivity())
					.setTitle(R.string.zero_zero_areyousure_title)
					.setMessage(message)
					.setNegativeButton(R.string.cancel, null)
					.setPositiveButton(R.string.ok,
							(dialog, which) -> onZeroScoreConfirmed(dialog, which)
					).create().show();
			return;
		}
	}

	/**
	 * Leads to the same confirmation as the normal path, so a 0-0 final needs two confirmations.
	 */
	private void onZeroScoreConfirmed (DialogInterface dialog, int which) {
		confirmFinalize();
	}

	/**
	 * Re-reads both score fields and relies on onFinalApproveClicked having filled any empty one
	 * with "0".
	 */
	private void finalizeMatchForm() {
		int homeScore = Integer.parseInt(((EditText)findViewById(R.id.home_score_edit)).getText().toString());
		int awayScore = Integer.parseInt(((EditText)findViewById(R.id.away_score_edit)).getText().toString());

		matchForm.inputForm.homeScore = homeScore;
		matchForm.inputForm.awayScore = awayScore;
		
		// Penalty fields are read only when the match allows penalty takers; updateUI hides them
		// otherwise.
		if(matchForm.details.allowsPenaltyTakers) {
			Integer homePenaltyTaker = null;
			Integer awayPenaltyTaker = null;
			// Both fields are parsed in one try block. If home parses but away is empty,
			// awayPenaltyTaker stays null and neither value is copied.
			try {
				homePenaltyTaker = Integer.parseInt(((EditText)findViewById(R.id.home_score_penalties_edit)).getText().toString());
				awayPenaltyTaker = Integer.parseInt(((EditText)findViewById(R.id.away_score_penalties_edit)).getText().toString());
			}
			catch (Exception ignore) {
				//parsing error
			}
			// Penalty shots are only overwritten when both parse; otherwise inputForm keeps its
			// earlier values.
			if (homePenaltyTaker != null && awayPenaltyTaker != null) {
				matchForm.inputForm.homePenaltyShots = homePenaltyTaker;
				matchForm.inputForm.awayPenaltyShots = awayPenaltyTaker;
			}
		}

        // This callback runs after updateMatchForm has stored the server's form and refreshed the
        // UI, so simpleMatchForm is the saved version.
        updateMatchForm(new BaseObserver<SimpleMatchForm>() {
            @Override
            public void onDone(SimpleMatchForm simpleMatchForm) {
                FragmentActivity activity = getActivity();

                // A club tournament match clears only the tournament program and competition
                // caches, then returns to ClubTournamentFragment without the broadcast.
                if (clubTournamentMatch) {
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubTournamentProgramService.class);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubTournamentCompetitionDataService.class);
                    ((NavigationActivity)getActivity()).backTo(ClubTournamentFragment.class);
                } else {
                    // Competition data is cached per pool when the match has one, and otherwise
                    // per team, so only the matching keys are cleared.
                    if (simpleMatchForm.details.pool != null) {
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), PoolCompetitionDataService.class, simpleMatchForm.details.pool.poolId);
                    } else {
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamCompetitionDataService.class, simpleMatchForm.details.homeTeam.publicTeamId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamCompetitionDataService.class, simpleMatchForm.details.awayTeam.publicTeamId);
                    }
                    // The remaining clears drop user competition data, plus program, event
                    // statistics and win statistics for both teams and both clubs. They are keyed
                    // by team id or club id, so screens fetch the updated results again.
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), UserCompetitionDataService.class);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamProgramService.class, simpleMatchForm.details.homeTeam.publicTeamId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamProgramService.class, simpleMatchForm.details.awayTeam.publicTeamId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubProgramService.class, simpleMatchForm.details.homeTeam.club.clubId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubProgramService.class, simpleMatchForm.details.awayTeam.club.clubId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamMatchEventStatisticsService.class, simpleMatchForm.details.homeTeam.publicTeamId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamMatchEventStatisticsService.class, simpleMatchForm.details.awayTeam.publicTeamId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamWinStatisticsService.class, simpleMatchForm.details.homeTeam.publicTeamId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), TeamWinStatisticsService.class, simpleMatchForm.details.awayTeam.publicTeamId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubWinStatisticsPerSportService.class, simpleMatchForm.details.homeTeam.club.clubId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubWinStatisticsPerSportService.class, simpleMatchForm.details.awayTeam.club.clubId);

                    // notify other fragments that the match is finalized.
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(new Intent("MATCH_FINALIZED"));
                    ((NavigationActivity)getActivity()).toTopLevelWithIntent();
                }
            }

			// Only onDone and onConditionErrors are called on this observer, by updateMatchForm;
			// it is never subscribed itself.
			@Override
			public Context getContextForObserver() {
				return getContext();
			}

		});
	}

	/**
	 * The last confirmation step. OK leads through onFinalizeConfirmed to finalizeMatchForm, and
	 * Cancel does nothing.
	 */
	private void confirmFinalize() {
		new AlertDialog.Builder(requireContext())
				.setMessage(R.string.finalize_warning_message)
				.setTitle(R.string.final_approve)
				.setPositiveButton(R.string.ok,
				(dialog, which) -> onFinalizeConfirmed(dialog, which))
				.setNegativeButton(R.string.cancel, null)
				.create().show();
	}


	/**
	 * Builds the discipline status choices with null at index 0, meaning no status, followed by
	 * the form's list. Example: statuses [A, B] give [null, A, B], so spinner position 2 is B. A
	 * new list is built on each call.
	 */
	private List<SimpleMatchForm.Details.DisciplineStatus> getOfficialsList() {
		List<SimpleMatchForm.Details.DisciplineStatus> result = new ArrayList<>();
		result.add(null);
		result.addAll(matchForm.details.disciplineStatusList);
		return result;
	}
	
	/**
	 * Runs on every updateUI, so the adapter and listener are rebuilt each time the form changes.
	 */
	private void setupDisciplineSpinner() {
		Spinner spinner = (Spinner) findViewById(R.id.status_reason);
		spinner.setAdapter(new BaseAdapter() {
			@Override public int getCount() { return getOfficialsList().size(); }
			@Override public Object getItem(int position) { return null; }
			@Override public long getItemId(int position) { return 0; }

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				if (convertView == null)
					convertView = LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1, parent, false);
				// The null entry at position 0 is shown as "-".
				if (getOfficialsList().get(position) == null)
					((TextView)convertView.findViewById(android.R.id.text1)).setText("-");
				else
					((TextView)convertView.findViewById(android.R.id.text1)).setText(getOfficialsList().get(position).description);
				return convertView;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null)
					convertView = LayoutInflater.from(getActivity()).inflate(R.layout.simple_spinner_item_normal, parent, false);
				if (getOfficialsList().get(position) == null)
					((TextView)convertView.findViewById(android.R.id.text1)).setText("-");
				else
					((TextView)convertView.findViewById(android.R.id.text1)).setText(getOfficialsList().get(position).description);
				return convertView;
			}
		});
		// statusIndex() has to match positions in the null-prefixed list that the adapter uses.
		spinner.setSelection(matchForm.statusIndex());
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override public void onNothingSelected(AdapterView<?> parent) { }

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
			SimpleMatchForm.Details.DisciplineStatus selectedDisciplineStatus = getOfficialsList().get(pos);
			// Reacts only when the chosen code differs from the stored one. A selection that
			// matches the stored code therefore does not call updateUI, which would rebuild this
			// spinner again.
			if (!Objects.equals(matchForm.inputForm.disciplineStatus, selectedDisciplineStatus == null ? null : selectedDisciplineStatus.code)) {
				matchForm.inputForm.disciplineStatus = selectedDisciplineStatus == null ? null : selectedDisciplineStatus.code;
				// This status is the one the zero-zero check in onFinalApproveClicked compares
				// with "FINAL".
				matchForm.inputForm.status = selectedDisciplineStatus == null ? "FINAL" : "SUSPENDED";
				updateUI();
			}
		}
	});
	}
	
	/**
	 * Positive-button handler of confirmFinalize.
	 */
	private void onFinalizeConfirmed(DialogInterface dialog, int which) {
		finalizeMatchForm(); 
	}

	/**
	 * Handler for the replace button. A union official must get a cancel status first, while any
	 * other official is deleted at once; openSearch is true so the search opens after removal.
	 */
	private void onRemoveOfficialConfirmed(MatchFormOfficialSlot slot, DialogInterface dialogInterface, int i) {
		if (slot.matchOfficial.isUnionOfficial())
			showCancelStatusDialog(slot, true);
		else
			removeOfficial(slot, MatchFormOfficialEntity.Status.DELETE, true);
	}

	/**
	 * Handler for the neutral button. It uses the same split as replace but passes openSearch
	 * false, so the slot is only emptied.
	 */
	private void onDeleteOfficialNeutral(MatchFormOfficialSlot slot, DialogInterface dialog, int which) {
		dialog.dismiss();
		if (slot.matchOfficial.isUnionOfficial())
			showCancelStatusDialog(slot, false);
		else
			removeOfficial(slot, MatchFormOfficialEntity.Status.DELETE, false);
	}

	private void onStatusChosen(MatchFormOfficialSlot slot, boolean openSearch, DialogInterface dialogInterface, int i) {
		// The dialog rows follow CANCEL_STATUSES, so the clicked index maps straight into it.
		removeOfficial(slot, CANCEL_STATUSES[i], openSearch);
	}

	/**
	 * Maps the two cancel statuses to their labels; any other status gets the no_value string.
	 */
	private @StringRes int getStatusStringRes(MatchFormOfficialEntity.Status status) {
		switch (status) {
			case DNSO: return R.string.official_dnso;
			case DROPOUT: return R.string.official_dropout;
			default: return R.string.no_value;
		}
	}


	/**
	 * Shows a cancellable progress dialog and sends a remove request for the official in this
	 * slot. The request carries the match, the official's personId, the slot position and the
	 * status name, or null when there is no status.
	 */
	private void removeOfficial(MatchFormOfficialSlot slot, MatchFormOfficialEntity.Status status, boolean openSearch) {
		ProgressDialog progress = new ProgressDialog(getContext());
		progress.setMessage(getString(R.string.saving));
		progress.setCancelable(true);
		progress.show();
		HttpApiCallerFactory.entity(getContext(), true).create(MatchFormOfficialService.class)
				.removeMatchFormOfficial(perspective.getDomain(), perspective.getPersonId(), publicMatchId, slot.matchOfficial.personId, slot.position, status == null ? null : status.name())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
				.subscribe(new BaseObserver<MatchFormOfficial>() {
					@Override
					public Context getContextForObserver() {
						return getContext();
					}

					@Override
					public void onBeforeCallback() {
						// Dismisses progress before the result is handled.
						progress.dismiss();
					}

					@Override
					public void onDone(MatchFormOfficial match) {
						// On success the slot is emptied locally and the list redrawn without
						// fetching the form again. The search then opens if openSearch was set.
						slot.matchOfficial = null;
						updateUI();
						if (openSearch)
							openOfficialSearch(slot);
					}
			});
	}

	/**
	 * Builds a three-button dialog: positive removes and then searches for a replacement, neutral
	 * only removes, negative cancels. Labels and message differ for union officials, whose removal
	 * is a cancel, and other officials, whose removal is a delete.
	 */
	private void showReplaceOfficialDialog(MatchFormOfficialSlot slot) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
		dialog.setTitle(R.string.change_official);
		dialog.setPositiveButton(slot.matchOfficial.isUnionOfficial() ? R.string.cancel_and_replace_official : R.string.delete_and_replace_official,
				(dialogInterface, i) -> onRemoveOfficialConfirmed(slot, dialogInterface, i));
		dialog.setNegativeButton(R.string.cancel, null);
		// Message arguments are the lowercased function description and the official's full name.
		dialog.setMessage(getString(slot.matchOfficial.isUnionOfficial() ? R.string.replace_and_cancel_official_message : R.string.replace_and_delete_official_message,
				slot.matchOfficial.functionDescription.toLowerCase(), slot.matchOfficial.getFullName(false)));
		dialog.setNeutralButton(slot.matchOfficial.isUnionOfficial() ? R.string.cancel_official : R.string.delete_official,
				(dialogInterface, i) -> onDeleteOfficialNeutral(slot, dialogInterface, i));
		dialog.create().show();
	}

	/**
	 * The order sets both the dialog rows and the index lookup in onStatusChosen: row 0 is
	 * DROPOUT, row 1 is DNSO.
	 */
	private static final MatchFormOfficialEntity.Status[] CANCEL_STATUSES = {MatchFormOfficialEntity.Status.DROPOUT, MatchFormOfficialEntity.Status.DNSO};

	/**
	 * Returns silently when the fragment has no activity.
	 */
	private void showCancelStatusDialog(MatchFormOfficialSlot slot, boolean openSearch) {
		Activity a = getActivity();
		if (a == null)
			return;
		// A list dialog; tapping a row calls onStatusChosen with its index at once. Example:
		// tapping row 1 removes the official with DNSO.
		new AlertDialog.Builder(a)
				.setTitle(R.string.cancel_status)
				.setAdapter(new BaseAdapter() {
					// Offers DROPOUT and DNSO only, as MatchFormFragment does.
					@Override public int getCount() { return CANCEL_STATUSES.length;  }
					// getItem returns the status itself, but the click handler looks it up again
					// by index.
					@Override public Object getItem(int position) { return CANCEL_STATUSES[position]; }
					@Override public long getItemId(int position) { return 0; }

					@Override
					public View getDropDownView(int position, View convertView, ViewGroup parent) {
						if (convertView == null)
							convertView = LayoutInflater.from(a).inflate(R.layout.simple_list_item_single_choice, parent, false);
						((TextView)convertView.findViewById(android.R.id.text1)).setText(getStatusStringRes(CANCEL_STATUSES[position]));
						return convertView;
					}

					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						if (convertView == null)
							convertView = LayoutInflater.from(a).inflate(R.layout.simple_list_item_single_choice, parent, false);
						((TextView)convertView.findViewById(android.R.id.text1)).setText(getStatusStringRes(CANCEL_STATUSES[position]));
						return convertView;
					}
				}, (dialog, which) -> onStatusChosen(slot, openSearch, dialog, which))
				.setNegativeButton(R.string.cancel, null)
			.create().show();
	}

	/**
	 * Copies this fragment's arguments, including the match id and perspective, then adds the
	 * simplematchform flag and the slot before opening the official search.
	 */
	private void openOfficialSearch(MatchFormOfficialSlot slot) {
		if (getActivity() == null)
			return;

		Bundle extras = new Bundle(getArguments());
		extras.putBoolean("simplematchform", true);
		extras.putAll(ArgsUtil.asBundle(slot, MatchFormOfficialSlot.class));
		Fragment nextFragment = new OfficialSetupSearchResultsFragment();
		nextFragment.setArguments(extras);
		openFragment(nextFragment);
	}
	
	/**
	 * Posts the whole matchForm. On success the field is replaced by the response, the UI is
	 * redrawn, and then the optional callback runs. Condition errors go to the callback when one
	 * is given, or to the default handling otherwise.
	 */
	private void updateMatchForm(BaseObserver callback) {

		ProgressDialog progress = new ProgressDialog(getContext());
		progress.setMessage(getString(R.string.saving));
		progress.setCancelable(true);
		progress.show();

		SimpleMatchFormService service = HttpApiCallerFactory.entity(getContext(), true).create(SimpleMatchFormService.class);

		service.updateSimpleMatchForm(perspective.getDomain(), perspective.getPersonId(), matchForm.publicMatchId, matchForm)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
				.subscribe(new BaseObserver<SimpleMatchForm>() {
					@Override
					public Context getContextForObserver() {
						return getContext();
					}

					@Override
					public void onBeforeCallback() {
						progress.dismiss();
					}

					@Override
					public void onDone(SimpleMatchForm match) {
						// Replaced before the callback runs, so later reads of matchForm see the
						// server's version.
						matchForm = match;
						updateUI();
						if (callback != null)
							callback.onDone(match);
					}

					@Override
					public boolean onConditionErrors(JSONObject element) throws JSONException {
						if (callback != null)
							return callback.onConditionErrors(element);
						return super.onConditionErrors(element);
					}
				});
	}

	/**
	 * Must run before updateUI, which casts the officials RecyclerView's adapter to
	 * OfficialsAdapter. It also adds the score focus listeners and the approve button handler.
	 */
	@Override
	public void initUIAfterRefresh() {
		// Nothing is wired when the fragment is detached.
		if (getActivity() == null)
			return;
		((RecyclerView)findViewById(R.id.officials)).setNestedScrollingEnabled(false);
		((RecyclerView)findViewById(R.id.officials)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView)findViewById(R.id.officials)).setAdapter(new OfficialsAdapter());
		((RecyclerView)findViewById(R.id.officials)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView)findViewById(R.id.officials)).addItemDecoration(new StickyHeaderItemDecoration());
		
		View.OnFocusChangeListener resetEmptyFocusListener = (v, hasFocus) -> resetEmptyScore(v, hasFocus);
		findViewById(R.id.home_score_edit).setOnFocusChangeListener(resetEmptyFocusListener);
		findViewById(R.id.away_score_edit).setOnFocusChangeListener(resetEmptyFocusListener);
		findViewById(R.id.final_approve).setOnClickListener(v -> onFinalApproveClicked(v));
	}

	/**
	 * Pops the back stack down to and including the entry named after MatchFormFragment. Any
	 * failure is logged and the method still returns false.
	 */
	@Override
	public boolean onBackPressed(Activity activity) {
		try{
			requireActivity().getSupportFragmentManager().popBackStackImmediate(MatchFormFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}catch (Exception e){
			LOGGER.log(Level.SEVERE, "", e);
		}

		return false;
	}
	
	/**
	 * Shows matchForm's official slots as a single section and sends slot clicks to
	 * onOfficialClicked.
	 */
	private class OfficialsAdapter extends AdvancedRecyclerViewAdapter {
		public OfficialsAdapter() {
			super(false);
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object data) {
			bindOfficialViewHolder((OfficialViewHolder)holder, (MatchFormOfficialSlot)data);
		}
		
		/**
		 * An empty slot shows the slot's placeholder official on an add-circle background; a
		 * filled slot shows its official on an empty background.
		 */
		public void bindOfficialViewHolder(OfficialViewHolder holder, MatchFormOfficialSlot slot) {
			if (slot.matchOfficial == null) {
				holder.itemView.findViewById(R.id.image).setBackgroundResource(R.drawable.circle_primary_add);
				holder.fillWith(new MatchOfficialViewModel(slot.getEmptyOfficial(requireActivity()), false, false));
			}
			else {
				holder.itemView.findViewById(R.id.image).setBackgroundResource(R.drawable.empty);
				holder.fillWith(new MatchOfficialViewModel(slot.matchOfficial, false, false));
			}
			holder.itemView.setOnClickListener((view) -> onOfficialClicked(slot, holder, view));
		}


		@Override
		public OfficialViewHolder onCreateContentViewHolder(ViewGroup parent) {
			return new OfficialViewHolder(parent, true);
		}

		/**
		 * First pops every back stack entry above this fragment's entry, and returns without
		 * acting on the click if any were popped. Example: with 4 entries and this one at index 1,
		 * it pops 2 and returns; at index 3 nothing is popped and the click goes on. If no entry
		 * matches, the click goes on as well.
		 */
		private void onOfficialClicked(MatchFormOfficialSlot slot, OfficialViewHolder holder, View view) {

			// clean up stack until SimpleMatchForm:
			int stackCount = requireActivity().getSupportFragmentManager().getBackStackEntryCount();

			for(int i = 0; i < stackCount; i++){
				if(SimpleMatchFormFragment.class.getSimpleName().equals(getActivity().getSupportFragmentManager().getBackStackEntryAt(i).getName())){
					for(int j = i; j < stackCount - 1; j++){

						try {
							// pop the fragments above this one
							getActivity().getSupportFragmentManager().popBackStackImmediate();
						}
						catch (IllegalStateException e){
							//state is already saved.
						}
					}

					if(i != stackCount - 1) {
						return;
					}

					break;
				}
			}


			// A slot that is not editable only shows an info message.
			if (!slot.editable) {
				AlertUtil.showText(getActivity(), R.string.official_change_only_allowed_for_union, Style.INFO);
				return;
			}

			// Without edit permission, an info message is shown, except for club tournament
			// matches, which return with no message.
			if(!matchForm.permissions.officialEditAllowed){
				// club tournament matches return silently
				if(clubTournamentMatch){
					return;
				}

				AlertUtil.showText(getActivity(), R.string.official_change_not_allowed, Style.INFO);
				return;
			}

			// clear the cached match officials:
			MatchFormOfficialSlot officialSlot = matchForm.matchFormOfficialSlotList.get(holder.getAdapterPosition());
			// Clears cached officials for this match so screens opened next fetch them fresh.
			HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), MatchOfficialsService.class, publicMatchId);

			// The slot is read again at the holder's current adapter position. An empty slot opens
			// the search, and a filled one opens the replace dialog.
			if (officialSlot.matchOfficial == null)
					openOfficialSearch(officialSlot);
			else
					showReplaceOfficialDialog(matchForm.matchFormOfficialSlotList.get(holder.getAdapterPosition()));
		}

		/**
		 * Rebuilds the single section from the current slot list; updateUI calls it after each new
		 * form.
		 */
		public void notifySectionsChanged() {
			List<AdapterSection> sections = new ArrayList<>();
			sections.add(new AdapterSection(matchForm.matchFormOfficialSlotList));
			setSections(sections);
		}
	}

	@Override public String[] refreshFor() { return new String[] { MatchOfficials.class.getName() }; }

	/**
	 * Fetches the form, and alwaysFetch is passed to the caller factory. doneRefreshing runs
	 * before the result is handled, and the container only becomes visible once a form has
	 * arrived.
	 */
	@Override
	public void refreshImpl(boolean alwaysFetch, Activity loading) {
		HttpApiCallerFactory.entity(loading, alwaysFetch)
				.create(SimpleMatchFormService.class)
				.getSimpleMatchForm(perspective.getDomain(), perspective.getPersonId(), publicMatchId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
				.subscribe(new BaseObserver<SimpleMatchForm>() {
					@Override
					public Context getContextForObserver() {
						return loading;
					}

					@Override
					public void onBeforeCallback() {
						doneRefreshing();
					}

					@Override
					public void onDone(SimpleMatchForm simpleMatchForm) {
						matchForm = simpleMatchForm;
						findViewById(R.id.container).setVisibility(View.VISIBLE);
						updateUI();
					}
				});
	}

	/**
	 * Reads the match id, perspective and club tournament flag. It must run before refreshImpl,
	 * which uses the first two.
	 */
	@Override
	public void setArguments(Bundle args, boolean setTitle) {
		super.setArguments(args, setTitle);
		this.publicMatchId = args.getString("publicMatchId");
		this.perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
		this.clubTournamentMatch = args.getBoolean("IS_CLUBTOURNAMENT_MATCH", false);
	}

	/**
	 * Does nothing until a form is loaded. Otherwise it sets highlights, logos and names, hides
	 * the discipline block when there are no statuses, and rebuilds the spinner and officials
	 * list. It never writes the score fields.
	 */
	public void updateUI() {
		if (matchForm != null) {
			Util.highlight(matchForm.permissions.homeTeamHighlight, ((TextView)findViewById(R.id.home)), getResources());
			Util.highlight(matchForm.permissions.awayTeamHighlight, ((TextView)findViewById(R.id.away)), getResources());
			findViewById(R.id.discipline_status_container).setVisibility(matchForm.details.disciplineStatusList.isEmpty() ? View.GONE : View.VISIBLE);
			new ImageViewHolder(findViewById(R.id.select_players_home).findViewById(R.id.home_logo)).fillWith(new ClubLogoViewModel(matchForm.details.homeTeam.club, false));
			new ImageViewHolder(findViewById(R.id.select_players_away).findViewById(R.id.away_logo)).fillWith(new ClubLogoViewModel(matchForm.details.awayTeam.club, false));
			((TextView)findViewById(R.id.home)).setText(matchForm.details.homeTeam.teamName);
			((TextView)findViewById(R.id.away)).setText(matchForm.details.awayTeam.teamName);

			// Penalty fields are hidden when penalty takers are not allowed, matching the check in
			// finalizeMatchForm.
			findViewById(R.id.home_score_penalties_edit).setVisibility(matchForm.details.allowsPenaltyTakers ? View.VISIBLE : View.GONE);
			findViewById(R.id.away_score_penalties_edit).setVisibility(matchForm.details.allowsPenaltyTakers ? View.VISIBLE : View.GONE);

			setupDisciplineSpinner();
			((OfficialsAdapter)((RecyclerView)findViewById(R.id.officials)).getAdapter()).notifySectionsChanged();
		}
	}

	@Override
	public int getRootLayout() {
		return R.layout.fragment_simple_match_form;
	}

	@Override
	public int getTitle() {
		return R.string.digital_match_form;
	}
}
