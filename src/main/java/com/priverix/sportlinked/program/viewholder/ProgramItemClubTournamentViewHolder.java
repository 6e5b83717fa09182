/*
 * Binds a tournament row: the tournament and organizing club names, the club's logo through a
 * child image holder, and the model-driven visibility of the function line, the time and the
 * finished marker.
 */
package com.priverix.sportlinked.program.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubTournamentViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class ProgramItemClubTournamentViewHolder extends ProgramItemViewHolder<ProgramItemClubTournamentViewModel>
{
    public final ImageViewHolder organizingClubLogoHolder;

    public ProgramItemClubTournamentViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.list_item_program_tournament);
        // The logo holder is created once per row over the organizing_club_logo view and reused on
        // every bind.
        organizingClubLogoHolder =  new ImageViewHolder(itemView.findViewById(R.id.organizing_club_logo));
    }

    @Override
    public void fillWith(ProgramItemClubTournamentViewModel data)
    {
        super.fillWith(data);
        ((TextView) itemView.findViewById(R.id.tournament_name)).setText(data.tournamentName);
        ((TextView) itemView.findViewById(R.id.organizing_club)).setText(data.organizingClubName);
        organizingClubLogoHolder.fillWith(data.organizingClubLogoViewModel);

        // The function text is set even when its container is hidden.
        itemView.findViewById(R.id.function_container).setVisibility(data.functionVisibility);
        ((TextView) itemView.findViewById(R.id.function)).setText(data.function);
        itemView.findViewById(R.id.time).setVisibility(data.timeVisibility);
        itemView.findViewById(R.id.finished).setVisibility(data.finishedVisibility);
    }
}
