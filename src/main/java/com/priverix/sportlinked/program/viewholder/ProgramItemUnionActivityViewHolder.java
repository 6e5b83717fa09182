/*
 * Binds a union activity row in the simple program layout: a fixed club-event icon, the model's
 * text and an optional function line, after the base binding has set the time and the click
 * listener.
 */
package com.priverix.sportlinked.program.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.program.viewmodel.ProgramItemUnionActivityViewModel;

public class ProgramItemUnionActivityViewHolder extends ProgramItemViewHolder<ProgramItemUnionActivityViewModel>
{
    public ProgramItemUnionActivityViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.list_item_program_simple);
    }

    @Override
    public void fillWith(ProgramItemUnionActivityViewModel data)
    {
        super.fillWith(data);
        ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(R.drawable.program_clubevent);
        ((TextView) itemView.findViewById(R.id.text)).setText(data.text);
        // Only the container's visibility follows the model; the function text is set even when
        // the container is hidden.
        itemView.findViewById(R.id.function_container).setVisibility(data.functionVisibility);
        ((TextView) itemView.findViewById(R.id.function)).setText(data.function);
    }
}
