/*
 * Binds a match row: team names with optional highlighting, a function line, time and cancelled
 * markers, both club logos and two earmark indicators. When live data is enabled, it also loads a
 * live score in the background. The pendingLiveTag field and the live container's tag work
 * together. The field holds the tag of the model bound last, so late results for an older model
 * are dropped. The container's tag holds the model whose result was last applied, so binding the
 * same model again starts no new request.
 */
package com.priverix.sportlinked.program.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.program.viewmodel.ProgramItemMatchViewModel;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class ProgramItemMatchViewHolder extends ProgramItemViewHolder<ProgramItemMatchViewModel>
{
    public final boolean hideFunctionContainer;
    public final boolean showEarmark;
    public final ImageViewHolder homeLogoHolder;
    public final ImageViewHolder awayLogoHolder;
    /**
     * Written in fillWith and read in the observer on the main thread; it is compared with the
     * model's tag by reference.
     */
    private Object pendingLiveTag;

    public ProgramItemMatchViewHolder(ViewGroup parent)
    {
        // The defaults are a visible function container and no earmark.
        this(parent, false);
    }

    public ProgramItemMatchViewHolder(ViewGroup parent, boolean hideFunctionContainer)
    {
        this(parent, hideFunctionContainer, false);
    }

    public ProgramItemMatchViewHolder(ViewGroup parent, boolean hideFunctionContainer, boolean showEarmark)
    {
        // The single-argument parent constructor uses the default program layout, which must
        // contain the home, away, logo, earmark and live views looked up below.
        super(parent);

        this.hideFunctionContainer = hideFunctionContainer;
        this.showEarmark = showEarmark;
        homeLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.home_logo));
        awayLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.away_logo));
    }

    /**
     * Wraps an existing view, so the function container is always hidden and earmarks are never
     * shown.
     */
    public ProgramItemMatchViewHolder(View v)
    {
        super(v);
        this.hideFunctionContainer = true;
        this.showEarmark = false;
        homeLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.home_logo));
        awayLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.away_logo));
    }

    @Override
    public void fillWith(ProgramItemMatchViewModel data)
    {
        super.fillWith(data);

        // Decided per holder at construction, not taken from the model.
        itemView.findViewById(R.id.function_container).setVisibility(hideFunctionContainer ? View.GONE : View.VISIBLE);

        ((TextView) itemView.findViewById(R.id.home)).setText(data.homeTeamViewModel.teamName);
        ((TextView) itemView.findViewById(R.id.away)).setText(data.awayTeamViewModel.teamName);

        Util.highlight(data.highlightHome, (TextView) itemView.findViewById(R.id.home), itemView.getContext().getResources());
        Util.highlight(data.highlightAway, (TextView) itemView.findViewById(R.id.away), itemView.getContext().getResources());

        TextView functionText = itemView.findViewById(R.id.function);
        View functionSeparator = itemView.findViewById(R.id.function_separator);

        // A null or empty function hides the text and its separator together, so no separator is
        // left standing alone.
        if ( data.function == null || data.function.isEmpty() )
        {
            functionText.setVisibility( View.GONE );
            functionSeparator.setVisibility( View.GONE );
        } else {
            functionText.setText(data.function);
            functionText.setVisibility( View.VISIBLE );
            functionSeparator.setVisibility( View.VISIBLE );
        }

        itemView.findViewById(R.id.time).setVisibility(data.timeVisibility);
        itemView.findViewById(R.id.cancelled).setVisibility(data.canceledVisibility);

        homeLogoHolder.fillWith(data.homeTeamViewModel.clubLogoViewModel);
        awayLogoHolder.fillWith(data.awayTeamViewModel.clubLogoViewModel);

        // EARMARK ICON
        View viewIncludeEarmarkIcon = itemView.findViewById(R.id.include_earmark_icon_view);
        // The icon shows only when all three flags hold: the holder's showEarmark and the model's
        // showEarMarkView and showEarmarkIconView. A holder built without showEarmark hides it
        // whatever the model says.
        viewIncludeEarmarkIcon.setVisibility(showEarmark && data.showEarMarkView && data.showEarmarkIconView ? View.VISIBLE : View.GONE);
        ImageView includeEarmarkIconView = viewIncludeEarmarkIcon.findViewById(R.id.image_earmark_icon);
        // A null bitmap leaves the previous image in place.
        if(data.earmarkTaskIconBitmap != null)
            includeEarmarkIconView.setImageBitmap(data.earmarkTaskIconBitmap);

        // EARMARK NUMBER
        View viewIncludeEarmarkNumber = itemView.findViewById(R.id.include_earmark_number_view);
        viewIncludeEarmarkNumber.setVisibility(showEarmark && data.showEarMarkView && data.showEarmarkNumberView ? View.VISIBLE : View.GONE);
        TextView includeEarmarkNumberTextView = viewIncludeEarmarkNumber.findViewById(R.id.include_earmark_number_text_view);
        // The count is written even when the number view is hidden; a count of 3 becomes the text
        // "3".
        includeEarmarkNumberTextView.setText(String.valueOf(data.earmarkTaskCount));

        if(Config.isLiveEnabled()) {
            View liveScoreContainer = itemView.findViewById(R.id.live_score_container);
            // This is set before the check, so any request still running for an earlier model
            // fails the tag test in onNext.
            pendingLiveTag = data.getTag();
            // This is a reference comparison. The same tag object means this model's result was
            // already applied, so nothing is hidden or fetched again. If both the model's tag and
            // the container's tag are null, no request is made either.
            if (liveScoreContainer.getTag() != data.getTag()) {
                // The old score is hidden and the tag cleared before loading, so another match's
                // score never stays on screen while this one loads.
                liveScoreContainer.setVisibility(View.GONE);
                liveScoreContainer.setTag(null);
                final Context context = itemView.getContext();
                // The live status is produced on an io thread and delivered on the main thread,
                // where the views may be changed.
                data.getViewModel(context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<ProgramItemMatchViewModel.MatchLiveStatusViewModel>() {
                            @Override
                            public void onDone(ProgramItemMatchViewModel.MatchLiveStatusViewModel matchLiveStatusViewModel) {

                            }

                            @Override
                            public Context getContextForObserver() {
                                return context;
                            }

                            @Override
                            public boolean onConditionErrors(JSONObject obj) {
                                return false;
                            }

                            @Override
                            public boolean onOtherError(Throwable throwable) {
                                return false;
                            }

                            @Override
                            public void onNext(ProgramItemMatchViewModel.MatchLiveStatusViewModel matchLiveStatusViewModel) {

                                // A result for a row that is no longer attached to the window is
                                // dropped.
                                if (!itemView.isAttachedToWindow())return;
                                // A row rebound to another match ignores this older result.
                                if (pendingLiveTag != data.getTag()) return;
                                super.onNext(matchLiveStatusViewModel);
                                // With no match data, the container stays hidden, but its tag is
                                // still set below, so rebinding the same model makes no new
                                // request.
                                if (matchLiveStatusViewModel.matchViewModel != null) {

                                    TextView lHomeText = liveScoreContainer.findViewById(R.id.live_home_score);
                                    lHomeText.setText(matchLiveStatusViewModel.matchViewModel.homeScore);

                                    TextView lAwayText = liveScoreContainer.findViewById(R.id.live_away_score);
                                    lAwayText.setText(matchLiveStatusViewModel.matchViewModel.awayScore);

                                    liveScoreContainer.setVisibility(View.VISIBLE);
                                }
                                liveScoreContainer.setTag(data.getTag());
                            }
                        });
            }
        }
    }
}
