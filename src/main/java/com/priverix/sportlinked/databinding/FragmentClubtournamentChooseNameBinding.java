/*
 * Binds the fragment_clubtournament_choose_name layout, a LinearLayout root, to its accept button,
 * scrolling content frame, info section, name input, photo view and warning text. inflate builds
 * the view tree and passes the root to bind. bind resolves each child by id in a fixed order, from
 * accept to warning, and returns the binding only if all six are found. Otherwise it throws an
 * exception naming the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentClubtournamentChooseNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button accept;

  /**
   * The ScrollView is a descendant of the LinearLayout root, not the root itself, and is found by
   * id like any other child.
   */
  @NonNull
  public final ScrollView contentFrame;

  @NonNull
  public final LinearLayout info;

  /**
   * Material text input field; callers read and write the entered text through this reference.
   */
  @NonNull
  public final TextInputEditText name;

  /**
   * The field's type is the app's own CircleImageView, so the layout's view with this id must be
   * that class.
   */
  @NonNull
  public final CircleImageView personPhoto;

  @NonNull
  public final TextView warning;

  public FragmentClubtournamentChooseNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button accept, @NonNull ScrollView contentFrame, @NonNull LinearLayout info,
      @NonNull TextInputEditText name, @NonNull CircleImageView personPhoto,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.accept = accept;
    this.contentFrame = contentFrame;
    this.info = info;
    this.name = name;
    this.personPhoto = personPhoto;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubtournamentChooseNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false inflates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubtournamentChooseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for correct layout params without attaching; attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.fragment_clubtournament_choose_name, parent, false);
    // attachToParent true requires a non-null parent, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubtournamentChooseNameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its id and breaks to the throw after the block. For example, if name
    // and warning were both absent, name is checked first and is the one reported.
    missingId: {
      Button accept = ViewBindings.findChildViewById(rootView, R.id.accept);
      if (accept == null) {
        id = R.id.accept;
        break missingId;
      }

      ScrollView contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
      if (contentFrame == null) {
        id = R.id.content_frame;
        break missingId;
      }

      LinearLayout info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      TextInputEditText name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      CircleImageView personPhoto = ViewBindings.findChildViewById(rootView, R.id.person_photo);
      if (personPhoto == null) {
        id = R.id.person_photo;
        break missingId;
      }

      TextView warning = ViewBindings.findChildViewById(rootView, R.id.warning);
      if (warning == null) {
        id = R.id.warning;
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentClubtournamentChooseNameBinding((LinearLayout) rootView, accept,
          contentFrame, info, name, personPhoto, warning);
    }
    // Only reached through break missingId; the message carries the resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
