package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

/**
 * A view binding class for the layout file 'question_select_option.xml' located in the resources
 * folder. It provides a convenient way to access and interact with the views defined in the
 * layout file.
 */
public final class QuestionSelectOptionBinding implements ViewBinding {
  /**
   * The root view of the layout file
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with the id 'active'
   */
  @NonNull
  public final ImageView active;

  /**
   * The view with the id 'inactive'
   */
  @NonNull
  public final ImageView inactive;

  /**
   * The view with the id 'option_edit_text'
   */
  @NonNull
  public final EditText optionEditText;

  /**
   * The view with the id 'option_text'
   */
  @NonNull
  public final TextView optionText;

  /**
   * All five views are required. active and inactive are both held, so showing one state means
   * toggling their visibility or similar state by the caller.
   */
  public QuestionSelectOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView active,
      @NonNull ImageView inactive, @NonNull EditText optionEditText, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.active = active;
    this.inactive = inactive;
    this.optionEditText = optionEditText;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file and returns a new instance of the QuestionSelectOptionBinding
   * class.
   */
  @NonNull
  public static QuestionSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file on a parent ViewGroup and returns a new instance of the
   * QuestionSelectOptionBinding class.
   */
  @NonNull
  public static QuestionSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually returns this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.question_select_option, parent, false);
    // A null parent combined with true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view and returns a new instance of the QuestionSelectOptionBinding
   * class.
   */
  @NonNull
  public static QuestionSelectOptionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the thrown message names the view that was missing.
    int id;
    missingId: {
      id = R.id.active;
      ImageView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.inactive;
      ImageView inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
        break missingId;
      }

      id = R.id.option_edit_text;
      EditText optionEditText = ViewBindings.findChildViewById(rootView, id);
      if (optionEditText == null) {
        break missingId;
      }

      // optionText is checked last. Its absence is reported only if active, inactive and
      // optionEditText were all found.
      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root type throws ClassCastException
      // after all lookups succeed.
      return new QuestionSelectOptionBinding((LinearLayout) rootView, active, inactive,
          optionEditText, optionText);
    }
    // The message uses the full resource name of the missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
