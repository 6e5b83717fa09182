/*
 * Shows a club's video channels as sections of stories. On refresh it browses the club's channels,
 * fetches the stories for each channel in turn, and stores the channel and story pairs in
 * channelStories before asking for a UI update. getVideoChannelSections then turns that stored
 * list into sections. The club comes from the parent fragment's ViewModel, and the network fetch
 * only runs while channelStories is empty.
 */
package com.priverix.sportlinked.club

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.fendavia.lifeshare.core.model.Channel
import com.fendavia.lifeshare.core.model.Story
import com.fendavia.lifeshare.core.model.helpers.Page
import com.fendavia.lifeshare.core.model.helpers.Resource
import com.priverix.sportlinked.club.logic.Club
import com.priverix.sportlinked.networking.BaseObserver
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.video.BaseVideoFragment

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.logging.Level

class ClubVideoFragment : BaseVideoFragment() {

    private var club: Club? = null
    /**
     * Each channel is paired with its fetched stories, in the order the channels were browsed;
     * empty until the first successful load.
     */
    private var channelStories: List<Pair<Channel, List<Story>>> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.onViewCreated, so club is already assigned when the base class's view
        // setup runs.
        club = ViewModelProvider(requireParentFragment()).get(ClubFragmentViewModel::class.java).club
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds one section per channel, titled with the channel name, and pairs every story with its
     * channel.
     */
    override fun getVideoChannelSections(): List<AdapterSection<Pair<Channel, Story>>> =
        channelStories.map { (channel, stories) ->
            AdapterSection(channel.name, stories.map { channel to it })
        }

    /**
     * Emits each channel in the page's items one by one, turning the single page into a stream.
     */
    private fun Single<Resource<Page<Channel>>>.flattenToItems() =
        flatMapObservable { pageResource -> Observable.fromIterable(pageResource.resource.items) }

    // Loads at most 100 stories per channel; a failing channel yields an empty story list.
    private fun Observable<Channel>.loadStories() = concatMap { channel: Channel ->
        videoService.channelStories(
            "/${channel.id}", 0, if (channel.storiesCount.toInt() <= 100) channel.storiesCount.toInt() else 100
        ).map { stories -> channel to stories.resource.items }
            .onErrorReturnItem(channel to emptyList())
            .toObservable()
    }

    override fun refreshImpl(useCache: Boolean, activity: Activity) {
        // If a load returned no channels, or failed, the list stays empty, so the next refresh
        // fetches again.
        if (channelStories.isEmpty()) {
            club?.let { club ->
                videoService.browse(club.clubId, 0, 3)
                    .flattenToItems()
                    .loadStories()
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(autoDisposeConverter())
                    .subscribe(object : BaseObserver<List<Pair<Channel, List<Story>>>>() {
                        override fun getContextForObserver(): Context = requireContext()

                        override fun onBeforeCallback() = doneRefreshing()

                        // Only logs the error; channelStories is left unchanged.
                        override fun onError(error: Throwable) = LOGGER.log(Level.SEVERE, "LOADING VIDEO FAILED", error)

                        override fun onDone(result: List<Pair<Channel, List<Story>>>) {
                            this@ClubVideoFragment.channelStories = result
                            updateUI()
                        }
                    })
            }
        } else {
            // Redraws from the stored pairs without any network request.
            updateUI()
            doneRefreshing()
        }
    }

}
