/*
 * Binds a questionnaire row whose ConstraintLayout root holds a LinearLayout container, three text
 * views and an included caret layout, which gets its own IncludeCaretBinding. inflate builds the
 * row from list_item_personal_questionnaire and passes it to bind. bind finds container, caret,
 * description, subtitle and title in that order and throws NullPointerException naming the first
 * ID not found. The caret is bound as soon as its view is found, so its binding exists before the
 * remaining text views are checked.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemPersonalQuestionnaireBinding implements ViewBinding {

    /**
     * The root view
     */
    public final ConstraintLayout rootView;

    /**
     * LinearLayout containing the questionnaire information
     */
    @NonNull
    public final LinearLayout containerQuestionnaire;

    /**
     * Binding of the included caret
     */
    @NonNull
    public final IncludeCaretBinding includeCaret;

    /**
     * TextView for the description
     */
    @NonNull
    public final TextView textDescription;

    /**
     * TextView for the subtitle
     */
    @NonNull
    public final TextView textSubtitle;

    /**
     * TextView for the title
     */
    @NonNull
    public final TextView textTitle;

    /**
     * Takes the caret as an already built binding rather than a view, so callers reach the
     * included layout through includeCaret.
     */
    public ListItemPersonalQuestionnaireBinding(
        ConstraintLayout rootView,
        LinearLayout containerQuestionnaire,
        IncludeCaretBinding includeCaret,
        TextView textDescription,
        TextView textSubtitle,
        TextView textTitle
    ) {
        this.rootView = rootView;
        this.containerQuestionnaire = containerQuestionnaire;
        this.includeCaret = includeCaret;
        this.textDescription = textDescription;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPersonalQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPersonalQuestionnaireBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot false keeps the row itself as the returned view; a non-null parent still
        // supplies its LayoutParams.
        View root = inflater.inflate(R.layout.list_item_personal_questionnaire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPersonalQuestionnaireBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.container_questionnaire;
        LinearLayout containerQuestionnaire = ViewBindings.findChildViewById(rootView, viewId);
        if (containerQuestionnaire != null) {
            viewId = R.id.include_caret;
            // The include root is fetched as a plain View, so any view class matches, and the
            // typed lookup is left to IncludeCaretBinding.bind.
            View caretView = ViewBindings.findChildViewById(rootView, viewId);
            if (caretView != null) {
                // Any exception from IncludeCaretBinding.bind propagates from here before
                // description, subtitle and title are looked up.
                IncludeCaretBinding includeCaret = IncludeCaretBinding.bind(caretView);
                viewId = R.id.text_description;
                TextView textDescription = ViewBindings.findChildViewById(rootView, viewId);
                if (textDescription != null) {
                    viewId = R.id.text_subtitle;
                    TextView textSubtitle = ViewBindings.findChildViewById(rootView, viewId);
                    if (textSubtitle != null) {
                        viewId = R.id.text_title;
                        TextView textTitle = ViewBindings.findChildViewById(rootView, viewId);
                        if (textTitle != null) {
                            // Throws ClassCastException if the layout root is not a
                            // ConstraintLayout; this runs only after all five children were found.
                            return new ListItemPersonalQuestionnaireBinding(
                                (ConstraintLayout) rootView,
                                containerQuestionnaire,
                                includeCaret,
                                textDescription,
                                textSubtitle,
                                textTitle
                            );
                        }
                    }
                }
            }
        }
        // If text_subtitle is missing, viewId was last set to R.id.text_subtitle and the message
        // ends with id/text_subtitle.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
