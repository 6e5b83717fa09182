/*
 * Renders one row of a pool standings table: position, team name, matches, points and six detail
 * columns, with each cell passed through Util.highlight along with isLocal. The view type decides
 * whether the detail columns are shown or collapsed. Tapping a row opens the team's fragment
 * unless the team is flagged as local. The club logo is handed to a nested image holder that is
 * created once per inflated row and rebound on each fillWith.
 */
package com.priverix.sportlinked.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.pool.logic.PoolStandingTeam;
import com.priverix.sportlinked.team.TeamFragment;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class PoolStandingTeamViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passed as viewType to fillWith. Only VIEW_EXTENDED shows the detail columns; VIEW_SUMMARY or
     * any other value hides them.
     */
    public static final int VIEW_EXTENDED = 1;
    public static final int VIEW_SUMMARY = 2;

    /**
     * Created in the constructor from the club_logo view, so the layout must contain that id.
     */
    public final ImageViewHolder clubLogo;

    /**
     * Uses the standard ranking row layout. A layout passed to the other constructor needs
     * club_logo and every column id that fillWith dereferences.
     */
    public PoolStandingTeamViewHolder(ViewGroup parent) {
        this(parent, R.layout.table_row_ranking);
    }

    public PoolStandingTeamViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        clubLogo = new ImageViewHolder(itemView.findViewById(R.id.club_logo));
    }

    /**
     * A team flagged localTeam is skipped, so tapping its row does nothing. Any other team opens a
     * TeamFragment built from that team.
     */
    public static void openTeam(PoolStandingTeam team, BaseFragment baseFragment, View view) {
        if (!team.localTeam) {
            baseFragment.openFragment(TeamFragment.newInstance(team, null));
        }
    }

    /**
     * Every id is cast and used without null checks, so the layout must contain all of them, even
     * in summary mode where six are then hidden.
     */
    @SuppressLint("SetTextI18n")
    public void fillWith(BaseFragment baseFragment, PoolStandingTeam team, int viewType, boolean isLocal) {
        ((TextView) itemView.findViewById(R.id.position)).setText(String.valueOf(team.position));
        Util.highlight(isLocal, itemView.findViewById(R.id.position), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.ranking_team_name)).setText(team.teamName);
        Util.highlight(isLocal, itemView.findViewById(R.id.ranking_team_name), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.nr_matches)).setText(String.valueOf(team.totalMatches));
        Util.highlight(isLocal, itemView.findViewById(R.id.nr_matches), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.nr_points)).setText(team.totalPoints + (team.penaltyPoints != 0 ? "*" : ""));
        Util.highlight(isLocal, itemView.findViewById(R.id.nr_points), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.goal_difference)).setText((team.goalsDifference > 0 ? "+" : "") + team.goalsDifference);
        Util.highlight(isLocal, itemView.findViewById(R.id.goal_difference), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.nr_wins)).setText(String.valueOf(team.won));
        Util.highlight(isLocal, itemView.findViewById(R.id.nr_wins), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.nr_losses)).setText(String.valueOf(team.lost));
        Util.highlight(isLocal, itemView.findViewById(R.id.nr_losses), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.nr_draws)).setText(String.valueOf(team.draw));
        Util.highlight(isLocal, itemView.findViewById(R.id.nr_draws), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.goals)).setText(String.valueOf(team.goalsFor));
        Util.highlight(isLocal, itemView.findViewById(R.id.goals), baseFragment.getResources());
        ((TextView) itemView.findViewById(R.id.goals_against)).setText(String.valueOf(team.goalsAgainst));
        Util.highlight(isLocal, itemView.findViewById(R.id.goals_against), baseFragment.getResources());

        // Visibility is set in both directions on every bind, so a holder bound as extended and
        // later as summary does not keep its detail columns.
        itemView.findViewById(R.id.goal_difference).setVisibility(viewType == VIEW_EXTENDED ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.nr_wins).setVisibility(viewType == VIEW_EXTENDED ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.nr_draws).setVisibility(viewType == VIEW_EXTENDED ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.nr_losses).setVisibility(viewType == VIEW_EXTENDED ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.goals).setVisibility(viewType == VIEW_EXTENDED ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.goals_against).setVisibility(viewType == VIEW_EXTENDED ? View.VISIBLE : View.GONE);

        // Each bind replaces the listener with one that captures this bind's team and fragment.
        itemView.setOnClickListener(view -> openTeam(team, baseFragment, view));

        // Unlike TransferViewHolder, which passes isLocal, this row always passes false to
        // ClubLogoViewModel.
        clubLogo.fillWith(new ClubLogoViewModel(team.club, false));
    }
}
