/*
 * Shows the transfers recorded for the user's Person-type child perspectives, one adapter section
 * per perspective. refreshImpl fetches the user, expands it into perspectives, requests transfers
 * for each, and collects the results into transferEntries. updateUI makes TransfersAdapter sort
 * those entries by the perspective's sortOrder and publish them as sections, titled only when more
 * than one perspective is present. An info button opens a support page in an internal web view.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserTransfers;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.user.service.UserTransfersService;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.TransferViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;

public class UserTransfersFragment extends RefreshFragment implements DetailFragment, ScrollFragment {
    /**
     * Starts null and is only set by onDone, so notifySectionsChanged needs a finished refresh
     * before it runs.
     */
    private List<TransferEntry> transferEntries;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_mytransfers;
    }

    @Override
    public int getTitle() {
        return R.string.my_transfers;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void initUIAfterRefresh() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new TransfersAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
        // The button exists in fragment_mytransfers and is wired once after the first refresh.
        findViewById(R.id.info_button).setOnClickListener(this::openSupportPage);
    }

    @Override
    public void refreshImpl(boolean mightUseCachedValue, final Activity activity) {
        // Here both the user lookup and the transfer requests use the caller's cache flag.
        Retrofit retrofit = HttpApiCallerFactory.entity(activity, mightUseCachedValue);
        // Transfer requests for all perspectives run concurrently and are merged, so results
        // arrive unordered and notifySectionsChanged sorts them; a single failed request fails the
        // whole list.
        HttpApiCallerFactory.entity(activity, mightUseCachedValue)
                .create(UserService.class)
                .getUser()
                .flatMapObservable(UserTransfersFragment::getPerspectives)
                .flatMap(perspective -> fetchTransfers(retrofit, perspective))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<List<TransferEntry>>() {
                    @Override
                    public void onBeforeCallback() {
                        UserTransfersFragment.this.doneRefreshing();
                    }

                    @Override
                    public void onDone(List<TransferEntry> data) {
                        transferEntries = data;
                        UserTransfersFragment.this.updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        // Uses the Activity passed into refreshImpl rather than looking up the
                        // fragment's context at callback time.
                        return activity;
                    }
                });
    }

    @Override
    public void updateUI() {
        ((TransfersAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * Links one perspective to the transfers fetched for it; the adapter uses the perspective for
     * ordering and titles.
     */
    public static class TransferEntry {
        private final UserChildPerspective perspective;
        private final UserTransfers transfers;

        public TransferEntry(UserChildPerspective perspective, UserTransfers transfers) {
            this.perspective = perspective;
            this.transfers = transfers;
        }
    }

    /**
     * Adapter of user transfers
     */
    public class TransfersAdapter extends AdvancedRecyclerViewAdapter {
        public TransfersAdapter() {
            super(false);
        }

        public void notifySectionsChanged() {
            List<AdapterSection<UserTransfers.Transfer>> sections = new ArrayList<>();
            // Sorts transferEntries in place, so the stored list itself is reordered; ascending
            // sortOrder, e.g. entries with sortOrder 2 and 0 end up as 0 then 2.
            Collections.sort(transferEntries, (lhs, rhs) -> lhs.perspective.sortOrder - rhs.perspective.sortOrder);
            for (TransferEntry transferEntry : transferEntries) {
                // With exactly one perspective the section has no title; with two or more each
                // section is headed by its perspective's title.
                String title = transferEntries.size() == 1 ? null : transferEntry.perspective.getTitle(UserTransfersFragment.this);
                // Every entry becomes a section even if its transferList is empty, so
                // per-perspective empty states come from getSectionNoResultsLayout.
                sections.add(new AdapterSection<>(title, transferEntry.transfers.transferList));
            }
            setSections(sections);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_transfers;
        }

        @Override
        public int getSectionNoResultsLayout() {
            return R.layout.no_results_transfers_section;
        }

        @Override
        public TransferViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new TransferViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
            bindTransfer((TransferViewHolder) holder, (UserTransfers.Transfer) object);
        }

        protected void bindTransfer(TransferViewHolder holder, UserTransfers.Transfer item) {
            holder.fillWith(item, isScrolling());
        }
    }

    private void openSupportPage(View view) {
        openFragment(InternalWebViewFragment.newInstance(getString(R.string.url_support_my_transfers), null));
    }

    /**
     * Only the Person account type is requested, narrower than the tournaments screen.
     */
    public static ObservableSource<UserChildPerspective> getPerspectives(User user) {
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person);
    }

    /**
     * Wraps the entry in a single-item Observable so it can be returned from the flatMap in
     * fetchTransfers.
     */
    private static ObservableSource<TransferEntry> createTransferEntry(UserChildPerspective perspective, UserTransfers transfers) {
        return Observable.just(new TransferEntry(perspective, transfers));
    }

    /**
     * The perspective's domain and person id select whose transfers are loaded; the perspective is
     * captured to pair with the response.
     */
    private static ObservableSource<TransferEntry> fetchTransfers(Retrofit retrofit, UserChildPerspective perspective) {
        return retrofit
                .create(UserTransfersService.class)
                .getUserTransfers(perspective.getDomain(), perspective.getPersonId())
                .toObservable()
                .flatMap(transfers -> createTransferEntry(perspective, transfers));
    }
}
