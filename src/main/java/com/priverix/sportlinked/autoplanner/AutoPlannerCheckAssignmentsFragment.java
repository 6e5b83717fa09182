/*
 * A wizard step that asks for a proposed transport schedule from the selections made on the
 * earlier steps, shows it, and lets the user publish it. Each time the fragment resumes, it builds
 * a planner from the shared AutoPlannerViewModel's team id, driver lists and car count and passes
 * it to fetchTeamMatchTransport. It then reacts only through LiveData observers. A loading flag
 * toggles a progress dialog, a proposal refills the month-sectioned list, an emitted planner opens
 * the confirmation screen, and an error goes to ErrorDialogUtil. The publish button sends whatever
 * proposal the view model currently holds.
 */
package com.priverix.sportlinked.autoplanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModel;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModelFactory;
import com.priverix.sportlinked.databinding.FragmentAutoPlannerCheckAssignmentsBinding;
import com.priverix.sportlinked.match.logic.MatchTransportSchedulePublish;
import com.priverix.sportlinked.networking.ErrorDialogUtil;
import com.priverix.sportlinked.team.logic.TeamMatchTransportProposal;
import com.priverix.sportlinked.team.logic.TeamTransportPlanner;
import com.priverix.sportlinked.user.viewholder.DrivingScheduleViewHolder;
import com.priverix.sportlinked.user.viewmodel.DrivingScheduleViewModel;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewmodel.WizardViewModel;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AutoPlannerCheckAssignmentsFragment extends BaseTitleFragment
{
	/**
	 * Obtained from the activity's ViewModelProvider under the team id as key, so it is the same
	 * instance that the other wizard steps for this team read and write.
	 */
	public AutoPlannerViewModel viewModel;
	/**
	 * Scoped to the parent fragment, so this step only works when it is hosted inside one;
	 * requireParentFragment throws IllegalStateException otherwise.
	 */
	public WizardViewModel wizardViewModel;
	public FragmentAutoPlannerCheckAssignmentsBinding binding;
	/**
	 * Non-null only while a dialog has been created and the view still exists; onDestroyView
	 * dismisses it and resets it to null.
	 */
	public ProgressDialog loadingDialog;
	/**
	 * Created in initUI, so updateProposal checks it for null before use.
	 */
	public MatchSectionAdapter adapter;

	@NonNull
	public static AutoPlannerCheckAssignmentsFragment newInstance(@NonNull String publicTeamId)
	{
		AutoPlannerCheckAssignmentsFragment frag = new AutoPlannerCheckAssignmentsFragment();
		Bundle bundle = new Bundle();
		// Stored under the same "publicTeamId" key that onCreate reads back.
		bundle.putString("publicTeamId", publicTeamId);
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final String publicTeamId;
		// Without arguments the fragment falls back to an empty id, which then serves as both the
		// factory argument and the ViewModel key.
		if (getArguments() != null)
		{
			publicTeamId = getArguments().getString("publicTeamId");
		}
		else
		{
			publicTeamId = "";
		}

		// Because the team id is the key, every fragment created for the same team within this
		// activity gets one shared instance, while other teams get separate ones.
		viewModel = new ViewModelProvider(requireActivity(), new AutoPlannerViewModelFactory(publicTeamId)).get(publicTeamId, AutoPlannerViewModel.class);
		wizardViewModel = new ViewModelProvider(requireParentFragment()).get(WizardViewModel.class);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The base class inflates getRootLayout(), and the binding only wraps that
		// already-inflated view.
		binding = FragmentAutoPlannerCheckAssignmentsBinding.bind(view);
		return view;
	}

	@Override
	public void onDestroyView()
	{
		// Dismissed before the view goes away so the dialog is not left on screen. The field is
		// cleared so that a later showLoading(false) does not touch the old dialog.
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroyView();
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_auto_planner_check_assignments;
	}

	@Override
	public int getTitle()
	{
		return R.string.empty;
	}

	@Override
	public void initUI()
	{
		// The activity toolbar is hidden because this step draws its own previous and publish
		// buttons.
		requireActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

		// Previous button
		binding.includeButtonPrevious.buttonImageView.setImageResource(R.drawable.back);
		binding.includeButtonPrevious.buttonTextView.setText(R.string.auto_planner_button_previous);
		binding.includeButtonPrevious.getRoot().setOnClickListener(this::onPreviousClicked);

		// Publish button
		binding.includeButtonPublish.buttonImageView.setImageResource(R.drawable.check_light);
		binding.includeButtonPublish.buttonTextView.setText(R.string.auto_planner_button_publish);
		binding.includeButtonPublish.getRoot().setOnClickListener(this::onPublishClicked);

		// List
		binding.includeFragmentList.list.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new MatchSectionAdapter();
		binding.includeFragmentList.list.setAdapter(adapter);
		binding.includeFragmentList.list.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
		binding.includeFragmentList.list.addItemDecoration(new StickyHeaderItemDecoration());

		// Observers use the view lifecycle as owner, so updates arrive only while the view exists.
		viewModel.isLoading().observe(getViewLifecycleOwner(), this::showLoading);
		viewModel.getTransportProposal().observe(getViewLifecycleOwner(), this::updateProposal);
		// Any planner emitted here is taken as the signal to open the confirmation screen; the
		// value itself is not read.
		viewModel.getTransportPlanner().observe(getViewLifecycleOwner(), this::openConfirmation);
		viewModel.getCheckAssignmentsError().observe(getViewLifecycleOwner(), this::handleCheckAssignmentsError);
	}

	@Override
	public void onResume()
	{
		// Runs on every resume, so each fetch uses the car count and driver lists as they stand
		// after changes on the earlier steps.
		super.onResume();
		TeamTransportPlanner transportPlanner = new TeamTransportPlanner(
			viewModel.getPublicTeamId(),
			viewModel.getAlwaysDrivingList(),
			viewModel.getAvailableDriversList()
		);
		transportPlanner.carsNeeded = viewModel.getRequiredCars();
		transportPlanner.removeAssignedByAlgorithm = Boolean.FALSE;
		TeamMatchTransportProposal proposal = new TeamMatchTransportProposal(null, transportPlanner);
		viewModel.fetchTeamMatchTransport(requireContext(), proposal);
	}

	public final void showLoading(@NonNull Boolean isLoading)
	{
		// The Boolean is unboxed here, so a null emitted by the LiveData would throw
		// NullPointerException.
		if (isLoading)
		{
			// Each true value replaces any dialog still shown with a new one.
			if (loadingDialog != null)
			{
				loadingDialog.dismiss();
			}
			loadingDialog = new ProgressDialog(getActivity());
			loadingDialog.setMessage(getString(R.string.loading));
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		}
		else if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	private void onPreviousClicked(View view)
	{
		wizardViewModel.goToPreviousPage();
	}

	private void onPublishClicked(View view)
	{
		// Publishes the last proposal the view model received; if no fetch has delivered one yet,
		// the tap does nothing.
		TeamMatchTransportProposal proposal = viewModel.getTransportProposal().getValue();
		if(proposal != null)
		{
			MatchTransportSchedulePublish publish = new MatchTransportSchedulePublish(viewModel.getPublicTeamId(), proposal);
			viewModel.publishAutoPlanner(requireContext(), publish);
		}
	}

	/**
	 * Accepts null, in which case the adapter is given an empty section list.
	 */
	public final void updateProposal(TeamMatchTransportProposal proposal)
	{
		if (adapter != null)
		{
			adapter.updateSections(proposal);
		}
	}

	public final void openConfirmation(@NonNull TeamTransportPlanner transportPlanner)
	{
		AutoPlannerConfirmationFragment frag = AutoPlannerConfirmationFragment.newInstance();
		addFragment(frag);
	}

	public final void handleCheckAssignmentsError(@NonNull Throwable throwable)
	{
		// Both callbacks passed here return true for every input.
		ErrorDialogUtil.handleNetworkException(getContext(),
			throwable,
			AutoPlannerCheckAssignmentsFragment::ignoreJsonError,
			AutoPlannerCheckAssignmentsFragment::ignoreThrowableError);
	}

	public static Boolean ignoreJsonError(JSONObject jsonObject)
	{
		return true;
	}

	public static Boolean ignoreThrowableError(Throwable throwable)
	{
		return true;
	}


	/**
	 * An inner (non-static) class, so its bind methods can read the fragment's viewModel and
	 * context directly.
	 */
	public class MatchSectionAdapter extends AdvancedRecyclerViewAdapter
	{
		public MatchSectionAdapter()
		{
			super(true);
		}

		/**
		 * Matches are grouped per month, and each group becomes one section headed by the month
		 * name of its first match, formatted with "MMMM". For example, a group whose first match
		 * falls in March gets the header "March" in an English locale. If an IllegalStateException
		 * is thrown before setSections runs, it is caught and the earlier sections stay in place.
		 */
		public void updateSections(@Nullable TeamMatchTransportProposal proposal)
		{
			try
			{
				List<AdapterSection> sections = new ArrayList<>();
				if (proposal != null)
				{
					// matchList.get(0) expects every group returned by groupPerMonth to contain at
					// least one match.
					TeamMatchTransportProposal.groupPerMonth(proposal.matchList)
						.forEach(matchList -> sections.add(new AdapterSection(
							DateUtil.createClientTimestampString(matchList.get(0).matchDateTime, "MMMM"),
							matchList)));
				}
				setSections(sections);
			}
			catch (IllegalStateException e)
			{
				// Ignored
			}
		}

		@Override
		public void onBindHeaderViewHolder(HeaderViewHolder viewHolder)
		{
			((TextView) viewHolder.itemView.findViewById(R.id.textViewSectionHeader)).setText(R.string.auto_planner_check_assignments_section_header);
			// Chosen at bind time from hasPlannedMatches, so the header message follows the view
			// model's state when the row is bound rather than when the sections were set.
			int messageId = viewModel.hasPlannedMatches()
				? R.string.auto_planner_check_assignments_applicable_matches_section_message
				: R.string.auto_planner_check_assignments_no_matches_section_message;
			((TextView) viewHolder.itemView.findViewById(R.id.textViewSectionMessage)).setText(messageId);
		}

		@Override
		public void onBindNoResultsViewHolder(NoResultsViewHolder holder)
		{
			((TextView) holder.itemView.findViewById(R.id.noResultTitle)).setText(R.string.auto_planner_check_assignments_no_matches_message_title);
			((TextView) holder.itemView.findViewById(R.id.noResultSubTitle)).setText(R.string.auto_planner_check_assignments_no_matches_message);
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object o)
		{
			// Both casts expect holders made by onCreateContentViewHolder and content items that
			// are Match objects taken from the sections.
			DrivingScheduleViewHolder drivingScheduleViewHolder = (DrivingScheduleViewHolder) viewHolder;
			TeamMatchTransportProposal.Match match = (TeamMatchTransportProposal.Match) o;
			bindMatch(drivingScheduleViewHolder, match);
		}

		public void bindMatch(DrivingScheduleViewHolder holder, TeamMatchTransportProposal.Match match)
		{
			// A fresh view model is built on every bind, so nothing carries over between recycled
			// holders.
			DrivingScheduleViewModel drivingScheduleViewModel = new DrivingScheduleViewModel(
				getContext(),
				match,
				match.teamPersonDriverList,
				match.carsMissing,
				null,
				viewModel.getPublicTeamId()
			);
			// The caret is hidden for every row of this list.
			drivingScheduleViewModel.setHideCaretView(true);
			holder.fillWith(drivingScheduleViewModel);
		}

		@Override
		public DrivingScheduleViewHolder onCreateContentViewHolder(ViewGroup viewGroup)
		{
			return new DrivingScheduleViewHolder(viewGroup);
		}

		@Override
		public int getHeaderLayout()
		{
			return R.layout.include_auto_planner_section_header;
		}

		@Override
		public int getSectionHeaderLayout()
		{
			return R.layout.list_item_header;
		}

		@Override
		public int getNoResultsLayout()
		{
			return R.layout.no_results_driving_schedule_match;
		}
	}
}
