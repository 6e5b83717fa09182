/*
 * Shows a team with a match count and a color swatch for play authorization. It builds on the team
 * row using the number action layout. fillWith adds the count and color to the normal team
 * binding. fillWithEmpty fills the same row with fixed prompt strings instead of team data.
 */
package com.priverix.sportlinked.team.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.TeamPlayAuthorizationViewModel;

public class TeamPlayAuthorizationViewHolder<T extends TeamPlayAuthorizationViewModel> extends TeamViewHolder<T> {

    public TeamPlayAuthorizationViewHolder(ViewGroup parent) {
        // TeamViewHolder inflates the number action layout into the row's action container because
        // its id is positive.
        super(R.layout.list_item_detail_square_small, parent, R.layout.actions_number);
    }

    @Override
    public void fillWith(T model) {
        super.fillWith(model);

        ((TextView)itemView.findViewById(R.id.number)).setText(model.getNrMatches());
        // The count text uses text_primary when the swatch uses text_secondary, and white for any
        // other color id.
        itemView.findViewById(R.id.color).setBackgroundResource(model.getColorId());

        ((TextView)itemView.findViewById(R.id.number)).setTextColor(
                itemView.getContext().getResources().getColor(model.getColorId() == R.color.text_secondary ? R.color.text_primary : R.color.white)
        );
    }

    /**
     * Skips the team binding entirely: the logo is cleared, the name is replaced by a prompt with
     * middle ellipsis and the function by a sub-prompt. Only the count and color come from the
     * model, and the count text color is not set here.
     */
    public void fillWithEmpty(T model) {
        ((ImageView)itemView.findViewById(R.id.image)).setImageBitmap(null);

        ((TextView)itemView.findViewById(R.id.first_name)).setText(itemView.getContext().getString(R.string.play_authorization_nr_matches_to_play));
        ((TextView)itemView.findViewById(R.id.first_name)).setEllipsize(TextUtils.TruncateAt.MIDDLE);

        if (itemView.findViewById(R.id.last_name) != null) {
            itemView.findViewById(R.id.last_name).setVisibility(View.GONE);
        }

        if (itemView.findViewById(R.id.name_separator) != null) {
            itemView.findViewById(R.id.name_separator).setVisibility(View.GONE);
        }

        if (itemView.findViewById(R.id.function) != null) {
            ((TextView)itemView.findViewById(R.id.function)).setText(itemView.getContext().getString(R.string.play_authorization_nr_matches_to_play_sub));
        }
        ((TextView)itemView.findViewById(R.id.number)).setText(model.getNrMatches());
        itemView.findViewById(R.id.color).setBackgroundResource(model.getColorId());
    }
}
