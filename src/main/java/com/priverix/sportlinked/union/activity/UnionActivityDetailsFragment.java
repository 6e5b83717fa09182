/*
 * Shows the details of one union activity from a user's program: its date range, its times, an
 * optional parent activity and website, and a child fragment for the location. setArguments reads
 * the program item and the perspective from the bundle, and the title, layout and refresh code all
 * read those fields. On refresh, a manager fetches every registration for the activity and sees
 * totals per status, while anyone else fetches only their own registration and sees a QR code with
 * their status. Each response is delivered on the main thread, stored in its field and drawn by
 * updateUI.
 */
package com.priverix.sportlinked.union.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.union.activity.datamodel.UnionActivityRegistrationsEntity;
import com.priverix.sportlinked.union.activity.helper.QRGenerator;
import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistration;
import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistrations;
import com.priverix.sportlinked.union.activity.service.UnionActivityRegistrationService;
import com.priverix.sportlinked.union.activity.service.UnionActivityRegistrationsService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UnionActivityDetailsFragment extends RefreshFragment implements DetailFragment {

    /**
     * Stays null until initUIAfterRefresh finds or adds the child fragment, so getSubFragments
     * returns a list holding null before that.
     */
    public UnionActivityLocationFragment locationFragment;

    public UserProgram.ProgramItemUnionActivity programItem;
    public UserChildPerspective perspective;
    public UnionActivityRegistration registration;
    /**
     * For a manager only this field is filled, and for anyone else only registration, so updateUI
     * draws whichever of the two is non-null.
     */
    public UnionActivityRegistrations registrations;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_unionactivity_details;
    }

    @Override
    public int getTitle() {
        // The fixed title resource is empty; the shown title comes from getDynamicTitle, which
        // dereferences programItem and so needs setArguments to have run first.
        return R.string.empty;
    }

    @Override
    public String getDynamicTitle() {
        return programItem.activityName;
    }

    @Override
    public List<? extends Fragment> getSubFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(locationFragment);
        return fragments;
    }

    @Override
    public void initUIAfterRefresh() {

        // Builds a day label such as "Monday 3 June"; when the end falls on another day, " - " and
        // the end day are appended, as in "Monday 3 June - Tuesday 4 June".
        String day = DateUtil.createClientDateString(programItem.timestamp, "EEEE d MMMM");

        if (!DateUtil.isSameDay(programItem.timestamp, programItem.endTimestamp)) {
            day += " - " + DateUtil.createClientDateString(programItem.endTimestamp, "EEEE d MMMM");
        }

        ((TextView) findViewById(R.id.day)).setText(day);

        // Only the clock times of start and end are shown, e.g. "09:00 - 17:30" plus the hour
        // label, even when the item spans several days.
        String time = DateUtil.createClientTimestampString(programItem.timestamp, "HH:mm") + " - " + DateUtil.createClientTimestampString(programItem.endTimestamp, "HH:mm") + " " + getString(R.string.hour);

        ((TextView) findViewById(R.id.time)).setText(time);

        // A null or empty parent name or website hides its whole container; the text is still set
        // but stays out of view.
        findViewById(R.id.parent_activity_container).setVisibility(TextUtils.isEmpty(programItem.parentActivityName) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.parent_activity)).setText(programItem.parentActivityName);
        findViewById(R.id.website_container).setVisibility(TextUtils.isEmpty(programItem.website) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.website)).setText(programItem.website);

        // Managers see the manager panel and no QR section; everyone else sees the reverse,
        // matching the branch taken in refreshImpl.
        findViewById(R.id.manager).setVisibility(programItem.isManager ? View.VISIBLE : View.GONE);

        findViewById(R.id.qr_container).setVisibility(programItem.isManager ? View.GONE : View.VISIBLE);

        // A location fragment is added only when the container holds none yet, so a recreated
        // view keeps one; it is passed this fragment's arguments so it reads the same program item.
        locationFragment = (UnionActivityLocationFragment) getChildFragmentManager().findFragmentById(R.id.location);
        if (locationFragment == null) {
            FragmentTransaction trans = getChildFragmentManager().beginTransaction();
            locationFragment = new UnionActivityLocationFragment();
            locationFragment.setArguments(getArguments());
            trans.add(R.id.location, locationFragment, null);
            trans.commit();
        }
    }

    @Override
    public void refreshImpl(boolean showLoadingIfNecessary, final Activity activity) {
        // isManager picks the service, the response type and the field that receives the result;
        // the domain, person id and public activity id are sent in both cases.
        if (programItem.isManager) {
            HttpApiCallerFactory.entity(activity, showLoadingIfNecessary).create(UnionActivityRegistrationsService.class).getUnionActivityRegistrations(perspective.getDomain(), perspective.getPersonId(), programItem.publicActivityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver<UnionActivityRegistrations>() {
                        @Override
                        public Context getContextForObserver() {
                            return activity;
                        }

                        // doneRefreshing is called from the observer's onBeforeCallback hook
                        // rather than from onDone, so ending the refresh state does not depend on
                        // the result handler.
                        @Override
                        public void onBeforeCallback() {
                            doneRefreshing();
                        }

                        @Override
                        public void onDone(UnionActivityRegistrations result) {
                            // Storing the result before updateUI matters because updateUI reads
                            // only the fields, not the callback argument.
                            registrations = result;
                            updateUI();
                        }
                    });
        } else {
            HttpApiCallerFactory.entity(activity, showLoadingIfNecessary).create(UnionActivityRegistrationService.class).getUnionActivityRegistration(perspective.getDomain(), perspective.getPersonId(), programItem.publicActivityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver<UnionActivityRegistration>() {
                        @Override
                        public Context getContextForObserver() {
                            return activity;
                        }

                        @Override
                        public void onBeforeCallback() {
                            doneRefreshing();
                        }

                        @Override
                        public void onDone(UnionActivityRegistration result) {
                            registration = result;
                            updateUI();
                        }
                    });
        }
    }

    private void updateUI() {
        // Skipped for managers, whose request never fills this field.
        if (registration != null) {
            final ImageView qr = findViewById(R.id.qr);
            // The QR code string is turned into a 200 by 200 bitmap shown in the QR view, which
            // initUIAfterRefresh left visible only for non-managers.
            final Bitmap bitmap = QRGenerator.generateQRCode(registration.qrCode, 200, 200);
            qr.setImageBitmap(bitmap);

            // A status not named in these cases leaves the icon and status text as they were.
            switch (registration.status) {
                case CHECKIN:
                    ((ImageView) findViewById(R.id.registration_icon)).setImageResource(R.drawable.check_positive_color);
                    ((TextView) findViewById(R.id.registration_status)).setText(R.string.check_in);
                    break;
                case CHECKOUT:
                    ((ImageView) findViewById(R.id.registration_icon)).setImageResource(R.drawable.double_check_positive_color);
                    ((TextView) findViewById(R.id.registration_status)).setText(R.string.check_out);
                    break;
                case UNREGISTERED:
                    ((ImageView) findViewById(R.id.registration_icon)).setImageResource(R.drawable.cross_negative_color);
                    ((TextView) findViewById(R.id.registration_status)).setText(R.string.unregistered);
                    break;
            }
        }

        if (registrations != null) {

            // Check type NONE hides the counters and shows the none message instead; the
            // double-check icon, counter and label appear only for BOTH, and the single counter is
            // labelled check in for BOTH and registered otherwise.
            findViewById(R.id.check_container).setVisibility(registrations.checkType == UnionActivityRegistrationsEntity.CheckType.NONE ? View.GONE : View.VISIBLE);
            findViewById(R.id.check_type_none).setVisibility(registrations.checkType == UnionActivityRegistrationsEntity.CheckType.NONE ? View.VISIBLE : View.GONE);
            findViewById(R.id.double_check_icon_container).setVisibility(registrations.checkType == UnionActivityRegistrationsEntity.CheckType.BOTH ? View.VISIBLE : View.GONE);
            findViewById(R.id.total_double_check).setVisibility(registrations.checkType == UnionActivityRegistrationsEntity.CheckType.BOTH ? View.VISIBLE : View.GONE);
            findViewById(R.id.double_check_label).setVisibility(registrations.checkType == UnionActivityRegistrationsEntity.CheckType.BOTH ? View.VISIBLE : View.GONE);
            ((TextView) findViewById(R.id.check_label)).setText(registrations.checkType == UnionActivityRegistrationsEntity.CheckType.BOTH ? R.string.check_in : R.string.registered);

            // The listener is set again on each update, replacing the previous one.
            findViewById(R.id.full_list).setOnClickListener(v -> openRegistrationList(v));

            int unregistered = 0;
            int checked = 0;
            int doubleChecked = 0;

            // Each registration adds to at most one counter, except CHECKOUT, which can add to
            // two. Example with check type CHECKOUT and statuses CHECKIN, CHECKOUT, UNREGISTERED
            // gives unregistered 1, checked 2, doubleChecked 1; with BOTH the same list gives
            // checked 1 and doubleChecked 1.
            for (UnionActivityRegistrations.Registration reg : registrations.registrationList) {
                switch (reg.status) {
                    case UNREGISTERED:
                        unregistered++;
                        break;
                    case CHECKIN:
                        checked++;
                        break;
                    case CHECKOUT:
                        // When the check type is CHECKOUT, a checked-out person also counts in the
                        // shown checked total.
                        if (registrations.checkType == UnionActivityRegistrationsEntity.CheckType.CHECKOUT) {
                            // if only checkout is there, this is an 'ok' status
                            checked++;
                        }
                        // Counted for every CHECKOUT whatever the check type, though its counter
                        // is visible only when the check type is BOTH.
                        doubleChecked++;
                        break;
                    default:
                        break;
                }
            }

            ((TextView) findViewById(R.id.total_unregistered)).setText(String.valueOf(unregistered));
            ((TextView) findViewById(R.id.total_check)).setText(String.valueOf(checked));
            ((TextView) findViewById(R.id.total_double_check)).setText(String.valueOf(doubleChecked));
        }
    }

    /**
     * The list fragment gets this fragment's own arguments, so it reads the same program item and
     * perspective.
     */
    public final void openRegistrationList(View v) {
        Fragment fragment = new UnionActivityListFragment();
        fragment.setArguments(getArguments());
        openFragment(fragment);
    }

    @Override
    public void setArguments(Bundle args, boolean resetFragment) {
        super.setArguments(args, resetFragment);
        // Both fields are parsed here from the bundle; getDynamicTitle, initUIAfterRefresh and
        // refreshImpl dereference them, so arguments have to be set before the fragment is shown
        // or refreshed.
        programItem = ArgsUtil.fromArgs(args, UserProgram.ProgramItemUnionActivity.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }
}
