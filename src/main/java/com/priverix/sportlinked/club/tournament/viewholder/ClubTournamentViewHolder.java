/*
 * Binds a tournament view model into a list row. The three constructors choose the layout: a
 * custom layout, the default square detail layout, or the default layout with a custom layout
 * inflated into its action area. fillWith sets a fixed tournament icon, the name with middle
 * ellipsis and the details text, and hides name parts the layout may contain.
 */
package com.priverix.sportlinked.club.tournament.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.viewmodel.ClubTournamentViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class ClubTournamentViewHolder<T extends ClubTournamentViewModel> extends ViewHolder<T> {

    /**
     * Uses the given layout instead of list_item_detail_square
     */
    public ClubTournamentViewHolder(final int layoutResourceId, final ViewGroup container) {
        // The whole row comes from the given layout, so it replaces list_item_detail_square
        // entirely.
        super(container, layoutResourceId);
    }

    /**
     * Layout is list_item_detail_square
     */
    public ClubTournamentViewHolder(final ViewGroup container) {
        super(container, R.layout.list_item_detail_square);
    }

    /**
     * Argument order matters: unlike the (int, ViewGroup) constructor, this one keeps the default
     * layout and adds the given one inside it.
     */
    public ClubTournamentViewHolder(final ViewGroup container, final int layoutResourceId) {
        super(container, R.layout.list_item_detail_square);

        // Inflation must follow super, because itemView only then holds R.id.actionview; passing
        // true attaches the inflated views to it at once.
        LayoutInflater.from(container.getContext()).inflate(
                layoutResourceId, (ViewGroup) itemView.findViewById(R.id.actionview), true
        );
    }

    /**
     * The image and first_name views are not null-checked, so every layout used with this holder
     * must contain both.
     */
    @Override
    public void fillWith(final T model) {
        ((ImageView) itemView.findViewById(R.id.image)).setImageResource(R.drawable.program_tournament);

        ((TextView) itemView.findViewById(R.id.first_name)).setText(model.name);
        // The name can be rather long, so it is shortened in the middle.
        ((TextView) itemView.findViewById(R.id.first_name)).setEllipsize(TextUtils.TruncateAt.MIDDLE);

        // These optional views are checked because a custom layout from the first constructor may
        // lack them.
        if (itemView.findViewById(R.id.last_name) != null)
            itemView.findViewById(R.id.last_name).setVisibility(View.GONE);

        if (itemView.findViewById(R.id.name_separator) != null)
            itemView.findViewById(R.id.name_separator).setVisibility(View.GONE);

        // The details text goes into the function view only when the layout has one; otherwise it
        // is not shown.
        if (itemView.findViewById(R.id.function) != null)
            ((TextView) itemView.findViewById(R.id.function)).setText(model.details);
    }
}
