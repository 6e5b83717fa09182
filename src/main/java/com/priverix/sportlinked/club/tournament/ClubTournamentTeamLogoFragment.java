/*
 * Lets a team edit its tournament logo by picking one shape, one primary colour and one secondary
 * colour, each from a horizontal list, with a preview of the combination. refreshImpl loads the
 * ClubTournamentTeamLogo for the team and tournament in the arguments into teamLogo. The three
 * adapters and the preview all read that shared object, and clicks change its selection flags in
 * place before updateUI redraws. Saving sends teamLogo back; on success the cached team, program
 * and competition data are cleared, the returned logo is swapped in and the screen is redrawn.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentCompetitionData;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeamLogo;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentCompetitionDataService;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentProgramService;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentTeamLogoService;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentTeamService;
import com.priverix.sportlinked.club.tournament.viewholder.ColorViewHolder;
import com.priverix.sportlinked.club.tournament.viewholder.ShapeViewHolder;
import com.priverix.sportlinked.club.tournament.viewmodel.ColorShapeViewModel;
import com.priverix.sportlinked.club.tournament.viewmodel.ColorViewModel;
import com.priverix.sportlinked.club.tournament.viewmodel.ShapeViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a team the editable team logo
 */
public class ClubTournamentTeamLogoFragment extends RefreshFragment {
    /**
     * Supplies publicTournamentId for both the load and the save request.
     */
    public ClubTournament tournament;
    /**
     * The team whose logo is edited: its publicTeamId addresses the logo, and its club's logo is
     * set to null after a successful save.
     */
    public ClubTournamentCompetitionData.OwnTeam ownTeam;
    public UserChildPerspective userPerspective;
    /**
     * Shared model of the choices and their selection flags. It is null until the first load, is
     * replaced by the server's copy after each load or save, and is changed in place by the click
     * handlers.
     */
    public ClubTournamentTeamLogo teamLogo;

    @Override
    public void setArguments(Bundle bundle, boolean isSavedInstanceState) {
        // The tournament, team and perspective are each read from the bundle by class, so the
        // caller must supply all three.
        super.setArguments(bundle, isSavedInstanceState);
        this.tournament = ArgsUtil.fromArgs(bundle, ClubTournament.class);
        this.ownTeam = ArgsUtil.fromArgs(bundle, ClubTournamentCompetitionData.OwnTeam.class);
        this.userPerspective = ArgsUtil.fromArgs(bundle, UserChildPerspective.class);
    }

    @Override
    public int getTitle() {
        return R.string.logo;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_club_logo;
    }

    /**
     * Sets up the three pickers as fixed-size horizontal lists: a ShapeAdapter for shapes, and two
     * ColorAdapters told apart by their primary flag. updateUI later casts these adapters back, so
     * it depends on this setup having run.
     */
    @Override
    public void initUIAfterRefresh() {
        ((RecyclerView)findViewById(R.id.shape)).setHasFixedSize(true);
        ((RecyclerView)findViewById(R.id.shape)).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView)findViewById(R.id.shape)).setAdapter(new ShapeAdapter());

        ((RecyclerView)findViewById(R.id.primary_color)).setHasFixedSize(true);
        ((RecyclerView)findViewById(R.id.primary_color)).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView)findViewById(R.id.primary_color)).setAdapter(new ColorAdapter(true));

        ((RecyclerView)findViewById(R.id.secondary_color)).setHasFixedSize(true);
        ((RecyclerView)findViewById(R.id.secondary_color)).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView)findViewById(R.id.secondary_color)).setAdapter(new ColorAdapter(false));

        // Only this button sends anything to the server; clicking list items changes the in-memory
        // selection alone.
        findViewById(R.id.save).setOnClickListener(v -> onSaveClicked(v));
    }

    @Override
    public void refreshImpl(boolean isPullToRefresh, Activity activity) {
        // The logo for this tournament and team is loaded on the io scheduler and handled on the
        // main thread.
        HttpApiCallerFactory.entity(getContext(), isPullToRefresh)
                .create(ClubTournamentTeamLogoService.class)
                .getClubTournamentTeamLogo(
                        this.userPerspective.getDomain(),
                        this.userPerspective.getPersonId(),
                        this.tournament.publicTournamentId,
                        ownTeam.publicTeamId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Object newDataObject) {
                        handleLoadedLogo((ClubTournamentTeamLogo)newDataObject);
                    }

                    @Override
                    public Context getContextForObserver() {
                        // Uses the activity passed into refreshImpl as the observer's context.
                        return activity;
                    }

                    private void handleLoadedLogo(ClubTournamentTeamLogo clubTournamentTeamLogo) {
                        // Replaces teamLogo entirely, which drops any unsaved selection made
                        // before this refresh.
                        teamLogo = clubTournamentTeamLogo;
                        updateUI();
                    }
                });
    }

    /**
     * Needs a loaded teamLogo and the adapters from initUIAfterRefresh. It redraws the preview,
     * then rebuilds all three lists so their items show the current flags.
     */
    public void updateUI() {
        // show the current selection in the example
        for (ClubTournamentTeamLogo.Shape shape: teamLogo.shapeList) {
            // If no item in a list is selected, the preview is left unchanged. If several are,
            // each combination is drawn in turn and the last one stays. Example: shape S, primary
            // P1 and P2 both selected and secondary Q draws S/P1/Q, then S/P2/Q.
            if (shape.selected) {
                for (ClubTournamentTeamLogo.SelectableColor primaryColor: teamLogo.primaryColorList) {
                    if (primaryColor.isSelected()) {
                        for (ClubTournamentTeamLogo.SelectableColor secondaryColor: teamLogo.secondaryColorList) {
                            if (secondaryColor.isSelected()) {
                                // The preview holder wraps the example view again for each
                                // combination drawn.
                                ImageViewHolder exampleHolder = new ImageViewHolder(findViewById(R.id.example));
                                exampleHolder.fillWith(new ColorShapeViewModel(shape, primaryColor, secondaryColor));
                            }
                        }
                    }
                }
            }
        }
        // update the choosable fields to show the new selection
        ((ShapeAdapter)((RecyclerView)findViewById(R.id.shape)).getAdapter()).notifySectionsChanged();
        ((ColorAdapter)((RecyclerView)findViewById(R.id.primary_color)).getAdapter()).notifySectionsChanged();
        ((ColorAdapter)((RecyclerView)findViewById(R.id.secondary_color)).getAdapter()).notifySectionsChanged();
    }

    /**
     * Shows teamLogo.shapeList as a single section; which shape is chosen lives in each shape's
     * selected field.
     */
    public class ShapeAdapter extends AdvancedRecyclerViewAdapter<ShapeViewHolder, ClubTournamentTeamLogo.Shape> {
        public ShapeAdapter() {
            super(false);
        }

        @Override
        public ShapeViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
            return new ShapeViewHolder(viewGroup);
        }

        public void notifySectionsChanged() {
            final List<AdapterSection<ClubTournamentTeamLogo.Shape>> sections = new ArrayList<>();
            // Passes teamLogo.shapeList itself into the section, whereas ColorAdapter copies its
            // list first.
            sections.add(new AdapterSection<>(teamLogo.shapeList));
            setSections(sections);
        }

        @Override
        public void onBindContentViewHolder(ShapeViewHolder viewHolder, final ClubTournamentTeamLogo.Shape shape) {
            bindShape(viewHolder, shape);
        }

        /**
         * Leaves exactly one shape selected. Example: with circle selected, clicking square sets
         * circle to false and square to true, then updateUI redraws the preview and all three
         * lists.
         */
        public final void onShapeClicked(ClubTournamentTeamLogo.Shape shape, View view) {
            // update all shapes to not-selected
            for (ClubTournamentTeamLogo.Shape otherShape: teamLogo.shapeList) {
                otherShape.selected = false;
            }
            // select only the one that is actually clicked
            shape.selected = true;
            updateUI();
        }

        public void bindShape(ShapeViewHolder viewHolder, ClubTournamentTeamLogo.Shape shape) {
            // The view model is given isScrolling() at bind time, and the click listener captures
            // the bound shape.
            viewHolder.fillWith(new ShapeViewModel(shape, isScrolling()));
            viewHolder.itemView.setOnClickListener(view -> onShapeClicked(shape, view));
        }
    }

    /**
     * One class serves both colour pickers; the primary flag picks which of teamLogo's two colour
     * lists it shows and edits.
     */
    public class ColorAdapter extends AdvancedRecyclerViewAdapter<ColorViewHolder, ClubTournamentTeamLogo.SelectableColor> {
        // primary = true, secondary = false
        public final boolean primary;

        public ColorAdapter(boolean primary) {
            super(false);
            this.primary = primary;
        }

        @Override
        public ColorViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
            return new ColorViewHolder(viewGroup);
        }

        public void notifySectionsChanged() {
            final List<AdapterSection<ClubTournamentTeamLogo.SelectableColor>> sections = new ArrayList<>();
            // The colour list is copied into a new ArrayList, so the section owns its list, while
            // the SelectableColor items are still the ones held in teamLogo.
            List<ClubTournamentTeamLogo.SelectableColor> primaryColorList = new ArrayList<ClubTournamentTeamLogo.SelectableColor>(
                    primary ? teamLogo.primaryColorList : teamLogo.secondaryColorList
            );
            sections.add(new AdapterSection<>(primaryColorList));
            setSections(sections);
        }

        @Override
        public void onBindContentViewHolder(ColorViewHolder viewHolder, final ClubTournamentTeamLogo.SelectableColor color) {
            bindColor(viewHolder, color);
        }

        public final void onColorClicked(ClubTournamentTeamLogo.SelectableColor color, View view) {
            // update all colors to not-selected
            for (ClubTournamentTeamLogo.SelectableColor otherColor: primary ? teamLogo.primaryColorList : teamLogo.secondaryColorList) {
                otherColor.setSelected(false);
            }
            // select only the one that is actually clicked
            color.setSelected(true);
            // Refreshes all three adapters and the preview after each click, not just this list.
            updateUI();
        }

        public void bindColor(ColorViewHolder viewHolder, ClubTournamentTeamLogo.SelectableColor color) {
            viewHolder.fillWith(new ColorViewModel(color));
            viewHolder.itemView.setOnClickListener(view -> onColorClicked(color, view));
        }
    }

    private void onSaveClicked(View v) {
        saveLogo();
    }

    //region team
    private void saveLogo() {
        // Captured once, so the dialog, the request and the success handling all use the same
        // context.
        final Activity activity = getActivity();
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.saving));
        // Cannot be cancelled, so it stays up until the observer's before-callback hook dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Sends the whole teamLogo, with its current selection flags, for this tournament and
        // team.
        HttpApiCallerFactory.entity(activity, true).create(ClubTournamentTeamLogoService.class)
                .updateClubTournamentTeamLogo(
                        this.userPerspective.getDomain(),
                        this.userPerspective.getPersonId(),
                        this.tournament.publicTournamentId,
                        this.ownTeam.publicTeamId,
                        this.teamLogo
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(Object newDataObject) {
                        handleSavedLogo((ClubTournamentTeamLogo)newDataObject);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    private void handleSavedLogo(ClubTournamentTeamLogo clubTournamentTeamLogo) {
                        // clear cached data that may still contain the old logo
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubTournamentTeamService.class);
                        // These calls clear the team, program and competition-data service caches,
                        // each through the entity configuration for this activity.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubTournamentProgramService.class);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubTournamentCompetitionDataService.class);

                        // The confirmation appears only on this success path.
                        AlertUtil.showText(activity, R.string.published_success, Style.CONFIRM);

                        // make sure we don't display the old (presave version anymore)
                        ownTeam.club.clubLogo = null;

                        // The server's returned logo becomes the shared model, so the lists and
                        // preview show what was stored rather than the local edits.
                        teamLogo = clubTournamentTeamLogo;
                        updateUI();
                    }
                });
    }
    //endregion
}
