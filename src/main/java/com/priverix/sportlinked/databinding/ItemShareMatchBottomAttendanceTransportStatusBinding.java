/*
 * Binds the item_share_match_bottom_attendance_transport_status layout into typed fields: a
 * ConstraintLayout root, a title TextView and three included status-count layouts, each held as
 * its own LayoutStatusCountBinding. inflate creates the view tree and passes its root to bind.
 * bind resolves the three includes in numeric order, wrapping each one before looking up the next,
 * then finds the title. It returns the binding only when every view is found and otherwise throws
 * naming the first id that failed.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ItemShareMatchBottomAttendanceTransportStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three count fields share one type and differ only by the include id used in bind, 1, 2 or
   * 3; code that writes into them relies on that mapping to the layout.
   */
  @NonNull
  public final LayoutStatusCountBinding includeStatusCount1;

  @NonNull
  public final LayoutStatusCountBinding includeStatusCount2;

  @NonNull
  public final LayoutStatusCountBinding includeStatusCount3;

  @NonNull
  public final ConstraintLayout rootItemShareMatchBottomAttendanceTransportStatus;

  @NonNull
  public final TextView textStatusTitle;

  /**
   * Only assigns; bind passes the same root object for both ConstraintLayout parameters.
   */
  public ItemShareMatchBottomAttendanceTransportStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStatusCountBinding includeStatusCount1,
      @NonNull LayoutStatusCountBinding includeStatusCount2,
      @NonNull LayoutStatusCountBinding includeStatusCount3,
      @NonNull ConstraintLayout rootItemShareMatchBottomAttendanceTransportStatus,
      @NonNull TextView textStatusTitle) {
    this.rootView = rootView;
    this.includeStatusCount1 = includeStatusCount1;
    this.includeStatusCount2 = includeStatusCount2;
    this.includeStatusCount3 = includeStatusCount3;
    this.rootItemShareMatchBottomAttendanceTransportStatus = rootItemShareMatchBottomAttendanceTransportStatus;
    this.textStatusTitle = textStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMatchBottomAttendanceTransportStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and addView attaches afterwards
   * when asked, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemShareMatchBottomAttendanceTransportStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_match_bottom_attendance_transport_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMatchBottomAttendanceTransportStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the throw after the block can name whichever view was
      // absent.
      id = R.id.include_status_count_1;
      View includeStatusCount1 = ViewBindings.findChildViewById(rootView, id);
      if (includeStatusCount1 == null) {
        break missingId;
      }
      // Wrapping happens at once, so an exception from LayoutStatusCountBinding.bind surfaces
      // before include_status_count_2 is even looked up.
      LayoutStatusCountBinding binding_includeStatusCount1 = LayoutStatusCountBinding.bind(includeStatusCount1);

      id = R.id.include_status_count_2;
      View includeStatusCount2 = ViewBindings.findChildViewById(rootView, id);
      if (includeStatusCount2 == null) {
        break missingId;
      }
      LayoutStatusCountBinding binding_includeStatusCount2 = LayoutStatusCountBinding.bind(includeStatusCount2);

      id = R.id.include_status_count_3;
      View includeStatusCount3 = ViewBindings.findChildViewById(rootView, id);
      if (includeStatusCount3 == null) {
        break missingId;
      }
      LayoutStatusCountBinding binding_includeStatusCount3 = LayoutStatusCountBinding.bind(includeStatusCount3);

      // No lookup is needed for the root, but the cast throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout rootItemShareMatchBottomAttendanceTransportStatus = (ConstraintLayout) rootView;

      id = R.id.text_status_title;
      TextView textStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTitle == null) {
        break missingId;
      }

      return new ItemShareMatchBottomAttendanceTransportStatusBinding((ConstraintLayout) rootView,
          binding_includeStatusCount1, binding_includeStatusCount2, binding_includeStatusCount3,
          rootItemShareMatchBottomAttendanceTransportStatus, textStatusTitle);
    }
    // Example: with all three includes present and text_status_title absent, id equals
    // R.id.text_status_title here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
