/*
 * Binds the list_item_match_result_summary_footer layout: a LinearLayout root holding two ad
 * containers, two buttons, two RecyclerViews and an officials container. inflate creates the tree
 * and calls bind, which resolves the seven children by ID in order and passes them to the
 * constructor. The first missing child stops binding with a NullPointerException naming its ID.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemMatchResultSummaryFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad;

  /**
   * Resolved from the ID ad_2; the field name drops the underscore, so search the layout for ad_2
   * when tracing it.
   */
  @NonNull
  public final LinearLayout ad2;

  @NonNull
  public final Button buttonAssignGoals;

  @NonNull
  public final Button buttonShowMore;

  /**
   * list and officials are only located by bind; this class sets no adapter or layout manager on
   * either RecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView officials;

  @NonNull
  public final LinearLayout officialsContainer;

  /**
   * ad and ad2, the two buttons and the two RecyclerViews share types pairwise, so swapping either
   * member of a pair compiles but crosses the fields.
   */
  public ListItemMatchResultSummaryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ad, @NonNull LinearLayout ad2, @NonNull Button buttonAssignGoals,
      @NonNull Button buttonShowMore, @NonNull RecyclerView list, @NonNull RecyclerView officials,
      @NonNull LinearLayout officialsContainer) {
    this.rootView = rootView;
    this.ad = ad;
    this.ad2 = ad2;
    this.buttonAssignGoals = buttonAssignGoals;
    this.buttonShowMore = buttonShowMore;
    this.list = list;
    this.officials = officials;
    this.officialsContainer = officialsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchResultSummaryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchResultSummaryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false so layout params come from parent, then adds the view
    // by hand when asked. A null parent with a true attachToParent throws at addView.
    View root = inflater.inflate(R.layout.list_item_match_result_summary_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchResultSummaryFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block
    // with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_2;
      LinearLayout ad2 = ViewBindings.findChildViewById(rootView, id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.button_assign_goals;
      Button buttonAssignGoals = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssignGoals == null) {
        break missingId;
      }

      id = R.id.button_show_more;
      Button buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.officials;
      RecyclerView officials = ViewBindings.findChildViewById(rootView, id);
      if (officials == null) {
        break missingId;
      }

      id = R.id.officials_container;
      LinearLayout officialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (officialsContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new ListItemMatchResultSummaryFooterBinding((LinearLayout) rootView, ad, ad2,
          buttonAssignGoals, buttonShowMore, list, officials, officialsContainer);
    }
    // Reached only through a break, with id at the first unresolved ID, checked in order from ad
    // through officials_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
