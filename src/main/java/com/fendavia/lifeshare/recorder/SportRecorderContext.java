/*
 * Recorder context for sports matches, adding a flag for scoreboard support, the period
 * definitions and the scoreboard model used by SportRecordFragment and its editors.
 */
package com.fendavia.lifeshare.recorder;

import android.content.Context;

import com.fendavia.lifeshare.core.model.ScoreboardPeriodInfo;
import com.fendavia.lifeshare.core.model.domain.TaggingNext;

public interface SportRecorderContext extends RecorderContext {

    boolean supportsScoreboard();

    ScoreboardPeriodInfo getScoreboardPeriodInfo();

    SportRecordFragment.ScoreboardViewModel getScoreboardViewModel();

    @Override
    TaggingNext getFinalAnnotationStep(Context context);
}
