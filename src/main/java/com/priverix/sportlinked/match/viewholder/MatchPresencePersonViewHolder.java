/*
 * Binds a person row in a presence list. The parent person binding runs first, then the optional
 * function text is set. Next come three status images (present, reserve, absent), each taking its
 * image and background resources from the view model. Last is a transport badge, shown and styled
 * only when the view model reports a nonzero transport status, which is used directly as the
 * drawable resource.
 */
package com.priverix.sportlinked.match.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.viewmodel.MatchPresencePersonViewModel;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;

public class MatchPresencePersonViewHolder extends PersonViewHolder<MatchPresencePersonViewModel> {

    public MatchPresencePersonViewHolder(ViewGroup parent) {
        super(parent, false, R.layout.actions_presence_list);
    }

    @Override
    public void fillWith(MatchPresencePersonViewModel viewModel) {
        super.fillWith(viewModel);

        // Function
        if (itemView.findViewById(R.id.function) != null) {
            itemView.findViewById(R.id.function).setVisibility(viewModel.getFunctionVisibility());
            ((TextView) itemView.findViewById(R.id.function)).setText(viewModel.getFunctionText());
        }

        // Present image
        ((ImageView) itemView.findViewById(R.id.present_image)).setImageResource(viewModel.getPresentImageId());
        // Image and background are both set on every bind, so a reused row does not keep an
        // earlier person's state.
        itemView.findViewById(R.id.present_image).setBackgroundResource(viewModel.getPresentBackgroundId());

        // Reserve image
        ((ImageView) itemView.findViewById(R.id.reserve_image)).setImageResource(viewModel.getReserveImageId());
        itemView.findViewById(R.id.reserve_image).setBackgroundResource(viewModel.getReserveBackgroundId());

        // Absent image
        ((ImageView) itemView.findViewById(R.id.absent_image)).setImageResource(viewModel.getAbsentImageId());
        itemView.findViewById(R.id.absent_image).setBackgroundResource(viewModel.getAbsentBackgroundId());

        // Zero means no transport. Any other value is a drawable resource id, shown on a white
        // circle and tinted with the primary colour.
        if (viewModel.getTransportStatus() != 0) {
            itemView.findViewById(R.id.circleImageViewTick).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.circleImageViewTick)).setImageResource(viewModel.getTransportStatus());
            ((ImageView) itemView.findViewById(R.id.circleImageViewTick)).setBackgroundResource(R.drawable.circle_white);
            ((ImageView) itemView.findViewById(R.id.circleImageViewTick)).setColorFilter(ContextCompat.getColor(itemView.getContext(),
                    R.color.primary));
            ((ImageView) itemView.findViewById(R.id.circleImageViewTick)).setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Converts 2 dp to pixels for the current density, truncating; for example, 4 px at
            // density 2.0. The result pads all four sides.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    itemView.getResources().getDisplayMetrics());
            ((ImageView) itemView.findViewById(R.id.circleImageViewTick)).setPadding(padding, padding, padding, padding);
        } else {
            // Hidden explicitly so a row previously bound to a person with transport does not keep
            // the badge.
            itemView.findViewById(R.id.circleImageViewTick).setVisibility(View.GONE);
        }
    }

}
