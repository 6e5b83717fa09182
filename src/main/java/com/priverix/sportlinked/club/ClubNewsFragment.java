/*
 * Shows a club's internal news as a RecyclerView list, plus an add-news button that appears only
 * when the loaded news grants edit permission. The club is read from the parent fragment's shared
 * ClubFragmentViewModel, and its clubId keys the news request and every fragment opened from here.
 * refreshImpl fetches ClubNews on an IO thread and handles the result on the main thread, where it
 * is stored in clubNews. updateUI then sets the button's visibility and has NewsAdapter rebuild
 * its single section from that field. A tap on an item's read-more button opens its details, and
 * the add button opens the edit screen.
 */
package com.priverix.sportlinked.club;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubNews;
import com.priverix.sportlinked.club.service.ClubNewsService;
import com.priverix.sportlinked.club.viewholder.InternalNewsItemHolderModel;
import com.priverix.sportlinked.club.viewholder.InternalNewsItemViewHolder;
import com.priverix.sportlinked.databinding.ListItemInternalNewsBinding;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Retrofit;

public class ClubNewsFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * Assigned in onViewCreated from the parent's view model and read for its clubId only.
     */
    public Club club;
    /**
     * Holds the last loaded response, and is null until one arrives; while null the list has no
     * sections and the add button stays hidden.
     */
    public ClubNews clubNews;
    /**
     * Hiding this container hides the add button inside it.
     */
    public FrameLayout buttonContainer;

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public void initUI() {
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(new NewsAdapter());
        list.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        list.addItemDecoration(new StickyHeaderItemDecoration());

        buttonContainer = findViewById(R.id.container_button);

        ButtonComponent addNewsButton = findViewById(R.id.button_news_add);
        addNewsButton.setOnClickListener(this::onAddNewsClicked);
    }

    private void onAddNewsClicked(View view) {
        openFragment(NewsItemAddEditFragment.newInstance(club.clubId, null, true));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The provider is scoped to the parent fragment, so this sub-fragment gets the same
        // ClubFragmentViewModel, and the same Club, that the parent holds.
        ClubFragmentViewModel clubFragmentViewModel = new ViewModelProvider(requireParentFragment()).get(ClubFragmentViewModel.class);
        this.club = clubFragmentViewModel.getClub();

        // club is assigned first, so it is already set when the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean userPull, Activity activity) {
        // userPull is passed on to the factory, which picks the Retrofit instance used for this
        // request.
        Retrofit retrofit = HttpApiCallerFactory.entity(activity, userPull);

        retrofit.create(ClubNewsService.class)
                .getClubNews(club.clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onBeforeCallback() {
                        // Refreshing is ended from this hook, not from onDone, so it also ends
                        // when the request fails.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Object result) {
                        // The observer is untyped, so the result is cast to ClubNews, the type
                        // getClubNews is called for.
                        onNewsLoaded((ClubNews) result);
                    }

                    public void onNewsLoaded(ClubNews clubNews) {
                        // The qualified this writes the fragment's field, which updateUI and the
                        // adapter read.
                        ClubNewsFragment.this.clubNews = clubNews;
                        updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });

        // Runs at once, before the response, so the list keeps showing the previous clubNews (or
        // nothing) while the request is pending.
        updateUI();
    }

    @Override
    public void updateUI() {
        // For example, a null clubNews or editAllowed false gives GONE; only a loaded result with
        // editAllowed true gives VISIBLE.
        buttonContainer.setVisibility(clubNews != null && clubNews.permissions.editAllowed ? View.VISIBLE : View.GONE);
        NewsAdapter adapter = (NewsAdapter) this.<RecyclerView>findViewById(R.id.list).getAdapter();
        // The rebuild is skipped when no adapter is attached to the list.
        if (adapter != null) {
            adapter.notifySectionsChanged();
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public int getTitle() {
        return R.string.news_allcaps;
    }

    public class NewsAdapter extends AdvancedRecyclerViewAdapter {

        public NewsAdapter() {
            super(false);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_clubnews;
        }

        public final InternalNewsItemHolderModel buildModel(NewsItem newsItem) {
            // requireContext throws if the fragment is no longer attached when models are built.
            return InternalNewsItemHolderModel.createInternalNewsItemHolderModel(requireContext(), newsItem);
        }

        @Override
        public InternalNewsItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            ListItemInternalNewsBinding binding = ListItemInternalNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InternalNewsItemViewHolder(binding);
        }

        public void bindItem(InternalNewsItemViewHolder holder, InternalNewsItemHolderModel itemModel) {
            // The listener is set again on every bind because holders are recycled; each bind
            // replaces the old one, so a tap opens the item now shown.
            holder.fillWith(itemModel);

            holder.itemView
                    .findViewById(R.id.button_read_more)
                    .setOnClickListener(view -> openDetails(itemModel, view));
        }

        public final void openDetails(InternalNewsItemHolderModel holder, View view) {
            // The detail screen is keyed by the club and the model's public news item id.
            openFragment(InternalNewsDetailsFragment.newInstance(club.clubId, holder.getPublicNewsItemId(), true, false));
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            // These casts hold because the only section is filled with InternalNewsItemHolderModel
            // objects in notifySectionsChanged.
            bindItem((InternalNewsItemViewHolder) holder, (InternalNewsItemHolderModel) item);
        }

        /**
         * Rebuilds from clubNews: one section with every news item mapped through buildModel in
         * list order, or no section at all while clubNews is null.
         */
        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();

            if (clubNews != null) {
                List<InternalNewsItemHolderModel> newsItems = clubNews.clubNewsItemList.stream().map(this::buildModel).collect(Collectors.toList());
                sections.add(new AdapterSection(newsItems));
            }

            setSections(sections);
        }
    }
}
