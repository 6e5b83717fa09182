/*
 * Inflates or wraps the no_results_transfers_section layout and exposes only its root
 * LinearLayout. The single-argument inflate passes a null parent and false, so its result is never
 * attached. The three-argument form can attach through addView before bind wraps the root.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class NoResultsTransfersSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoResultsTransfersSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsTransfersSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsTransfersSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_transfers_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsTransfersSectionBinding bind(@NonNull View rootView) {
    // Rejects a null root here; otherwise the cast below would let it through as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoResultsTransfersSectionBinding((LinearLayout) rootView);
  }
}
