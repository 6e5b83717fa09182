package com.priverix.sportlinked.video.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.core.model.Story;
import com.fendavia.lifeshare.core.services.ImageService;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import io.reactivex.Observable;

/**
 * One story row of a video channel: its title, how many clips it holds, and its cover image from
 * the video platform.
 */
public class VideoStoryViewModel {
    public final String title;
    private final Story story;
    /**
     * Held for the string lookup in getClips, for as long as this model lives.
     */
    private final Context context;

    public VideoStoryViewModel(Story story, Context context) {
        this.title = story.title;
        this.story = story;
        this.context = context;
    }

    public String getClips() {
        // The clip count is the format argument of video_clips.
        return context.getString(R.string.video_clips, story.fragmentCount);
    }

    // A story of a single clip needs no count.
    public int getClipsVisibility() {
        // A fragmentCount of 0 hides the count as well.
        return story.fragmentCount > 1 ? View.VISIBLE : View.GONE;
    }

    /**
     * A story without a cover image loads nothing and keeps the thumbnail as it is.
     */
    public ImageViewModel getImageViewModel() {
        // The cover id is read once, when the image view model is made.
        String imageId = story.coverImageId;
        return new ImageViewModel() {
            @Override
            public boolean isScrolling() {
                return false;
            }

            @Override
            public Bitmap getDefaultImage(Context context) {
                return null;
            }

            @Override
            public Observable<Bitmap> getImageTask(Context context, boolean scrolling) {
                return imageId == null ? Observable.empty() : LifeshareSDK.service(ImageService.class).image(imageId).toObservable();
            }

            @Override
            public boolean shortCircuitEnabled() {
                return true;
            }

            @Override
            public Observable<Bitmap> getViewModel(Context context) {
                // The same load as getImageTask when not scrolling.
                return getImageTask(context, false);
            }

            @Override
            public Object getTag() {
                // The cover id is the tag; it is null for a story without a cover.
                return imageId;
            }
        };
    }
}
