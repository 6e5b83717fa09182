/*
 * Binds the item_share_match_bottom_assembly_time layout, a LinearLayout root holding two required
 * TextViews, into typed fields. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up both text views, returns the binding when both exist, and otherwise throws
 * with the resource name of the first id it could not find.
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

public final class ItemShareMatchBottomAssemblyTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootItemShareMatchBottomAssemblyTime;

  @NonNull
  public final TextView textAssemblyTime;

  @NonNull
  public final TextView textAssemblyTimeTitle;

  public ItemShareMatchBottomAssemblyTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootItemShareMatchBottomAssemblyTime,
      @NonNull TextView textAssemblyTime, @NonNull TextView textAssemblyTimeTitle) {
    this.rootView = rootView;
    this.rootItemShareMatchBottomAssemblyTime = rootItemShareMatchBottomAssemblyTime;
    this.textAssemblyTime = textAssemblyTime;
    this.textAssemblyTimeTitle = textAssemblyTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMatchBottomAssemblyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, and the parent passed to the inflater only
   * supplies layout parameters; attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ItemShareMatchBottomAssemblyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_match_bottom_assembly_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMatchBottomAssemblyTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both text views are present.
      LinearLayout rootItemShareMatchBottomAssemblyTime = (LinearLayout) rootView;

      // The value text is checked before its title, so when both are absent the error names
      // text_assembly_time.
      id = R.id.text_assembly_time;
      TextView textAssemblyTime = ViewBindings.findChildViewById(rootView, id);
      if (textAssemblyTime == null) {
        break missingId;
      }

      id = R.id.text_assembly_time_title;
      TextView textAssemblyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAssemblyTimeTitle == null) {
        break missingId;
      }

      return new ItemShareMatchBottomAssemblyTimeBinding((LinearLayout) rootView,
          rootItemShareMatchBottomAssemblyTime, textAssemblyTime, textAssemblyTimeTitle);
    }
    // Turns the id left by the failed check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
