/*
 * Gives typed access to the views of the auto-planner introduction layout: an image, a text view,
 * a table of three message rows that each hold text and an icon, and two included buttons wrapped
 * in their own bindings. inflate builds R.layout.fragment_auto_planner_introduction without
 * attaching it and passes the root to bind, which can also be used on an existing tree of that
 * layout. bind resolves every ID in a fixed order and throws at the first one missing, so a
 * returned instance never holds a null field. The fields are final and all point into the tree
 * returned by getRoot.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class FragmentAutoPlannerIntroductionBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; bind casts the root it is given to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a separate view from the root itself.
   */
  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView autoPlannerIntroductionImage;

  @NonNull
  public final TableLayout layoutInfoMessage;

  @NonNull
  public final TextView infoMessage1;

  /**
   * The only message icon typed as CircleImageView; a view of another type under this ID makes
   * bind fail with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CircleImageView infoMessage1ImageView;

  @NonNull
  public final TextView infoMessage2;

  @NonNull
  public final ImageView infoMessage2ImageView;

  @NonNull
  public final TextView infoMessage3;

  @NonNull
  public final ImageView infoMessage3ImageView;

  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  /**
   * The two buttons come from different included layouts and so have different binding types,
   * which stops their constructor arguments from being swapped silently.
   */
  @NonNull
  public final GreyButtonLayoutCenterTextBinding includeButtonCancel;

  @NonNull
  public final AppthemeButtonLayoutCenterTextBinding includeButtonSetupNow;

  /**
   * Several parameters share a type, such as four TextViews and three TableRows, so swapped
   * arguments compile but bind the wrong views; bind passes them in this declared order.
   */
  public FragmentAutoPlannerIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoPlannerIntroductionImage,
      @NonNull GreyButtonLayoutCenterTextBinding includeButtonCancel,
      @NonNull AppthemeButtonLayoutCenterTextBinding includeButtonSetupNow,
      @NonNull TextView infoMessage1, @NonNull CircleImageView infoMessage1ImageView,
      @NonNull TextView infoMessage2, @NonNull ImageView infoMessage2ImageView,
      @NonNull TextView infoMessage3, @NonNull ImageView infoMessage3ImageView,
      @NonNull LinearLayout layoutButtons, @NonNull TableLayout layoutInfoMessage,
      @NonNull TableRow row1, @NonNull TableRow row2, @NonNull TableRow row3,
      @NonNull ScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layoutButtons = layoutButtons;
    this.scrollView = scrollView;
    this.textView = textView;
    this.autoPlannerIntroductionImage = autoPlannerIntroductionImage;
    this.layoutInfoMessage = layoutInfoMessage;
    this.infoMessage1 = infoMessage1;
    this.infoMessage1ImageView = infoMessage1ImageView;
    this.infoMessage2 = infoMessage2;
    this.infoMessage2ImageView = infoMessage2ImageView;
    this.infoMessage3 = infoMessage3;
    this.infoMessage3ImageView = infoMessage3ImageView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.includeButtonCancel = includeButtonCancel;
    this.includeButtonSetupNow = includeButtonSetupNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlannerIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlannerIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind rather than the
    // parent; the parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_auto_planner_introduction, parent, false);
    if (attachToParent) {
      // Done after inflation; with attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlannerIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed check breaks to the error path with id naming the view not
    // found, so later IDs are not looked up.
    missingId: {
      id = R.id.autoPlannerIntroductionImage;
      ImageView autoPlannerIntroductionImage = ViewBindings.findChildViewById(rootView, id);
      if (autoPlannerIntroductionImage == null) {
        break missingId;
      }

      id = R.id.includeButtonCancel;
      View includeButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonCancel == null) {
        break missingId;
      }
      // Wraps the include's root; the cancel button's inner views are reached through this nested
      // binding.
      GreyButtonLayoutCenterTextBinding binding_includeButtonCancel = GreyButtonLayoutCenterTextBinding.bind(includeButtonCancel);

      id = R.id.includeButtonSetupNow;
      View includeButtonSetupNow = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonSetupNow == null) {
        break missingId;
      }
      // If includeButtonSetupNow had been absent, id would already hold
      // R.id.includeButtonSetupNow, and the message views below would not be checked.
      AppthemeButtonLayoutCenterTextBinding binding_includeButtonSetupNow = AppthemeButtonLayoutCenterTextBinding.bind(includeButtonSetupNow);

      id = R.id.infoMessage1;
      TextView infoMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage1 == null) {
        break missingId;
      }

      id = R.id.infoMessage1ImageView;
      CircleImageView infoMessage1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage1ImageView == null) {
        break missingId;
      }

      id = R.id.infoMessage2;
      TextView infoMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage2 == null) {
        break missingId;
      }

      id = R.id.infoMessage2ImageView;
      ImageView infoMessage2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage2ImageView == null) {
        break missingId;
      }

      id = R.id.infoMessage3;
      TextView infoMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage3 == null) {
        break missingId;
      }

      id = R.id.infoMessage3ImageView;
      ImageView infoMessage3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage3ImageView == null) {
        break missingId;
      }

      // The lookup searches the root's descendants, so layoutButtons must be a child element and
      // cannot be the root itself.
      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutInfoMessage;
      TableLayout layoutInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMessage == null) {
        break missingId;
      }

      id = R.id.row1;
      TableRow row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different top element throws ClassCastException.
      return new FragmentAutoPlannerIntroductionBinding((LinearLayout) rootView,
          autoPlannerIntroductionImage, binding_includeButtonCancel, binding_includeButtonSetupNow,
          infoMessage1, infoMessage1ImageView, infoMessage2, infoMessage2ImageView, infoMessage3,
          infoMessage3ImageView, layoutButtons, layoutInfoMessage, row1, row2, row3, scrollView,
          textView);
    }
    // Resolves the stored ID to a name such as com.priverix.sportlinked:id/scrollView, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
