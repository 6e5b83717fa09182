/*
 * Shows a team manager's match questionnaires in a RecyclerView, filtered by season and status and
 * split into one section per day. loadData requests the seasons and the questionnaires for the
 * current seasonId and status together. It stores both results in the fragment's public fields on
 * the main thread, then calls updateUI, which rebuilds the adapter's sections. The header row
 * holds two spinners whose listeners change those filter fields and reload. Tapping a row fetches
 * that questionnaire, opens QuestionnaireFragment with it, and gives that fragment a hook that
 * clears the cached list response for the current filter.
 */
package com.priverix.sportlinked.questionnaire;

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
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.official.viewholder.QuestionnaireListItemViewHolder;
import com.priverix.sportlinked.official.viewmodel.QuestionnaireViewModel;
import com.priverix.sportlinked.questionnaire.logic.MatchQuestionnaire;
import com.priverix.sportlinked.questionnaire.logic.MatchQuestionnaires;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.questionnaire.service.MatchQuestionnaireService;
import com.priverix.sportlinked.questionnaire.service.MatchQuestionnairesService;
import com.priverix.sportlinked.season.logic.Seasons;
import com.priverix.sportlinked.season.service.SeasonsService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.QuestionnaireStatusSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SeasonSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeamManagerQuestionnairesFragment extends RefreshableSubFragment {

    /**
     * Sent as status.value both in the list request and in the cache key cleared after a
     * questionnaire is closed, so the two stay in step.
     */
    public QuestionnaireStatusSpinnerAdapter.Status status = QuestionnaireStatusSpinnerAdapter.Status.TODO;
    /**
     * Stays null until a season is picked in the spinner, and is passed to the request as it is.
     */
    public String seasonId;
    public MatchQuestionnaires matchQuestionnaires;
    public Seasons seasons;
    /**
     * -1 means no selection has been recorded yet; the season listener relies on it to tell the
     * spinner's first automatic position-0 callback from a real choice.
     */
    public int seasonIndex = -1;
    /**
     * Passed to setSelection when the status spinner is first bound, and compared in the listener
     * so that re-reporting the same position does not reload.
     */
    public int statusIndex = 1;

    /**
     * Both requests are made on every call, even when only a filter changed, and the refresh flag
     * is forwarded to both API callers.
     */
    private void loadData(final boolean refresh, final Activity activity, boolean showProgressBar) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        if (showProgressBar)
            progressDialog.show();

        // zip emits only once both calls succeed; the argument order fixes which result lands in
        // Tuple.x and which in Tuple.y, which the casts below depend on.
        Single.zip(
                HttpApiCallerFactory.entity(activity, refresh).create(SeasonsService.class).getSeasons(),
                HttpApiCallerFactory.entity(activity, refresh).create(MatchQuestionnairesService.class).getMatchQuestionnaires(null, seasonId, status.value),
                Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    public void onTupleLoaded(Tuple data) {
                        seasons = (Seasons) data.x;
                        matchQuestionnaires = (MatchQuestionnaires) data.y;

                        TeamManagerQuestionnairesFragment.this.updateUI();
                    }

                    // Dismisses the dialog even when it was never shown, and calls doneRefreshing
                    // so a pull-to-refresh indicator also stops.
                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                        TeamManagerQuestionnairesFragment.this.doneRefreshing();
                    }

                    @Override
                    public void onDone(Object data) {
                        // The zipped stream emits a Tuple, so this cast holds for this observer.
                        onTupleLoaded((Tuple) data);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    @Override
    public int getTitle() {
        return R.string.official_questionnaires;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_questionnaires;
    }

    /**
     * Attaches the adapter, a divider and a sticky-header decoration to the list before the base
     * class setup runs.
     */
    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new QuestionnairesAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
        super.initUI();
    }

    /**
     * A refresh from the base class shows no blocking dialog; doneRefreshing in the observer ends
     * the refresh state instead.
     */
    @Override
    public void refreshImpl(boolean refresh, Activity activity) {
        loadData(refresh, activity, false);
    }

    /**
     * Casts the list's adapter, so it relies on initUI having installed a QuestionnairesAdapter.
     */
    public void updateUI() {
        ((QuestionnairesAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    public class QuestionnairesAdapter extends AdvancedRecyclerViewAdapter {
        /**
         * Built in notifySectionsChanged from the seasons loaded at that time; in this class it is
         * only assigned while still null.
         */
        public SeasonSpinnerAdapter seasonAdapter = null;
        public final QuestionnaireStatusSpinnerAdapter statusAdapter = new QuestionnaireStatusSpinnerAdapter();

        public final AdapterView.OnItemSelectedListener seasonSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads only for a new position that is not the initial callback and only once
                // seasons have loaded. With seasonIndex -1 and a reported position 0, the else
                // branch stores 0 without reloading. A later pick of 2 sets seasonIndex 2, takes
                // seasonList[2].seasonId and reloads.
                if (seasonIndex != position && (position != 0 || seasonIndex != -1) && seasons != null) {
                    // A position past the end of the season list neither reloads nor is recorded.
                    if (position < seasons.seasonList.size()) {
                        seasonIndex = position;
                        seasonId = seasons.seasonList.get(seasonIndex).seasonId;

                        loadData(false, getActivity(), true);
                    }
                } else {
                    // only remember the selection, no reload
                    seasonIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // ignore
            }
        };

        public final AdapterView.OnItemSelectedListener statusSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Because statusIndex starts at 1, the callback that follows setSelection(1)
                // matches and does not reload. Picking 0 afterwards reloads with
                // Status.values()[0], so spinner positions must line up with the enum order.
                if (statusIndex != position && (position != 0 || statusIndex != -1)) {
                    statusIndex = position;
                    status = QuestionnaireStatusSpinnerAdapter.Status.values()[position];

                    loadData(false, getActivity(), true);
                } else {
                    // only remember the selection, no reload
                    statusIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // ignore
            }
        };

        public QuestionnairesAdapter() {
            super(true);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder) {
            // Reads the stored index before the spinner gets its adapter and listener. Setup runs
            // only for a spinner without an adapter, so a rebound header keeps its spinners and
            // listeners.
            int index = seasonIndex;
            if (((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.seasons)).getAdapter() == null) {
                seasonAdapter.notifyContentChanged();
                ((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.seasons)).setAdapter(seasonAdapter);
                ((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.seasons)).setOnItemSelectedListener(seasonSelectedListener);

                // A freshly attached adapter starts at position 0, so only a larger index needs
                // setting, and -1 is never passed to setSelection.
                if (index > 0) {
                    ((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.seasons)).setSelection(index);
                }
            }

            // The status spinner always gets setSelection, with the default statusIndex of 1 on
            // first bind.
            index = statusIndex;
            if (((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.status)).getAdapter() == null) {
                statusAdapter.notifyContentChanged();
                ((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.status)).setAdapter(statusAdapter);
                ((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.status)).setOnItemSelectedListener(statusSelectedListener);
                ((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.status)).setSelection(index);
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object content) {
            bindQuestionnaire(((QuestionnaireListItemViewHolder) viewHolder), ((MatchQuestionnaire) content));
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_questionnaires;
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_questionnaire_filter;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header;
        }

        @Override
        public QuestionnaireListItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new QuestionnaireListItemViewHolder(parent);
        }

        /**
         * Until the first load, matchQuestionnaires is null and an empty section list is set.
         */
        public void notifySectionsChanged() {
            try {
                if (seasonAdapter == null) {
                    seasonAdapter = new SeasonSpinnerAdapter(seasons);
                }

                List<AdapterSection> results = new ArrayList<>();

                if (matchQuestionnaires != null) {
                    // Questionnaires are grouped per day, then each group is sorted by status. The
                    // section title formats the first item's start time with the pattern "EEEE d
                    // MMMM", giving the full weekday name, the day number and the full month name.
                    List<List<MatchQuestionnaire>> groupedList = MatchQuestionnaire.groupPerDay(matchQuestionnaires.matchQuestionnaireList);

                    for (List<MatchQuestionnaire> toBeAdded : groupedList) {
                        List<MatchQuestionnaire> sortedList = MatchQuestionnaire.sortByStatus(toBeAdded);

                        // Uses get(0), so every group returned by groupPerDay must hold at least
                        // one questionnaire.
                        results.add(new AdapterSection(DateUtil.createClientTimestampString(sortedList.get(0).startDateTime, "EEEE d MMMM"), sortedList));
                    }
                }

                setSections(results);
            } catch (IllegalStateException exception) {
                // ignore
            }
        }

        public void bindQuestionnaire(QuestionnaireListItemViewHolder viewHolder, MatchQuestionnaire questionnaire) {
            // Each bind wraps the questionnaire in a new view model before the holder is filled.
            QuestionnaireViewModel questionnaireViewModel = new QuestionnaireViewModel(questionnaire);

            viewHolder.fillWith(questionnaireViewModel);
            // The click lambda captures this bind's questionnaire, so a recycled holder opens the
            // item it currently shows.
            viewHolder.itemView.setOnClickListener(v -> onQuestionnaireClick(questionnaire, v));
        }

        public final void onQuestionnaireClick(MatchQuestionnaire questionnaire, View v) {
            openQuestionnaire(questionnaire);
        }

        /**
         * The list item holds only summary data, so the full questionnaire is fetched by id, type
         * and public match id, behind a non-cancelable dialog, before the editor opens.
         */
        private void openQuestionnaire(Questionnaire questionnaire) {
            final ProgressDialog progressDialog = new ProgressDialog(TeamManagerQuestionnairesFragment.this.getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(TeamManagerQuestionnairesFragment.this.getString(R.string.loading));
            progressDialog.show();

            HttpApiCallerFactory.entity(TeamManagerQuestionnairesFragment.this.getContext(), false).create(MatchQuestionnaireService.class).getMatchQuestionnaire(questionnaire.questionnaireId, questionnaire.type, null, questionnaire.publicMatchId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(TeamManagerQuestionnairesFragment.this.autoDisposeConverter())
                    .subscribe(new BaseObserver() {
                        public void onQuestionnaireLoaded(MatchQuestionnaire data) {
                            QuestionnaireFragment questionnaireFragment = new QuestionnaireFragment();
                            // The hook clears the cached list response. It uses seasonId and
                            // status as they are when it runs, not as they were when the
                            // questionnaire was opened.
                            questionnaireFragment.listener = () -> invalidateCache();

                            Bundle args = new Bundle();
                            // The loaded questionnaire is passed to the new fragment as arguments,
                            // converted through ArgsUtil with the Questionnaire class.
                            args.putAll(ArgsUtil.asBundle(data, Questionnaire.class));
                            questionnaireFragment.setArguments(args);

                            TeamManagerQuestionnairesFragment.this.openFragment(questionnaireFragment);
                        }

                        private void invalidateCache() {
                            // The key arguments (null, seasonId, status.value) mirror the
                            // getMatchQuestionnaires call in loadData and must change together
                            // with it.
                            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(TeamManagerQuestionnairesFragment.this.getContext()), MatchQuestionnairesService.class, null, seasonId, status.value);
                        }

                        @Override
                        public Context getContextForObserver() {
                            return TeamManagerQuestionnairesFragment.this.getContext();
                        }

                        @Override
                        public void onBeforeCallback() {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onDone(Object data) {
                            onQuestionnaireLoaded((MatchQuestionnaire) data);
                        }
                    });
        }
    }
}
