/*
 * Binds a person's presence row in a match's details on top of the shared person binding. It sets
 * a presence-state line, the visibility of the action area, a reserve icon and a presence tick.
 * The function text and the tick are set only when the layout holds those views.
 */
package com.priverix.sportlinked.program.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.program.viewmodel.MatchDetailsPresencePersonViewModel;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public class MatchDetailsPresencePersonViewHolder extends PersonViewHolder<MatchDetailsPresencePersonViewModel>
{
    public MatchDetailsPresencePersonViewHolder(ViewGroup parent)
    {
        super(R.layout.list_item_presence_transport, parent, R.layout.actions_presence_car);
    }

    @Override
    public void fillWith(MatchDetailsPresencePersonViewModel data)
    {
        super.fillWith(data);

        // This is the same presence-state text as the team member row: the model's string resource
        // placed into the match_presence_single_state format.
        if (itemView.findViewById(R.id.function) != null)
        {
            itemView.findViewById(R.id.function).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.function)).setText(String.format(itemView.getContext().getString(R.string.match_presence_single_state), itemView.getContext().getString(data.getTextInfoPresence())));
        }

        itemView.findViewById(R.id.actionview).setVisibility(data.getActionViewVisibility());
        // A reserve image id above zero shows the icon container, and zero or less hides it; the
        // image resource is still set from that id either way.
        itemView.findViewById(R.id.include_imageview_event_icon).setVisibility(data.getReserveImageId() > 0 ? View.VISIBLE : View.GONE);
        ((ImageView) itemView.findViewById(R.id.image_event)).setImageResource(data.getReserveImageId());

        if (itemView.findViewById(R.id.circleImageViewTick) != null)
        {
            CircleImageViewNoBorder circleImageViewNoBorder = itemView.findViewById(R.id.circleImageViewTick);
            circleImageViewNoBorder.setVisibility(View.VISIBLE);
            circleImageViewNoBorder.setImageResource(data.getPresentImageId());
            circleImageViewNoBorder.setBackgroundResource(data.getPresentBackgroundId());
        }
    }
}
