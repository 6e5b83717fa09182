/*
 * Shows an official's payments for one season as a list grouped by month, with a season spinner in
 * the list header and a total in a footer. loadData fetches the seasons and the payments together
 * on an io thread, stores them in the fragment's fields, then on the main thread calls updateUI.
 * updateUI rebuilds both adapters' sections from those fields and fills the total. Picking another
 * season in the spinner sets seasonId and calls loadData again, so seasonId must be set before the
 * payments request is built.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.official.logic.OfficialPayment;
import com.priverix.sportlinked.official.logic.OfficialPayments;
import com.priverix.sportlinked.official.service.OfficialPaymentsService;
import com.priverix.sportlinked.official.viewholder.OfficialPaymentViewHolder;
import com.priverix.sportlinked.official.viewmodel.OfficialPaymentViewModel;
import com.priverix.sportlinked.season.logic.Seasons;
import com.priverix.sportlinked.season.service.SeasonsService;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.MoneyUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OfficialPaymentsFragment extends RefreshableSubFragment {

    @Override
    public void initUI() {
        // updateUI later finds this adapter by casting getAdapter() to PaymentsAdapter, so setting
        // an adapter of another type here would break that cast.
        RecyclerView list = (RecyclerView)findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView)findViewById(R.id.list)).setAdapter(new PaymentsAdapter());
        ((RecyclerView)findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView)findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

        super.initUI();
    }

    @Override
    @LayoutRes
    public int getRootLayout()   {
        return R.layout.fragment_official_payments;
    }

    @Override
    public int getTitle() {
        return R.string.official_payments;
    }

    /**
     * Both are set together in loadData's onDone and stay null until the first load succeeds; the
     * adapters treat null as no data and build empty sections.
     */
    public Seasons seasons;
    public OfficialPayments payments;
    /**
     * Stays null until the user picks a season other than the spinner's initial one, so the first
     * load requests payments with a null season id.
     */
    public String seasonId;

    /**
     * showProgress only decides whether the dialog is shown; forceRefresh is passed to both API
     * callers.
     */
    public final void loadData(final boolean forceRefresh, final Activity activity, boolean showProgress) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        if(showProgress) {
            progressDialog.show();
        }

        // zip delivers a Tuple only when both requests succeed, with seasons in x and payments in
        // y, which is the order the casts in onDone expect.
        Single.zip(
            HttpApiCallerFactory.entity(activity, forceRefresh).create(SeasonsService.class).getSeasons(),
            HttpApiCallerFactory.entity(activity, forceRefresh).create(OfficialPaymentsService.class).getOfficialPayments(null, seasonId),
            Tuple::new
        ).subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .as(autoDisposeConverter())
         .subscribe(new BaseObserver<Tuple>() {

            @Override
            public void onDone(Tuple tuple) {
                seasons = (Seasons) tuple.x;
                payments = (OfficialPayments) tuple.y;
                updateUI();
            }

            @Override
            public void onBeforeCallback() {
                // Called even when showProgress was false and the dialog was never shown.
                progressDialog.dismiss();
                doneRefreshing();
            }

            @Override
            public Context getContextForObserver() {
                return activity;
            }
        });
    }

    /**
     * Refreshes pass showProgress false; the refresh state is ended by doneRefreshing in
     * onBeforeCallback.
     */
    @Override
    public void refreshImpl(boolean forceRefresh, Activity activity) {
        loadData(forceRefresh, activity, false);
    }

    public void updateUI() {
        ((PaymentsAdapter)((RecyclerView)findViewById(R.id.list)).getAdapter()).notifySectionsChanged();

        // The footer is only ever made visible here, never hidden again. intValue drops any
        // fractional part of totalAmount before formatting.
        if(null != payments) {
            findViewById(R.id.total_footer).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.total_amount)).setText(MoneyUtil.createClientMoneyString(payments.totalAmount.intValue()));
        }
    }

    /**
     * The header row holds the season spinner and the content rows are payments, one section per
     * month.
     */
    public class PaymentsAdapter extends AdvancedRecyclerViewAdapter {
        public final SeasonsSpinnerAdapter seasonAdapter = new SeasonsSpinnerAdapter();

        /**
         * -1 means the spinner has not reported any selection yet.
         */
        public int selectedPosition = -1;
        public final AdapterView.OnItemSelectedListener seasonSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the spinner's adapter makes it report position 0 first; with
                // selectedPosition at -1 that is only recorded, so no second load starts. While
                // seasons is still null, the position is recorded without a load.
                if (selectedPosition == position || (position == 0 && selectedPosition == -1) || seasons == null) {
                    // Initial call or reselection of the same season
                    // Do nothing but make sure we notice this position
                    selectedPosition = position;
                    return;
                }
                // Ignores positions that have no matching season, e.g. a stale position after the
                // season list shrank.
                if (position >= seasons.seasonList.size()) {
                    return;
                }
                selectedPosition = position;
                seasonId = seasons.seasonList.get(selectedPosition).seasonId;

                // forceRefresh true and a visible blocking dialog, unlike the pull-to-refresh
                // path.
                loadData(true, getActivity(), true);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        public PaymentsAdapter() {
            super(true);
        }

        @LayoutRes
        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_seasonfilter;
        }

        @Override
        public OfficialPaymentViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new OfficialPaymentViewHolder(parent);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_payments;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder view) {
            // Copied before the spinner is rebound, because the listener attached below writes
            // selectedPosition whenever the spinner reports a selection.
            int preservedPosition = selectedPosition;

            ((AppCompatSpinner)view.itemView.findViewById(R.id.seasons)).setAdapter(seasonAdapter);
            ((AppCompatSpinner)view.itemView.findViewById(R.id.seasons)).setOnItemSelectedListener(seasonSelectedListener);

            // Only positions above 0 are restored; 0 and -1 match the spinner's default first
            // item.
            if(preservedPosition > 0) {
                ((AppCompatSpinner)view.itemView.findViewById(R.id.seasons)).setSelection(preservedPosition);
            }

            // Refills the spinner from the current seasons field each time the header is bound.
            seasonAdapter.notifyContentChanged();
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object content) {
            bindPayment((OfficialPaymentViewHolder) holder, (OfficialPayment) content);
        }

        public void notifySectionsChanged() {
            try {
                seasonAdapter.notifyContentChanged();

                // With payments null the list gets no sections, and the adapter can show its
                // no-results layout.
                List<AdapterSection> sections = new ArrayList<>();

                if(null != payments) {
                    // Each month group becomes a section whose title is the month name of its
                    // first payment, formatted with the "MMMM" pattern, e.g. "March".
                    for ( List<OfficialPayment> section : OfficialPayments.groupPerMonth(payments.paymentList)) {
                        sections.add(
                                new AdapterSection(
                                        DateUtil.createClientTimestampString(section.get(0).timestamp, "MMMM"),
                                        section
                                )
                        );
                    }
                }

                setSections(sections);
            }
            catch(IllegalStateException e)  {
            }
        }

        /**
         * Details are collapsed on every bind because recycled views could still show the expanded
         * details of a different payment.
         */
        public void bindPayment(OfficialPaymentViewHolder holder, OfficialPayment payment) {
            holder.fillWith(new OfficialPaymentViewModel(payment));
            holder.itemView.findViewById(R.id.details).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(this::toggleDetails);

        }

        /**
         * The expanded state lives only in the view, so it is lost on the next bind or rebuild.
         */
        public void toggleDetails(View v) {
            v.findViewById(R.id.details).setVisibility(
                    (v.findViewById(R.id.details).getVisibility() == View.VISIBLE)
                            ? View.GONE
                            : View.VISIBLE
            );
        }
    }

    /**
     * Spinner positions map directly to indices in seasons.seasonList, which the selection
     * listener relies on when it reads seasonId.
     */
    public class SeasonsSpinnerAdapter extends AdvancedSpinnerAdapter {
        public SeasonsSpinnerAdapter() {
            super(false);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object content) {
            onBindContentViewHolder((SpinnerItemViewHolder) holder, (Seasons.Season) content);
        }

        public void onBindContentViewHolder(SpinnerItemViewHolder view, Seasons.Season season) {
            view.fillWith(season.seasonDescription);
        }

        /**
         * Builds one section holding every season, or none while seasons is null.
         */
        private void notifyContentChanged() {
            List<AdapterSection> sections = new ArrayList<>();

            if (null != seasons) {
                sections.add(new AdapterSection(seasons.seasonList));
            }

            setSections(sections);
        }
    }
}
