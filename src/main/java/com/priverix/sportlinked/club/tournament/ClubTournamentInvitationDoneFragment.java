/*
 * Shows the result of submitting a club tournament invitation: the success layout by default, or a
 * failure image, title and message when the arguments carry "conditionErrors". Closing returns to
 * ClubTournamentFragment when an invitation is present; otherwise it pops one back-stack entry.
 */
package com.priverix.sportlinked.club.tournament;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentInvitation;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;

public class ClubTournamentInvitationDoneFragment extends BaseToolbarFragment {

    public ClubTournamentInvitation invitation;
    public String errorMessage;

    @Override
    public int getTitle() {
        return R.string.club_tournament;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_clubtournament_invitation_done;
    }

    private void onCloseClicked(View view) {
        // With an invitation, the host activity is cast to NavigationActivity to go back to the
        // tournament screen.
        if (invitation != null) {
            ((NavigationActivity) getActivity()).backTo(ClubTournamentFragment.class);
        } else {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public String getDynamicTitle() {
        // The toolbar shows the tournament name from the invitation when there is one.
        return invitation != null ? invitation.clubTournament.name : super.getDynamicTitle();
    }

    @Override
    public void initUIAfterToolbar() {
        // The failure state replaces image, title and details; without an error the layout's
        // success content is shown unchanged.
        if (errorMessage != null) {
            ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clubtournament_invitation_failure);
            ((TextView) findViewById(R.id.title)).setText(R.string.invitation_failure_title);
            ((TextView) findViewById(R.id.details)).setText(errorMessage);
        }
        findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void setArguments(Bundle args, boolean initialize) {
        super.setArguments(args, initialize);
        invitation = ArgsUtil.fromArgs(args, ClubTournamentInvitation.class);
        // The null default leaves errorMessage unset on success, which keeps the success layout.
        errorMessage = args.getString("conditionErrors", null);
    }

}
