/*
 * Shows the clubs linked to one facility as a single-section list. setArguments reads the Facility
 * from the bundle. refreshImpl fetches that facility's clubs by id on an IO thread and stores them
 * in clubs; on the main thread it rebuilds the list through updateUI. initUI must install
 * ClubsAdapter first, because updateUI casts the list's adapter to that type. Tapping a row opens
 * a ClubFragment for that club.
 */
package com.priverix.sportlinked.facility;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.ClubFragment;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.viewholder.ClubViewHolder;
import com.priverix.sportlinked.club.viewmodel.ClubViewModel;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.facility.logic.FacilityClubs;
import com.priverix.sportlinked.facility.service.FacilityClubsService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FacilityClubsFragment extends RefreshableSubFragment implements ScrollFragment
{
	/**
	 * Set in setArguments and read by refreshImpl for its id, so the arguments must be applied
	 * before the first refresh.
	 */
	public Facility facility;
	/**
	 * Stays null until the first successful fetch; notifySectionsChanged treats null as an empty
	 * list.
	 */
	public FacilityClubs clubs;

	@Override
	public RecyclerView getScrollRecyclerView()
	{
		return findViewById(R.id.list);
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_facility_clubs;
	}

	@Override
	public int getTitle()
	{
		return R.string.clubs_allcaps;
	}

	/**
	 * Installs the layout manager, the ClubsAdapter and both decorations. updateUI depends on the
	 * adapter set here, so this must run before any refresh result arrives.
	 */
	@Override
	public void initUI()
	{
		((RecyclerView)findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView)findViewById(R.id.list)).setAdapter(new ClubsAdapter());
		((RecyclerView)findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView)findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
	}

	@Override
	public void refreshImpl(boolean refreshInBackground, final Activity activity)
	{
		// The request is subscribed on the IO scheduler and observed on the main thread, so onDone
		// may touch views. as(autoDisposeConverter()) hands the subscription to the fragment's
		// auto-dispose converter.
		HttpApiCallerFactory.entity(activity, refreshInBackground).create(FacilityClubsService.class).getFacilityClubs(facility.facilityId).
				subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				as(autoDisposeConverter()).
				subscribe(new BaseObserver<FacilityClubs>()
				{
					@Override
					public void onBeforeCallback() {
						// Runs doneRefreshing from onBeforeCallback, ahead of the result handling
						// in onDone.
						doneRefreshing();
					}

					@Override
					public void onDone(FacilityClubs result)
					{
						// Replaces the whole result rather than merging it, then rebuilds the
						// single section from it.
						clubs = result;
						FacilityClubsFragment.this.updateUI();
					}

					@Override
					public Context getContextForObserver()
					{
						// Uses the activity passed into refreshImpl rather than looking up the
						// fragment's activity when the callback runs.
						return activity;
					}
				});
	}

	@Override
	public void setArguments(Bundle args, boolean refreshInBackground)
	{
		super.setArguments(args, refreshInBackground);

		// The same bundle that FacilityFragment hands to each of its pages, so both pages read the
		// same Facility.
		facility = ArgsUtil.fromArgs(args, Facility.class);
	}

	@Override
	public void updateUI()
	{
		((ClubsAdapter)((RecyclerView)findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
	}

	public class ClubsAdapter extends AdvancedRecyclerViewAdapter
	{
		public ClubsAdapter()
		{
			super(false);
		}

		/**
		 * Always builds exactly one section with no title. An IllegalStateException raised while
		 * setting the sections is caught and dropped.
		 */
		public void notifySectionsChanged()
		{
			try
			{
				List<AdapterSection> sections = new ArrayList<>();
				// A null clubs, before the first fetch, becomes an empty list, so the section is
				// never built from a null reference.
				sections.add(new AdapterSection(clubs == null
						? new ArrayList<Club>()
						: clubs.clubList));
				setSections(sections);
			}
			catch (IllegalStateException e)
			{
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object data)
		{
			// The casts rely on content rows being created by onCreateContentViewHolder as
			// ClubViewHolder and on the section holding Club objects.
			bindClub((ClubViewHolder) holder, (Club) data);
		}

		public void bindClub(ClubViewHolder holder, final Club club)
		{
			// Passes the adapter's current scrolling state into the view model at bind time.
			holder.fillWith(new ClubViewModel(club, isScrolling()));
			// The lambda captures this row's club, so a recycled holder rebinds to the club it now
			// shows.
			holder.itemView.setOnClickListener(v -> openClub(club, v));
		}

		@SuppressWarnings({"unchecked", "UnusedParameters"})
		private void openClub(Club club, View view)
		{
			// Opens the club screen with the tapped Club and a null second argument.
			openFragment(ClubFragment.newInstance(club, null));
		}

		@Override
		public ClubViewHolder onCreateContentViewHolder(ViewGroup parent)
		{
			return new ClubViewHolder(parent);
		}

		@Override
		public int getNoResultsLayout()
		{
			// Layout the adapter uses for the no-results case.
			return R.layout.no_results_clubs;
		}
	}
}
