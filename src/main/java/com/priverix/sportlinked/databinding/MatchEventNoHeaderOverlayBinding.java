/*
 * Binds the match_event_no_header_overlay layout, a LinearLayout root that includes a list layout
 * and the no-header bottom sheet title. bind finds each include's root view by id and wraps it in
 * its own nested binding, FragmentListBinding and MatchEventBottomSheetNoHeaderTitleBinding. The
 * title's handle and text are therefore reached through the second binding. inflate builds the
 * tree and then goes through bind, so both paths share the same checks.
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

public final class MatchEventNoHeaderOverlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentListBinding includeFragmentList;

  /**
   * The bind of this nested binding needs a ConstraintLayout include root with image_handle and
   * text_match_event_no_header_title children, and throws its own NullPointerException otherwise.
   */
  @NonNull
  public final MatchEventBottomSheetNoHeaderTitleBinding includeMatchEventBottomSheetNoHeaderTitle;

  /**
   * Same instance as rootView; both come from the one root cast in bind.
   */
  @NonNull
  public final LinearLayout rootMatchEventBottomSheetNoHeader;

  public MatchEventNoHeaderOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentListBinding includeFragmentList,
      @NonNull MatchEventBottomSheetNoHeaderTitleBinding includeMatchEventBottomSheetNoHeaderTitle,
      @NonNull LinearLayout rootMatchEventBottomSheetNoHeader) {
    this.rootView = rootView;
    this.includeFragmentList = includeFragmentList;
    this.includeMatchEventBottomSheetNoHeaderTitle = includeMatchEventBottomSheetNoHeaderTitle;
    this.rootMatchEventBottomSheetNoHeader = rootMatchEventBottomSheetNoHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventNoHeaderOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventNoHeaderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.match_event_no_header_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventNoHeaderOverlayBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.include_fragment_list;
      View includeFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentList == null) {
        break missingId;
      }
      // This is built before the title include is looked up, so a missing title include is
      // reported only after this step succeeds.
      FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);

      id = R.id.include_match_event_bottom_sheet_no_header_title;
      View includeMatchEventBottomSheetNoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventBottomSheetNoHeaderTitle == null) {
        break missingId;
      }
      // A missing handle or title text inside this include throws from the nested bind, which
      // names that inner id rather than the include's id.
      MatchEventBottomSheetNoHeaderTitleBinding binding_includeMatchEventBottomSheetNoHeaderTitle = MatchEventBottomSheetNoHeaderTitleBinding.bind(includeMatchEventBottomSheetNoHeaderTitle);

      LinearLayout rootMatchEventBottomSheetNoHeader = (LinearLayout) rootView;

      return new MatchEventNoHeaderOverlayBinding((LinearLayout) rootView,
          binding_includeFragmentList, binding_includeMatchEventBottomSheetNoHeaderTitle,
          rootMatchEventBottomSheetNoHeader);
    }
    // id holds either include_fragment_list or include_match_event_bottom_sheet_no_header_title,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
