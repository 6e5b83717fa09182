/*
 * Lets the user enter a name for a club tournament invitation and sends the updated invitation to
 * the server. setArguments reads the invitation from the bundle. Tapping accept hides the
 * keyboard, copies the text field into invitation.name and calls submitInvitation. That method
 * shows a blocking progress dialog while the update request runs on the io scheduler, with results
 * delivered on the main thread. A success and a condition-error reply both open
 * ClubTournamentInvitationDoneFragment; the error case adds a "conditionErrors" message, which
 * switches that screen to its failure state. The warning link opens a URL taken from resources in
 * an in-app web view.
 */
package com.priverix.sportlinked.club.tournament;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentInvitation;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentInvitationService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubTournamentChooseNameFragment extends BaseToolbarFragment {

    /**
     * Filled in setArguments and written to by onAcceptClicked, so the arguments must be set
     * before the accept button can be used.
     */
    public ClubTournamentInvitation invitation;

    @Override
    public int getTitle() {
        return R.string.choose_name_clubtournament_title;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_clubtournament_choose_name;
    }

    private void onWarningClicked(View view) {
        openFragment(InternalWebViewFragment.newInstance(getString(R.string.choose_name_clubtournament_url), null));
    }

    /**
     * Runs on the accept button: keyboard first, then the name, then the request, so the field's
     * text is read after editing has ended.
     */
    private void onAcceptClicked(View view) {
        try {
            // Any failure while hiding the keyboard is swallowed so that it can never block the
            // submission. For example, requireActivity throws IllegalStateException when the
            // fragment is detached.
            InputMethodManager inputManager = (InputMethodManager)
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    getRoot().getWindowToken(),
                    0);
        } catch (Throwable t) {
            // Ignore
        }

        // The text is taken as typed, with no trimming or check; an empty field submits an empty
        // name.
        invitation.name = ((TextView) findViewById(R.id.name)).getText().toString();

        submitInvitation(invitation);
    }

    @Override
    public void initUIAfterToolbar() {
        findViewById(R.id.warning).setOnClickListener(this::onWarningClicked);
        findViewById(R.id.accept).setOnClickListener(this::onAcceptClicked);
    }

    @Override
    public void setArguments(Bundle args, boolean initialize) {
        super.setArguments(args, initialize);
        invitation = ArgsUtil.fromArgs(args, ClubTournamentInvitation.class);
    }

    public final void submitInvitation(ClubTournamentInvitation invitation) {
        // The dialog cannot be cancelled by the user, so it stays up until the observer's
        // onBeforeCallback dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();

        // The invitation is addressed on the server by its domain, personId and detailsKey, and
        // the whole object is sent as the body. Those three fields must already be filled in, for
        // example by the person picker.
        HttpApiCallerFactory.entity(getContext(), true).
                create(ClubTournamentInvitationService.class).
                updateClubTournamentInvitation(invitation.domain, invitation.personId, invitation.detailsKey, invitation).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                as(autoDisposeConverter()).
                subscribe(new BaseObserver() {
                    // The invitation returned by the server is not used. The done screen is built
                    // from this fragment's arguments bundle.
                    public void onInvitationSubmitted(ClubTournamentInvitation result) {
                        Fragment result_fragment = new ClubTournamentInvitationDoneFragment();
                        result_fragment.setArguments(getArguments());
                        openFragment(result_fragment);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return ClubTournamentChooseNameFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public boolean onConditionErrors(JSONObject e) throws JSONException {
                        Fragment result_fragment = new ClubTournamentInvitationDoneFragment();
                        Bundle invitationBundle = new Bundle(getArguments());
                        invitationBundle.putString("conditionErrors",
                                ConditionError.toUserFriendlyMessage(e));
                        result_fragment.setArguments(invitationBundle);
                        openFragment(result_fragment);
                        return false;
                    }

                    @Override
                    public void onDone(Object o) {
                        // The result is cast to ClubTournamentInvitation, so any other result type
                        // would throw ClassCastException here.
                        onInvitationSubmitted((ClubTournamentInvitation) o);
                    }
                });
    }


}
