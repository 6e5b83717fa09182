/*
 * Binds a person view model to a list item: the photo goes through an ImageViewHolder, then the
 * first name, separator and last name are set and the function view is hidden. Constructors either
 * inflate one of two detail layouts, optionally adding an action view, or wrap an existing view.
 * fillWith tolerates layouts that lack any of the text views.
 */
package com.priverix.sportlinked.person.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.util.ui.CircleImageView;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class PersonViewHolder<VM extends PersonViewModel> extends ViewHolder<VM> {

    public final ImageViewHolder image;
    protected CircleImageView circleImageViewTick;

    /**
     * A viewLayout above 0 is inflated and attached into the actionview container; the shorter
     * constructor passes -1 to skip this.
     */
    public PersonViewHolder(@LayoutRes int layoutId, ViewGroup parent, int viewLayout) {
        super(parent, layoutId);

        this.image = new ImageViewHolder(itemView.findViewById(R.id.image));

        if (viewLayout > 0) {
            LayoutInflater.from(parent.getContext()).inflate(viewLayout, itemView.findViewById(R.id.actionview), true);
        }
    }

    /**
     * dwf picks list_item_detail_dwf, otherwise list_item_detail.
     */
    public PersonViewHolder(ViewGroup parent, boolean dwf, int viewLayout) {
        this(dwf ? R.layout.list_item_detail_dwf : R.layout.list_item_detail, parent, viewLayout);
    }

    public PersonViewHolder(ViewGroup parent, boolean dwf) {
        this(dwf ? R.layout.list_item_detail_dwf : R.layout.list_item_detail, parent, -1);
    }

    /**
     * Uses the given view as is: no layout is inflated and no action view is added.
     */
    public PersonViewHolder(View itemView) {
        super(itemView);
        this.image = new ImageViewHolder(itemView.findViewById(R.id.image));
    }

    @Override
    public void fillWith(VM personViewModel) {
        // The image is set only when the view model carries one.
        if (personViewModel.personImageViewModel!=null) {
            this.image.fillWith(personViewModel.personImageViewModel);
        }

        // Each view is looked up and skipped when absent, since the layouts used by the
        // constructors need not contain all of them.
        if(itemView.findViewById(R.id.first_name)!=null) {
            ((TextView)itemView.findViewById(R.id.first_name)).setText(personViewModel.firstName);
            itemView.findViewById(R.id.first_name).setVisibility(personViewModel.firstNameVisibility);
        }

        if(itemView.findViewById(R.id.name_separator)!=null) {
            itemView.findViewById(R.id.name_separator).setVisibility(personViewModel.nameSeparatorVisibility);
        }

        // Function is always hidden and last name always made visible, overriding whatever
        // visibility a recycled view had.
        if(itemView.findViewById(R.id.function)!=null) {
            itemView.findViewById(R.id.function).setVisibility(View.GONE);
        }

        if(itemView.findViewById(R.id.last_name)!=null) {
            itemView.findViewById(R.id.last_name).setVisibility(View.VISIBLE);
            ((TextView)itemView.findViewById(R.id.last_name)).setText(personViewModel.lastName);
        }


    }

}
