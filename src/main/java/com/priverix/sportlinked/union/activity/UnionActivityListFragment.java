/*
 * Lists the registrations of one union activity for a person perspective, lets the user change
 * each person's status, and saves the whole set back. refreshImpl loads the registrations off the
 * main thread, stores them in the shared registrations field and calls updateUI. updateUI rebuilds
 * the adapter's single section through registrations.filter with the current statusFilter. Row
 * buttons change a registration's status locally, slide in the save bar and redraw, and the save
 * button then sends the full registrations object. The list header holds a filter spinner, whose
 * positions map to statuses, and a button that opens the QR scan screen with the current
 * registrations.
 */
package com.priverix.sportlinked.union.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.union.activity.datamodel.UnionActivityRegistrationsEntity;
import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistrations;
import com.priverix.sportlinked.union.activity.service.UnionActivityRegistrationsService;
import com.priverix.sportlinked.union.activity.viewholder.RegistrationViewHolder;
import com.priverix.sportlinked.union.activity.viewmodel.RegistrationViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.AnimateBottomAnimation;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UnionActivityListFragment extends RefreshFragment implements DetailFragment, ScrollFragment {

    /**
     * Read from the arguments in setArguments. Its publicActivityId, with the perspective's domain
     * and person id, addresses every request made here, so both must be in the arguments before a
     * refresh or save.
     */
    public UserProgram.ProgramItemUnionActivity programItem;
    public UserChildPerspective perspective;
    /**
     * Null until the first load finishes, and notifySectionsChanged uses an empty list in that
     * case. Each later refresh replaces it outright.
     */
    public UnionActivityRegistrations registrations;

    @Override
    public String getDynamicTitle() {
        return programItem.activityName;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_unionactivity_list;
    }

    @Override
    public int getTitle() {
        return R.string.empty;
    }

    @Override
    public void setArguments(Bundle args, boolean recreate) {
        super.setArguments(args, recreate);

        programItem = ArgsUtil.fromArgs(args, UserProgram.ProgramItemUnionActivity.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void initUIAfterRefresh() {

        // The adapter installed here is the one updateUI later casts to RegistrationAdapter, so
        // updateUI must not run before this setup.
        findViewById(R.id.list).setNestedScrollingEnabled(true);
        ((RecyclerView)findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView)findViewById(R.id.list)).setAdapter(new RegistrationAdapter());

        ((RecyclerView)findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView)findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

        findViewById(R.id.save).setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {

        saveRegistrations();
    }

    /**
     * Shows a progress dialog the user cannot cancel, then sends the whole registrations object,
     * including any statuses changed by the row buttons, to the update call for this person and
     * activity. The request runs on the io scheduler and its result is handled on the main thread.
     */
    private void saveRegistrations() {

        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getContext().getString(R.string.saving));
        dialog.setCancelable(false);
        dialog.show();

        // The Activity is captured once, so the observer's context and the favorites broadcast
        // both use the instance the request was started with.
        final Activity activity = getActivity();

        HttpApiCallerFactory.entity(activity, true).create(UnionActivityRegistrationsService.class)
                .updateUnionActivityRegistrations(perspective.getDomain(), perspective.getPersonId(), programItem.publicActivityId, registrations)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onBeforeCallback() {
                        // The dialog is not cancelable, and in this code this is the only place
                        // that dismisses it.
                        dialog.dismiss();
                    }

                    // On success it shows a confirmation, slides the save bar out (false here,
                    // true in the row handlers) and sends a local FAVORITES_UPDATED broadcast. The
                    // list keeps showing the locally edited registrations.
                    public void handleSaved(UnionActivityRegistrations saved) {

                        AlertUtil.showText(UnionActivityListFragment.this.getContext(), R.string.published_success, Style.CONFIRM);

                        AnimateBottomAnimation.animateBottom(findViewById(R.id.save_container), false, getActivity());

                        // Update favorites
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("FAVORITES_UPDATED"));
                    }

                    @Override
                    public void onDone(Object o) {
                        // The service result arrives as a plain Object and is cast to
                        // UnionActivityRegistrations before handling.
                        handleSaved((UnionActivityRegistrations) o);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    @Override
    public void refreshImpl(boolean fromUser, Activity activity) {
        // Loads the registrations for the perspective's domain and person and for the activity's
        // public id. fromUser is passed to the caller factory as it is.
        HttpApiCallerFactory.entity(activity, fromUser).create(UnionActivityRegistrationsService.class)
                .getUnionActivityRegistrations(perspective.getDomain(), perspective.getPersonId(), programItem.publicActivityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    // Replaces registrations outright and redraws. statusFilter is kept, so a
                    // reload keeps the same filter.
                    public void handleRegistrations(UnionActivityRegistrations _registrations) {
                        registrations = _registrations;
                        updateUI();
                    }

                    @Override
                    public void onDone(Object o) {
                        handleRegistrations((UnionActivityRegistrations) o);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    @Override
    public void updateUI() {
        ((RegistrationAdapter)((RecyclerView)findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * The status the list is filtered by, set from the header spinner. It is null for the
     * all-persons entry at position 0, and in every case it is passed to registrations.filter as
     * it stands.
     */
    public UnionActivityRegistrationsEntity.RegistrationEntity.Status statusFilter;

    /**
     * Adapter with a header holding the filter spinner and QR button, and one content section of
     * registrations.
     */
    public class RegistrationAdapter extends AdvancedRecyclerViewAdapter {

        /**
         * Built together with the adapter, when registrations may still be null, so its entries
         * are refreshed each time the header is bound.
         */
        public final FilterSpinnerAdapter filterAdapter = new FilterSpinnerAdapter();

        public final AdapterView.OnItemSelectedListener filterListener = new AdapterView.OnItemSelectedListener() {

            // Starts at -1, so the first selection is always applied, position 0 included.
            private int selectedPosition = -1;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Repeat callbacks for the position already applied are ignored, so the list is
                // not rebuilt for nothing.
                if (selectedPosition == position) return;
                selectedPosition = position;

                // Positions follow the entry order built in
                // FilterSpinnerAdapter.notifySectionsChanged: all, unregistered, then either
                // registered, or check in and check out for BOTH.
                switch (position) {

                    case 0:
                        statusFilter = null;
                        break;

                    case 1:
                        statusFilter = UnionActivityRegistrationsEntity.RegistrationEntity.Status.UNREGISTERED;
                        break;

                    case 2:
                        // Position 2 is the registered or check-in entry. A CHECKOUT check type
                        // gives CHECKOUT, while CHECKIN and BOTH give CHECKIN; with BOTH, position
                        // 3 then selects CHECKOUT.
                        statusFilter = registrations.checkType == UnionActivityRegistrationsEntity.CheckType.CHECKOUT ?
                                UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKOUT :
                                UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKIN;
                        break;

                    case 3:
                        statusFilter = UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKOUT;
                        break;

                }

                updateUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        public RegistrationAdapter() {
            super(true);
        }

        /**
         * Copies this fragment's arguments, which carry programItem and perspective, and adds the
         * current registrations. UnionActivityQRScanFragment.setArguments then finds all three and
         * can read registrations.checkType.
         */
        private void openQrScan(@SuppressWarnings("unused") final View view) {

            final Fragment f = new UnionActivityQRScanFragment();
            final Bundle bundle = new Bundle(getArguments());
            bundle.putAll(ArgsUtil.asBundle(registrations, UnionActivityRegistrations.class));
            f.setArguments(bundle);
            openFragment(f);
        }

        /**
         * Builds one section from the filtered registrations. Before the first load an empty list
         * is used instead.
         */
        public void notifySectionsChanged() {

            List<AdapterSection> sections = new ArrayList<>();

            sections.add(new AdapterSection(registrations == null ? new ArrayList<>() : registrations.filter(statusFilter)));

            setSections(sections);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder __holder, Object listingItem) {

            final RegistrationViewHolder holder = (RegistrationViewHolder) __holder;
            final UnionActivityRegistrations.Registration item = (UnionActivityRegistrations.Registration) listingItem;

            bindRegistration(holder, item);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_registration_filter;
        }

        @SuppressWarnings({"unchecked", "ConstantConditions"})
        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder headerView) {

            final RegistrationAdapter adapter = this;

            headerView.itemView.findViewById(R.id.qr_scan).setOnClickListener(v -> adapter.openQrScan(v));

            // The spinner gets the adapter and listener only once, when it has none yet, so
            // rebinding the header does not reset its selection. The entry list is still refreshed
            // on each bind, because the check type is only known after loading.
            if (((AppCompatSpinner) headerView.itemView.findViewById(R.id.registration_types)).getAdapter() == null) {
                ((AppCompatSpinner) headerView.itemView.findViewById(R.id.registration_types)).setAdapter(filterAdapter);
                ((AppCompatSpinner) headerView.itemView.findViewById(R.id.registration_types)).setOnItemSelectedListener(filterListener);
            }

            ((FilterSpinnerAdapter)((AppCompatSpinner)headerView.itemView.findViewById(R.id.registration_types)).getAdapter()).notifySectionsChanged();
        }

        @Override
        public RegistrationViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new RegistrationViewHolder(parent);
        }

        /**
         * Sets the row's status locally, slides the save bar in and redraws, so under an active
         * filter the row may leave the list. Nothing is sent until save.
         */
        public final void onUnregisteredClick(UnionActivityRegistrations.Registration item, View view) {

            item.status = UnionActivityRegistrationsEntity.RegistrationEntity.Status.UNREGISTERED;

            AnimateBottomAnimation.animateBottom(findViewById(R.id.save_container), true, getActivity());

            updateUI();
        }

        public final void onCheckClick(UnionActivityRegistrations.Registration item, View view) {

            // A CHECKOUT check type sets CHECKOUT; any other type sets CHECKIN.
            item.status = registrations.checkType == UnionActivityRegistrationsEntity.CheckType.CHECKOUT ?
                    UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKOUT :
                    UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKIN;

            AnimateBottomAnimation.animateBottom(findViewById(R.id.save_container), true, getActivity());

            updateUI();
        }

        public final void onDoubleCheckClick(UnionActivityRegistrations.Registration item, View view) {

            // Always sets CHECKOUT, whatever the check type.
            item.status = UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKOUT;

            AnimateBottomAnimation.animateBottom(findViewById(R.id.save_container), true, getActivity());

            updateUI();
        }

        /**
         * Listeners are set on every bind because holders are recycled, so each click must capture
         * the item currently shown. The view model also gets the check type and whether the list
         * is scrolling.
         */
        public void bindRegistration(RegistrationViewHolder holder, UnionActivityRegistrations.Registration item) {

            holder.fillWith(new RegistrationViewModel(item, registrations.checkType, isScrolling()));

            holder.itemView.findViewById(R.id.unregistered).setOnClickListener(v -> onUnregisteredClick(item, v));
            holder.itemView.findViewById(R.id.check).setOnClickListener(v -> onCheckClick(item, v));
            holder.itemView.findViewById(R.id.double_check).setOnClickListener(v -> onDoubleCheckClick(item, v));
        }
    }

    /**
     * Supplies the filter spinner's entries, and their order defines the positions read by
     * filterListener.
     */
    public class FilterSpinnerAdapter extends AdvancedSpinnerAdapter {

        public FilterSpinnerAdapter() {
            super(false);
            // Filled at once, so the spinner has at least the all-persons entry before
            // registrations load.
            notifySectionsChanged();
        }

        /**
         * Entry counts: one while registrations is null, three for CHECKIN or CHECKOUT, four for
         * BOTH, and one for any other check type through the default branch.
         */
        private void notifySectionsChanged() {

            List<AdapterSection> sections = new ArrayList<>();

            List<String> section = new ArrayList<>();

            section.add(getString(R.string.all_persons));

            if (registrations != null) {
                switch (registrations.checkType) {
                    case CHECKIN:
                    case CHECKOUT:
                        section.add(getString(R.string.unregistered));
                        section.add(getString(R.string.registered));
                        break;

                    case BOTH:
                        section.add(getString(R.string.unregistered));
                        section.add(getString(R.string.check_in));
                        section.add(getString(R.string.check_out));
                        break;

                    default:
                        break;
                }
            }

            sections.add(new AdapterSection(section));

            setSections(sections);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder __holder, Object listingItem) {

            fillItem((SpinnerItemViewHolder)__holder, (String)listingItem);
        }

        public void fillItem(SpinnerItemViewHolder holder, String item) {

            holder.fillWith(item);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }
    }
}
