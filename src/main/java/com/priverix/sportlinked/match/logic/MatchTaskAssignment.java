package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTaskAssignmentEntity;

/**
 * Logic-layer type for one match task assignment. All four values are strings, so startTime is
 * passed on unparsed.
 */
public class MatchTaskAssignment extends MatchTaskAssignmentEntity {

    public MatchTaskAssignment(@NonNull String assignmentID, @NonNull String knvbTaskCode, @NonNull String taskType, @NonNull String startTime) {
        super(assignmentID, knvbTaskCode, taskType, startTime);
    }
}
