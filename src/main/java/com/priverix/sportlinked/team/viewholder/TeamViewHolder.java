/*
 * Base list row for a team. It inflates the row layout, wraps its image view for the club logo and
 * can inflate an extra action layout into the row's action container. fillWith shows the team name
 * in the first-name slot and hides the last name and separator views. The team info line is shown
 * only when it is set.
 */
package com.priverix.sportlinked.team.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class TeamViewHolder<VM extends TeamViewModel> extends ViewHolder<VM> {
    public final ImageViewHolder imageViewHolder;

    public TeamViewHolder(int layoutId, ViewGroup parent) {
        this(layoutId, parent, -1);
    }

    public TeamViewHolder(int layoutId, ViewGroup parent, int actionLayoutId) {
        super(parent, layoutId);

        // Requires the layout to contain R.id.image.
        imageViewHolder = new ImageViewHolder(itemView.findViewById(R.id.image));

        // Ids of zero or below, such as the -1 passed by the shorter constructors, inflate
        // nothing. Inflating with attach set to true adds the actions as children of actionview,
        // which the layout must then contain.
        if (actionLayoutId > 0) {
            LayoutInflater.from(parent.getContext()).inflate(actionLayoutId, (ViewGroup)itemView.findViewById(R.id.actionview), true);
        }
    }

    public TeamViewHolder(ViewGroup parent) {
        this(parent, -1);
    }

    public TeamViewHolder(ViewGroup parent, int actionLayoutId) {
        this(R.layout.list_item_detail_square, parent, actionLayoutId);
    }

    /**
     * Wraps a view that is already inflated; no action layout is added on this path.
     */
    public TeamViewHolder(View itemView) {
        super(itemView);

        imageViewHolder = new ImageViewHolder(itemView.findViewById(R.id.image));
    }

    @Override
    public void fillWith(VM model) {
        imageViewHolder.fillWith(model.clubLogoViewModel);

        ((TextView)itemView.findViewById(R.id.first_name)).setText(model.teamName);
        ((TextView)itemView.findViewById(R.id.first_name)).setEllipsize(TextUtils.TruncateAt.MIDDLE);

        if (itemView.findViewById(R.id.last_name) != null) {
            itemView.findViewById(R.id.last_name).setVisibility(View.GONE);
        }

        if (itemView.findViewById(R.id.name_separator) != null) {
            itemView.findViewById(R.id.name_separator).setVisibility(View.GONE);
        }

        if (itemView.findViewById(R.id.function) != null) {
            ((TextView)itemView.findViewById(R.id.function)).setText(model.teamInfo);
            // Only null hides the line; an empty string keeps it visible but blank.
            itemView.findViewById(R.id.function).setVisibility(model.teamInfo != null ? View.VISIBLE : View.GONE);
        }
    }
}
