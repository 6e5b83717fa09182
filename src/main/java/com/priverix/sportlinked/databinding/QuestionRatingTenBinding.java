/*
 * Wraps the question_rating_ten layout so callers reach its ten click containers, ten rating text
 * views, a label and a value view through typed final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each required child by id, stops at the first one
 * that is absent and reports it by resource name. Only when all twenty-two are found does bind
 * call the constructor. The binding holds no state beyond the view references captured at that
 * moment.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class QuestionRatingTenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * click1 to click10 hold the LinearLayouts with ids click_1 to click_10, declared with click10
     * right after click1; the constructor and bind keep that same order.
     */
    @NonNull
    public final LinearLayout click1;

    @NonNull
    public final LinearLayout click10;

    @NonNull
    public final LinearLayout click2;

    @NonNull
    public final LinearLayout click3;

    @NonNull
    public final LinearLayout click4;

    @NonNull
    public final LinearLayout click5;

    @NonNull
    public final LinearLayout click6;

    @NonNull
    public final LinearLayout click7;

    @NonNull
    public final LinearLayout click8;

    @NonNull
    public final LinearLayout click9;

    @NonNull
    public final TextView label;

    /**
     * rating1 to rating10 hold the TextViews with ids rating_1 to rating_10, in the same 1, 10, 2
     * to 9 order as the click fields.
     */
    @NonNull
    public final TextView rating1;

    @NonNull
    public final TextView rating10;

    @NonNull
    public final TextView rating2;

    @NonNull
    public final TextView rating3;

    @NonNull
    public final TextView rating4;

    @NonNull
    public final TextView rating5;

    @NonNull
    public final TextView rating6;

    @NonNull
    public final TextView rating7;

    @NonNull
    public final TextView rating8;

    @NonNull
    public final TextView rating9;

    @NonNull
    public final TextView value;

    /**
     * Takes every view by position; since the ten click parameters share one type and the ten
     * rating parameters share another, swapping two arguments still compiles, so calls must follow
     * the order bind uses. References are stored without checks.
     */
    public QuestionRatingTenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout click1,
            @NonNull LinearLayout click10, @NonNull LinearLayout click2, @NonNull LinearLayout click3,
            @NonNull LinearLayout click4, @NonNull LinearLayout click5, @NonNull LinearLayout click6,
            @NonNull LinearLayout click7, @NonNull LinearLayout click8, @NonNull LinearLayout click9,
            @NonNull TextView label, @NonNull TextView rating1, @NonNull TextView rating10,
            @NonNull TextView rating2, @NonNull TextView rating3, @NonNull TextView rating4,
            @NonNull TextView rating5, @NonNull TextView rating6, @NonNull TextView rating7,
            @NonNull TextView rating8, @NonNull TextView rating9, @NonNull TextView value) {
        this.rootView = rootView;
        this.click1 = click1;
        this.click10 = click10;
        this.click2 = click2;
        this.click3 = click3;
        this.click4 = click4;
        this.click5 = click5;
        this.click6 = click6;
        this.click7 = click7;
        this.click8 = click8;
        this.click9 = click9;
        this.label = label;
        this.rating1 = rating1;
        this.rating10 = rating10;
        this.rating2 = rating2;
        this.rating3 = rating3;
        this.rating4 = rating4;
        this.rating5 = rating5;
        this.rating6 = rating6;
        this.rating7 = rating7;
        this.rating8 = rating8;
        this.rating9 = rating9;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // For the inflate overloads this is the inflated layout root, already added to parent when
        // attachToParent was true.
        return rootView;
    }

    @NonNull
    public static QuestionRatingTenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached; the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionRatingTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so its layout params are generated for the root, but with attach false:
        // LayoutInflater would otherwise return parent instead of the inflated view, and bind
        // needs the inflated root.
        View root = inflater.inflate(R.layout.question_rating_ten, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionRatingTenBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on a break, it still holds the id that was not
        // found.
        int id;
        // Breaking out of this labelled block skips the constructor and falls through to the error
        // path; lookups run in field order, so the first absent view is reported even if later
        // ones are missing too.
        missingId: {
            id = R.id.click_1;
            // Searches the views beneath rootView for the id and returns null when none matches; a
            // view of another type under that id fails with a ClassCastException at this
            // assignment rather than a break.
            LinearLayout click1 = ViewBindings.findChildViewById(rootView, id);
            if (click1 == null) {
                break missingId;
            }

            id = R.id.click_10;
            LinearLayout click10 = ViewBindings.findChildViewById(rootView, id);
            if (click10 == null) {
                break missingId;
            }

            id = R.id.click_2;
            LinearLayout click2 = ViewBindings.findChildViewById(rootView, id);
            if (click2 == null) {
                break missingId;
            }

            id = R.id.click_3;
            LinearLayout click3 = ViewBindings.findChildViewById(rootView, id);
            if (click3 == null) {
                break missingId;
            }

            id = R.id.click_4;
            LinearLayout click4 = ViewBindings.findChildViewById(rootView, id);
            if (click4 == null) {
                break missingId;
            }

            id = R.id.click_5;
            LinearLayout click5 = ViewBindings.findChildViewById(rootView, id);
            if (click5 == null) {
                break missingId;
            }

            id = R.id.click_6;
            LinearLayout click6 = ViewBindings.findChildViewById(rootView, id);
            if (click6 == null) {
                break missingId;
            }

            id = R.id.click_7;
            LinearLayout click7 = ViewBindings.findChildViewById(rootView, id);
            if (click7 == null) {
                break missingId;
            }

            id = R.id.click_8;
            LinearLayout click8 = ViewBindings.findChildViewById(rootView, id);
            if (click8 == null) {
                break missingId;
            }

            id = R.id.click_9;
            LinearLayout click9 = ViewBindings.findChildViewById(rootView, id);
            if (click9 == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.rating_1;
            TextView rating1 = ViewBindings.findChildViewById(rootView, id);
            if (rating1 == null) {
                break missingId;
            }

            id = R.id.rating_10;
            TextView rating10 = ViewBindings.findChildViewById(rootView, id);
            if (rating10 == null) {
                break missingId;
            }

            id = R.id.rating_2;
            TextView rating2 = ViewBindings.findChildViewById(rootView, id);
            if (rating2 == null) {
                break missingId;
            }

            id = R.id.rating_3;
            TextView rating3 = ViewBindings.findChildViewById(rootView, id);
            if (rating3 == null) {
                break missingId;
            }

            id = R.id.rating_4;
            TextView rating4 = ViewBindings.findChildViewById(rootView, id);
            if (rating4 == null) {
                break missingId;
            }

            id = R.id.rating_5;
            TextView rating5 = ViewBindings.findChildViewById(rootView, id);
            if (rating5 == null) {
                break missingId;
            }

            id = R.id.rating_6;
            TextView rating6 = ViewBindings.findChildViewById(rootView, id);
            if (rating6 == null) {
                break missingId;
            }

            id = R.id.rating_7;
            TextView rating7 = ViewBindings.findChildViewById(rootView, id);
            if (rating7 == null) {
                break missingId;
            }

            id = R.id.rating_8;
            TextView rating8 = ViewBindings.findChildViewById(rootView, id);
            if (rating8 == null) {
                break missingId;
            }

            id = R.id.rating_9;
            TextView rating9 = ViewBindings.findChildViewById(rootView, id);
            if (rating9 == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; the cast requires the layout root itself to
            // be a LinearLayout.
            return new QuestionRatingTenBinding((LinearLayout) rootView, click1, click10, click2,
                    click3, click4, click5, click6, click7, click8, click9, label, rating1,
                    rating10, rating2, rating3, rating4, rating5, rating6, rating7, rating8, rating9,
                    value);
        }
        // Example: if click_10 is absent, id still holds R.id.click_10, getResourceName yields a
        // name such as com.priverix.sportlinked:id/click_10, and that name ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
