/*
 * Binds the my_team_tasks_popup_header layout: a header image, title and subtitle text views, and
 * the LinearLayout root, which is exposed twice as rootView and rootHeaderContainer. Both inflate
 * overloads end in bind, which resolves the three children in order and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class MyTeamTasksPopupHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageHeader;

  /**
   * Holds the same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final LinearLayout rootHeaderContainer;

  @NonNull
  public final TextView textHeaderSubTitle;

  @NonNull
  public final TextView textHeaderTitle;

  public MyTeamTasksPopupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHeader, @NonNull LinearLayout rootHeaderContainer,
      @NonNull TextView textHeaderSubTitle, @NonNull TextView textHeaderTitle) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.rootHeaderContainer = rootHeaderContainer;
    this.textHeaderSubTitle = textHeaderSubTitle;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamTasksPopupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamTasksPopupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_team_tasks_popup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamTasksPopupHeaderBinding bind(@NonNull View rootView) {
    // Assigned only on the paths that break out of missingId, which is all the code after the
    // block needs, since the success path returns from inside it.
    int id;
    missingId: {
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, R.id.image_header);
      if (imageHeader == null) {
        id = R.id.image_header;
        break missingId;
      }
      // The cast runs after the image lookup but before the text lookups, so a root that is not a
      // LinearLayout fails with ClassCastException even when the text views are missing.
      LinearLayout rootHeaderContainer = (LinearLayout) rootView;
      TextView textHeaderSubTitle = ViewBindings.findChildViewById(rootView, R.id.text_header_sub_title);
      if (textHeaderSubTitle == null) {
        id = R.id.text_header_sub_title;
        break missingId;
      }
      TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.text_header_title);
      if (textHeaderTitle == null) {
        id = R.id.text_header_title;
        break missingId;
      }
      return new MyTeamTasksPopupHeaderBinding((LinearLayout) rootView, imageHeader,
          rootHeaderContainer, textHeaderSubTitle, textHeaderTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // like the id in the layout file rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
