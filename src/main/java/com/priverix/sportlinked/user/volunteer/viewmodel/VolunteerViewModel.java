/*
 * Turns a club volunteer and four flags into visibility constants and resource ids that
 * VolunteerViewHolder copies onto a row, so every display decision is made once, here.
 */
package com.priverix.sportlinked.user.volunteer.viewmodel;

import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.volunteer.datamodel.ClubVolunteerTaskPresenceListEntity;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTaskPresenceList;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;

public class VolunteerViewModel extends PersonViewModel {
    public int functionVisibility;
    public int actionViewVisibility;
    public int functionTextId;
    public int withdrawVisibility;
    public int withdrawBackgroundResource;
    public int withdrawImageResource;

    public VolunteerViewModel(ClubVolunteerTaskPresenceList.ClubVolunteer clubVolunteer, boolean isSubscribed, boolean isVolunteerChangeAllowed, boolean addWithdrawalFunctionality, boolean showDetails) {
        super(clubVolunteer, showDetails);

        // The function label and the action view follow one rule: they show only when withdrawal
        // is offered and the volunteer is not a manager.
        this.functionVisibility = (addWithdrawalFunctionality && !clubVolunteer.isManager) ? View.VISIBLE : View.GONE;
        this.actionViewVisibility = (addWithdrawalFunctionality && !clubVolunteer.isManager) ? View.VISIBLE : View.GONE;
        // Status subscribed picks volunteer_subscribed, withdraw picks volunteer_withdraw, and any
        // other status, null included, picks volunteer_assigned.
        this.functionTextId = clubVolunteer.status == ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.subscribed ? R.string.volunteer_subscribed : (clubVolunteer.status == ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity.Status.withdraw ? R.string.volunteer_withdraw : R.string.volunteer_assigned);
        // The withdraw button shows when subscribed or when changes are allowed; its look depends
        // only on isSubscribed, a plain circle when subscribed and a red circle otherwise.
        this.withdrawVisibility = (isSubscribed || isVolunteerChangeAllowed) ? View.VISIBLE : View.GONE;
        this.withdrawBackgroundResource = isSubscribed ? R.drawable.circle : R.drawable.circle_red;
        this.withdrawImageResource = isSubscribed ? R.drawable.switch_negative_color : R.drawable.switch_light;
    }
}
