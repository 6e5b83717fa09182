/*
 * Binds the fragment_official_payments layout: a RecyclerView, a title TextView, a total-amount
 * TextView and a ConstraintLayout footer under a LinearLayout root. inflate builds the tree and
 * bind resolves the four children by id. bind returns a binding only when all four are found and
 * otherwise throws with the first missing id's name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentOfficialPaymentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * A plain TextView; nothing in this class parses or formats the amount, so callers set whatever
   * text should appear.
   */
  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final ConstraintLayout totalFooter;

  public FragmentOfficialPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView title, @NonNull TextView totalAmount,
      @NonNull ConstraintLayout totalFooter) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.totalAmount = totalAmount;
    this.totalFooter = totalFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_official_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialPaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The check order is list, title, total_amount, then total_footer. For example, a layout
      // lacking both title and total_footer is reported as missing title.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_footer;
      ConstraintLayout totalFooter = ViewBindings.findChildViewById(rootView, id);
      if (totalFooter == null) {
        break missingId;
      }

      // All four children have been checked by this point; the root cast still needs a
      // LinearLayout.
      return new FragmentOfficialPaymentsBinding((LinearLayout) rootView, list, title, totalAmount,
          totalFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
