/*
 * Exposes the views of the fragment_news_item_add_edit form under a ScrollView root. It covers
 * inputs and labels for title, section, URL and URL display name, a media area with add and delete
 * images, a cancel and post button row, and an included separator. Both inflate overloads create
 * the tree and route its root to bind. bind checks every required child in a fixed sequence and
 * throws a NullPointerException naming the first one missing. The root ScrollView is exposed
 * twice, as rootView and as scrollview.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentNewsItemAddEditBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ButtonComponent buttonCancel;

    @NonNull
    public final ButtonComponent buttonPost;

    @NonNull
    public final LinearLayout containerButtonsCancelPost;

    @NonNull
    public final FrameLayout containerMedia;

    @NonNull
    public final LinearLayout containerNoMedia;

    @NonNull
    public final TextInputEditText edittextSectionValue;

    @NonNull
    public final TextInputEditText edittextTitleValue;

    @NonNull
    public final TextInputEditText edittextUrlDisplayNameValue;

    @NonNull
    public final TextInputEditText edittextUrlValue;

    @NonNull
    public final CircleImageViewNoBorder imageAddMedia;

    @NonNull
    public final CircleImageViewNoBorder imageDeleteMedia;

    @NonNull
    public final ImageView media;

    /**
     * Refers to the same instance as rootView; bind takes it from the root cast rather than from a
     * child lookup.
     */
    @NonNull
    public final ScrollView scrollview;

    /**
     * Nested binding for the included separator layout, whose own views are read through its
     * fields rather than through this class.
     */
    @NonNull
    public final SeparatorBinding separator;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView textNewsItemSection;

    @NonNull
    public final TextView textNewsItemTitle;

    @NonNull
    public final TextView textNewsItemUrl;

    @NonNull
    public final TextView textNewsItemUrlDisplayName;

    public FragmentNewsItemAddEditBinding(@NonNull ScrollView rootView, @NonNull ButtonComponent buttonCancel,
            @NonNull ButtonComponent buttonPost, @NonNull LinearLayout containerButtonsCancelPost,
            @NonNull FrameLayout containerMedia, @NonNull LinearLayout containerNoMedia,
            @NonNull TextInputEditText edittextSectionValue, @NonNull TextInputEditText edittextTitleValue,
            @NonNull TextInputEditText edittextUrlDisplayNameValue, @NonNull TextInputEditText edittextUrlValue,
            @NonNull CircleImageViewNoBorder imageAddMedia, @NonNull CircleImageViewNoBorder imageDeleteMedia,
            @NonNull ImageView media, @NonNull ScrollView scrollview, @NonNull SeparatorBinding separator,
            @NonNull Space spacer, @NonNull TextView textNewsItemSection, @NonNull TextView textNewsItemTitle,
            @NonNull TextView textNewsItemUrl, @NonNull TextView textNewsItemUrlDisplayName) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonPost = buttonPost;
        this.containerButtonsCancelPost = containerButtonsCancelPost;
        this.containerMedia = containerMedia;
        this.containerNoMedia = containerNoMedia;
        this.edittextSectionValue = edittextSectionValue;
        this.edittextTitleValue = edittextTitleValue;
        this.edittextUrlDisplayNameValue = edittextUrlDisplayNameValue;
        this.edittextUrlValue = edittextUrlValue;
        this.imageAddMedia = imageAddMedia;
        this.imageDeleteMedia = imageDeleteMedia;
        this.media = media;
        this.scrollview = scrollview;
        this.separator = separator;
        this.spacer = spacer;
        this.textNewsItemSection = textNewsItemSection;
        this.textNewsItemTitle = textNewsItemTitle;
        this.textNewsItemUrl = textNewsItemUrl;
        this.textNewsItemUrlDisplayName = textNewsItemUrlDisplayName;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsItemAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout_ attributes are not applied and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsItemAddEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the ScrollView root itself, which bind casts; passing
        // parent still gives that root matching layout params.
        View root = inflater.inflate(R.layout.fragment_news_item_add_edit, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsItemAddEditBinding bind(@NonNull View rootView) {
        int id;
        // Each break exits to the throw below with id holding the ID just searched for. For
        // example, if edittext_url_value were missing, every later view is skipped and that ID is
        // reported.
        missingId: {
            id = R.id.button_cancel;
            // The generic lookup casts on assignment, so a view with this ID but another class
            // throws ClassCastException rather than returning null.
            ButtonComponent buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_post;
            ButtonComponent buttonPost = ViewBindings.findChildViewById(rootView, id);
            if (buttonPost == null) {
                break missingId;
            }

            id = R.id.container_buttons_cancel_post;
            LinearLayout containerButtonsCancelPost = ViewBindings.findChildViewById(rootView, id);
            if (containerButtonsCancelPost == null) {
                break missingId;
            }

            id = R.id.container_media;
            FrameLayout containerMedia = ViewBindings.findChildViewById(rootView, id);
            if (containerMedia == null) {
                break missingId;
            }

            id = R.id.container_no_media;
            LinearLayout containerNoMedia = ViewBindings.findChildViewById(rootView, id);
            if (containerNoMedia == null) {
                break missingId;
            }

            id = R.id.edittext_section_value;
            TextInputEditText edittextSectionValue = ViewBindings.findChildViewById(rootView, id);
            if (edittextSectionValue == null) {
                break missingId;
            }

            id = R.id.edittext_title_value;
            TextInputEditText edittextTitleValue = ViewBindings.findChildViewById(rootView, id);
            if (edittextTitleValue == null) {
                break missingId;
            }

            id = R.id.edittext_url_display_name_value;
            TextInputEditText edittextUrlDisplayNameValue = ViewBindings.findChildViewById(rootView, id);
            if (edittextUrlDisplayNameValue == null) {
                break missingId;
            }

            id = R.id.edittext_url_value;
            TextInputEditText edittextUrlValue = ViewBindings.findChildViewById(rootView, id);
            if (edittextUrlValue == null) {
                break missingId;
            }

            id = R.id.image_add_media;
            CircleImageViewNoBorder imageAddMedia = ViewBindings.findChildViewById(rootView, id);
            if (imageAddMedia == null) {
                break missingId;
            }

            id = R.id.image_delete_media;
            CircleImageViewNoBorder imageDeleteMedia = ViewBindings.findChildViewById(rootView, id);
            if (imageDeleteMedia == null) {
                break missingId;
            }

            id = R.id.media;
            ImageView media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }

            // The root is reused as scrollview instead of being searched for, because child
            // lookups only cover descendants. The cast fails with ClassCastException when the root
            // is not a ScrollView, before any later ID is checked.
            ScrollView scrollview = (ScrollView) rootView;

            id = R.id.separator;
            // The included separator is fetched as a plain View and checked for null first, so
            // that SeparatorBinding.bind below is only ever given a view that exists.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            // Any exception from SeparatorBinding.bind leaves this method at once, so IDs after
            // the separator are not checked in that case.
            SeparatorBinding binding_separator = SeparatorBinding.bind(separator);

            id = R.id.spacer;
            // Required like every other child; a missing spacer fails the whole bind even though
            // it carries no content.
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.text_news_item_section;
            TextView textNewsItemSection = ViewBindings.findChildViewById(rootView, id);
            if (textNewsItemSection == null) {
                break missingId;
            }

            id = R.id.text_news_item_title;
            TextView textNewsItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (textNewsItemTitle == null) {
                break missingId;
            }

            id = R.id.text_news_item_url;
            TextView textNewsItemUrl = ViewBindings.findChildViewById(rootView, id);
            if (textNewsItemUrl == null) {
                break missingId;
            }

            id = R.id.text_news_item_url_display_name;
            TextView textNewsItemUrlDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (textNewsItemUrlDisplayName == null) {
                break missingId;
            }

            // rootView and scrollview receive the same object, cast once for each field.
            return new FragmentNewsItemAddEditBinding((ScrollView) rootView, buttonCancel, buttonPost,
                    containerButtonsCancelPost, containerMedia, containerNoMedia, edittextSectionValue,
                    edittextTitleValue, edittextUrlDisplayNameValue, edittextUrlValue, imageAddMedia, imageDeleteMedia,
                    media, scrollview, binding_separator, spacer, textNewsItemSection, textNewsItemTitle,
                    textNewsItemUrl, textNewsItemUrlDisplayName);
        }
        // The failing numeric ID becomes its full resource name for the message; an ID unknown to
        // these resources would raise Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
