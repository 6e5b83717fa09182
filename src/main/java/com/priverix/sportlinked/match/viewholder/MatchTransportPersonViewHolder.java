/*
 * Binds a person row for transport choices using the presence list's action layout. After the
 * parent person binding and the optional function text, the present, reserve and absent image
 * views show the drive, lift and self options. Each option takes its image and background
 * resources from the view model.
 */
package com.priverix.sportlinked.match.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.viewmodel.MatchTransportPersonViewModel;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;

public class MatchTransportPersonViewHolder extends PersonViewHolder<MatchTransportPersonViewModel> {

    public MatchTransportPersonViewHolder(ViewGroup parent) {
        // Shares the presence actions layout, so the ids below are the presence ones: present
        // holds drive, reserve holds lift, absent holds self.
        super(parent, false, R.layout.actions_presence_list);
    }

    @Override
    public void fillWith(MatchTransportPersonViewModel viewModel) {
        super.fillWith(viewModel);

        // Function
        if (itemView.findViewById(R.id.function) != null) {
            itemView.findViewById(R.id.function).setVisibility(viewModel.getFunctionVisibility());
            ((TextView) itemView.findViewById(R.id.function)).setText(viewModel.getFunctionText());
        }

        // Drive
        ((ImageView) itemView.findViewById(R.id.present_image)).setImageResource(viewModel.getDriveImageId());
        itemView.findViewById(R.id.present_image).setBackgroundResource(viewModel.getDriveBackgroundId());

        // Lift
        ((ImageView) itemView.findViewById(R.id.reserve_image)).setImageResource(viewModel.getLiftImageId());
        itemView.findViewById(R.id.reserve_image).setBackgroundResource(viewModel.getLiftBackgroundId());

        // Self
        ((ImageView) itemView.findViewById(R.id.absent_image)).setImageResource(viewModel.getSelfImageId());
        itemView.findViewById(R.id.absent_image).setBackgroundResource(viewModel.getSelfBackgroundId());
    }

}
