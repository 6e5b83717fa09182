/*
 * Lists a pool's match program grouped by day. refreshImpl fetches the pool program and the
 * current user together; once both arrive on the main thread it stores them and rebuilds the
 * adapter sections through updateUI. Each section is one day of matches, with a header naming the
 * day. Each row is a ProgramItemMatchViewModel built from the match, the user perspective and the
 * lastRefresh stamp. The pool comes from the arguments, so setArguments must run before a refresh.
 */
package com.priverix.sportlinked.pool;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolProgram;
import com.priverix.sportlinked.pool.service.PoolProgramService;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.viewholder.ProgramItemMatchViewHolder;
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
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class PoolProgramFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * The last program received. It stays null until the first successful refresh, and the adapter
     * then shows an empty list.
     */
    public PoolProgram programData;
    public Pool pool;
    /**
     * Rebuilt from the fetched user on every successful refresh and passed to each row's view
     * model.
     */
    public UserChildPerspective perspective;
    /**
     * The current time in milliseconds as text. It is renewed on resume and on each non-cached
     * refresh, and passed to every row view model built afterwards.
     */
    public String lastRefresh = String.valueOf(System.currentTimeMillis());

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public String[] refreshFor() {
        return new String[]{"FINALIZE", "UPDATEMATCH"};
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public int getTitle() {
        return R.string.program_allcaps;
    }

    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new ProgramAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onResume() {
        super.onResume();
        lastRefresh = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void refreshImpl(boolean cache, Activity activity) {
        // A forced refresh also clears the cached responses kept for MatchLiveStatusService before
        // any request is made.
        if(!cache) {
            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), MatchLiveStatusService.class);
            lastRefresh = String.valueOf(System.currentTimeMillis());
        }
        // Only the program request follows the cache flag; the user request below always allows
        // cached data.
        Retrofit apiUser = HttpApiCallerFactory.entity(getContext(), cache);
        Retrofit apiCaller = HttpApiCallerFactory.entity(getContext(), true);
        Single single = apiUser.create(PoolProgramService.class).getPoolProgram(pool.poolId);
        // zip emits a Tuple of user (x) and program (y) only after both requests succeed, so if
        // either fails, onDone is not called. Work runs on the io scheduler, results come back on
        // the main thread, and the AutoDispose converter ties the subscription to this fragment's
        // lifecycle.
        Single single2 = apiCaller.create(UserService.class).getUser();
        ((SingleSubscribeProxy<Tuple<User, PoolProgram>>) Single.zip(single2, single, Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.autoDisposeConverter()))
                .subscribe(new BaseObserver<Tuple<User, PoolProgram>>() {

                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onDone(Tuple<User, PoolProgram> response) {
                        programData = response.y;
                        // The perspective is rebuilt for the freshly fetched user before the
                        // sections are redrawn, so new rows use it.
                        perspective = new UserChildPerspective(0, response.x);
                        updateUI();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Ends the refresh state through the observer's pre-callback hook rather
                        // than in onDone.
                        doneRefreshing();
                    }

                });
    }

    @Override
    public void setArguments(Bundle b, boolean history) {
        super.setArguments(b, history);
        pool = ArgsUtil.fromArgs(b, Pool.class);
    }

    @Override
    public void updateUI() {
        ((ProgramAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * Adapter whose content rows are all match rows; its sections are set only by
     * notifySectionsChanged.
     */
    public class ProgramAdapter extends AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, ProgramItem> {

        public ProgramAdapter() {
            super(false);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, ProgramItem item) {
            // Each content item is cast to ProgramItemMatchViewHolder here and to ProgramItemMatch
            // in bindMatchItem, so the sections must hold only match items.
            bindMatchItem((ProgramItemMatchViewHolder) viewHolder, item);
        }

        @Override
        public ProgramItemMatchViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new ProgramItemMatchViewHolder(parent);
        }

        public void bindMatchItem(ProgramItemMatchViewHolder viewHolder, ProgramItem item) {
            // Builds a new view model on each bind; isScrolling gives the adapter's scroll state
            // at that moment.
            ProgramItemMatchViewModel model = new ProgramItemMatchViewModel(getContext(), (ProgramItemMatch) item, false, false, this.isScrolling(), perspective, lastRefresh);
            viewHolder.fillWith(model);
        }

        /**
         * Rebuilds every section from programData; with no data the list gets zero sections.
         * groupPerDay splits the matches into per-day lists, and each list becomes one section.
         * Its title comes from the first item's timestamp with the pattern "EEEE d MMMM" (weekday,
         * day number, month name, such as "Saturday 3 June" in an English locale). Each group
         * therefore needs at least one item.
         */
        public void notifySectionsChanged() {
            // An IllegalStateException from building or setting the sections is swallowed, and
            // that update is skipped.
            try {
                List<AdapterSection<ProgramItem>> sections = new ArrayList<>();
                if (programData != null) {
                    List<List<ProgramItem.HasProgramItem>> itemsPerDay = ProgramItem.groupPerDay(programData.programItemMatchList);
                    for (List<ProgramItem.HasProgramItem> subList : itemsPerDay) {
                        List<ProgramItem> items = new ArrayList<>();
                        for (ProgramItem.HasProgramItem item : subList) {
                            items.add(item.getProgramItem());
                        }
                        sections.add(new AdapterSection<>(
                                DateUtil.createClientDateString((subList.get(0)).getProgramItem().timestamp, "EEEE d MMMM"),
                                items,
                                false));
                    }
                }
                setSections(sections);
            } catch (IllegalStateException e) {
                // Ignored
            }
        }
    }
}
