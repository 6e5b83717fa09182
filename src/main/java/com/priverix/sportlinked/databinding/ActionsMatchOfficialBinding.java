/*
 * Binds the actions_match_official layout, whose LinearLayout root contains two included layouts
 * found by id. For each include, bind finds the included root and passes it to the binding class
 * of that layout, so the result exposes a nested ActionsCancelBinding and
 * ActionsCommunicationBinding rather than raw views. A failure can come from this method, when an
 * include id is absent, or from a nested bind, when a view inside an include is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsMatchOfficialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionsCancelBinding includeActionsCancel;

  @NonNull
  public final ActionsCommunicationBinding includeActionsCommunication;

  /**
   * The same view as rootView, filled from the one cast in bind.
   */
  @NonNull
  public final LinearLayout rootActionsMatchOfficial;

  public ActionsMatchOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull ActionsCancelBinding includeActionsCancel,
      @NonNull ActionsCommunicationBinding includeActionsCommunication,
      @NonNull LinearLayout rootActionsMatchOfficial) {
    this.rootView = rootView;
    this.includeActionsCancel = includeActionsCancel;
    this.includeActionsCommunication = includeActionsCommunication;
    this.rootActionsMatchOfficial = rootActionsMatchOfficial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsMatchOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsMatchOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the new root; addView handles attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.actions_match_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsMatchOfficialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.include_actions_cancel;
      View includeActionsCancel = ViewBindings.findChildViewById(rootView, id);
      if (includeActionsCancel == null) {
        break missingId;
      }
      // Runs before the next lookup, so a missing view inside the cancel include throws from
      // ActionsCancelBinding.bind with that inner id, and the communication include is never
      // checked.
      ActionsCancelBinding binding_includeActionsCancel = ActionsCancelBinding.bind(includeActionsCancel);

      id = R.id.include_actions_communication;
      View includeActionsCommunication = ViewBindings.findChildViewById(rootView, id);
      if (includeActionsCommunication == null) {
        break missingId;
      }
      ActionsCommunicationBinding binding_includeActionsCommunication = ActionsCommunicationBinding.bind(includeActionsCommunication);

      LinearLayout rootActionsMatchOfficial = (LinearLayout) rootView;

      return new ActionsMatchOfficialBinding((LinearLayout) rootView,
          binding_includeActionsCancel, binding_includeActionsCommunication,
          rootActionsMatchOfficial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
