/*
 * Binds a national-team list row. The team statistics view nested in the row is filled from the
 * same view model, then the club logo and the national-team texts are set. The constructor builds
 * and attaches the nested holder, so fillWith only sets content.
 */
package com.priverix.sportlinked.person.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewmodel.PersonNationalTeamDataViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class NationalTeamPersonTeamStatisticsViewHolder extends RecyclerView.ViewHolder {

    public final PersonTeamStatisticsViewHolder personTeamStatistics;
    public final ImageViewHolder clubLogo;

    public NationalTeamPersonTeamStatisticsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_national_team, parent, false));

        // The team_statistics container is the parent for the nested holder's inflation and then
        // receives its item view through addView, so the nested row sits inside this layout rather
        // than being a separate list item.
        personTeamStatistics = new PersonTeamStatisticsViewHolder(itemView.findViewById(R.id.team_statistics));
        // Clears the nested row's own background so it draws over this row's background.
        personTeamStatistics.itemView.setBackgroundColor(Color.TRANSPARENT);
        ((ViewGroup)itemView.findViewById(R.id.team_statistics)).addView(personTeamStatistics.itemView);

        clubLogo = new ImageViewHolder(itemView.findViewById(R.id.image_large));
    }

    public void fillWith(PersonNationalTeamDataViewModel personNationalTeamDataViewModel, boolean isSecondOrLater) {

        // The national-team view model is passed where a PersonTeamStatisticsViewModel is
        // expected. isSecondOrLater gives the nested row a bottom margin of 0, or 16dp for the
        // first item.
        personTeamStatistics.fillWith(personNationalTeamDataViewModel, isSecondOrLater);

        clubLogo.fillWith(personNationalTeamDataViewModel.getTeamViewModel().clubLogoViewModel);

        ((TextView)itemView.findViewById(R.id.first_interland)).setText(personNationalTeamDataViewModel.getFirstInterland());
        ((TextView)itemView.findViewById(R.id.total_interlands)).setText(personNationalTeamDataViewModel.getTotalInterlands());
        ((TextView)itemView.findViewById(R.id.total_interland_goals)).setText(personNationalTeamDataViewModel.getTotalInterlandGoals());
        ((TextView)itemView.findViewById(R.id.national_function)).setText(personNationalTeamDataViewModel.getFunction());
        ((TextView)itemView.findViewById(R.id.national_shirtnumber)).setText(personNationalTeamDataViewModel.getShirtNumber());

    }

    public PersonTeamStatisticsViewHolder getPersonTeamStatisticsViewHolder() {
        return personTeamStatistics;
    }

}
