/*
 * Gives typed access to the seven views of the fragment_newsitem layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind finds each child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Every field is final, so one binding always refers to one inflated tree.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentNewsitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView media;

  @NonNull
  public final Button save;

  @NonNull
  public final CheckBox sticky;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputEditText url;

  public FragmentNewsitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView media,
      @NonNull Button save, @NonNull CheckBox sticky, @NonNull TextInputEditText text,
      @NonNull TextInputEditText title, @NonNull TextInputEditText url) {
    this.rootView = rootView;
    this.media = media;
    this.save = save;
    this.sticky = sticky;
    this.text = text;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root gets layout params from it. Attaching is done
   * by hand, so the returned root stays the layout's own LinearLayout rather than parent. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentNewsitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_newsitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsitemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.media;
      // findChildViewById searches every descendant of rootView, so a view may sit at any depth
      // below the root.
      ImageView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sticky;
      CheckBox sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextInputEditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here, even after all six lookups have succeeded.
      return new FragmentNewsitemBinding((LinearLayout) rootView, media, save, sticky, text, title,
          url);
    }
    // Turns the int id into its full resource name, for example package:id/url, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
