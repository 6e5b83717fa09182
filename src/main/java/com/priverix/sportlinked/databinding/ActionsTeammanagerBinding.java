/*
 * Binds the actions_teammanager layout: a LinearLayout root with a TextView and a LinearLayout
 * under the on_dwf ids, plus a shirt number EditText and its LinearLayout container. Both inflate
 * overloads lead to bind, which looks up the four views in order and throws on the first missing
 * one, naming its resource. The fields then give callers direct typed access, including the
 * editable shirt number field.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsTeammanagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView onDwf;

  @NonNull
  public final LinearLayout onDwfContainer;

  @NonNull
  public final LinearLayout shirtNumberContainer;

  @NonNull
  public final EditText shirtNumberEdit;

  public ActionsTeammanagerBinding(@NonNull LinearLayout rootView, @NonNull TextView onDwf,
      @NonNull LinearLayout onDwfContainer, @NonNull LinearLayout shirtNumberContainer,
      @NonNull EditText shirtNumberEdit) {
    this.rootView = rootView;
    this.onDwf = onDwf;
    this.onDwfContainer = onDwfContainer;
    this.shirtNumberContainer = shirtNumberContainer;
    this.shirtNumberEdit = shirtNumberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsTeammanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the returned root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsTeammanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actions_teammanager, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsTeammanagerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.on_dwf;
      TextView onDwf = ViewBindings.findChildViewById(rootView, id);
      if (onDwf == null) {
        break missingId;
      }

      id = R.id.on_dwf_container;
      LinearLayout onDwfContainer = ViewBindings.findChildViewById(rootView, id);
      if (onDwfContainer == null) {
        break missingId;
      }

      id = R.id.shirt_number_container;
      LinearLayout shirtNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumberContainer == null) {
        break missingId;
      }

      id = R.id.shirt_number_edit;
      // The lookup is generic, so if the view with this id is not an EditText, this assignment
      // fails at runtime with ClassCastException rather than returning null.
      EditText shirtNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumberEdit == null) {
        break missingId;
      }

      return new ActionsTeammanagerBinding((LinearLayout) rootView, onDwf, onDwfContainer,
          shirtNumberContainer, shirtNumberEdit);
    }
    // Example: if on_dwf and on_dwf_container are present but shirt_number_container is absent, id
    // is R.id.shirt_number_container when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
