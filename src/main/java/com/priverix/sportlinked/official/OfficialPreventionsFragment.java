/*
 * Shows the official's prevention entries in one list that can be narrowed by type, and opens
 * screens to add or edit them. refreshImpl fetches an OfficialPreventions object off the main
 * thread, stores it in the shared preventions field and calls updateUI. updateUI makes
 * PreventionAdapter rebuild its single section from that field and the preventionType filter. The
 * header row holds a spinner fed by TypeFilterAdapter, and choosing an entry there sets
 * preventionType and rebuilds the list. Tapping the add row opens the search screen, and tapping
 * an entry opens the edit popup when deletion is allowed.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.viewholder.ClubViewHolder;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.logic.OfficialPreventions;
import com.priverix.sportlinked.official.service.OfficialPreventionsService;
import com.priverix.sportlinked.official.viewholder.ClubPreventionViewHolder;
import com.priverix.sportlinked.official.viewholder.TeamPreventionViewHolder;
import com.priverix.sportlinked.official.viewmodel.ClubPreventionViewModel;
import com.priverix.sportlinked.official.viewmodel.TeamPreventionViewModel;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ViewHolder;
import com.priverix.sportlinked.viewholder.AddViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfficialPreventionsFragment extends RefreshableSubFragment {

    /**
     * Last loaded result. It is null until the first request succeeds, and while it is null both
     * adapters show no items.
     */
    public OfficialPreventions preventions;
    /**
     * Current filter, where null means all types. Only the spinner listener sets it; it is read
     * when building the list and the search arguments.
     */
    public OfficialPreventions.OfficialPreventionType preventionType;

    @LayoutRes
    @Override
    public int getRootLayout() {
        return R.layout.fragment_official_preventions;
    }

    @StringRes
    @Override
    public int getTitle() {
        return R.string.official_prevention;
    }

    @Override
    public void initUI() {
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView regs = findViewById(R.id.list);
        // updateUI reads this list's adapter as a PreventionAdapter, so the adapter must be
        // attached before any refresh reaches updateUI.
        regs.setAdapter(new PreventionAdapter());
        regs.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration());
        super.initUI();
    }

    @Override
    public void refreshImpl(final boolean userRefresh, final Activity activity) {
        // getOfficialPreventions is called with null. The request runs on the IO scheduler, its
        // result is delivered on the main thread, and the subscription goes through the fragment's
        // autoDisposeConverter.
        HttpApiCallerFactory.entity(activity, userRefresh)
                .create(OfficialPreventionsService.class).getOfficialPreventions(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<OfficialPreventions>() {
                    @Override
                    public void onDone(OfficialPreventions preventions) {
                        // Replaces the whole cached object but keeps preventionType, so the
                        // rebuilt list stays filtered by the last chosen type.
                        OfficialPreventionsFragment.this.preventions = preventions;
                        updateUI();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Ends the refresh state through doneRefreshing when the observer reports
                        // back.
                        doneRefreshing();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });

        // Runs right away, before the request returns, so the list is first rebuilt from whatever
        // preventions is cached now, which is an empty list on the first load.
        updateUI();
    }

    public void updateUI() {
        // Requires initUI to have attached the adapter.
        PreventionAdapter adapter = (PreventionAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter();
        adapter.notifySectionsChanged();
    }

    /**
     * Renders one sorted section of prevention entries below a filter header, plus an add row
     * whose click opens the search screen. Content rows are created by view type in
     * onCreateCustomContentViewHolder, and getViewType picks that type.
     */
    public class PreventionAdapter extends AdvancedRecyclerViewAdapter {

        private final TypeFilterAdapter typeFilterAdapter = new TypeFilterAdapter();
        /**
         * Spinner position of the active filter: -1 before any choice, 0 for all types, and k for
         * OfficialPreventionType.values()[k - 1].
         */
        private int selectedPosition = -1;

        public PreventionAdapter() {
            super(true);
        }

        @LayoutRes
        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_officialpreventiontype_filter;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder vh) {
            int selectedPosition = this.selectedPosition;
            AppCompatSpinner spinner = vh.itemView.findViewById(R.id.officialpreventiontype);
            spinner.setAdapter(typeFilterAdapter);
            spinner.setOnItemSelectedListener(typeSelectedListener);
            // Position 0 is the spinner's first item anyway, so only a later type needs restoring.
            // The restored position equals selectedPosition, so the listener ignores it and a
            // rebind does not start another rebuild.
            if (selectedPosition > 0) {
                spinner.setSelection(selectedPosition);
            }
            // Fills the spinner's items, which stay empty until preventions is loaded.
            typeFilterAdapter.refresh();
        }

        @Override
        public ViewHolder onCreateContentViewHolder(ViewGroup group) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            // These view types match the values from getViewType: 1000 for Team entries and 1001
            // for Club entries. Any other type yields null.
            switch (viewType) {
                case 1000:
                    return new TeamPreventionViewHolder(parent);
                case 1001:
                    return new ClubPreventionViewHolder(parent);

            }
            return null;
        }

        @Override
        public int getContentItemViewType(Object item) {
            return getViewType((OfficialPreventions.OfficialPrevention) item);
        }

        /**
         * With a null filter, team entries then club entries are concatenated; with TEAM or CLUB,
         * only that list is used. The result is then sorted, so the entries' natural order decides
         * the final order. Without loaded data, the adapter gets an empty section list.
         */
        public void notifySectionsChanged() {
            try {
                typeFilterAdapter.refresh();
                List<AdapterSection> list = new ArrayList<>();
                if (preventions != null) {
                    List items = new ArrayList();
                    if (preventionType == null) {
                        items.addAll(preventions.teamPreventionList);
                        items.addAll(preventions.clubPreventionList);

                    } else if (preventionType == OfficialPreventions.OfficialPreventionType.TEAM) {
                        items.addAll(preventions.teamPreventionList);

                    } else if (preventionType == OfficialPreventions.OfficialPreventionType.CLUB) {
                        items.addAll(preventions.clubPreventionList);
                    }
                    // Collections.sort needs the elements to be mutually Comparable, and with no
                    // filter, team and club entries are compared with each other.
                    Collections.sort(items);
                    list.add(new AdapterSection(null, items, false, true));
                }
                setSections(list);
            } catch (IllegalStateException e) {

            }
        }

        /**
         * Picks the row type by the entry's class. Entries that are neither Team nor Club fall
         * back to the base adapter's type, for which onCreateCustomContentViewHolder builds no
         * holder.
         */
        public int getViewType(OfficialPreventions.OfficialPrevention item) {
            if (item instanceof Team) {
                return 1000;
            } else if (item instanceof Club) {
                return 1001;
            }
            return super.getContentItemViewType(item);
        }

        private final AdapterView.OnItemSelectedListener typeSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Acts only on a real change and only once data is loaded. Otherwise
                // selectedPosition stays as it was, so a choice made before loading is not
                // restored on rebind.
                if (selectedPosition != position && preventions != null) {
                    if (position == 0) {
                        selectedPosition = position;
                        preventionType = null;
                        refreshUI();
                    } else if (position < OfficialPreventions.OfficialPreventionType.values().length + 1) {
                        selectedPosition = position;
                        preventionType = OfficialPreventions.OfficialPreventionType.values()[selectedPosition - 1];
                        refreshUI();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        /**
         * Only rebuilds from the cached data and does not fetch again.
         */
        public final void refreshUI() {
            OfficialPreventionsFragment.this.updateUI();
        }

        /**
         * The search screen gets a searchTarget only when a TEAM or CLUB filter is active; with
         * all types shown, the key is left out. The cached preventions go along, because the
         * search screen writes its new entry into that object before saving it.
         */
        private void openSearch(View view) {
            OfficialPreventionsSearchFragment searchFragment = new OfficialPreventionsSearchFragment();
            Bundle data = new Bundle();
            if (preventionType == OfficialPreventions.OfficialPreventionType.TEAM) {
                data.putSerializable("searchTarget", Favorites.FavoriteType.TEAM);
            } else if (preventionType == OfficialPreventions.OfficialPreventionType.CLUB) {
                data.putSerializable("searchTarget", Favorites.FavoriteType.CLUB);
            }
            data.putAll(ArgsUtil.asBundle(preventions, OfficialPreventions.class));
            searchFragment.setArguments(data);
            openFragment(searchFragment);
        }

        /**
         * Entries whose isDeleteAllowed is false only show an info message. Otherwise the edit
         * popup receives the entry and the cached preventions, and its listener rebuilds this list
         * from the cache.
         */
        public final void onPreventionClick(OfficialPreventions.OfficialPrevention entity, View view) {
            if (entity.isDeleteAllowed()) {
                Bundle data = new Bundle();
                data.putAll(ArgsUtil.asBundle(entity, OfficialPreventions.OfficialPrevention.class));
                data.putAll(ArgsUtil.asBundle(preventions, OfficialPreventions.class));
                OfficialPreventionEditFragment officialPreventionEditFragment = new OfficialPreventionEditFragment();
                officialPreventionEditFragment.listener = () -> {
                    refreshUI();
                };
                officialPreventionEditFragment.setArguments(data);
                popupFragment(officialPreventionEditFragment);
            } else {
                AlertUtil.showText(OfficialPreventionsFragment.this.getContext(), R.string.official_prevention_not_allowed, Style.INFO);
            }
        }

        @Override
        public void onBindAddViewHolder(AddViewHolder holder) {
            super.onBindAddViewHolder(holder);
            // The add row opens the search screen whatever filter is active.
            holder.itemView.setOnClickListener(this::openSearch);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindPreventionHolder((ViewHolder) holder, (OfficialPreventions.OfficialPrevention) item);
        }

        /**
         * The holder's class decides which view model is built and how the entry is cast. A holder
         * of neither class is not filled but still gets the click listener, and isScrolling is
         * passed to the view model on each bind.
         */
        public void bindPreventionHolder(ViewHolder holder, OfficialPreventions.OfficialPrevention prevention) {
            if (holder instanceof TeamViewHolder) {
                holder.fillWith(new TeamPreventionViewModel((OfficialPreventions.TeamPrevention) prevention, OfficialPreventionsFragment.this.getContext(), isScrolling()));

            } else if (holder instanceof ClubViewHolder) {
                holder.fillWith(new ClubPreventionViewModel((OfficialPreventions.ClubPrevention) prevention, isScrolling()));

            }
            holder.itemView.setOnClickListener(view -> onPreventionClick(prevention, view));
        }

    }

    /**
     * Feeds the type spinner with a null all-types entry followed by every OfficialPreventionType
     * in enum order, so spinner position k maps to values()[k - 1].
     */
    public class TypeFilterAdapter extends AdvancedSpinnerAdapter {

        public TypeFilterAdapter() {
            super(false);
        }

        private void refresh() {
            notifyContentChanged();
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup group) {
            return new SpinnerItemViewHolder(group);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindTypeItem((SpinnerItemViewHolder) holder, (OfficialPreventions.OfficialPreventionType) item);
        }

        public void bindTypeItem(SpinnerItemViewHolder holder, OfficialPreventions.OfficialPreventionType preventionType) {
            // The null entry shows the all-types label, and each type uses its own text resource.
            @StringRes int textId = preventionType == null ? R.string.official_prevention_all_types : preventionType.getTextId();
            holder.fillWith(OfficialPreventionsFragment.this.getString(textId));
        }

        private void notifyContentChanged() {
            List<AdapterSection> list = new ArrayList<>();
            // The spinner stays empty until preventions is loaded, so the filter cannot be used
            // before data arrives.
            if (preventions != null) {
                List items = new ArrayList();
                items.add(null);
                items.addAll(Arrays.asList(OfficialPreventions.OfficialPreventionType.values()));
                list.add(new AdapterSection(items));
            }
            setSections(list);
        }

    }

}
