/*
 * Binds a person row with three presence choices (present, reserve and absent) after the shared
 * person binding. Every image, background and lock visibility comes from the model. The holder
 * only copies these values onto the views, so the look of each choice is decided in the model.
 */
package com.priverix.sportlinked.program.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.program.viewmodel.PresencePersonViewModel;

public class PresencePersonViewHolder extends PersonViewHolder<PresencePersonViewModel>
{
    public PresencePersonViewHolder(ViewGroup parent)
    {
        super(parent, false, R.layout.actions_presence);
    }

    @Override
    public void fillWith(PresencePersonViewModel data)
    {
        super.fillWith(data);

        // The function text and its visibility are set only when the layout has a function view.
        if (itemView.findViewById(R.id.function) != null)
        {
            itemView.findViewById(R.id.function).setVisibility(data.getFunctionVisibility());
            ((TextView) itemView.findViewById(R.id.function)).setText(data.getFunctionText());
        }

        itemView.findViewById(R.id.actionview).setVisibility(data.getActionViewVisibility());

        ((ImageView) itemView.findViewById(R.id.present_image)).setImageResource(data.getPresentImageId());
        // Each choice gets both its image and its background on every bind, so neither is left
        // over from the previous item.
        itemView.findViewById(R.id.present_image).setBackgroundResource(data.getPresentBackgroundId());
        ((ImageView) itemView.findViewById(R.id.reserve_image)).setImageResource(data.getReserveImageId());
        itemView.findViewById(R.id.reserve_image).setBackgroundResource(data.getReserveBackgroundId());
        ((ImageView) itemView.findViewById(R.id.absent_image)).setImageResource(data.getAbsentImageId());
        itemView.findViewById(R.id.absent_image).setBackgroundResource(data.getAbsentBackgroundId());

        // Each lock is searched for inside its own choice's container, which limits the lookup to
        // that choice's subtree.
        itemView.findViewById(R.id.present).findViewById(R.id.present_lock).setVisibility(data.getPresentLockVisibility());
        itemView.findViewById(R.id.reserve).findViewById(R.id.reserve_lock).setVisibility(data.getReserveLockVisibility());
        itemView.findViewById(R.id.absent).findViewById(R.id.absent_lock).setVisibility(data.getAbsentLockVisibility());
    }
}
