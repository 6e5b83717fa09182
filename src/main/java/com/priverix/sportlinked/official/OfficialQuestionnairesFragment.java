/*
 * Shows an official's questionnaires in a list grouped into one section per day, under a sticky
 * header with a season spinner and a status spinner. loadData fetches seasons and questionnaires
 * together, stores them in the fragment's fields and rebuilds the sections through updateUI. A
 * spinner change updates seasonId or statusFilter and calls loadData again. Tapping a row opens
 * the questionnaire in a QuestionnaireFragment; a NEW questionnaire of type "DISCIPLINE" first
 * offers a dialog of options and opens the one chosen. When that fragment reports back, the cached
 * questionnaire list for the current season is cleared.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.official.logic.OfficialQuestionnaire;
import com.priverix.sportlinked.official.logic.OfficialQuestionnaireOptions;
import com.priverix.sportlinked.official.logic.OfficialQuestionnaires;
import com.priverix.sportlinked.official.service.OfficialQuestionnaireOptionsService;
import com.priverix.sportlinked.official.service.OfficialQuestionnaireService;
import com.priverix.sportlinked.official.service.OfficialQuestionnairesService;
import com.priverix.sportlinked.official.viewholder.QuestionnaireListItemViewHolder;
import com.priverix.sportlinked.official.viewmodel.QuestionnaireViewModel;
import com.priverix.sportlinked.questionnaire.QuestionnaireFragment;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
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

public class OfficialQuestionnairesFragment extends RefreshableSubFragment {
    /**
     * Set together with questionnaires in loadData's onDone; notifySectionsChanged reads it to
     * build the season spinner adapter.
     */
    public Seasons seasons;
    /**
     * Stays null until the first successful load; while null, notifySectionsChanged builds no
     * sections.
     */
    public OfficialQuestionnaires questionnaires;
    /**
     * Its value is sent as the status argument of every questionnaire list request.
     */
    public QuestionnaireStatusSpinnerAdapter.Status statusFilter = QuestionnaireStatusSpinnerAdapter.Status.TODO;
    /**
     * -1 means the season spinner has not reported a selection yet; seasonSelectedListener relies
     * on this to skip the first automatic selection.
     */
    public int seasonIndex = -1;
    /**
     * Null until the user picks a season, so the first requests go out with a null season.
     */
    public String seasonId;
    /**
     * Position of the status spinner; setArguments keeps it at 1 with the default filter or 2 when
     * the DONE filter is chosen.
     */
    public int statusIndex = 1;
    public boolean evaluateCompleted;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_questionnaires;
    }

    @Override
    public int getTitle() {
        return R.string.official_questionnaires;
    }

    @Override
    public void initUI() {
        ((RecyclerView)findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView)findViewById(R.id.list)).setAdapter(new OfficialQuestionnaireAdapter());
        ((RecyclerView)findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView)findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

        super.initUI();
    }

    @Override
    public void refreshImpl(boolean reload, final Activity activity) {
        // A refresh shows no progress dialog; onBeforeCallback still calls doneRefreshing to end
        // the refresh state.
        loadData(reload, activity, false);
    }

    private void loadData(boolean reload, final Activity activity, boolean showProgressDialog) {
        // Built on every call, even when not shown, so onBeforeCallback can dismiss it without
        // checking showProgressDialog.
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(getString(R.string.loading));
        progress.setCancelable(false);

        if(showProgressDialog)
            progress.show();

        // zip waits for both requests and pairs the results in a Tuple; if either fails, no Tuple
        // is emitted and onDone does not run. seasonId and statusFilter are read when the request
        // is built, so a spinner change must update them before calling loadData.
        Single.zip(
                HttpApiCallerFactory.entity(activity, reload).create(SeasonsService.class).getSeasons(),
                HttpApiCallerFactory.entity(activity, reload).create(OfficialQuestionnairesService.class).getOfficialQuestionnaires(null, seasonId, statusFilter.value),
                Tuple::new
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(autoDisposeConverter())
        .subscribe(new BaseObserver<Tuple<Seasons, OfficialQuestionnaires>>(){

            @Override
            public void onDone(Tuple<Seasons, OfficialQuestionnaires> data) {
                // Both fields are replaced before updateUI, so the sections are rebuilt from one
                // consistent pair.
                seasons = data.x;
                questionnaires = data.y;

                updateUI();
            }

            @Override
            public Context getContextForObserver() {
                return activity;
            }

            @Override
            public void onBeforeCallback() {
                // The dialog and the refresh state are cleared here rather than in onDone, so this
                // cleanup is kept apart from the success handling.
                progress.dismiss();
                doneRefreshing();
            }
        });
    }

    @Override
    public void setArguments(Bundle arguments, boolean reload) {
        super.setArguments(arguments, reload);

        if(arguments != null) {
            // A missing key counts as false.
            evaluateCompleted = arguments.getBoolean(OfficialFragment.IS_EVALUATE_OFFICIAL_QUESTIONNAIRES_COMPLETED, false);

            if(evaluateCompleted)
                statusFilter = QuestionnaireStatusSpinnerAdapter.Status.DONE;

            statusIndex = evaluateCompleted ? 2 : 1;
        }
    }

    /**
     * Rebuilds every section from the current seasons and questionnaires fields.
     */
    public void updateUI() {
        ((OfficialQuestionnaireAdapter)((RecyclerView)findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * Adapter with one header row holding the filter spinners and one content row per
     * questionnaire, split into day sections.
     */
    public class OfficialQuestionnaireAdapter extends AdvancedRecyclerViewAdapter {
        /**
         * Example: the first event has seasonIndex -1 and position 0, which fails the test and
         * only stores 0. Later, moving from 0 to 2 reloads. Reporting the current position again
         * never reloads.
         */
        public final AdapterView.OnItemSelectedListener seasonSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The initial selection of the first item does not trigger a reload
                if (seasonIndex != position && (position != 0 || seasonIndex != -1)) {
                    // Before seasons arrive, the position is only recorded; seasonId keeps its old
                    // value and nothing is loaded.
                    if(seasons == null) {
                        seasonIndex = position;
                        return;
                    }

                    // A position past the end of the season list is ignored, and seasonIndex keeps
                    // its previous value.
                    if(position < seasons.seasonList.size()) {
                        seasonIndex = position;
                        seasonId = seasons.seasonList.get(seasonIndex).seasonId;

                        // Passing false for reload lets the request use the cache; the dialog
                        // blocks input while the new season loads.
                        loadData(false, getActivity(), true);
                    }
                }
                else {
                    seasonIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };
        /**
         * Created once, from whatever seasons holds at the first notifySectionsChanged call; later
         * assignments to seasons are not handed to it here.
         */
        public SeasonSpinnerAdapter seasonAdapter = null;

        public final QuestionnaireStatusSpinnerAdapter statusAdapter = new QuestionnaireStatusSpinnerAdapter();
        /**
         * onBindHeaderViewHolder selects the stored statusIndex when the spinner is wired, so an
         * event for that same position counts as no change and triggers no load.
         */
        public final AdapterView.OnItemSelectedListener statusSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The initial selection of the first item does not trigger a reload
                if (statusIndex != position && (position != 0 || statusIndex != -1)) {
                    statusIndex = position;
                    // The spinner position is used as an index into Status.values(), so the
                    // spinner's rows must follow the enum's declaration order.
                    statusFilter = QuestionnaireStatusSpinnerAdapter.Status.values()[position];

                    loadData(false, getActivity(), true);
                }
                else {
                    statusIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };

        public OfficialQuestionnaireAdapter() {
            super(true);
        }

        /**
         * Groups the questionnaires per day, sorts each day by status and hands the sections to
         * setSections.
         */
        public void notifySectionsChanged() {
            try {
                // Built lazily because seasons may still be null when the adapter is constructed
                // in initUI.
                if (seasonAdapter == null)
                    seasonAdapter = new SeasonSpinnerAdapter(seasons);

                List<AdapterSection<OfficialQuestionnaire>> sectionsList = new ArrayList<>();

                // With no data yet the section list stays empty; getNoResultsLayout supplies the
                // layout for that state.
                if (questionnaires != null) {
                    List<List<OfficialQuestionnaire>> days = OfficialQuestionnaires.groupPerDay(questionnaires.officialQuestionnaireList);

                    for (List<OfficialQuestionnaire> day : days) {
                        List<OfficialQuestionnaire> items = OfficialQuestionnaires.sortByStatus(day);
                        // The section title comes from the first item's startDateTime, formatted
                        // as full weekday name, day number and full month name.
                        sectionsList.add(new AdapterSection<>(DateUtil.createClientTimestampString(items.get(0).startDateTime, "EEEE d MMMM"), items));
                    }
                }

                // If an IllegalStateException is thrown before this call, the list keeps its
                // previous sections.
                setSections(sectionsList);
            }
            catch(IllegalStateException e) {
                //ignore
            }
        }

        @Override
        public int getHeaderLayout() {
            // Header layout that holds the seasons and status spinners.
            return R.layout.list_item_questionnaire_filter;
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_questionnaires;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            // Copied before wiring, because setAdapter and setOnItemSelectedListener can deliver a
            // selection event that changes the field.
            final int seasonIndex = OfficialQuestionnairesFragment.this.seasonIndex;

            // A header view is wired only once; when the spinner already has an adapter, its
            // selection is left alone.
            if(((AppCompatSpinner)holder.itemView.findViewById(R.id.seasons)).getAdapter() == null) {
                seasonAdapter.notifyContentChanged();
                ((AppCompatSpinner)holder.itemView.findViewById(R.id.seasons)).setAdapter(seasonAdapter);
                ((AppCompatSpinner)holder.itemView.findViewById(R.id.seasons)).setOnItemSelectedListener(seasonSelectedListener);

                // Position 0 is the spinner's own default, so an index of -1 or 0 needs no
                // explicit selection.
                if (seasonIndex > 0)
                    ((AppCompatSpinner)holder.itemView.findViewById(R.id.seasons)).setSelection(seasonIndex);
            }

            // Copied for the same reason as seasonIndex above.
            final int statusIndex = OfficialQuestionnairesFragment.this.statusIndex;

            if(((AppCompatSpinner)holder.itemView.findViewById(R.id.status)).getAdapter() == null) {
                statusAdapter.notifyContentChanged();
                ((AppCompatSpinner)holder.itemView.findViewById(R.id.status)).setAdapter(statusAdapter);
                ((AppCompatSpinner)holder.itemView.findViewById(R.id.status)).setOnItemSelectedListener(statusSelectedListener);
                ((AppCompatSpinner)holder.itemView.findViewById(R.id.status)).setSelection(statusIndex);
            }
        }

        @Override
        public QuestionnaireListItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new QuestionnaireListItemViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindQuestionnaire((QuestionnaireListItemViewHolder)holder, (OfficialQuestionnaire)item);
        }

        public void bindQuestionnaire(QuestionnaireListItemViewHolder holder, final OfficialQuestionnaire item) {
            // A fresh view model is built on each bind from the current item.
            QuestionnaireViewModel viewModel = new QuestionnaireViewModel(item);
            holder.fillWith(viewModel);

            // The click listener is replaced on every bind, so a recycled row always opens the
            // item it currently shows.
            holder.itemView.setOnClickListener((view) -> onQuestionnaireClick(item, view));
        }

        public final void onQuestionnaireClick(OfficialQuestionnaire item, View view) {
            // Only a NEW questionnaire of type "DISCIPLINE" takes the options path; every other
            // questionnaire is fetched and opened directly.
            if (item.type.equals("DISCIPLINE") && item.status == QuestionnaireEntity.Status.NEW) {
                loadOptions(item);
            }
            else {
                openQuestionnaire(item);
            }
        }

        public final void onOptionSelected(final OfficialQuestionnaireOptions options, final DialogInterface di, final int index){
            // The index comes from the dialog row that was tapped and picks the option to open.
            final Questionnaire item = options.questionnaireList.get(index);

            openQuestionnaire(item);
        }

        /**
         * Fetches the options for the questionnaire's id and type behind a non-cancelable progress
         * dialog, then shows them in a dialog.
         */
        public final void loadOptions(final OfficialQuestionnaire item) {
            final ProgressDialog progress = new ProgressDialog(getContext());
            progress.setCancelable(false);
            progress.setMessage(getString(R.string.loading));
            progress.show();

            HttpApiCallerFactory
                    .entity(getContext(), false)
                    .create(OfficialQuestionnaireOptionsService.class)
                    .getOfficialQuestionnaireOptions(null, item.questionnaireId, item.type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver<OfficialQuestionnaireOptions>() {

                        @Override
                        public void onDone(final OfficialQuestionnaireOptions options) {
                            // The options dialog opens only after a successful fetch.
                            showOptionsDialog(options);
                        }

                        @Override
                        public Context getContextForObserver() {
                            return OfficialQuestionnairesFragment.this.getContext();
                        }

                        @Override
                        public void onBeforeCallback() {
                            progress.dismiss();
                        }
                    });
        }

        private void showOptionsDialog(final OfficialQuestionnaireOptions options) {
            // The dialog lists one row per option, showing its description; tapping a row goes to
            // onOptionSelected.
            new AlertDialog.Builder(getContext()).setTitle(R.string.choose_official_question_options).setAdapter(new BaseAdapter() {

                @Override
                public int getCount() {
                    return options.questionnaireList.size();
                }

                @Override
                public Object getItem(final int i) {
                    return options.questionnaireList.get(i);
                }

                @Override
                public long getItemId(final int i) {
                    // Every row reports id 0; rows are told apart by their position.
                    return 0;
                }

                @Override
                public View getView(final int i, View dialogView, final ViewGroup viewGroup) {
                    // A recycled row view is reused; a new one is inflated only when none is
                    // passed in.
                    if (dialogView == null)
                        dialogView = getLayoutInflater().inflate(R.layout.simple_list_item_single_choice, viewGroup, false);

                    ((TextView)dialogView.findViewById(android.R.id.text1)).setText(options.questionnaireList.get(i).description);

                    return dialogView;
                }

            }, (di, i) -> {
                onOptionSelected(options, di, i);
            }).create().show();
        }

        /**
         * Fetches the full questionnaire by id, type and publicMatchId, then opens it; it accepts
         * both a list item and a chosen option because both are Questionnaire values.
         */
        public final void openQuestionnaire(Questionnaire item) {
            final ProgressDialog progress = new ProgressDialog(getContext());
            progress.setCancelable(false);
            progress.setMessage(getString(R.string.loading));
            progress.show();

            HttpApiCallerFactory
                    .entity(getContext(), false)
                    .create(OfficialQuestionnaireService.class)
                    .getOfficialQuestionnaire(item.questionnaireId, item.type, null, item.publicMatchId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver<OfficialQuestionnaire>() {

                        @Override
                        public void onDone(final OfficialQuestionnaire result) {
                            showQuestionnaire(result);
                        }

                        @Override
                        public Context getContextForObserver() {
                            return OfficialQuestionnairesFragment.this.getContext();
                        }

                        @Override
                        public void onBeforeCallback() {
                            progress.dismiss();
                        }

                        /**
                         * Show the loaded questionnaire
                         */
                        private void showQuestionnaire(final OfficialQuestionnaire result) {
                            final QuestionnaireFragment fragment = new QuestionnaireFragment();
                            // The listener runs after the opened fragment is done, so the list can
                            // load fresh data afterwards.
                            fragment.listener = () -> refreshQuestionnaires();

                            Bundle args = new Bundle();
                            // The loaded result is packed as a Questionnaire into the arguments of
                            // the new fragment.
                            args.putAll(ArgsUtil.asBundle(result, Questionnaire.class));
                            fragment.setArguments(args);

                            OfficialQuestionnairesFragment.this.openFragment(fragment);
                        }

                        private void refreshQuestionnaires() {
                            // clearCache gets the same leading null and seasonId that loadData
                            // passes to getOfficialQuestionnaires, with seasonId read when the
                            // listener runs. It reloads nothing; the next loadData call fetches
                            // fresh data.
                            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(OfficialQuestionnairesFragment.this.getContext()), OfficialQuestionnairesService.class, null, seasonId);
                        }
                    });
        }
    }
}
