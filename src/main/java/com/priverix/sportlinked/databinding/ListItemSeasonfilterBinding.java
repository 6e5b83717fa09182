/*
 * Binds a season-filter row: a LinearLayout root holding a single AppCompatSpinner, which is
 * exposed as seasons. Inflating goes through bind, which resolves that one child or throws with
 * its resource name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemSeasonfilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner seasons;

  public ListItemSeasonfilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner seasons) {
    this.rootView = rootView;
    this.seasons = seasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeasonfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied until the row is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeasonfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view that is returned is the row itself. The optional attach
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_seasonfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeasonfilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // seasons is the only required child, so the id variable can only ever hold this value when
      // the code reaches the throw.
      id = R.id.seasons;
      AppCompatSpinner seasons = ViewBindings.findChildViewById(rootView, id);
      if (seasons == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is handed a view from a
      // different layout.
      return new ListItemSeasonfilterBinding((LinearLayout) rootView, seasons);
    }
    // The exception message ends in "id/seasons" once getResourceName has prefixed the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
