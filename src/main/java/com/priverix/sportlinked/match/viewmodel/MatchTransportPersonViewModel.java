/*
 * Abstract person view model that shows three transport choices for a match attendee: drive, lift
 * and self. The choice matching the attendee's transport status gets its light icon on the primary
 * circle, and the others get their plain icon on a plain circle. All six drawable ids are fixed at
 * construction. Subclasses supply the function text and its visibility.
 */
package com.priverix.sportlinked.match.viewmodel;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;

public abstract class MatchTransportPersonViewModel extends PersonViewModel {

    public final int driveImageId;
    public final int driveBackgroundId;

    public final int liftImageId;
    public final int liftBackgroundId;

    public final int selfImageId;
    public final int selfBackgroundId;

    public MatchTransportPersonViewModel(MatchPresenceList.TeamPersonAttendee teamPersonAttendee, boolean fullWidth, boolean onlyChangePrivacy) {
        super(teamPersonAttendee, onlyChangePrivacy);

        // The status is read once, so the attendee's matchTransportState must be non-null. A
        // status matching none of the three choices leaves every choice unselected.
        final MatchTransportStateEntity.Status status = teamPersonAttendee.matchTransportState.status;

        this.driveImageId = status == MatchTransportStateEntity.Status.DRIVE ? R.drawable.car_light : R.drawable.car;
        this.driveBackgroundId = status == MatchTransportStateEntity.Status.DRIVE ? R.drawable.circle_primary_add : R.drawable.circle;

        this.liftImageId = status == MatchTransportStateEntity.Status.LIFT ? R.drawable.car_lift_light : R.drawable.car_lift;
        this.liftBackgroundId = status == MatchTransportStateEntity.Status.LIFT ? R.drawable.circle_primary_add : R.drawable.circle;

        this.selfImageId = status == MatchTransportStateEntity.Status.SELF ? R.drawable.walk_or_bike_light : R.drawable.walk_or_bike;
        this.selfBackgroundId = status == MatchTransportStateEntity.Status.SELF ? R.drawable.circle_primary_add : R.drawable.circle;
    }

    public int getDriveImageId() {
        return driveImageId;
    }

    public int getDriveBackgroundId() { return driveBackgroundId; }

    public int getLiftImageId() {
        return liftImageId;
    }

    public int getLiftBackgroundId() { return liftBackgroundId; }

    public int getSelfImageId() {
        return selfImageId;
    }

    public int getSelfBackgroundId() { return selfBackgroundId; }

    /**
     * Supplied by subclasses, since this view model has no function text of its own.
     */
    public abstract String getFunctionText();

    public abstract int getFunctionVisibility();
}
