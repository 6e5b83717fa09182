/*
 * Base binding for program rows, which sets the time text and the row's click listener. Its three
 * constructors inflate the default program layout, inflate a given layout id, or wrap an existing
 * view.
 */
package com.priverix.sportlinked.program.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.program.viewmodel.ProgramItemViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class ProgramItemViewHolder<T extends ProgramItemViewModel> extends ViewHolder<T>
{
    public ProgramItemViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.list_item_program);
    }

    public ProgramItemViewHolder(ViewGroup parent, int viewID)
    {
        super(parent, viewID);
    }

    public ProgramItemViewHolder(View v)
    {
        super(v);
    }

    /**
     * Every layout used must hold a TextView with id time, because it is cast and set without a
     * null check; each subclass calls this method first.
     */
    @Override
    public void fillWith(T data)
    {
        ((TextView) itemView.findViewById(R.id.time)).setText(data.time);
        // A null listener clears the last one, so a recycled row does not respond with
        // another item's listener.
        if (data.onClickListener != null)
        {
            itemView.setOnClickListener(data.onClickListener);
        }
        else
        {
            itemView.setOnClickListener(null);
        }
    }
}
