/*
 * Builds a list row for a club. The club logo goes into an image sub-holder, the club name into
 * the first-name field and the city into the function field, while the name parts a person row
 * would use are hidden. The constructors choose a layout, defaulting to a square detail item, and
 * can inflate an extra action layout into the row. The type parameter lets the same binding serve
 * any ClubViewModel subclass.
 */
package com.priverix.sportlinked.club.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.viewmodel.ClubViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class ClubViewHolder<C extends ClubViewModel> extends ViewHolder<C> {
    /**
     * Owns the logo image inside the row and is filled from the model's logo view model on each
     * bind.
     */
    public final ImageViewHolder imageViewHolder;

    public ClubViewHolder(int layout, ViewGroup parent) {
        this(layout, parent, -1);
    }

    public ClubViewHolder(ViewGroup parent) {
        this(R.layout.list_item_detail_square, parent);
    }

    public ClubViewHolder(final ViewGroup parent, final int actionId) {
        this(R.layout.list_item_detail_square, parent, actionId);
    }

    public ClubViewHolder(final int layout, final ViewGroup parent, final int actionId) {
        super(parent, layout);
        imageViewHolder = new ImageViewHolder(itemView.findViewById(R.id.image));
        // Only a positive layout id is inflated, and the chained constructors pass -1 to mean no
        // action view. With attachToRoot set to true, the inflated views go straight into the
        // actionview container.
        if (actionId > 0) {
            LayoutInflater.from(parent.getContext()).inflate(actionId, (ViewGroup) itemView.findViewById(R.id.actionview), true);
        }
    }

    /**
     * Wraps a view that is already inflated, so no layout is chosen and no action view is added;
     * the view still needs an image child.
     */
    public ClubViewHolder(final View itemView) {
        super(itemView);
        imageViewHolder = new ImageViewHolder(itemView.findViewById(R.id.image));
    }

    @Override
    public void fillWith(C model) {
        imageViewHolder.fillWith(model.clubLogoViewModel);

        ((TextView) itemView.findViewById(R.id.first_name)).setText(model.clubName);
        ((TextView) itemView.findViewById(R.id.first_name)).setEllipsize(TextUtils.TruncateAt.MIDDLE);

        /* Last name and separator not visible because Club does not have last name */
        if (itemView.findViewById(R.id.last_name) != null)
            itemView.findViewById(R.id.last_name).setVisibility(View.GONE);

        if (itemView.findViewById(R.id.name_separator) != null)
            itemView.findViewById(R.id.name_separator).setVisibility(View.GONE);

        // The null checks let this holder bind layouts that lack these optional views.
        if (itemView.findViewById(R.id.function) != null)
            ((TextView) itemView.findViewById(R.id.function)).setText(model.city);
    }
}
