/*
 * Binds one person row, a RelativeLayout whose children include name fields, shirt numbers, an
 * image, status views and counters for goals, faults, cards, injury and penalty time, to 27 typed
 * final child fields. inflate builds the row from list_item_person_live and hands it to bind,
 * which finds every child by ID through one deep chain of null checks and then calls the
 * constructor. The first ID that cannot be found ends the chain and becomes the message of a
 * NullPointerException, so a binding from bind or inflate never holds a null view. bind can also
 * bind a row view inflated elsewhere.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

/**
 * Holds no state beyond the view references set once in the constructor; the fields are final, but
 * the views stay mutable, so text or visibility set through them shows in the row.
 */
public final class ListItemPersonLiveBinding implements ViewBinding {

    /**
     * The root view
     */
    public final RelativeLayout rootView;

    /**
     * EditText for the back shirt number
     */
    @NonNull
    public final EditText backShirtNumber;

    /**
     * TextView for disqualifications
     */
    @NonNull
    public final TextView disqualification;

    /**
     * RelativeLayout containing the disqualification indicator
     */
    @NonNull
    public final RelativeLayout disqualificationContainer;

    /**
     * TextView for faults
     */
    @NonNull
    public final TextView faults;

    /**
     * RelativeLayout containing the faults indicator
     */
    @NonNull
    public final RelativeLayout faultsContainer;

    /**
     * ImageView for the faults flag
     */
    @NonNull
    public final ImageView faultsFlag;

    /**
     * The first name
     */
    @NonNull
    public final TextView firstName;

    /**
     * The flip container
     */
    @NonNull
    public final RelativeLayout flipContainer;

    /**
     * The person's function
     */
    @NonNull
    public final TextView function;

    /**
     * TextView for goals scored
     */
    @NonNull
    public final TextView goals;

    /**
     * RelativeLayout containing goal information
     */
    @NonNull
    public final RelativeLayout goalsContainer;

    /**
     * CircleImageView showing the person's profile image
     */
    @NonNull
    public final CircleImageView image;

    /**
     * View indicating the person is inactive
     */
    @NonNull
    public final View inactive;

    /**
     * TextView for injury status
     */
    @NonNull
    public final TextView injury;

    /**
     * RelativeLayout containing injury information
     */
    @NonNull
    public final RelativeLayout injuryContainer;

    /**
     * ImageView showing whether the person is captain
     */
    @NonNull
    public final ImageView isCaptain;

    /**
     * The last name
     */
    @NonNull
    public final TextView lastName;

    /**
     * LinearLayout containing the last name line
     */
    @NonNull
    public final LinearLayout lastNameLine;

    /**
     * The penalty time
     */
    @NonNull
    public final TextView penaltyTime;

    /**
     * LinearLayout containing person information
     */
    @NonNull
    public final LinearLayout person;

    /**
     * The person's ID
     */
    @NonNull
    public final TextView personid;

    /**
     * TextView for red cards
     */
    @NonNull
    public final TextView red;

    /**
     * RelativeLayout containing red card information
     */
    @NonNull
    public final RelativeLayout redContainer;

    /**
     * TextView for the shirt number
     */
    @NonNull
    public final TextView shirtNumberEdit;

    /**
     * LinearLayout containing status information
     */
    @NonNull
    public final LinearLayout status;

    /**
     * TextView for yellow cards
     */
    @NonNull
    public final TextView yellow;

    /**
     * RelativeLayout containing yellow card information
     */
    @NonNull
    public final RelativeLayout yellowContainer;

    /**
     * Parameters follow the same alphabetical ID order as bind; twelve are TextView and eight
     * RelativeLayout, so swapping two of the same type still passes type checking but wires the
     * wrong view to a field. No argument is checked for null.
     */
    public ListItemPersonLiveBinding(
        RelativeLayout rootView,
        EditText backShirtNumber,
        TextView disqualification,
        RelativeLayout disqualificationContainer,
        TextView faults,
        RelativeLayout faultsContainer,
        ImageView faultsFlag,
        TextView firstName,
        RelativeLayout flipContainer,
        TextView function,
        TextView goals,
        RelativeLayout goalsContainer,
        CircleImageView image,
        View inactive,
        TextView injury,
        RelativeLayout injuryContainer,
        ImageView isCaptain,
        TextView lastName,
        LinearLayout lastNameLine,
        TextView penaltyTime,
        LinearLayout person,
        TextView personid,
        TextView red,
        RelativeLayout redContainer,
        TextView shirtNumberEdit,
        LinearLayout status,
        TextView yellow,
        RelativeLayout yellowContainer
    ) {
        // rootView carries no @NonNull annotation, unlike the children, but bind always passes the
        // non-null view it was given.
        this.rootView = rootView;
        // The only EditText in the row; its field type gives callers EditText methods such as
        // setSelection without a cast.
        this.backShirtNumber = backShirtNumber;
        this.disqualification = disqualification;
        this.disqualificationContainer = disqualificationContainer;
        this.faults = faults;
        this.faultsContainer = faultsContainer;
        this.faultsFlag = faultsFlag;
        this.firstName = firstName;
        this.flipContainer = flipContainer;
        this.function = function;
        this.goals = goals;
        this.goalsContainer = goalsContainer;
        // Typed as CircleImageView, so that class's own methods are callable without a cast.
        this.image = image;
        // Stored as a plain View, so without a cast only View methods such as setVisibility are
        // available on it.
        this.inactive = inactive;
        this.injury = injury;
        this.injuryContainer = injuryContainer;
        this.isCaptain = isCaptain;
        this.lastName = lastName;
        this.lastNameLine = lastNameLine;
        this.penaltyTime = penaltyTime;
        this.person = person;
        this.personid = personid;
        this.red = red;
        this.redContainer = redContainer;
        // Typed as TextView; of the two shirt number fields, only backShirtNumber is an EditText.
        this.shirtNumberEdit = shirtNumberEdit;
        this.status = status;
        this.yellow = yellow;
        // Each field is assigned exactly once here and never changes, so one binding serves the
        // row for as long as the row view is reused.
        this.yellowContainer = yellowContainer;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
     * APIs on the row without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the row is created detached and its root's layout_*
     * attributes get no LayoutParams until it is added to a container.
     */
    @NonNull
    public static ListItemPersonLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the list as parent with attachToParent false gives the row that list's LayoutParams
     * without adding it.
     */
    @NonNull
    public static ListItemPersonLiveBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false here: the inflater then returns the row itself, and a
        // non-null parent still supplies LayoutParams built from the row's layout attributes.
        View root = inflater.inflate(R.layout.list_item_person_live, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation; with attachToParent true and a null parent this
            // call throws NullPointerException before bind runs.
            parent.addView(root);
        }
        // The new row goes through the same lookup path as a view passed straight to bind.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout whose subtree holds all 27 IDs; any gap makes bind throw.
     */
    @NonNull
    public static ListItemPersonLiveBinding bind(@NonNull View rootView) {
        // viewId is set before each of the 27 lookups and never after, so when the chain falls
        // through it names exactly the lookup that returned null.
        int viewId;
        // IDs are checked in alphabetical order of their names, so with several missing the error
        // reports the first in that order; e.g. with faults_flag and red both absent, the chain
        // stops at faults_flag.
        viewId = R.id.back_shirt_number;
        // The generic lookup result is cast on assignment to the EditText local; a view with this
        // ID of another class throws ClassCastException here instead of returning null.
        EditText backShirtNumber = ViewBindings.findChildViewById(rootView, viewId);
        if (backShirtNumber != null) {
            viewId = R.id.disqualification;
            TextView disqualification = ViewBindings.findChildViewById(rootView, viewId);
            if (disqualification != null) {
                viewId = R.id.disqualification_container;
                // disqualification and its container are separate IDs, so the layout needs both;
                // the same pairing holds for faults, goals, injury, red and yellow.
                RelativeLayout disqualificationContainer = ViewBindings.findChildViewById(rootView, viewId);
                if (disqualificationContainer != null) {
                    viewId = R.id.faults;
                    TextView faults = ViewBindings.findChildViewById(rootView, viewId);
                    if (faults != null) {
                        viewId = R.id.faults_container;
                        RelativeLayout faultsContainer = ViewBindings.findChildViewById(rootView, viewId);
                        if (faultsContainer != null) {
                            viewId = R.id.faults_flag;
                            // A third faults-related ID; it must be an ImageView, so any other
                            // view class with this ID fails the cast.
                            ImageView faultsFlag = ViewBindings.findChildViewById(rootView, viewId);
                            if (faultsFlag != null) {
                                viewId = R.id.first_name;
                                // first_name sorts after faults_flag and before flip_container,
                                // which places it between them in the chain.
                                TextView firstName = ViewBindings.findChildViewById(rootView, viewId);
                                if (firstName != null) {
                                    viewId = R.id.flip_container;
                                    // flip_container is a RelativeLayout distinct from the row
                                    // root; both are required.
                                    RelativeLayout flipContainer = ViewBindings.findChildViewById(rootView, viewId);
                                    if (flipContainer != null) {
                                        viewId = R.id.function;
                                        TextView function = ViewBindings.findChildViewById(rootView, viewId);
                                        if (function != null) {
                                            viewId = R.id.goals;
                                            // If only goals is missing, nine lookups succeed, the
                                            // tenth returns null and the message names goals; the
                                            // remaining seventeen IDs are never checked.
                                            TextView goals = ViewBindings.findChildViewById(rootView, viewId);
                                            if (goals != null) {
                                                viewId = R.id.goals_container;
                                                RelativeLayout goalsContainer = ViewBindings.findChildViewById(rootView, viewId);
                                                if (goalsContainer != null) {
                                                    viewId = R.id.image;
                                                    // The cast targets CircleImageView, so a plain
                                                    // ImageView with this ID throws ClassCastException
                                                    // instead of binding.
                                                    CircleImageView image = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (image != null) {
                                                        viewId = R.id.inactive;
                                                        // Typed as View, so this lookup accepts a view of
                                                        // any class and fails only when the ID is absent.
                                                        View inactive = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (inactive != null) {
                                                            viewId = R.id.injury;
                                                            TextView injury = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (injury != null) {
                                                                viewId = R.id.injury_container;
                                                                RelativeLayout injuryContainer = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (injuryContainer != null) {
                                                                    viewId = R.id.is_captain;
                                                                    // Required like every other child: a layout variant
                                                                    // without this marker still needs a view with ID
                                                                    // is_captain, or bind throws.
                                                                    ImageView isCaptain = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (isCaptain != null) {
                                                                        viewId = R.id.last_name;
                                                                        TextView lastName = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (lastName != null) {
                                                                            viewId = R.id.last_name_line;
                                                                            // Every lookup starts at rootView and searches its
                                                                            // whole subtree, so how last_name_line and last_name
                                                                            // are nested does not change either lookup.
                                                                            LinearLayout lastNameLine = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (lastNameLine != null) {
                                                                                viewId = R.id.penalty_time;
                                                                                // penalty_time is a TextView whose content bind
                                                                                // leaves untouched; callers set any time shown there
                                                                                // as text.
                                                                                TextView penaltyTime = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (penaltyTime != null) {
                                                                                    viewId = R.id.person;
                                                                                    // person is a LinearLayout inside the RelativeLayout
                                                                                    // root, not the root itself; the two have different
                                                                                    // field types.
                                                                                    LinearLayout person = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (person != null) {
                                                                                        viewId = R.id.personid;
                                                                                        // personid is held as a TextView, so whatever the
                                                                                        // row shows there is display text, not a number.
                                                                                        TextView personid = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (personid != null) {
                                                                                            viewId = R.id.red;
                                                                                            // red sorts before red_container, so a layout
                                                                                            // missing both reports red.
                                                                                            TextView red = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (red != null) {
                                                                                                viewId = R.id.red_container;
                                                                                                RelativeLayout redContainer = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (redContainer != null) {
                                                                                                    viewId = R.id.shirt_number_edit;
                                                                                                    // Required as a TextView; an EditText with this ID
                                                                                                    // also passes, since EditText extends TextView.
                                                                                                    TextView shirtNumberEdit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (shirtNumberEdit != null) {
                                                                                                        viewId = R.id.status;
                                                                                                        // status must be a LinearLayout; a RelativeLayout or
                                                                                                        // other container with this ID fails the cast.
                                                                                                        LinearLayout status = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (status != null) {
                                                                                                            viewId = R.id.yellow;
                                                                                                            TextView yellow = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (yellow != null) {
                                                                                                                viewId = R.id.yellow_container;
                                                                                                                RelativeLayout yellowContainer = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                // Last of the 27 lookups; only when it succeeds does
                                                                                                                // control reach the constructor, and every other
                                                                                                                // path falls through to the throw below.
                                                                                                                if (yellowContainer != null) {
                                                                                                                    // The root is cast to RelativeLayout only now, so a
                                                                                                                    // wrong root type shows up as ClassCastException
                                                                                                                    // after all children were found, never as the
                                                                                                                    // missing-view error.
                                                                                                                    return new ListItemPersonLiveBinding(
                                                                                                                        (RelativeLayout) rootView,
                                                                                                                        backShirtNumber,
                                                                                                                        disqualification,
                                                                                                                        disqualificationContainer,
                                                                                                                        faults,
                                                                                                                        faultsContainer,
                                                                                                                        faultsFlag,
                                                                                                                        firstName,
                                                                                                                        flipContainer,
                                                                                                                        function,
                                                                                                                        goals,
                                                                                                                        goalsContainer,
                                                                                                                        image,
                                                                                                                        inactive,
                                                                                                                        injury,
                                                                                                                        injuryContainer,
                                                                                                                        isCaptain,
                                                                                                                        lastName,
                                                                                                                        lastNameLine,
                                                                                                                        penaltyTime,
                                                                                                                        person,
                                                                                                                        personid,
                                                                                                                        red,
                                                                                                                        redContainer,
                                                                                                                        shirtNumberEdit,
                                                                                                                        status,
                                                                                                                        yellow,
                                                                                                                        yellowContainer
                                                                                                                    );
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns package:type/entry, so a missing yellow_container gives a
        // message ending in id/yellow_container.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The missing-view failure arrives as a plain NullPointerException, so code that catches
        // it to detect a bad layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
