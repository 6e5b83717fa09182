/*
 * Binds a task row in a match's team view: a title, an optional icon and a subtitle, plus either a
 * person marker or a warning marker, depending on who is shown on the task and how many
 * assignments remain. The subtitle is hidden when it is null or empty.
 */
package com.priverix.sportlinked.program.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.program.viewmodel.MatchDetailsMyTeamTaskModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class MatchDetailsMyTeamTaskViewHolder extends ViewHolder<MatchDetailsMyTeamTaskModel>
{
    public MatchDetailsMyTeamTaskViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_my_team_task);
    }

    @Override
    public void fillWith(MatchDetailsMyTeamTaskModel data)
    {
        ((TextView) itemView.findViewById(R.id.text_task_title)).setText(data.getTextTaskTitle());

        // With no bitmap, the icon view keeps whatever image it already had.
        if (data.getImageTaskIcon() != null)
        {
            ((ImageView) itemView.findViewById(R.id.image_task_icon)).setImageBitmap(data.getImageTaskIcon());
        }

        // There are three outcomes. If the current user is shown, the person icon appears.
        // Otherwise, more than zero remaining assignments, say 2, shows the warning icon. Zero or
        // fewer hides both icons.
        if (data.isCurrentUserVisible())
        {
            itemView.findViewById(R.id.image_person_icon).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.image_warning_icon).setVisibility(View.GONE);
        }
        else
        {
            if (data.getRemainingAssignments() > 0)
            {
                itemView.findViewById(R.id.image_warning_icon).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.image_person_icon).setVisibility(View.GONE);
            }
            else
            {
                itemView.findViewById(R.id.image_warning_icon).setVisibility(View.GONE);
                itemView.findViewById(R.id.image_person_icon).setVisibility(View.GONE);
            }
        }

        ((TextView) itemView.findViewById(R.id.text_task_subtitle)).setText(data.getTextTaskSubTitle());
        ((TextView) itemView.findViewById(R.id.text_task_subtitle)).setVisibility(TextUtils.isEmpty(data.getTextTaskSubTitle()) ? View.GONE : View.VISIBLE);
    }
}
