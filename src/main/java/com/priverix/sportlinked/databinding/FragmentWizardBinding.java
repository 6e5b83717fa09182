/*
 * Binds fragment_wizard, a LinearLayout root holding a header text view, a TabLayout and two
 * included layouts, divider and include_viewpager2, each wrapped in its own binding class. bind
 * looks up the four ids in the order divider, header, include_viewpager2, tab_layout. It wraps
 * each include as soon as its view is found and builds the binding only after all four succeed.
 * Any missing id ends the search with a NullPointerException that names it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWizardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding built from the view found under the divider id, not that view directly.
   */
  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final AppCompatTextView header;

  /**
   * Binding built from the view found under include_viewpager2; its inner views are reached
   * through it.
   */
  @NonNull
  public final IncludeViewpager2Binding includeViewpager2;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentWizardBinding(@NonNull LinearLayout rootView, @NonNull SeparatorBinding divider,
      @NonNull AppCompatTextView header, @NonNull IncludeViewpager2Binding includeViewpager2,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.includeViewpager2 = includeViewpager2;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent by addView, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.fragment_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.divider;
      // Typed as a plain View; its concrete types come from the nested binding built next.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before header is searched, so any exception it raises comes ahead of
      // the checks on the later ids.
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.include_viewpager2;
      // Like divider, this view is only a handle for the nested binding built from it.
      View includeViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (includeViewpager2 == null) {
        break missingId;
      }
      IncludeViewpager2Binding binding_includeViewpager2 = IncludeViewpager2Binding.bind(includeViewpager2);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentWizardBinding((LinearLayout) rootView, binding_divider, header,
          binding_includeViewpager2, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
