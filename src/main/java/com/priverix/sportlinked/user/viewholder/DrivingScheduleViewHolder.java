/*
 * Binds one driving-schedule row: the layout is inflated once in the constructor through the base
 * ViewHolder, and fillWith copies the team name, match date and day, driver text and several
 * flag-driven icons from a DrivingScheduleViewModel into its views. Every view's text or
 * visibility is set on each call, so nothing left over from an earlier fill remains.
 */
package com.priverix.sportlinked.user.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.user.viewmodel.DrivingScheduleViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class DrivingScheduleViewHolder extends ViewHolder<DrivingScheduleViewModel> {

    public DrivingScheduleViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_driving_schedule);
    }

    @Override
    public void fillWith(DrivingScheduleViewModel viewModel) {
        TextView row1 = itemView.findViewById(R.id.row1);
        row1.setText(viewModel.getTeamName());

        TextView matchDate = itemView.findViewById(R.id.matchDate);
        matchDate.setText(viewModel.getMatchDate());

        TextView matchDay = itemView.findViewById(R.id.matchDay);
        matchDay.setText(viewModel.getMatchDay());

        // The earmark and alert icons use GONE rather than INVISIBLE, so a hidden icon takes up no
        // space in the row.
        itemView.findViewById(R.id.imageViewEarMarkDriver).setVisibility(viewModel.isEarMark() ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.imageViewAlert).setVisibility(viewModel.isMissingDriver() ? View.VISIBLE : View.GONE);

        // The driver text is turned into a string only to test whether it is empty. An empty text
        // hides row2 instead of leaving a blank line, and the else branch sets it visible again so
        // that a row hidden by an earlier fill shows when drivers exist.
        if (viewModel.getDrivers().toString().isEmpty()) {
            itemView.findViewById(R.id.row2).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.row2).setVisibility(View.VISIBLE);
            TextView row2 = itemView.findViewById(R.id.row2);
            row2.setText(viewModel.getDrivers());
        }

        // INVISIBLE keeps the caret's space, so the row's layout does not shift when the caret is
        // hidden.
        itemView.findViewById(R.id.imageViewMore).setVisibility(viewModel.isHideCaretView() ? View.INVISIBLE : View.VISIBLE);
    }
}
