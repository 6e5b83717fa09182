/*
 * Wraps the list of program match items scheduled for a pool, adding nothing beyond the entity it
 * extends.
 */
package com.priverix.sportlinked.pool.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.datamodel.PoolProgramEntity;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;

import java.util.List;

public class PoolProgram extends PoolProgramEntity {

    public PoolProgram(@NonNull List<ProgramItemMatch> programItemMatchList) {
        super(programItemMatchList);
    }
}
