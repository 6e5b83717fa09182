/*
 * Wraps the lock-switch layout: a ConstraintLayout root with an included task-icon block and a
 * SwitchCompat. bind first resolves the included view and wraps it in its own binding, then casts
 * the root and finds the switch. It throws with the resource name of the first id it cannot find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeLockSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nested binding for the included icon layout; its views are reached through that binding's
   * fields.
   */
  @NonNull
  public final IncludeContainerTaskIconBinding includeContainerTaskIcon;

  @NonNull
  public final ConstraintLayout rootIncludeLockSwitch;

  @NonNull
  public final SwitchCompat switchLock;

  public IncludeLockSwitchBinding(@NonNull ConstraintLayout root,
      @NonNull IncludeContainerTaskIconBinding includeContainerTaskIcon,
      @NonNull ConstraintLayout rootIncludeLockSwitch, @NonNull SwitchCompat switchLock) {
    this.root = root;
    this.includeContainerTaskIcon = includeContainerTaskIcon;
    this.rootIncludeLockSwitch = rootIncludeLockSwitch;
    this.switchLock = switchLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLockSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLockSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned whether or not it is attached; attaching it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_lock_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLockSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the message: the include is checked and bound before the switch, so a
    // layout missing both reports include_container_task_icon.
    missingId: {
      id = R.id.include_container_task_icon;
      View includeContainerTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeContainerTaskIcon == null) {
        break missingId;
      }
      // This nested bind runs before the switch is checked and can throw on its own for views
      // missing inside the include.
      IncludeContainerTaskIconBinding binding_includeContainerTaskIcon = IncludeContainerTaskIconBinding.bind(includeContainerTaskIcon);

      ConstraintLayout rootIncludeLockSwitch = (ConstraintLayout) rootView;

      id = R.id.switch_lock;
      SwitchCompat switchLock = ViewBindings.findChildViewById(rootView, id);
      if (switchLock == null) {
        break missingId;
      }

      return new IncludeLockSwitchBinding((ConstraintLayout) rootView,
          binding_includeContainerTaskIcon, rootIncludeLockSwitch, switchLock);
    }
    // Only a break reaches here, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
