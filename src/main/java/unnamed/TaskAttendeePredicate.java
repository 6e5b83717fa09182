/*
 * Predicate over team-person attendees that defers to
 * `MatchDetailsMyTeamTaskModel.hasMatchingTaskState` with a fixed attendee list and task info.
 */
package unnamed;

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.program.viewmodel.MatchDetailsMyTeamTaskModel;

import java.util.List;
import java.util.function.Predicate;

public final class TaskAttendeePredicate implements Predicate {
    public final List attendees;
    public final MatchTeamTaskOverview.TaskInfo taskInfo;

    public TaskAttendeePredicate(List attendees, MatchTeamTaskOverview.TaskInfo taskInfo) {
        this.attendees = attendees;
        this.taskInfo = taskInfo;
    }

    @Override
    public final boolean test(Object attendeeIn) {
        // Any element that is not a `MatchTeamTaskOverview.TeamPersonAttendee` fails with
        // `ClassCastException`.
        MatchTeamTaskOverview.TeamPersonAttendee attendee = (MatchTeamTaskOverview.TeamPersonAttendee) attendeeIn;

        // The list and task info are captured at construction, so every attendee is tested against
        // the same pair.
        return MatchDetailsMyTeamTaskModel.hasMatchingTaskState(this.attendees, this.taskInfo, attendee);
    }
}
