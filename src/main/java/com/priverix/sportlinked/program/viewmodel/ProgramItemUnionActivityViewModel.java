/*
 * Row view model for a union activity: the activity name, a function label that says whether the
 * person manages or takes part, and a click listener that opens the activity details. For a
 * non-user perspective, the person's first name is appended to the label.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.union.activity.UnionActivityDetailsFragment;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public class ProgramItemUnionActivityViewModel extends ProgramItemViewModel {
	@Nullable
	public String text;
	@Nullable
	public String function;
	@NonNull
	public int functionVisibility;

	public ProgramItemUnionActivityViewModel(@NonNull Context context, @NonNull UserProgram.ProgramItemUnionActivity programItemUnionActivity, UserChildPerspective perspective) {
		super(programItemUnionActivity);
		this.onClickListener = (v) -> openUnionActivityDetails(programItemUnionActivity, perspective, context, v);

		// Both branches resolve a string resource, so the label holds resource text before any
		// name is appended.
		function = context.getString(programItemUnionActivity.isManager ? R.string.union_activity_manager : R.string.union_activity_participant);
		if (!perspective.isUser()) {
			function = function + " (" + perspective.getPerson().getFirstName(true) + ")";
		}
		// With a non-user perspective the label gains " (firstName)", so only an empty resource
		// string with the user's own perspective would hide it.
		functionVisibility = TextUtils.isEmpty(function) ? View.GONE : View.VISIBLE;

		this.text = programItemUnionActivity.activityName;
	}

	/**
	 * Requires that context is a NavigationActivity and that content_frame holds a BaseFragment.
	 * The activity item and the perspective go to UnionActivityDetailsFragment as bundle
	 * arguments.
	 */
	public static void openUnionActivityDetails(@NonNull final UserProgram.ProgramItemUnionActivity programItem, final UserChildPerspective perspective, @NonNull final Context context, final View v) {
		Fragment fragment = new UnionActivityDetailsFragment();
		Bundle args = new Bundle();
		args.putAll(ArgsUtil.asBundle(programItem, UserProgram.ProgramItemUnionActivity.class));
		args.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));

		fragment.setArguments(args);

		Fragment currentFragment = ((NavigationActivity) context)
			.getSupportFragmentManager()
			.findFragmentById(R.id.content_frame);
		((BaseFragment) currentFragment).openFragment(fragment);
	}
}
