/*
 * Shared base for program row view models: it formats the item's timestamp as an "HH:mm" time and
 * holds a click listener, which the subclasses assign and may override.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.util.DateUtil;

public class ProgramItemViewModel {
	@Nullable
	public String time;
	@Nullable
	public View.OnClickListener onClickListener;

	public ProgramItemViewModel(@NonNull final ProgramItem programItem) {
		this.time = DateUtil.createClientTimestampString(programItem.timestamp, "HH:mm");
	}
}
