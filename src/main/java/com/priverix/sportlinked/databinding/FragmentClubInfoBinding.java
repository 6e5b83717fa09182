/*
 * Wraps the fragment_club_info layout so callers get typed references instead of calling
 * findViewById. The inflate methods build the view tree from the layout resource and hand its root
 * to bind. bind finds the one included child, wraps it in its own FragmentListBinding, and keeps
 * the root. The root must be a LinearLayout, and that same object is stored both as rootView and
 * as rootFragmentClubInfo.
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

public final class FragmentClubInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentListBinding includeFragmentList;

  /**
   * Always the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final LinearLayout rootFragmentClubInfo;

  public FragmentClubInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentListBinding includeFragmentList,
      @NonNull LinearLayout rootFragmentClubInfo) {
    this.rootView = rootView;
    this.includeFragmentList = includeFragmentList;
    this.rootFragmentClubInfo = rootFragmentClubInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the root take layout params matching
    // the parent's type. The view is then added by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_club_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup stores its id and breaks out to the throw, so the return
    // inside runs only when every required view was found.
    missingId: {
      View includeFragmentList = ViewBindings.findChildViewById(rootView, R.id.include_fragment_list);
      if (includeFragmentList == null) {
        id = R.id.include_fragment_list;
        break missingId;
      }
      // The nested binding is built from the include's root view found just above.
      FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);

      LinearLayout rootFragmentClubInfo = (LinearLayout) rootView;

      return new FragmentClubInfoBinding((LinearLayout) rootView, binding_includeFragmentList,
          rootFragmentClubInfo);
    }
    // Reached only through break missingId, with id holding the view that was not found. The
    // message carries that id's full resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
