/*
 * Shows an official's weekly availability for one selected function and lets the user open an
 * editor for a single day. refreshImpl loads OfficialAvailability and keeps the spinner index
 * stored in AvailabilityAdapter, mapping it to functionAvailability. Both inner adapters read the
 * fragment's officialAvailability and functionAvailability fields. AvailabilityAdapter draws a
 * header holding the function spinner, fed by FunctionSpinnerAdapter, and one section of seven day
 * rows under the function's warning message. When the function allows editing, tapping a row opens
 * OfficialAvailabilityEditFragment, whose save callback redraws this list.
 */
package com.priverix.sportlinked.official;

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
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.logic.OfficialAvailability;
import com.priverix.sportlinked.official.logic.OfficialAvailabilityItem;
import com.priverix.sportlinked.official.service.OfficialAvailabilityService;
import com.priverix.sportlinked.official.viewholder.OfficialAvailabilityItemViewHolder;
import com.priverix.sportlinked.official.viewmodel.OfficialAvailabilityItemViewModel;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.SpinnerItemDetailsViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OfficialAvailabilityFragment extends RefreshableSubFragment {

	public OfficialAvailability officialAvailability;
	/**
	 * The entry of functionAvailabilityList currently shown; null until a function is selected.
	 */
	public OfficialAvailability.FunctionAvailability functionAvailability;

	@Override
	public int getRootLayout() {
		return R.layout.fragment_official_availability;
	}

	@Override
	public int getTitle() {
		return R.string.official_availability;
	}

	@Override
	public void refreshImpl(final boolean loadFromCache, final Activity activity) {

		// loadFromCache is passed through to the HTTP caller factory for this request.
		HttpApiCallerFactory.entity(activity, loadFromCache)
			.create(OfficialAvailabilityService.class)
			.getOfficialAvailability(null)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(this.autoDisposeConverter())
			.subscribe(new BaseObserver<OfficialAvailability>() {
				@Override
				public void onBeforeCallback() {
					// Ends the refresh indicator before onDone handles the result.
					doneRefreshing();
				}

				@Override
				public void onDone(OfficialAvailability availability) {
					officialAvailability = availability;
					// The adapter was installed in initUI, so the cast and lookup rely on initUI
					// having run.
					AvailabilityAdapter adapter = (AvailabilityAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter();
					// Keeps the earlier selection only if it is still a valid index. For example,
					// index 2 with two functions resets to -1 and shows no rows.
					if (adapter.selectedFunctionPosition >= 0 && adapter.selectedFunctionPosition < availability.functionAvailabilityList.size()) {
						functionAvailability = availability.functionAvailabilityList.get(adapter.selectedFunctionPosition);
					} else {
						functionAvailability = null;
						adapter.selectedFunctionPosition = -1;
					}
					updateUI();
				}

				@Override
				public Context getContextForObserver() {
					return activity;
				}
			});

		// Redraws right away from the current state while the request is still in flight.
		updateUI();
	}

	@Override
	public void initUI() {
		((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView) findViewById(R.id.list)).setAdapter(new AvailabilityAdapter());
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
		// Opens the blackout list as a separate screen.
		findViewById(R.id.blackout).setOnClickListener(this::openBlackOutList);
		super.initUI();
	}

	private void openBlackOutList(final View view) {
		openFragment(new OfficialBlackOutListFragment());
	}

	public void updateUI() {
		((AvailabilityAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
	}

	public class AvailabilityAdapter extends AdvancedRecyclerViewAdapter {

		public final FunctionSpinnerAdapter functionSpinnerAdapter = new FunctionSpinnerAdapter();

		/**
		 * -1 means no function is selected, and the section list stays empty.
		 */
		public int selectedFunctionPosition = -1;
		public final AdapterView.OnItemSelectedListener functionSelectedListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int newPosition, final long id) {
				// Ignores a repeated position, and also any position reported before data arrives
				// or past the list's end. The first report of position 0 after loading selects the
				// first function, because the index starts at -1.
				if (selectedFunctionPosition != newPosition && officialAvailability != null && newPosition < officialAvailability.functionAvailabilityList.size()) {
					selectedFunctionPosition = newPosition;
					functionAvailability = officialAvailability.functionAvailabilityList.get(selectedFunctionPosition);
					updateUI();
				}
			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent) {

			}
		};

		public AvailabilityAdapter() {
			super(true);
		}

		/**
		 * Rebuilds the spinner entries and the day rows from the fragment's current fields.
		 */
		public void notifySectionsChanged() {
			try { // an IllegalStateException here is ignored
				functionSpinnerAdapter.notifyContentChanged();

				List<AdapterSection> sections = new ArrayList<>();
				// Without a selected function no section is added, so only the header with the
				// spinner is shown.
				if (functionAvailability != null) {
					List<OfficialAvailabilityItem> items = new ArrayList<>();
					// Days are listed from Saturday through Friday, in this fixed order.
					items.add(functionAvailability.saturday);
					items.add(functionAvailability.sunday);
					items.add(functionAvailability.monday);
					items.add(functionAvailability.tuesday);
					items.add(functionAvailability.wednesday);
					items.add(functionAvailability.thursday);
					items.add(functionAvailability.friday);
					// The function's warning message becomes the text of the section header.
					sections.add(new AdapterSection(functionAvailability.warningMessage, items));
				}

				setSections(sections);
			} catch (IllegalStateException ignored) {
			}
		}

		@Override
		public void onBindHeaderViewHolder(final HeaderViewHolder headerHolder) {
			// The index is read before the spinner is given its adapter and listener again, and
			// that value is what gets restored.
			int selectedPosition = selectedFunctionPosition;
			((AppCompatSpinner) headerHolder.itemView.findViewById(R.id.functions)).setAdapter(functionSpinnerAdapter);
			((AppCompatSpinner) headerHolder.itemView.findViewById(R.id.functions)).setOnItemSelectedListener(functionSelectedListener);
			// Only positions above 0 are restored. For 0 or -1 the spinner keeps its own current
			// selection.
			if (selectedPosition > 0) {
				((AppCompatSpinner) headerHolder.itemView.findViewById(R.id.functions)).setSelection(selectedPosition);
			}
			// Refreshes the spinner's entries after the adapter has been attached.
			functionSpinnerAdapter.notifyContentChanged();
		}

		@Override
		public void onBindContentViewHolder(final RecyclerView.ViewHolder contentHolder, final Object o) {
			bindItem((OfficialAvailabilityItemViewHolder) contentHolder, (OfficialAvailabilityItem) o);
		}

		public void bindItem(final OfficialAvailabilityItemViewHolder officialAvailabilitySpinnerItemViewHolder, final OfficialAvailabilityItem officialAvailabilityItem) {
			// A new view model is built for each bind from the item and the current context.
			officialAvailabilitySpinnerItemViewHolder.fillWith(new OfficialAvailabilityItemViewModel(officialAvailabilityItem, getContext()));
			// Rows can only be tapped when the function allows editing; otherwise the click
			// listener is cleared.
			if (functionAvailability.editAllowed) {
				officialAvailabilitySpinnerItemViewHolder.itemView.setOnClickListener(view -> openEditFragment(officialAvailabilityItem, view));
			} else {
				officialAvailabilitySpinnerItemViewHolder.itemView.setOnClickListener(null);
			}
		}

		public final void openEditFragment(OfficialAvailabilityItem officialAvailabilityItem, View view) {
			Bundle args = new Bundle();
			// Both the whole availability and the tapped item go into one Bundle. The edit
			// fragment reads each back with ArgsUtil.fromArgs.
			args.putAll(ArgsUtil.asBundle(officialAvailability, OfficialAvailability.class));
			args.putAll(ArgsUtil.asBundle(officialAvailabilityItem, OfficialAvailabilityItem.class));

			OfficialAvailabilityEditFragment editFragment = new OfficialAvailabilityEditFragment();
			// The listener is set before the fragment is shown, so a save always reaches
			// onEditSaved.
			editFragment.listener = this::onEditSaved;
			editFragment.setArguments(args);
			popupFragment(editFragment);
		}

		public final void onEditSaved() {
			// Redraws from the objects held in memory; no new request is made.
			updateUI();
		}

		@Override
		public int getSectionHeaderLayout() {
			// Layout for the section header that shows the warning message.
			return R.layout.header_warning;
		}

		@Override
		public int getHeaderLayout() {
			// Layout for the list header; it holds the functions spinner bound in
			// onBindHeaderViewHolder.
			return R.layout.list_item_functionfilter;
		}

		@Override
		public OfficialAvailabilityItemViewHolder onCreateContentViewHolder(final ViewGroup parent) {
			return new OfficialAvailabilityItemViewHolder(parent);
		}
	}

	/**
	 * Feeds the function spinner with one section containing every entry of
	 * functionAvailabilityList.
	 */
	public class FunctionSpinnerAdapter extends AdvancedSpinnerAdapter {

		public FunctionSpinnerAdapter() {
			super(false);
		}

		@Override
		public void onBindContentViewHolder(final RecyclerView.ViewHolder contentHolder, final Object o) {
			bindFunctionItem((SpinnerItemDetailsViewHolder) contentHolder, (OfficialAvailability.FunctionAvailability) o);
		}

		public void bindFunctionItem(final SpinnerItemDetailsViewHolder spinnerItemDetailsViewHolder, final OfficialAvailability.FunctionAvailability functionAvailability) {
			// Each entry shows the function description and its details text.
			spinnerItemDetailsViewHolder.fillWith(functionAvailability.functionDescription, functionAvailability.functionDescriptionDetails);
		}

		@Override
		public SpinnerItemDetailsViewHolder onCreateContentViewHolder(final ViewGroup parent) {
			return new SpinnerItemDetailsViewHolder(parent);
		}

		/**
		 * Before any data has loaded this sets an empty section list, so the spinner has no
		 * entries.
		 */
		private void notifyContentChanged() {
			List<AdapterSection> sections = new ArrayList<>();
			if (officialAvailability != null) {
				sections.add(new AdapterSection(officialAvailability.functionAvailabilityList));
			}
			setSections(sections);
		}
	}
}
