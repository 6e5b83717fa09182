/*
 * Program list item for an official blackout day. The constructor sets a click action that opens
 * the blackout edit screen. It shows the viewed person's first name as function label only when
 * the perspective is not the user's own. The item text comes from the union info, then the info,
 * then a default string.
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
import com.priverix.sportlinked.official.OfficialBlackOutEditFragment;
import com.priverix.sportlinked.official.logic.OfficialBlackOutDay;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public class ProgramItemBlackOutDayViewModel extends ProgramItemViewModel {

	@Nullable
	public String function;
	@NonNull
	public int functionVisibility;
	@Nullable
	public String text;

	public ProgramItemBlackOutDayViewModel(@NonNull Context context, @NonNull UserProgram.ProgramItemOfficialBlackOutDay programItemBlackOutDay, UserChildPerspective perspective) {
		super(programItemBlackOutDay);
		onClickListener = view -> openEditFragment(programItemBlackOutDay, perspective, context, view);

		if (!perspective.isUser()) {
			this.function = perspective.getPerson().getFirstName(true);
		}
		// A user's own perspective leaves function null, which TextUtils.isEmpty treats as empty,
		// so the label is hidden.
		functionVisibility = TextUtils.isEmpty(function) ? View.GONE : View.VISIBLE;
		// Example: an empty unionInfo and a non-empty info show info, and both empty show
		// default_official_blackout.
		text = !TextUtils.isEmpty(programItemBlackOutDay.officialBlackOutDay.unionInfo) ? programItemBlackOutDay.officialBlackOutDay.unionInfo :
                (!TextUtils.isEmpty(programItemBlackOutDay.officialBlackOutDay.info) ? programItemBlackOutDay.officialBlackOutDay.info : context.getString(R.string.default_official_blackout));
	}

	/**
	 * Passes the blackout day and perspective together in one argument bundle. The context must be
	 * a NavigationActivity whose content_frame fragment is a BaseFragment, or the casts throw
	 * ClassCastException.
	 */
	public static void openEditFragment(UserProgram.ProgramItemOfficialBlackOutDay programItemBlackOutDay, UserChildPerspective perspective, Context context, View view) {
		Fragment fragment = new OfficialBlackOutEditFragment();
		Bundle args = new Bundle();
		args.putAll(ArgsUtil.asBundle(programItemBlackOutDay.officialBlackOutDay, OfficialBlackOutDay.class));
		args.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));
		fragment.setArguments(args);
		((BaseFragment) ((NavigationActivity) context).getSupportFragmentManager().findFragmentById(R.id.content_frame)).openFragment(fragment);
	}
}
