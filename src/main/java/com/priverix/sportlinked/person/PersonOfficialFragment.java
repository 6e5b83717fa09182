/*
 * Shows one person's official information as a single-row list with a header. initUI installs the
 * list adapter and its decorations, refreshImpl fetches the person's competition data, and
 * updateUI makes the adapter rebuild its one section from the stored result. The adapter is an
 * inner class, so it can read competitionData and pass this fragment to each view holder.
 */
package com.priverix.sportlinked.person;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.databinding.ListItemOfficialBinding;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.logic.PersonCompetitionData;
import com.priverix.sportlinked.person.service.PersonCompetitionDataService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.OfficialViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PersonOfficialFragment extends RefreshableSubFragment {

	/**
	 * Set from the arguments; refreshImpl reads its personId, so the arguments must be set before
	 * the first refresh.
	 */
	public Person person;
	/**
	 * Null until the first successful load, which leaves the list section empty.
	 */
	public PersonCompetitionData competitionData;

	/**
	 * The same RecyclerView is looked up for each call; its adapter must stay an
	 * OfficialListAdapter, because updateUI casts it to that type.
	 */
	@Override
	public void initUI() {
		super.initUI();

		((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView) findViewById(R.id.list)).setAdapter(new OfficialListAdapter());
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

	}

	/**
	 * Results arrive on the main thread, where they are stored and the list is rebuilt;
	 * doneRefreshing is called from the observer's onBeforeCallback.
	 */
	@Override
	public void refreshImpl(boolean failOnCacheMiss, Activity activity) {
		HttpApiCallerFactory.entity(activity, failOnCacheMiss).create(PersonCompetitionDataService.class)
				.getPersonCompetitionData(person.personId, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<PersonCompetitionData>() {
					@Override
					public Context getContextForObserver() {
						return activity;
					}

					@Override
					public void onBeforeCallback() {
						doneRefreshing();
					}

					@Override
					public void onDone(PersonCompetitionData personCompetitionData) {
						competitionData = personCompetitionData;

						updateUI();
					}
				});
	}

	@Override
	public void setArguments(Bundle args, boolean keepExistingArguments) {
		super.setArguments(args, keepExistingArguments);

		person = ArgsUtil.fromArgs(args, Person.class);
	}

	/**
	 * Needs initUI to have run first, since it casts the list's adapter to OfficialListAdapter.
	 */
	public void updateUI() {
		((OfficialListAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
	}

	@Override
	public int getTitle() {
		return R.string.official_allcaps;
	}

	@Override
	public int getRootLayout() {
		return R.layout.fragment_nested_list;
	}

	/**
	 * Groups rows into sections of PersonCompetitionData, binding each content row to an
	 * OfficialViewHolder under a header row.
	 */
	public class OfficialListAdapter extends AdvancedRecyclerViewAdapter<OfficialViewHolder, PersonCompetitionData> {

		public OfficialListAdapter() {
			super(false);
		}

		/**
		 * Always produces exactly one section, holding competitionData as its only item, or no
		 * item while it is still null.
		 */
		@SuppressWarnings("Convert2Diamond")
		public void notifySectionsChanged() {
			List<AdapterSection<PersonCompetitionData>> sections = new ArrayList<AdapterSection<PersonCompetitionData>>();

			List<PersonCompetitionData> personCompetitionDataList = new ArrayList<PersonCompetitionData>();
			if (competitionData != null) personCompetitionDataList.add(competitionData);
			sections.add(new AdapterSection<PersonCompetitionData>(personCompetitionDataList));

			setSections(sections);
		}

		@Override
		public void onBindContentViewHolder(OfficialViewHolder officialViewHolder, PersonCompetitionData personCompetitionData) {
			// Passes this fragment and the current scrolling state to the holder along with the
			// data.
			officialViewHolder.fillWith(PersonOfficialFragment.this, personCompetitionData, isScrolling());
		}

		@Override
		public int getSectionHeaderLayout() {
			return R.layout.list_item_header;
		}

		@Override
		public OfficialViewHolder onCreateContentViewHolder(ViewGroup parent) {
			// Inflated without attaching, since RecyclerView adds the row to its parent itself.
			ListItemOfficialBinding binding = ListItemOfficialBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new OfficialViewHolder(binding);
		}
	}
}
