/*
 * Search screen base class. The user types a query, and search() runs the subclass's searchImpl
 * off the main thread behind a progress dialog. The results land in allItems and displayedItems,
 * and updateUI copies them into a single-section ResultAdapter. Typing in the query or team-name
 * field filters allItems locally through performFiltering without a new request. A "search more"
 * footer appears once a query has run, while no search is pending and moreEnabled holds; tapping
 * it turns moreEnabled off and searches again. Subclasses supply the request, the view model
 * mapping and the view holder, and may override the empty-state texts, image and click handler.
 */
package com.priverix.sportlinked.util.fragments;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ViewHolder;
import com.priverix.sportlinked.viewholder.FooterViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DM is the item type returned by searchImpl, VM the view model built from it by getViewModel, and
 * VH the holder that displays a VM.
 */
public abstract class BaseSearchFragment<DM, VM, VH extends ViewHolder<VM>> extends BaseToolbarFragment implements ScrollFragment {

    /**
     * Trimmed text of the last search() call. It is null until the first search and again after
     * clearQuery, and while it is null updateUI hides the footer.
     */
    public String searchQuery;
    public boolean searching = false;
    /**
     * True only after a search completed with an empty list; search() and clearQuery reset it. It
     * makes the empty state show getNoResultsSubTitleHint instead of getNoResultsSubTitle.
     */
    public boolean noResults = false;

    /**
     * allItems holds the latest full result list and displayedItems the part currently shown; both
     * are raw lists whose elements are DM values.
     */
    public List allItems = new ArrayList<>();
    public List displayedItems = new ArrayList<>();
    /**
     * Gates the footer. It is turned off when the footer is tapped or when the server reports too
     * many results.
     */
    public boolean moreEnabled = true;

    public BaseSearchFragment() {
    }

    public int getNoResultsTitle() {
        return R.string.no_results;
    }

    public int getNoResultsSubTitle() {
        return R.string.no_search_results;
    }

    /**
     * Subtitle shown when a search returned nothing; by default it is the same text as the plain
     * empty-state subtitle.
     */
    public int getNoResultsSubTitleHint() {
        return getNoResultsSubTitle();
    }

    public View.OnClickListener getNoResultsOnClickListener() {
        return null;
    }

    public int getNoResultsImage() {
        return R.drawable.no_results;
    }

    @Override
    public int getTitle() {
        return R.string.search;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    /**
     * Refreshes the list right away so the footer appears or disappears with the new value.
     */
    public void setMoreEnabled(boolean moreEnabled) {
        this.moreEnabled = moreEnabled;

        try {
            updateUI();
        } catch (Exception e) {
        }
    }

    public boolean isMoreEnabled() {
        return moreEnabled;
    }

    public int getMoreMessage() {
        return R.string.search_more_message;
    }

    public abstract VM getViewModel(DM model, boolean scrolling);

    /**
     * Lets results be supplied without searchImpl. A non-null list replaces allItems, and
     * displayedItems is set to the given list as is, so later text-change filtering starts from
     * it.
     */
    public void setSearchResults(List<DM> models) {
        if (models != null) {
            allItems = models;
        }
        displayedItems = models;
        try {
            updateUI();
        } catch (Exception e) {
        }
    }

    public abstract VH getViewHolder(ViewGroup parent);

    public View.OnClickListener getOnClickListener(DM model) {
        return null;
    }

    @Override
    public final int getRootLayout() {
        return R.layout.fragment_search_base;
    }

    /**
     * Order matters here. setupResultList must install the ResultAdapter before updateUI casts the
     * list's adapter to it, and initUIAfterSearch lets subclasses add their views before that
     * first refresh.
     */
    @Override
    public final void initUIAfterToolbar() {
        findViewById(R.id.search).setOnClickListener(this::onSearchClicked);
        ((EditText) findViewById(R.id.query)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastFilterText = s;
                // The refresh is skipped when performFiltering hands back allItems itself. The
                // default does exactly that, so without an override typing never changes the list;
                // an override must return a different list instance for its result to show.
                if (allItems != null) {
                    displayedItems = performFiltering(s, allItems);
                    if (displayedItems != allItems) {
                        try {
                            updateUI();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        ((EditText) findViewById(R.id.query)).setOnEditorActionListener(this::onQueryEditorAction);

        ((EditText) findViewById(R.id.team_name)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only while the team-name field has focus, so text placed into it without
                // focus does not filter the list.
                if (findViewById(R.id.team_name).hasFocus()) {
                    lastFilterText = s;
                    if (allItems != null) {
                        displayedItems = performFiltering(s, allItems);
                        if (displayedItems != allItems) {
                            try {
                                updateUI();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
        ((EditText) findViewById(R.id.team_name)).setOnEditorActionListener(this::onTeamNameEditorAction);

        setupResultList();

        initUIAfterSearch();

        updateUI();
    }

    public void initUIAfterSearch() {
    }

    public CharSequence lastFilterText;

    public boolean filtersEnabled() {
        return true;
    }

    /**
     * Default keeps everything by returning the same list instance, which the text watchers treat
     * as "nothing to refresh".
     */
    public List<DM> performFiltering(CharSequence filter, List<DM> allItems) {
        return allItems;
    }

    /**
     * Posts setupResultList to the UI thread, which installs a fresh ResultAdapter so every row is
     * created again through getViewHolder.
     */
    public void invalidateViewHolder() {
        requireActivity().runOnUiThread(this::setupResultList);
    }

    public final void setupResultList() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new ResultAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    /**
     * Empties the query field and resets searchQuery to null, which hides the footer at the next
     * updateUI; the list itself is not refreshed here.
     */
    public void clearQuery() {
        ((TextView) findViewById(R.id.query)).setText("");
        noResults = false;
        searchQuery = null;
    }

    @SuppressWarnings("unused")
    private void onSearchClicked(View v) {
        search(requireActivity());
    }

    /**
     * Starts a search when the keyboard's search action fires and returns true to mark the action
     * handled; other actions return false and fall through to default handling.
     */
    public final boolean onQueryEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(requireActivity());
            return true;
        }
        return false;
    }

    /**
     * Same as onQueryEditorAction; search() still reads the query field, not the team-name field.
     */
    public final boolean onTeamNameEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(requireActivity());
            return true;
        }
        return false;
    }

    /**
     * Builds the request for one query. search() subscribes to it on the io scheduler and observes
     * it on the main thread, so the Single itself need not switch threads.
     */
    public abstract Single<List<DM>> searchImpl(Activity activity, String searchQuery);

    public void search(Activity activity) {
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
        // noResults is reset before the empty check, so even an ignored search clears the
        // no-results hint.
        noResults = false;
        searchQuery = ((TextView) findViewById(R.id.query)).getText().toString().trim();
        // An empty or all-space query stops here: "  " trims to "", so no dialog is shown and the
        // list is left as it was.
        if (TextUtils.isEmpty(searchQuery)) {
            return;
        }
        // searching stays true until onDone, so any updateUI before then hides the footer.
        searching = true;
        // The dialog cannot be cancelled and stays up until onBeforeCallback dismisses it. Its
        // message is the searching text followed by the quoted query; for example, " tennis "
        // gives the searching text plus 'tennis'.
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage(activity.getString(R.string.searching) + " '" + searchQuery + "'");
        pd.show();
        BaseObserver observer = new BaseObserver<List<DM>>() {

            @Override
            public void onBeforeCallback() {
                pd.dismiss();
                findViewById(R.id.list).setEnabled(true);
            }

            @Override
            public boolean onConditionErrors(JSONObject json) throws JSONException {
                // When the server flags too many results, the extra-filters panel is shown only if
                // filtersEnabled() and the footer is switched off. The error still goes on to the
                // base handling.
                if (ConditionError.contains(json, "TOO_MANY_SEARCH_RESULTS_REFINE_SEARCH")) {
                    findViewById(R.id.person_extra_search).setVisibility(filtersEnabled() ? View.VISIBLE : View.GONE);
                    setMoreEnabled(false);
                }
                return super.onConditionErrors(json);
            }

            // Replaces allItems with the new list and copies it into the existing displayedItems
            // list, so any earlier local filter is dropped. noResults follows the emptiness of the
            // new results, and the list jumps back to the top.
            @Override
            public void onDone(List o) {
                searching = false;
                allItems = o;
                displayedItems.clear();
                displayedItems.addAll(allItems);
                noResults = displayedItems.isEmpty();

                updateUI();
                ((RecyclerView) findViewById(R.id.list)).smoothScrollToPosition(0);
            }

            @Override
            public Context getContextForObserver() {
                return activity;
            }
        };
        searchImpl(activity, searchQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(observer);
    }

    /**
     * The footer needs all three conditions: a query has been searched, no request is pending, and
     * moreEnabled is set. It appears after onDone while moreEnabled is true, but not after a
     * footer tap. The sections are then rebuilt from displayedItems.
     */
    @Override
    public void updateUI() {
        ((AdvancedRecyclerViewAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).setSupportsFooter(searchQuery != null && !searching && moreEnabled);
        ((ResultAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * Adapter with one section of content rows, an empty-state row and an optional footer row.
     * Each binding method takes its texts and click behavior from the enclosing fragment's hooks.
     */
    public class ResultAdapter extends AdvancedRecyclerViewAdapter<VH, DM> {
        public ResultAdapter() {
            super(false);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_section;
        }

        /**
         * moreEnabled is cleared before the search runs again with the current query text, so the
         * footer stays hidden once the new results arrive.
         */
        private void onFooterClicked(View v) {
            ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
            ((RecyclerView) findViewById(R.id.list)).smoothScrollToPosition(0);
            moreEnabled = false;
            search(getActivity());
        }

        /**
         * The section gets a copy of displayedItems, so later in-place changes such as the clear
         * in onDone do not reach the adapter until the next call.
         */
        public void notifySectionsChanged() {
            List sections = new ArrayList<>();
            sections.add(new AdapterSection(new ArrayList<>(displayedItems)));
            setSections(sections);
        }

        /**
         * The subtitle switches to the hint text only when the last search came back empty;
         * otherwise the plain subtitle is shown.
         */
        @Override
        public void onBindNoResultsViewHolder(NoResultsViewHolder viewHolder) {
            super.onBindNoResultsViewHolder(viewHolder);
            ((TextView) viewHolder.itemView.findViewById(R.id.subtitle)).setText(BaseSearchFragment.this.noResults ? BaseSearchFragment.this.getNoResultsSubTitleHint() : BaseSearchFragment.this.getNoResultsSubTitle());
            ((TextView) viewHolder.itemView.findViewById(R.id.title)).setText(BaseSearchFragment.this.getNoResultsTitle());
            ((ImageView) viewHolder.itemView.findViewById(R.id.image)).setImageResource(BaseSearchFragment.this.getNoResultsImage());
            viewHolder.itemView.setOnClickListener(BaseSearchFragment.this.getNoResultsOnClickListener());
        }

        @Override
        public int getFooterLayout() {
            return R.layout.list_item_search_footer;
        }

        @Override
        public VH onCreateContentViewHolder(ViewGroup parent) {
            return BaseSearchFragment.this.getViewHolder(parent);
        }

        /**
         * A failure while hiding the keyboard is swallowed so the item's listener still runs.
         */
        public final void onItemClick(View.OnClickListener listener, View v) {
            try {
                ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
            } catch (Throwable t) {
            }
            listener.onClick(v);
        }

        /**
         * Each bind builds a fresh view model, passing isScrolling(). The click wrapper is
         * attached only when getOnClickListener returns a listener for the item.
         */
        @Override
        public void onBindContentViewHolder(VH viewHolder, DM item) {
            viewHolder.fillWith(BaseSearchFragment.this.getViewModel(item, isScrolling()));
            View.OnClickListener listener = BaseSearchFragment.this.getOnClickListener(item);
            if (listener != null) {
                viewHolder.itemView.setOnClickListener(v -> onItemClick(listener, v));
            }
        }

        /**
         * Fills a person-style row: a search icon on a circle, the search-more label in the
         * first-name field and getMoreMessage() in the function field. The last-name field is set
         * to an empty string and the secondary view is hidden.
         */
        @Override
        public void onBindFooterViewHolder(FooterViewHolder viewHolder) {
            ((ImageView) viewHolder.itemView.findViewById(R.id.image)).setImageResource(R.drawable.search_light);
            viewHolder.itemView.findViewById(R.id.image).setBackgroundResource(R.drawable.circle_primary_add);
            ((TextView) viewHolder.itemView.findViewById((R.id.first_name))).setText(R.string.search_more);
            viewHolder.itemView.findViewById(R.id.function).setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.detail_row).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.itemView.findViewById((R.id.function))).setText(BaseSearchFragment.this.getMoreMessage());
            ((TextView) viewHolder.itemView.findViewById((R.id.last_name))).setText(R.string.empty);
            viewHolder.itemView.findViewById(R.id.secondary).setVisibility(View.GONE);

            viewHolder.itemView.setOnClickListener(this::onFooterClicked);
        }
    }
}
