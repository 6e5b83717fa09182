/*
 * Binds a team member row in a match's details. After the shared person binding, it shows a
 * presence-state line, rebuilds a strip of task icons from the model's icon names, and shows a
 * presence tick. The icon strip is emptied and refilled on every bind, so a recycled row keeps no
 * icons from its previous item. The function text and the tick are looked up by id and set only
 * when the inflated layout contains them.
 */
package com.priverix.sportlinked.program.viewholder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.program.viewmodel.MatchDetailsMyTeamPersonModel;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

import java.util.List;

public class MatchDetailsMyTeamPersonViewHolder extends PersonViewHolder<MatchDetailsMyTeamPersonModel>
{
    public MatchDetailsMyTeamPersonViewHolder(ViewGroup parent)
    {
        super(R.layout.list_item_my_team_person, parent, -1);
    }

    @Override
    public void fillWith(MatchDetailsMyTeamPersonModel data)
    {
        super.fillWith(data);

        // The presence text comes from a string resource id in the model, which is resolved and
        // placed into the match_presence_single_state format string.
        if (itemView.findViewById(R.id.function) != null)
        {
            itemView.findViewById(R.id.function).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.function)).setText(String.format(itemView.getContext().getString(R.string.match_presence_single_state), itemView.getContext().getString(data.getTextInfoPresence())));
        }

        LinearLayout linearLayoutActions = itemView.findViewById(R.id.actionview);
        // Without this clearing, each rebind of a recycled row would append another set of icons
        // after the old ones.
        linearLayoutActions.removeAllViews();
        linearLayoutActions.setVisibility(data.getActionViewVisibility());

        List<String> list = data.getTaskIconsList();

        // A null list leaves the strip empty, and its visibility has already been set from the
        // model.
        if (list != null)
        {
            for (String key : list)
            {
                View actionLayout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.include_event_icon_vertical, linearLayoutActions, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) actionLayout.findViewById(R.id.root_event_icon_vertical);
                // The root's params are copied, given a start margin of 12 pixels and set back,
                // which spaces each icon from the one before it.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(constraintLayout.getLayoutParams());

                layoutParams.setMarginStart(12);
                constraintLayout.setLayoutParams(layoutParams);

                ImageView imageView = actionLayout.findViewById(R.id.image_event);
                // Icon names are lowercased before lookup, so a key such as "Goal" is looked up as
                // "goal".
                Bitmap bitmap = Util.getBitmapResourceByIcName(itemView.getContext(), key.toLowerCase(), null);

                // An icon whose bitmap is not found is dropped rather than leaving a blank slot in
                // the strip.
                if (bitmap != null)
                {
                    imageView.setImageBitmap(bitmap);
                    linearLayoutActions.addView(actionLayout);
                }
            }
        }

        if (itemView.findViewById(R.id.circleImageViewTick) != null)
        {
            CircleImageViewNoBorder circleImageViewNoBorder = itemView.findViewById(R.id.circleImageViewTick);
            circleImageViewNoBorder.setVisibility(View.VISIBLE);
            circleImageViewNoBorder.setImageResource(data.getPresentImageId());
            circleImageViewNoBorder.setBackgroundResource(data.getPresentBackgroundId());
        }
    }
}
