/*
 * Shows a tournament's news items in a list and lets users with edit permission add, edit and
 * delete them. The arguments supply the tournament and the perspective, whose domain and person id
 * key the request. refreshImpl stores the response in news, and updateUI rebuilds the adapter's
 * sections from it. The adapter turns on its header, which opens an empty editor, from the loaded
 * edit permission. It wires each row's edit and delete buttons under the same permission. Both
 * editing paths open ClubTournamentNewsItemFragment with a copy of this fragment's arguments plus
 * the item. A confirmed delete calls the server and then reloads without cache.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentNews;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentNewsItem;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentNewsItemService;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentNewsService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.news.viewholder.NewsItemViewHolder;
import com.priverix.sportlinked.news.viewmodel.NewsItemViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class ClubTournamentNewsFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * Comes from the arguments; its publicTournamentId picks which tournament's news is requested.
     */
    private ClubTournament tournament;
    /**
     * Supplies the domain and person id for the news request.
     */
    private UserChildPerspective perspective;
    /**
     * Stays null until the first response arrives; notifySectionsChanged and bindNewsItem both
     * read it.
     */
    private ClubTournamentNews news;

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public int getTitle() {
        return R.string.news_allcaps;
    }

    @Override
    public void setArguments(Bundle args, boolean unused) {
        super.setArguments(args, unused);
        // refreshImpl dereferences both fields, so the arguments must be set before any refresh
        // runs.
        tournament = ArgsUtil.fromArgs(args, ClubTournament.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public void initUI() {
        RecyclerView list = findViewById(R.id.list);
        list.setNestedScrollingEnabled(true);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter reads news from the enclosing fragment instead of taking data here, so rows
        // appear only once updateUI runs after a load.
        list.setAdapter(new NewsAdapter());
        list.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        list.addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void refreshImpl(boolean allowCache, Activity localContext) {
        // allowCache is passed straight through; deleteNewsItem calls refresh(false) so the list
        // after a delete is not served from cache.
        HttpApiCallerFactory
                .entity(getContext(), allowCache)
                .create(ClubTournamentNewsService.class)
                .getClubTournamentNews(perspective.getDomain(), perspective.getPersonId(), tournament.publicTournamentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTournamentNews>() {
                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Stops the refresh indicator before the result is handled.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubTournamentNews clubTournamentNews) {
                        // The response must be stored before updateUI, because the adapter reads
                        // news, not the callback value, when it binds.
                        news = clubTournamentNews;
                        updateUI();
                    }
                });
    }

    @Override
    public void updateUI() {
        RecyclerView list = findViewById(R.id.list);
        // The cast holds because initUI installs a NewsAdapter on this same list.
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        adapter.notifySectionsChanged();
    }

    private class NewsAdapter extends AdvancedRecyclerViewAdapter {

        NewsAdapter() {
            super(false);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_newsfilter;
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_tournamentnews;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            // Both casts hold because the only section added holds ClubTournamentNewsItem objects
            // and the content holders are created as NewsItemViewHolder.
            ClubTournamentNewsItem tournamentItem = (ClubTournamentNewsItem) item;
            bindNewsItem((NewsItemViewHolder) holder, tournamentItem);
        }

        @Override
        public NewsItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new NewsItemViewHolder(parent);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder) {
            // The header acts as the add button; the adapter shows it only when the loaded news
            // allows editing.
            viewHolder.itemView.setOnClickListener(this::openNewItemScreen);
        }

        private void openNewItemScreen(View v) {
            Fragment fragment = new ClubTournamentNewsItemFragment();
            // Copying the arguments passes tournament and perspective on to the editor, which
            // needs them after saving; the new item for this tournament is added under its own
            // class key.
            Bundle bundle = new Bundle(getArguments());
            bundle.putAll(ArgsUtil.asBundle(ClubTournamentNewsItem.create(tournament), ClubTournamentNewsItem.class));

            fragment.setArguments(bundle);
            openFragment(fragment);
        }

        void notifySectionsChanged() {
            // An IllegalStateException while replacing the sections is logged at SEVERE and not
            // rethrown.
            try {
                List<AdapterSection> sections = new ArrayList<>();
                // Before the first response, an empty section list is set and the header setting
                // is left unchanged.
                if (news != null) {
                    sections.add(new AdapterSection<ClubTournamentNewsItem>(news.clubTournamentNewsItemList));
                    // Each new response sets header visibility again from its own edit permission.
                    setSupportsHeader(news.permissions.editAllowed);
                }
                setSections(sections);
            } catch (IllegalStateException e) {
                LOGGER.log(Level.SEVERE, "", e);
            }
        }

        void bindNewsItem(NewsItemViewHolder viewHolder, ClubTournamentNewsItem item) {
            // The view model gets the adapter's scrolling state at the moment of binding.
            viewHolder.fillWith(new NewsItemViewModel(item, isScrolling(), requireContext()));

            viewHolder.itemView.setOnClickListener(v -> openItemUrl(item, v));

            // news is non-null here, since rows exist only after notifySectionsChanged built a
            // section from it.
            if (news.permissions.editAllowed) {
                viewHolder.itemView.findViewById(R.id.edit_container).setVisibility(View.VISIBLE);
                viewHolder.itemView.findViewById(R.id.edit).setOnClickListener(v -> onEditClicked(item, v));
                viewHolder.itemView.findViewById(R.id.delete).setOnClickListener(v -> onDeleteClicked(item, v));
            }
        }

        private void openItemUrl(ClubTournamentNewsItem item, View v) {
            // A null or empty url makes the row click do nothing; when the item has no author, the
            // web view gets null as its second argument.
            if (!TextUtils.isEmpty(item.url)) {
                Uri uri = Uri.parse(item.url);
                if (uri != null) {
                    openFragment(InternalWebViewFragment.newInstance(item.url, item.author != null ? item.author.name : null));
                }
            }
        }

        protected void onEditClicked(ClubTournamentNewsItem item, View v) {
            openNewsItemEditor(item);
        }
        protected void onDeleteClicked(final ClubTournamentNewsItem item, View v) {
            // The item is deleted only from the OK button; Cancel has no listener and just closes
            // the dialog.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.newsitem_delete_areyousure_title)
                    .setMessage(R.string.newsitem_delete_areyousure_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> onDeleteConfirmed(item, dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .create().show();
        }

        private void onDeleteConfirmed(ClubTournamentNewsItem item, DialogInterface dialog, int which) {
            deleteNewsItem(item);
        }
    }

    /**
     * Opens the same editor as the add path, but with the existing item, so the editor's isInsert
     * check sends an update.
     */
    private void openNewsItemEditor(NewsItem item) {
        Fragment fragment = new ClubTournamentNewsItemFragment();
        Bundle bundle = new Bundle(getArguments());
        bundle.putAll(ArgsUtil.asBundle(item, ClubTournamentNewsItem.class));

        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    /**
     * The progress dialog can't be cancelled, so the screen stays blocked until the observer's
     * onBeforeCallback dismisses it.
     */
    private void deleteNewsItem(NewsItem item) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        HttpApiCallerFactory.entity(getContext(), true)
                .create(ClubTournamentNewsItemService.class)
                .removeClubTournamentNewsItem(item.publicNewsItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<NewsItem>() {
                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(NewsItem newsItem) {
                        // Reloads with cache disabled so the removed item disappears from the
                        // list.
                        refresh(false);
                    }
                });
    }
}
