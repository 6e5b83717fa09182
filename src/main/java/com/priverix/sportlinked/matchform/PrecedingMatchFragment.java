/*
 * Shows the info text of a preceding match and a button that opens that match's result screen.
 * setArguments loads MatchFormInfo from the bundle, and initUIAfterToolbar reads its details, so
 * arguments have to be set before the UI is built.
 */
package com.priverix.sportlinked.matchform;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.MatchResultFragment;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;

public class PrecedingMatchFragment extends BaseToolbarFragment implements MatchFormStyleFragment
{

	public MatchFormInfo matchFormInfo;

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_dwf_preceding_match;
	}

	@Override
	public int getTitle()
	{
		return R.string.preceding_match;
	}

	@Override
	public void initUIAfterToolbar()
	{
		((TextView) findViewById(R.id.info)).setText(matchFormInfo.details.info);

		findViewById(R.id.to_preceding_match).setOnClickListener(this::openPrecedingMatch);
	}

	private void openPrecedingMatch(View v)
	{
		String precedingPublicMatchId = matchFormInfo.details.precedingPublicMatchId;
		// When the details hold no preceding match id, the tap does nothing.
		if (precedingPublicMatchId != null)
		{
			openFragment(MatchResultFragment.newInstance(precedingPublicMatchId, null, null, false));
		}
	}

	@Override
	public void setArguments(Bundle args, boolean updateNeeded)
	{
		super.setArguments(args, updateNeeded);
		matchFormInfo = ArgsUtil.fromArgs(args, MatchFormInfo.class);
	}
}
