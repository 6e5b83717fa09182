/*
 * Shows where a union activity takes place. refreshImpl loads the activity's facility by public
 * activity id, stores it in the facility field and calls updateUI. The base location fragment then
 * reads it through getFacility, getPhoneNumber and getNavigationQuery. Only programItem is taken
 * from the arguments, because this request needs no person perspective.
 */
package com.priverix.sportlinked.union.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.union.activity.logic.UnionActivityFacility;
import com.priverix.sportlinked.union.activity.service.UnionActivityFacilityService;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseLocationFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnionActivityLocationFragment extends BaseLocationFragment {

    public UserProgram.ProgramItemUnionActivity programItem;
    /**
     * Null until the first successful load. getPhoneNumber dereferences it, so it needs a loaded
     * facility.
     */
    public UnionActivityFacility facility;

    @Override
    public void setArguments(Bundle args, boolean recreate) {
        super.setArguments(args, recreate);

        programItem = ArgsUtil.fromArgs(args, UserProgram.ProgramItemUnionActivity.class);
    }

    @Override
    public void refreshImpl(boolean fromUser, Activity activity) {

        // fromUser is passed to the caller factory as it is, and the result is handled on the main
        // thread.
        HttpApiCallerFactory.entity(activity, fromUser).create(UnionActivityFacilityService.class)
                .getUnionActivityFacility(programItem.publicActivityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    public void handleFacility(UnionActivityFacility f) {
                        facility = f;
                        updateUI();
                    }

                    @Override
                    public void onDone(Object o) {
                        handleFacility((UnionActivityFacility) o);
                    }

                    @Override
                    public boolean onOtherError(Throwable t) {

                        // On a failed load the second address view is shown and the first and
                        // third are hidden. The default error handling then runs, and its result
                        // is returned.
                        findViewById(R.id.address1).setVisibility(View.INVISIBLE);
                        findViewById(R.id.address2).setVisibility(View.VISIBLE);
                        findViewById(R.id.address3).setVisibility(View.INVISIBLE);

                        return super.onOtherError(t);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    @Override
    public Facility getFacility() {
        return facility;
    }

    @Override
    public String getPhoneNumber() {
        return facility.phoneNumber;
    }

    @Override
    public String getNavigationQuery() {
        // Builds the default navigation query from the loaded facility.
        return getDefaultNavigationQuery(facility);
    }
}
