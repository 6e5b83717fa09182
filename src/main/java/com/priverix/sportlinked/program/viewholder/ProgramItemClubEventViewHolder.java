/*
 * Binds a club event row as a pie-chart program row, then sets the time text size from the model
 * in scaled pixels.
 */
package com.priverix.sportlinked.program.viewholder;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubEventViewModel;

public class ProgramItemClubEventViewHolder extends ProgramItemClubPieChartViewHolder<ProgramItemClubEventViewModel>
{
    public ProgramItemClubEventViewHolder(ViewGroup parent)
    {
        super(parent);
    }

    @Override
    public void fillWith(ProgramItemClubEventViewModel data)
    {
        // The size is applied after the base binding, which has already set the time text.
        super.fillWith(data);
        ((TextView) itemView.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_SP, data.timeTextSize);
    }
}
