/*
 * Binds the header_warning layout, whose root is a single TextView with no children to look up.
 * bind takes the root as both rootView and header, so the two fields always refer to the same
 * view. No id checks happen here, so a root that is not a TextView fails at the cast.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class HeaderWarningBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView header;

  public HeaderWarningBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and returned as the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWarningBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation bind does. A null root fails here by name before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header is the root itself, cast once; a non-TextView root throws ClassCastException.
    TextView header = (TextView) rootView;

    return new HeaderWarningBinding((TextView) rootView, header);
  }
}
