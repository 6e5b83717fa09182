/*
 * Binds the fragment_match_events_manual layout, a NestedScrollView holding, for each of the home
 * and away sides, a name label, a logo, three score inputs and a select-players container, plus
 * one shared score container. inflate builds the hierarchy and hands it to bind. bind resolves all
 * thirteen required child views by id and either returns a binding holding them or throws, naming
 * the first one it could not find. The fields are final and set once in the constructor, so a
 * binding stays tied to the hierarchy it was made from.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchEventsManualBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts the bound view to NestedScrollView,
     * so the layout must have that root type.
     */
    public final NestedScrollView root;

    @NonNull
    public final TextView away;

    @NonNull
    public final ImageView awayLogo;

    /**
     * Each side has three score inputs (the main score, extra time and penalties), each a separate
     * EditText that this class neither reads nor validates.
     */
    @NonNull
    public final EditText awayScoreEdit;

    @NonNull
    public final EditText awayScoreExtraTimeEdit;

    @NonNull
    public final EditText awayScorePenaltiesEdit;

    @NonNull
    public final TextView home;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final EditText homeScoreEdit;

    @NonNull
    public final EditText homeScoreExtraTimeEdit;

    @NonNull
    public final EditText homeScorePenaltiesEdit;

    @NonNull
    public final LinearLayout scoreContainer;

    @NonNull
    public final LinearLayout selectPlayersAway;

    @NonNull
    public final LinearLayout selectPlayersHome;

    /**
     * Only assigns fields and checks nothing, so the non-null promise on the child fields holds
     * only for instances built through bind.
     */
    public FragmentMatchEventsManualBinding(NestedScrollView rootView, TextView away,
            ImageView awayLogo, EditText awayScoreEdit, EditText awayScoreExtraTimeEdit,
            EditText awayScorePenaltiesEdit, TextView home, ImageView homeLogo,
            EditText homeScoreEdit, EditText homeScoreExtraTimeEdit, EditText homeScorePenaltiesEdit,
            LinearLayout scoreContainer, LinearLayout selectPlayersAway,
            LinearLayout selectPlayersHome) {
        this.root = rootView;
        this.away = away;
        this.awayLogo = awayLogo;
        this.awayScoreEdit = awayScoreEdit;
        this.awayScoreExtraTimeEdit = awayScoreExtraTimeEdit;
        this.awayScorePenaltiesEdit = awayScorePenaltiesEdit;
        this.home = home;
        this.homeLogo = homeLogo;
        this.homeScoreEdit = homeScoreEdit;
        this.homeScoreExtraTimeEdit = homeScoreExtraTimeEdit;
        this.homeScorePenaltiesEdit = homeScorePenaltiesEdit;
        this.scoreContainer = scoreContainer;
        this.selectPlayersAway = selectPlayersAway;
        this.selectPlayersHome = selectPlayersHome;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMatchEventsManualBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchEventsManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching even when a parent is given, then adds the view itself; with
        // a null parent and attachToParent true, the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_match_events_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchEventsManualBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when one returns null the break leaves it holding that
        // view's id and the remaining lookups are skipped. Checks run in alphabetical order of the
        // id names, so with both home_logo and score_container missing, the error names home_logo.
        missingId: {
            id = R.id.away;
            TextView away = ViewBindings.findChildViewById(rootView, id);
            if (away == null) {
                break missingId;
            }

            id = R.id.away_logo;
            ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
            if (awayLogo == null) {
                break missingId;
            }

            id = R.id.away_score_edit;
            EditText awayScoreEdit = ViewBindings.findChildViewById(rootView, id);
            if (awayScoreEdit == null) {
                break missingId;
            }

            id = R.id.away_score_extra_time_edit;
            EditText awayScoreExtraTimeEdit = ViewBindings.findChildViewById(rootView, id);
            if (awayScoreExtraTimeEdit == null) {
                break missingId;
            }

            id = R.id.away_score_penalties_edit;
            EditText awayScorePenaltiesEdit = ViewBindings.findChildViewById(rootView, id);
            if (awayScorePenaltiesEdit == null) {
                break missingId;
            }

            // The home side is checked after the whole away side, so a layout lacking views on
            // both sides reports an away id first.
            id = R.id.home;
            TextView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.home_logo;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            id = R.id.home_score_edit;
            EditText homeScoreEdit = ViewBindings.findChildViewById(rootView, id);
            if (homeScoreEdit == null) {
                break missingId;
            }

            id = R.id.home_score_extra_time_edit;
            EditText homeScoreExtraTimeEdit = ViewBindings.findChildViewById(rootView, id);
            if (homeScoreExtraTimeEdit == null) {
                break missingId;
            }

            id = R.id.home_score_penalties_edit;
            EditText homeScorePenaltiesEdit = ViewBindings.findChildViewById(rootView, id);
            if (homeScorePenaltiesEdit == null) {
                break missingId;
            }

            id = R.id.score_container;
            LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (scoreContainer == null) {
                break missingId;
            }

            id = R.id.select_players_away;
            LinearLayout selectPlayersAway = ViewBindings.findChildViewById(rootView, id);
            if (selectPlayersAway == null) {
                break missingId;
            }

            id = R.id.select_players_home;
            LinearLayout selectPlayersHome = ViewBindings.findChildViewById(rootView, id);
            if (selectPlayersHome == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast throws ClassCastException
            // if the root is not a NestedScrollView.
            return new FragmentMatchEventsManualBinding((NestedScrollView) rootView, away, awayLogo,
                    awayScoreEdit, awayScoreExtraTimeEdit, awayScorePenaltiesEdit, home, homeLogo,
                    homeScoreEdit, homeScoreExtraTimeEdit, homeScorePenaltiesEdit, scoreContainer,
                    selectPlayersAway, selectPlayersHome);
        }
        // getResourceName turns the numeric id back into its full resource name so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
