/*
 * Gives typed access to the fragment_match_details_team_manager layout, whose root is a
 * NestedScrollView rather than a ConstraintLayout. Apart from a header text, the views come in
 * four parallel sets suffixed Attendance, Share, Time and Transport. Each set has a
 * ConstraintLayout, two TextViews, two ImageViews and a LinearLayout. inflate builds the tree and
 * calls bind, which resolves all twenty-five children by id before calling the constructor, so an
 * instance exists only when every view was found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchDetailsTeamManagerBinding implements ViewBinding {
  /**
   * This field is typed as NestedScrollView, so getRoot returns that type; the layout's root must
   * be one, or the cast in bind fails.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cLayoutAttendance;

  @NonNull
  public final ConstraintLayout cLayoutShare;

  @NonNull
  public final ConstraintLayout cLayoutTime;

  @NonNull
  public final ConstraintLayout cLayoutTransport;

  @NonNull
  public final TextView firstNameAttendance;

  @NonNull
  public final TextView firstNameShare;

  @NonNull
  public final TextView firstNameTime;

  @NonNull
  public final TextView firstNameTransport;

  @NonNull
  public final TextView functionAttendance;

  @NonNull
  public final TextView functionShare;

  @NonNull
  public final TextView functionTime;

  @NonNull
  public final TextView functionTransport;

  @NonNull
  public final AppCompatTextView header;

  /**
   * imageView* and imageViewMore* are separate views in each set, both plain ImageViews, so the
   * compiler cannot catch a mix-up between their fields.
   */
  @NonNull
  public final ImageView imageViewAttendance;

  @NonNull
  public final ImageView imageViewMoreAttendance;

  @NonNull
  public final ImageView imageViewMoreShare;

  @NonNull
  public final ImageView imageViewMoreTime;

  @NonNull
  public final ImageView imageViewMoreTransport;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final ImageView imageViewTransport;

  @NonNull
  public final LinearLayout nameRowAttendance;

  @NonNull
  public final LinearLayout nameRowTime;

  @NonNull
  public final LinearLayout nameRowTransport;

  /**
   * The layout id is name_Share, unlike the name_row_ ids of the other three sets, so this field
   * is nameShare rather than nameRowShare.
   */
  @NonNull
  public final LinearLayout nameShare;

  /**
   * Takes all views positionally. The eight TextViews and eight ImageViews share types, so
   * reordering these parameters without matching the call in bind still compiles but wires views
   * to the wrong fields. No argument is null-checked here; the non-null guarantee comes from bind.
   */
  public FragmentMatchDetailsTeamManagerBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cLayoutAttendance, @NonNull ConstraintLayout cLayoutShare,
      @NonNull ConstraintLayout cLayoutTime, @NonNull ConstraintLayout cLayoutTransport,
      @NonNull TextView firstNameAttendance, @NonNull TextView firstNameShare,
      @NonNull TextView firstNameTime, @NonNull TextView firstNameTransport,
      @NonNull TextView functionAttendance, @NonNull TextView functionShare,
      @NonNull TextView functionTime, @NonNull TextView functionTransport,
      @NonNull AppCompatTextView header, @NonNull ImageView imageViewAttendance,
      @NonNull ImageView imageViewMoreAttendance, @NonNull ImageView imageViewMoreShare,
      @NonNull ImageView imageViewMoreTime, @NonNull ImageView imageViewMoreTransport,
      @NonNull ImageView imageViewShare, @NonNull ImageView imageViewTime,
      @NonNull ImageView imageViewTransport, @NonNull LinearLayout nameRowAttendance,
      @NonNull LinearLayout nameRowTime, @NonNull LinearLayout nameRowTransport,
      @NonNull LinearLayout nameShare) {
    this.rootView = rootView;
    this.cLayoutAttendance = cLayoutAttendance;
    this.cLayoutShare = cLayoutShare;
    this.cLayoutTime = cLayoutTime;
    this.cLayoutTransport = cLayoutTransport;
    this.firstNameAttendance = firstNameAttendance;
    this.firstNameShare = firstNameShare;
    this.firstNameTime = firstNameTime;
    this.firstNameTransport = firstNameTransport;
    this.functionAttendance = functionAttendance;
    this.functionShare = functionShare;
    this.functionTime = functionTime;
    this.functionTransport = functionTransport;
    this.header = header;
    this.imageViewAttendance = imageViewAttendance;
    this.imageViewMoreAttendance = imageViewMoreAttendance;
    this.imageViewMoreShare = imageViewMoreShare;
    this.imageViewMoreTime = imageViewMoreTime;
    this.imageViewMoreTransport = imageViewMoreTransport;
    this.imageViewShare = imageViewShare;
    this.imageViewTime = imageViewTime;
    this.imageViewTransport = imageViewTransport;
    this.nameRowAttendance = nameRowAttendance;
    this.nameRowTime = nameRowTime;
    this.nameRowTransport = nameRowTransport;
    this.nameShare = nameShare;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, which Java
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than parent, and parent contributes only
    // layout params. The root is attached afterwards when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_details_team_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException rather than returning null, naming the first view it could not
   * find.
   */
  @NonNull
  public static FragmentMatchDetailsTeamManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the success path: each of the twenty-five steps sets id, looks the
    // view up under rootView and breaks out on null. Because id is written just before each
    // lookup, the error path after the block always reports the first missing id. Lookups run from
    // cLayoutAttendance down to name_Share, so if both first_name_Time and header were absent,
    // first_name_Time is reported.
    missingId: {
      id = R.id.cLayoutAttendance;
      ConstraintLayout cLayoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutAttendance == null) {
        break missingId;
      }

      id = R.id.cLayoutShare;
      ConstraintLayout cLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutShare == null) {
        break missingId;
      }

      id = R.id.cLayoutTime;
      ConstraintLayout cLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTime == null) {
        break missingId;
      }

      id = R.id.cLayoutTransport;
      ConstraintLayout cLayoutTransport = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTransport == null) {
        break missingId;
      }

      // The first_name_ and function_ ids keep their mixed-case suffix while the Java fields drop
      // the underscores; renaming an id in the layout changes the R.id constant used here.
      id = R.id.first_name_Attendance;
      TextView firstNameAttendance = ViewBindings.findChildViewById(rootView, id);
      if (firstNameAttendance == null) {
        break missingId;
      }

      id = R.id.first_name_Share;
      TextView firstNameShare = ViewBindings.findChildViewById(rootView, id);
      if (firstNameShare == null) {
        break missingId;
      }

      id = R.id.first_name_Time;
      TextView firstNameTime = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTime == null) {
        break missingId;
      }

      id = R.id.first_name_Transport;
      TextView firstNameTransport = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTransport == null) {
        break missingId;
      }

      id = R.id.function_Attendance;
      TextView functionAttendance = ViewBindings.findChildViewById(rootView, id);
      if (functionAttendance == null) {
        break missingId;
      }

      id = R.id.function_Share;
      TextView functionShare = ViewBindings.findChildViewById(rootView, id);
      if (functionShare == null) {
        break missingId;
      }

      id = R.id.function_Time;
      TextView functionTime = ViewBindings.findChildViewById(rootView, id);
      if (functionTime == null) {
        break missingId;
      }

      id = R.id.function_Transport;
      TextView functionTransport = ViewBindings.findChildViewById(rootView, id);
      if (functionTransport == null) {
        break missingId;
      }

      // header is the only AppCompatTextView. findChildViewById is generic, so the declared type
      // here decides the cast, and a view of another class with this id would fail with
      // ClassCastException.
      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageViewAttendance;
      ImageView imageViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttendance == null) {
        break missingId;
      }

      id = R.id.imageViewMore_Attendance;
      ImageView imageViewMoreAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreAttendance == null) {
        break missingId;
      }

      id = R.id.imageViewMore_Share;
      ImageView imageViewMoreShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreShare == null) {
        break missingId;
      }

      id = R.id.imageViewMore_Time;
      ImageView imageViewMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreTime == null) {
        break missingId;
      }

      id = R.id.imageViewMore_Transport;
      ImageView imageViewMoreTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreTransport == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.imageViewTime;
      ImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      id = R.id.imageViewTransport;
      ImageView imageViewTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTransport == null) {
        break missingId;
      }

      id = R.id.name_row_Attendance;
      LinearLayout nameRowAttendance = ViewBindings.findChildViewById(rootView, id);
      if (nameRowAttendance == null) {
        break missingId;
      }

      id = R.id.name_row_Time;
      LinearLayout nameRowTime = ViewBindings.findChildViewById(rootView, id);
      if (nameRowTime == null) {
        break missingId;
      }

      id = R.id.name_row_Transport;
      LinearLayout nameRowTransport = ViewBindings.findChildViewById(rootView, id);
      if (nameRowTransport == null) {
        break missingId;
      }

      id = R.id.name_Share;
      LinearLayout nameShare = ViewBindings.findChildViewById(rootView, id);
      if (nameShare == null) {
        break missingId;
      }

      // Reaching this line means all twenty-five lookups succeeded. The arguments must follow the
      // constructor's parameter order exactly, and the cast requires the inflated root to be a
      // NestedScrollView.
      return new FragmentMatchDetailsTeamManagerBinding((NestedScrollView) rootView,
          cLayoutAttendance, cLayoutShare, cLayoutTime, cLayoutTransport, firstNameAttendance,
          firstNameShare, firstNameTime, firstNameTransport, functionAttendance, functionShare,
          functionTime, functionTransport, header, imageViewAttendance, imageViewMoreAttendance,
          imageViewMoreShare, imageViewMoreTime, imageViewMoreTransport, imageViewShare,
          imageViewTime, imageViewTransport, nameRowAttendance, nameRowTime, nameRowTransport,
          nameShare);
    }
    // This line is reached only through a break. getResourceName turns the stored id into its
    // package:type/name string, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
