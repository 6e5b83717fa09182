/*
 * Wraps the barcode capture layout, whose root FrameLayout holds a camera preview, an approved
 * frame and a check-type label. inflate loads the layout and calls bind. bind finds the three
 * children below the root, takes the root itself as topLayout, and builds the instance, or it
 * throws, naming the first id not found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.union.activity.helper.CameraSourcePreview;

public final class FragmentBarcodeCaptureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout approved;

  @NonNull
  public final TextView checkType;

  /**
   * CameraSourcePreview is one of the app's own view classes. The lookup result is cast to it, so
   * another class under R.id.preview throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CameraSourcePreview preview;

  /**
   * Same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout topLayout;

  public FragmentBarcodeCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout approved, @NonNull TextView checkType, @NonNull CameraSourcePreview preview,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.approved = approved;
    this.checkType = checkType;
    this.preview = preview;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. Attaching,
    // when requested, happens separately with parent-based layout params.
    View root = inflater.inflate(R.layout.fragment_barcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeCaptureBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.approved;
      FrameLayout approved = ViewBindings.findChildViewById(rootView, id);
      if (approved == null) {
        break missingId;
      }

      id = R.id.check_type;
      TextView checkType = ViewBindings.findChildViewById(rootView, id);
      if (checkType == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout topLayout = (FrameLayout) rootView;

      return new FragmentBarcodeCaptureBinding((FrameLayout) rootView, approved, checkType, preview,
          topLayout);
    }
    // For example, with only the label absent, the message ends with
    // com.priverix.sportlinked:id/check_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
