/*
 * Gson-mapped, Serializable wrapper around a single list: a pool's program matches, read from the
 * ProgramItemMatch key.
 */
package com.priverix.sportlinked.pool.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PoolProgramEntity implements Serializable
{
    @SerializedName("ProgramItemMatch")
    @NonNull public List<ProgramItemMatch> programItemMatchList;

    public PoolProgramEntity(
            @NonNull List<ProgramItemMatch> programItemMatchList)
    {
        this.programItemMatchList = programItemMatchList;
    }
}
