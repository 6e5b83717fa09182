/*
 * Abstract row for one attendee of a match presence list; subclasses supply the function text and
 * visibility. From the attendee's presence status it picks fixed drawables for three buttons:
 * present, reserve and absent. The selected button gets a light icon on a coloured circle, and the
 * other two get a coloured icon on a plain circle. A car icon appears only for attendees who
 * drive.
 */
package com.priverix.sportlinked.match.viewmodel;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;

public abstract class MatchPresencePersonViewModel extends PersonViewModel {

    public abstract String getFunctionText();
    public abstract int getFunctionVisibility();

    /**
     * Drawable resource ids fixed at construction; transportIconId is 0 when there is no icon.
     */
    public final int presentImageId,
                     presentBackgroundId,
                     reserveImageId,
                     reserveBackgroundId,
                     absentImageId,
                     absentBackgroundId,
                     transportIconId;


    public MatchPresencePersonViewModel(final MatchPresenceList.TeamPersonAttendee teamPersonAttendee,
                                        boolean includePersonsWithDecease,
                                        boolean showNumber) {
        super(teamPersonAttendee, showNumber);

        // Both the presence state and the transport state must be non-null on the attendee.
        MatchPresenceStateEntity.Status presenceStatus = teamPersonAttendee.matchPresenceState.status;
        MatchTransportStateEntity.Status transportStatus = teamPersonAttendee.matchTransportState.status;

        // At most one status matches, so at most one button looks selected. Any other status
        // leaves all three plain.
        presentImageId = presenceStatus == MatchPresenceStateEntity.Status.PRESENT ?
                                   R.drawable.presence_present_light :
                                   R.drawable.presence_present_positive_color;
        presentBackgroundId = presenceStatus == MatchPresenceStateEntity.Status.PRESENT ?
                                      R.drawable.circle_valid :
                                      R.drawable.circle;

        reserveImageId = presenceStatus == MatchPresenceStateEntity.Status.RESERVE ?
                                 R.drawable.presence_reserve_light :
                                 R.drawable.presence_reserve_maybe_color;
        reserveBackgroundId = presenceStatus == MatchPresenceStateEntity.Status.RESERVE ?
                                      R.drawable.circle_orange :
                                      R.drawable.circle;

        absentImageId = presenceStatus == MatchPresenceStateEntity.Status.ABSENT ?
                                R.drawable.presence_absent_light :
                                R.drawable.presence_absent_negative_color;
        absentBackgroundId = presenceStatus == MatchPresenceStateEntity.Status.ABSENT ?
                                     R.drawable.circle_red :
                                     R.drawable.circle;

        // Any transport status other than DRIVE gives 0, meaning no icon.
        transportIconId = transportStatus == MatchTransportStateEntity.Status.DRIVE ?
                                  R.drawable.ic_car :
                                  0;
    }

    public int getPresentImageId() {
        return presentImageId;
    }

    public int getPresentBackgroundId() {
        return presentBackgroundId;
    }

    public int getReserveImageId() {
        return reserveImageId;
    }

    public int getReserveBackgroundId() {
        return reserveBackgroundId;
    }

    public int getAbsentImageId() {
        return absentImageId;
    }

    public int getAbsentBackgroundId() {
        return absentBackgroundId;
    }

    /**
     * Returns the transport icon id rather than the status itself, and 0 when no icon applies.
     */
    public int getTransportStatus() {
        return transportIconId;
    }
}
