/*
 * Shows a facility's program grouped by day, with a header spinner that filters by sub-facility.
 * refreshImpl zips a user fetch and a program fetch. When both succeed it stores the program and a
 * user perspective and rebuilds the list. ProgramAdapter filters the program by subFacilityName
 * and makes one titled section per day. Each header bind rebuilds the spinner's subFacilityItems
 * from the program, and choosing an entry sets subFacilityName and rebuilds the list. refreshKey
 * is renewed on resume and on every foreground refresh and is passed to every row's view model.
 */
package com.priverix.sportlinked.facility;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.facility.logic.FacilityProgram;
import com.priverix.sportlinked.facility.logic.FacilityProgram.ProgramItemMatchFacility;
import com.priverix.sportlinked.facility.service.FacilityProgramService;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.viewholder.ProgramItemMatchViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemMatchViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class FacilityProgramFragment extends RefreshableSubFragment implements ScrollFragment
{
	/**
	 * Read from the arguments and used for the program request's id, so setArguments must come
	 * before the first refresh.
	 */
	public Facility facility;
	/**
	 * Null until the first successful fetch; while it is null the adapter builds no sections and
	 * the spinner list is empty.
	 */
	public FacilityProgram program;
	/**
	 * Built from the fetched user with 0 as its first argument and passed to every row's view
	 * model.
	 */
	public UserChildPerspective perspective;
	/**
	 * Null at start and whenever the full-program entry is chosen; passed as-is to
	 * filterBySubFacilityName.
	 */
	public String subFacilityName;
	/**
	 * Null until the header is first bound, then replaced by a new list on each header bind; the
	 * spinner listener indexes into it.
	 */
	public List<SubFacilityItem> subFacilityItems;

	/**
	 * A millisecond timestamp as a string. A new value after a resume or a foreground refresh
	 * gives every row's view model a different key.
	 */
	public String refreshKey = String.valueOf(System.currentTimeMillis());

	@Override
	public RecyclerView getScrollRecyclerView()
	{
		return findViewById(R.id.list);
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_facility_program;
	}

	@Override
	public int getTitle()
	{
		return R.string.program_allcaps;
	}

	@Override
	public String[] refreshFor()
	{
		// The two event names this fragment returns from refreshFor.
		return new String[]{"FINALIZE", "UPDATEMATCH"};
	}

	@Override
	public void initUI()
	{
		((RecyclerView)findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView)findViewById(R.id.list)).setAdapter(new ProgramAdapter());
		((RecyclerView)findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView)findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
	}

	@Override
	public void onResume()
	{
		super.onResume();

		refreshKey = String.valueOf(System.currentTimeMillis());
	}

	@Override
	public void refreshImpl(boolean refreshInBackground, final Activity activity)
	{
		// A foreground refresh clears cached MatchLiveStatusService responses and renews
		// refreshKey. A background refresh keeps both.
		if (!refreshInBackground) {
			HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), MatchLiveStatusService.class);
			refreshKey = String.valueOf(System.currentTimeMillis());
		}

		Retrofit retrofit = HttpApiCallerFactory.entity(getContext(), refreshInBackground);
		// The user is always loaded with the cachedOrRefresh policy, while the program request
		// follows refreshInBackground.
		Retrofit userRetrofit = HttpApiCallerFactory.entity(getContext(), LoadingPolicy.cachedOrRefresh());

		Single<FacilityProgram> facilityProgram = retrofit.create(FacilityProgramService.class).getFacilityProgram(facility.facilityId);
		Single<User> user = userRetrofit.create(UserService.class).getUser();

		// zip emits only when both requests succeed, pairing them as Tuple(x = user, y = program).
		// If either fails, onDone is not called and the previous program stays on screen.
		Single.zip(user, facilityProgram, Tuple::new).
				subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				as(autoDisposeConverter()).
				subscribe(new BaseObserver<Tuple<User, FacilityProgram>>()
		{
			@Override
			public void onBeforeCallback() {
				doneRefreshing();
			}

			@Override
			public void onDone(Tuple<User, FacilityProgram> result)
			{
				program = result.y;
				perspective = new UserChildPerspective(0, result.x);
				FacilityProgramFragment.this.updateUI();
			}

			@Override
			public Context getContextForObserver()
			{
				// The context is looked up when the callback runs, not captured when the request
				// starts.
				return getContext();
			}
		});
	}

	@Override
	public void setArguments(Bundle args, boolean refreshInBackground)
	{
		super.setArguments(args, refreshInBackground);

		facility = ArgsUtil.fromArgs(args, Facility.class);
	}

	@Override
	public void updateUI()
	{
		((ProgramAdapter)((RecyclerView)findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
	}

	public class ProgramAdapter extends AdvancedRecyclerViewAdapter
	{
		/**
		 * One spinner adapter is reused across header rebinds, so the spinner keeps the same
		 * adapter instance.
		 */
		public final SubFacilityAdapter spinnerAdapter = new SubFacilityAdapter();

		/**
		 * -1 means nothing has been chosen yet, so the first onItemSelected, even at position 0,
		 * counts as a change.
		 */
		public int selectedPosition = -1;

		public ProgramAdapter()
		{
			super(true);
		}

		public void notifySectionsChanged()
		{
			try
			{
				// The spinner adapter is notified before the program sections are rebuilt. An
				// IllegalStateException from this block is caught and dropped.
				spinnerAdapter.notifyDataSetChanged();
				List<AdapterSection> sections = new ArrayList<>();

				if (program != null)
				{
					// The program is filtered first and then grouped, so the day sections only
					// hold items of the chosen sub-facility.
					List<List<ProgramItem.HasProgramItem>> groupedItems = ProgramItem.groupPerDay(program.filterBySubFacilityName(subFacilityName));

					for (List<ProgramItem.HasProgramItem> group : groupedItems)
					{
						List<ProgramItemMatchFacility> items = new ArrayList<>();

						for (ProgramItem.HasProgramItem item : group)
						{
							// The cast requires every grouped item to wrap a
							// ProgramItemMatchFacility.
							items.add((ProgramItemMatchFacility) item.getProgramItem());
						}

						// Each section is titled from its first item's timestamp, formatted as the
						// full weekday name, the day number and the month name. This relies on
						// groupPerDay never returning an empty group.
						sections.add(new AdapterSection(DateUtil.createClientDateString(group.get(0).getProgramItem().timestamp, "EEEE d MMMM"), items, false));
					}
				}
				setSections(sections);

				// After the sections are set, a full data-set change is also signalled.
				super.notifyDataSetChanged();
			}
			catch (IllegalStateException e)
			{
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object data)
		{
			bindProgramItem((ProgramItemViewHolder) holder, (ProgramItemMatchFacility) data);
		}

		public void bindProgramItem(ProgramItemViewHolder holder, ProgramItemMatchFacility programItem)
		{
			holder.fillWith(new ProgramItemMatchViewModel(getContext(), programItem, false, false, isScrolling(), perspective, refreshKey));
		}

		@Override
		public ProgramItemViewHolder onCreateContentViewHolder(ViewGroup parent)
		{
			return new ProgramItemMatchViewHolder(parent);
		}

		@Override
		public int getHeaderLayout()
		{
			return R.layout.list_item_programfilter_facility;
		}

		@Override
		public int getNoResultsLayout()
		{
			return R.layout.no_results_program;
		}

		@Override
		public void onBindHeaderViewHolder(HeaderViewHolder holder)
		{
			// Positions 0 and -1 are not set explicitly; only a choice above 0 is pushed back into
			// the newly bound spinner.
			int position = selectedPosition;
			((AppCompatSpinner) holder.itemView.findViewById(R.id.subfacilities)).setAdapter(spinnerAdapter);
			((AppCompatSpinner) holder.itemView.findViewById(R.id.subfacilities)).setOnItemSelectedListener(subFacilityListener);

			if (position > 0)
			{
				((AppCompatSpinner) holder.itemView.findViewById(R.id.subfacilities)).setSelection(position);
			}
			// The spinner list is rebuilt from the current program on every header bind, after the
			// spinner is wired.
			spinnerAdapter.notifyContentChanged();
		}

		public final AdapterView.OnItemSelectedListener subFacilityListener = new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Re-selecting the current position does nothing. The size check skips positions
				// that fall outside the rebuilt list. For example, names A and B give [full
				// program (null), A, B], and position 2 sets subFacilityName to "B".
				if (selectedPosition != position)
				{
					// Only if we selected something new
					if (position < subFacilityItems.size())
					{
						selectedPosition = position;
						final SubFacilityItem item = subFacilityItems.get(position);

						subFacilityName = item.value;
						FacilityProgramFragment.this.updateUI();
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		};
	}

	public class SubFacilityAdapter extends AdvancedSpinnerAdapter
	{
		public SubFacilityAdapter()
		{
			super(false);
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object data)
		{
			bindSubFacility((SpinnerItemViewHolder) holder, (SubFacilityItem) data);
		}

		public void bindSubFacility(SpinnerItemViewHolder holder, final SubFacilityItem name)
		{
			// Only the label is shown; the value is used as the filter.
			holder.fillWith(name.label);
		}

		@Override
		public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent)
		{
			return new SpinnerItemViewHolder(parent);
		}

		/**
		 * Replaces subFacilityItems with a fresh list, one entry per sub-facility name, using the
		 * name as both label and value.
		 */
		private void notifyContentChanged()
		{
			List<AdapterSection> section = new ArrayList<>();

			subFacilityItems = new ArrayList<>();

			if (program != null)
			{
				// Add the sub facility names to the list
				for (String name : program.getSubFacilityNames())
				{
					subFacilityItems.add(new SubFacilityItem(name, name));
				}
				// The full-program entry, whose value is null, is put first only when there are at
				// least two names. A single name gives one entry with no full-program option, and
				// no program gives an empty list.
				if (subFacilityItems.size() > 1) {
					subFacilityItems.add(0, new SubFacilityItem(getString(R.string.full_program), null));
				}
			}

			section.add(new AdapterSection(subFacilityItems));
			setSections(section);
		}
	}

	/**
	 * A spinner entry: label is the visible text and value is the sub-facility filter, with null
	 * standing for the full program.
	 */
	public static class SubFacilityItem
	{
		public final String label;
		public final String value;

		public SubFacilityItem(String label, String value)
		{
			this.label = label;
			this.value = value;
		}
	}
}
