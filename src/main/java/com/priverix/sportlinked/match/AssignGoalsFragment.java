/*
 * Screen where the user splits each team's end score over individual goal scorers and saves the
 * result. Match details and scorer lists come from the fragment arguments. The adapter shows one
 * section per team the user is authorized for, and each row's goals field writes parsed numbers
 * straight into the shared MatchGoalScorer objects. Every change redraws the problems panel, which
 * compares the summed goals with that team's end score. Saving hides the keyboard and sends the
 * whole scorers object behind a non-cancelable progress dialog. On success it shows a confirmation
 * and clears cached match result details for that match.
 */
package com.priverix.sportlinked.match;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchGoalScorer;
import com.priverix.sportlinked.match.logic.MatchGoalScorers;
import com.priverix.sportlinked.match.logic.MatchResultDetails;
import com.priverix.sportlinked.match.service.MatchGoalScorersService;
import com.priverix.sportlinked.match.service.MatchResultDetailsService;
import com.priverix.sportlinked.match.viewholder.MatchGoalScorerViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchGoalScorerViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.RecyclerViewTextWatcher;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AssignGoalsFragment extends BaseToolbarFragment implements DetailFragment, ScrollFragment
{

	/**
	 * Both are set in setArguments, which must run before initUIAfterToolbar reads them. scorers
	 * is edited in place by the row text watchers and sent whole on save.
	 */
	public MatchGoalScorers scorers;
	public MatchResultDetails matchResultDetails;

	public class GoalScorerAdapter extends AdvancedRecyclerViewAdapter
	{
		public GoalScorerAdapter() {
			super(false);
		}

		/**
		 * Rebuilds all sections from scratch, home first and then away, each only if that side is
		 * authorized. The lists are copied but the scorer objects are shared, so edits made in
		 * rows still reach scorers. If neither side is authorized the section list is empty.
		 */
		public void notifySectionsChanged()
		{
			List<AdapterSection<?>> sections = new ArrayList<>();
			if (getMatchResultDetails(AssignGoalsFragment.this).isHomeGoalsAssignmentAuthorized)
			{
				sections.add(new AdapterSection<>(getMatchResultDetails(AssignGoalsFragment.this).homeTeam.teamName, new ArrayList<>(getGoalScorers(AssignGoalsFragment.this).homeGoalScorerList)));
			}

			if (getMatchResultDetails(AssignGoalsFragment.this).isAwayGoalsAssignmentAuthorized)
			{
				sections.add(new AdapterSection<>(getMatchResultDetails(AssignGoalsFragment.this).awayTeam.teamName, new ArrayList<>(getGoalScorers(AssignGoalsFragment.this).awayGoalScorerList)));
			}
			setSections(sections);
		}

		/**
		 * The watcher is pointed at this scorer before fillWith, so any text change it reports
		 * while the row is refilled applies to the scorer now shown. Without this it could apply
		 * to the scorer the recycled holder showed before.
		 */
		public void bindScorer(MatchGoalScorerViewHolder viewHolder, final MatchGoalScorer scorer)
		{
			viewHolder.getTextWatcher().updateDataObject(scorer);
			viewHolder.fillWith(new MatchGoalScorerViewModel(scorer, AssignGoalsFragment.this.getContext(), isScrolling()));
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object dataObject)
		{
			bindScorer((MatchGoalScorerViewHolder) holder, (MatchGoalScorer) dataObject);
		}

		@Override
		public MatchGoalScorerViewHolder onCreateContentViewHolder(ViewGroup parent)
				{
			MatchGoalScorerViewHolder viewHolder = new MatchGoalScorerViewHolder(parent);
			EditText goalsEdit = (EditText) viewHolder.itemView.findViewById(R.id.goals_edit);
			// The watcher is attached once per holder at creation; later binds only swap its data
			// object in bindScorer.
			if (goalsEdit != null)
			{
				viewHolder.setRecyclerViewTextWatcher(goalsEdit, new RecyclerViewTextWatcher() {
					@Override
					public void onUpdate(String s, Object dataObject, boolean scrolling)
					{
						MatchGoalScorer scorer = (MatchGoalScorer) dataObject;
						parseGoals(s, scorer, scrolling);
					}

					// Text that does not parse as an int, including an empty field or a sign
					// alone, counts as 0. Example: "" with 2 stored goals sets the scorer to 0,
					// while "2" with 2 stored does nothing. Skipping unchanged values stops the
					// refill from triggering the watcher again.
					public void parseGoals(String s, MatchGoalScorer scorer, boolean scrolling)
					{
						// Initialize
						int oldGoals = scorer.goals;
						int goals = 0;
		
						// Try to parse the goals input, ignoring any illegal values (assume 0 if illegal)
						try
						{
							goals = Integer.parseInt(s);
						}
						catch (Exception e)
						{
							// nop
						}
		
						// Only update if a change was detected
						if (goals != oldGoals)
						{
							Activity activity = AssignGoalsFragment.this.getActivity();
							// goals is reassigned inside the try, so it is not effectively final;
							// this copy is what the lambda can capture.
							int newGoals = goals;
							activity.runOnUiThread(() -> updateGoals(scorer, newGoals, goalsEdit, viewHolder, activity));
						}
					}
					
					// Writes the count, redraws the problems panel and the row, then puts the
					// cursor back. The selection end is read before fillWith, which may replace
					// the field's text.
					public final void updateGoals(MatchGoalScorer scorer, int goals, EditText goalsEdit, MatchGoalScorerViewHolder viewHolder, Activity activity) {
						scorer.goals = goals;
						int selectionEnd = goalsEdit.getSelectionEnd();
						refreshProblems(AssignGoalsFragment.this);
						viewHolder.fillWith(new MatchGoalScorerViewModel(scorer, activity, GoalScorerAdapter.this.isScrolling()));
						try
						{
							goalsEdit.setSelection(selectionEnd);
						}
						catch (IndexOutOfBoundsException e)
						{
							// When the old cursor is past the new text, it is placed after the
							// last digit.
							goalsEdit.setSelection(goalsEdit.length());
						}
					}
				});
			}
			return viewHolder;
		}
		
		@Override
		public int getNoResultsLayout()
		{
			return R.layout.list_item_no_results_goal_candidates;
		}
	}
	
	/**
	 * Plain sum of goals over the list; an empty list gives 0.
	 */
	public final int countGoals(List<MatchGoalScorer> scorers)
	{
		int goals = 0;
		for (MatchGoalScorer scorer : scorers)
		{
			goals += scorer.goals;
		}
		return goals;
	}
	
	/**
	 * Static entry point so the row watchers can refresh the panel through the fragment reference.
	 */
	public static void refreshProblems(AssignGoalsFragment fragment)
	{
		fragment.updateProblems();
	}

	/**
	 * Clears the panel and adds one row per authorized team, because the three comparisons cover
	 * every case. Below the end score it shows a negative icon with the shortfall, at it a
	 * positive icon, and above it a negative icon with the excess. Example: end score 3 with 1
	 * assigned reports "2" too few; with 4 assigned it reports "1" too many.
	 */
	private void updateProblems()
	{
		ViewGroup problems = (ViewGroup) findViewById(R.id.problems);
		problems.removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view;
		ImageView icon;
		TextView text;

		if (matchResultDetails.isHomeGoalsAssignmentAuthorized)
		{
			int goals = countGoals(scorers.homeGoalScorerList);
			if (goals < matchResultDetails.getHomeTeamEndScore())
			{
				view = inflater.inflate(R.layout.table_row_problem, problems, false);

				icon = (ImageView) view.findViewById(R.id.icon);
				icon.setImageResource(R.drawable.alert_circle_negative_color);
				text = (TextView) view.findViewById(R.id.text);
				text.setText(getString(R.string.too_few_goals_assigned, matchResultDetails.homeTeam.teamName, String.valueOf(matchResultDetails.getHomeTeamEndScore() - goals)));

				problems.addView(view);
			}
			else if (goals == matchResultDetails.getHomeTeamEndScore())
			{
				view = inflater.inflate(R.layout.table_row_problem, problems, false);

				icon = (ImageView) view.findViewById(R.id.icon);
				icon.setImageResource(R.drawable.check_circle_positive_color);
				text = (TextView) view.findViewById(R.id.text);
				text.setText(getString(R.string.all_goals_assigned, matchResultDetails.homeTeam.teamName));

				problems.addView(view);
			}
			else if (goals > matchResultDetails.getHomeTeamEndScore())
			{
				view = inflater.inflate(R.layout.table_row_problem, problems, false);

				icon = (ImageView) view.findViewById(R.id.icon);
				icon.setImageResource(R.drawable.alert_circle_negative_color);
				text = (TextView) view.findViewById(R.id.text);
				text.setText(getString(R.string.too_many_goals_assigned, matchResultDetails.homeTeam.teamName, String.valueOf(goals - matchResultDetails.getHomeTeamEndScore())));

				problems.addView(view);
			}
		}

		if (matchResultDetails.isAwayGoalsAssignmentAuthorized)
		{
			int goals = countGoals(scorers.awayGoalScorerList);
			if (goals < matchResultDetails.getAwayTeamEndScore())
			{
				view = inflater.inflate(R.layout.table_row_problem, problems, false);

				icon = (ImageView) view.findViewById(R.id.icon);
				icon.setImageResource(R.drawable.alert_circle_negative_color);
				text = (TextView) view.findViewById(R.id.text);
				text.setText(getString(R.string.too_few_goals_assigned, matchResultDetails.awayTeam.teamName, String.valueOf(matchResultDetails.getAwayTeamEndScore() - goals)));

				problems.addView(view);
			}
			else if (goals == matchResultDetails.getAwayTeamEndScore())
			{
				view = inflater.inflate(R.layout.table_row_problem, problems, false);

				icon = (ImageView) view.findViewById(R.id.icon);
				icon.setImageResource(R.drawable.check_circle_positive_color);
				text = (TextView) view.findViewById(R.id.text);
				text.setText(getString(R.string.all_goals_assigned, matchResultDetails.awayTeam.teamName));

				problems.addView(view);
			}
			else if (goals > matchResultDetails.getAwayTeamEndScore())
			{
				view = inflater.inflate(R.layout.table_row_problem, problems, false);

				icon = (ImageView) view.findViewById(R.id.icon);
				icon.setImageResource(R.drawable.alert_circle_negative_color);
				text = (TextView) view.findViewById(R.id.text);
				text.setText(getString(R.string.too_many_goals_assigned, matchResultDetails.awayTeam.teamName, String.valueOf(goals - matchResultDetails.getAwayTeamEndScore())));

				problems.addView(view);
			}
		}
	}

	public static MatchResultDetails getMatchResultDetails(AssignGoalsFragment fragment)
	{
		return fragment.matchResultDetails;
	}

	public static MatchGoalScorers getGoalScorers(AssignGoalsFragment fragment)
	{
		return fragment.scorers;
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_assign_goals;
	}

	@Override
	public int getTitle()
	{
		return R.string.assign_goals;
	}

	@Override
	public void setArguments(Bundle arguments, boolean restoring)
	{
		super.setArguments(arguments, restoring);
		// Both objects are read from the same bundle; initUIAfterToolbar dereferences
		// matchResultDetails, so this must come first.
		matchResultDetails = ArgsUtil.fromArgs(arguments, MatchResultDetails.class);
		scorers = ArgsUtil.fromArgs(arguments, MatchGoalScorers.class);
	}

	@Override
	public RecyclerView getScrollRecyclerView()
	{
		return (RecyclerView) findViewById(R.id.list);
	}

	/**
	 * Sets up the list and then the title. The title uses the home end score when home assignment
	 * is authorized and otherwise the away score, e.g. home authorized with 3 shows 3 even if away
	 * is authorized too. updateUI runs last so sections and problems reflect the loaded arguments.
	 */
	@Override
	public void initUIAfterToolbar()
	{
		((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
		((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView) findViewById(R.id.list)).setAdapter(new GoalScorerAdapter());
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
		((TextView) findViewById(R.id.assign_goals_title)).setText(getString(R.string.assign_goals_title, String.valueOf(matchResultDetails.isHomeGoalsAssignmentAuthorized ? matchResultDetails.getHomeTeamEndScore() : matchResultDetails.getAwayTeamEndScore())));
		findViewById(R.id.save).setOnClickListener(this::onSaveClicked);
		updateUI();
	}

	@Override
	public void updateUI()
	{
		((GoalScorerAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
		// Runs after the sections are set; both read the same shared scorers.
		updateProblems();
	}

	/**
	 * The keyboard is hidden using the clicked view's window token before the request starts.
	 */
	public final void onSaveClicked(View view)
	{
		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);

		submitGoals();
	}

	/**
	 * The dialog cannot be dismissed by the user; the observer closes it in onBeforeCallback.
	 */
	private void submitGoals()
	{
		Activity activity = getActivity();
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(getString(R.string.loading));
		dialog.setCancelable(false);
		dialog.show();

		// The request runs on the io scheduler and results arrive on the main thread, where the
		// dialog and alert are touched. The server's returned scorers are not copied back into the
		// scorers field.
		HttpApiCallerFactory.entity(getContext(), false)
				.create(MatchGoalScorersService.class)
				.updateMatchGoalScorers(scorers.publicMatchId, scorers)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter()).subscribe(new BaseObserver<MatchGoalScorers>()
		{

			@Override
			public Context getContextForObserver()
			{
				return AssignGoalsFragment.this.getContext();
			}

			@Override
			public void onBeforeCallback()
			{
				dialog.dismiss();
			}

			public void onAssignSuccess(MatchGoalScorers matchGoalScorers)
			{
				AlertUtil.showText(activity, R.string.assign_goals_success, Style.CONFIRM);
				// Clears the MatchResultDetailsService cache entry for this match's public id
				// after a successful save.
				HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(AssignGoalsFragment.this.getContext()), MatchResultDetailsService.class, getGoalScorers(AssignGoalsFragment.this).publicMatchId);
			}

			@Override
			public void onDone(MatchGoalScorers matchGoalScorers)
			{
				onAssignSuccess(matchGoalScorers);
			}
		});
	}
}
