/*
 * Shows the live-updates tab of a match and lets the user switch its push notifications between
 * silent and notifying. On refresh it reads the device's stored push id, asks the server for this
 * match's current push style (a missing style is read as SILENT) and mirrors it on the toggle
 * switch. A toggle tap sends the opposite style. The live button first fetches the match result
 * details, then re-sends the current style and opens the match result screen. Each live-access
 * request needs the push id, and all requests share the fields match, pushId and pushStyle, which
 * server replies overwrite before the switch is redrawn.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.MatchResultFragment;
import com.priverix.sportlinked.match.logic.MatchResultDetails;
import com.priverix.sportlinked.match.service.MatchResultDetailsService;
import com.priverix.sportlinked.matchform.datamodel.MatchFormLiveAccessEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormLiveAccess;
import com.priverix.sportlinked.matchform.service.MatchFormLiveAccessService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class MatchDetailsLiveFragment extends RefreshableSubFragment implements MatchSubFragmentWithActionButtons {

    /**
     * Taken from the parent fragment's shared view model in onViewCreated; every request uses its
     * publicMatchId.
     */
    public ProgramItemMatch match;
    /**
     * Read afresh from the "GLOBAL" preferences on each refresh; while it is null, no live-access
     * request is made and the toggle does nothing.
     */
    public String pushId;
    /**
     * Last style confirmed by the server, or null until the first reply; it drives the switch and
     * is passed by name to the match result screen.
     */
    public MatchFormLiveAccessEntity.PushStyle pushStyle;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_details_live;
    }

    @Override
    public int getTitle() {
        return R.string.live_allcaps;
    }

    @Override
    public void initUI() {
        final Activity a = getActivity();
        findViewById(R.id.live_button).setOnClickListener(v -> onLiveButtonClicked(a, v));
        findViewById(R.id.toggle).setOnClickListener(v -> onToggleClicked(a, v));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view model is scoped to the parent fragment, so this tab sees the same match as its
        // sibling tabs. It is read before delegating to super, so match is set before any
        // superclass work here runs.
        MatchDetailsFragmentViewModel vm = new ViewModelProvider(requireParentFragment()).get(MatchDetailsFragmentViewModel.class);
        match = vm.getMatch();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean fromUserInteraction, Activity a) {
        SharedPreferences sp = a.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        // No push id means there is no registration to query, so the refresh ends at once and the
        // current pushStyle is kept.
        pushId = sp.getString("pushId", null);

        if (pushId == null) {
            doneRefreshing();
            return;
        }

        HttpApiCallerFactory.entity(a, fromUserInteraction)
                .create(MatchFormLiveAccessService.class)
                .getMatchFormLiveAccess(match.match.publicMatchId, pushId, "ANDROID-FIREBASE")
                .flatMap(result -> {
                    MatchFormLiveAccessEntity.PushStyle ps = result.pushStyle;
                    if (ps != null) return Single.just(ps);

                    return Single.just(MatchFormLiveAccessEntity.PushStyle.SILENT);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchFormLiveAccessEntity.PushStyle>() {
                    @Override
                    public Context getContextForObserver() {
                        return MatchDetailsLiveFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Ends the refresh indicator before the result is handled.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(MatchFormLiveAccessEntity.PushStyle newPushStyle) {
                        pushStyle = newPushStyle;
                        updateToggleState();
                    }

                    @Override
                    public boolean onConditionErrors(JSONObject response) {
                        return false;
                    }
                });
    }

    public final void updateToggleState(){
        // SILENT turns the switch off, NOTIFICATION turns it on and null turns it off; any other
        // constant leaves it as it is.
        if(pushStyle != null) {
            switch (pushStyle) {
                case SILENT:
                    ((SwitchCompat) findViewById(R.id.toggle)).setChecked(false);
                    break;
                case NOTIFICATION:
                    ((SwitchCompat) findViewById(R.id.toggle)).setChecked(true);
                    break;
            }
        }else{
            ((SwitchCompat) findViewById(R.id.toggle)).setChecked(false);
        }
    }

    public final void onLiveButtonClicked(Activity a, View v) {
        loadMatchResultDetails(a, true);
    }

    public final void onToggleClicked(Activity a, View v) {
        // The tap has already flipped the switch on screen; the server reply later sets it through
        // updateToggleState, and no match result is opened from here.
        toggleNotifications(a, false);
    }

    /**
     * Only SILENT becomes NOTIFICATION; NOTIFICATION and a still-unknown null both become SILENT,
     * so a tap before the first refresh reply asks for SILENT.
     */
    public final void toggleNotifications(Activity a, boolean openLiveAfterWards) {
        if (pushId == null) {
            return;
        }

        // toggle
        MatchFormLiveAccessEntity.PushStyle newPushStyle = pushStyle == MatchFormLiveAccessEntity.PushStyle.SILENT ? MatchFormLiveAccessEntity.PushStyle.NOTIFICATION : MatchFormLiveAccessEntity.PushStyle.SILENT;

        MatchFormLiveAccess mfla = new MatchFormLiveAccess(match.match.publicMatchId, pushId, "ANDROID-FIREBASE");
        mfla.pushStyle = newPushStyle;

        sendLiveAccess(a, openLiveAfterWards, mfla);
    }

    public final void sendLiveAccess(Activity a, final boolean openLiveAfterWards, MatchFormLiveAccess mfla) {
        // The dialog covers the screen until the update returns; onBeforeCallback dismisses it.
        final ProgressDialog pd = new ProgressDialog(a);
        pd.setMessage(a.getString(R.string.loading));
        pd.show();

        HttpApiCallerFactory.entity(a, false)
                .create(MatchFormLiveAccessService.class)
                .updateMatchFormLiveAccess(match.match.publicMatchId, pushId, "ANDROID-FIREBASE", mfla)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchFormLiveAccess>() {
                    @Override
                    public Context getContextForObserver() {
                        return MatchDetailsLiveFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        pd.dismiss();
                    }

                    @Override
                    public void onDone(MatchFormLiveAccess mfla) {
                        // The style returned by the server, not the requested one, becomes
                        // current; it is assigned before openMatchResult, which reads it by name.
                        pushStyle = mfla.pushStyle;
                        if (openLiveAfterWards) {
                            openMatchResult();
                        }
                        updateToggleState();
                    }
                });
    }

    /**
     * Called with true from the live button, so after both requests succeed the result screen is
     * opened.
     */
    public final void loadMatchResultDetails(Activity a, final boolean openLiveAfterWards) {

        final ProgressDialog pd = new ProgressDialog(a);
        pd.setMessage(a.getString(R.string.loading));
        pd.show();

        HttpApiCallerFactory.entity(a, false)
                .create(MatchResultDetailsService.class)
                .getMatchResultDetails(match.match.publicMatchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchResultDetails>() {
                    @Override
                    public Context getContextForObserver() {
                        return MatchDetailsLiveFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        pd.dismiss();
                    }

                    @Override
                    public void onDone(MatchResultDetails matchResultDetails) {
                        // Without a push id the details are fetched, but nothing is sent and
                        // nothing is opened.
                        if (pushId == null) {
                            return;
                        }

                        // A still-unknown style defaults to SILENT, so opening live updates does
                        // not switch notifications on by itself; the current style is re-sent
                        // unchanged rather than toggled.
                        if (pushStyle == null) {
                            pushStyle = MatchFormLiveAccessEntity.PushStyle.SILENT;
                        }

                        MatchFormLiveAccess mfla = new MatchFormLiveAccess(match.match.publicMatchId, pushId, "ANDROID-FIREBASE");
                        mfla.pushStyle = pushStyle;

                        sendLiveAccess(a, openLiveAfterWards, mfla);
                    }
                });
    }

    public final void openMatchResult() {
        // Passes the style's constant name, for example "SILENT"; pushStyle must be non-null by
        // this point.
        openFragment(MatchResultFragment.newInstance(match.match.publicMatchId, null, pushStyle.name(), false));
    }
}
