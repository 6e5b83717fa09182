/*
 * Opens the modal video player for a story. openPlayer requests the story's playlist and the
 * channel's domain and combines the two results. On the main thread it then starts
 * ModalVideoPlayerActivity with the playlist and the domain's player config, or it logs the error.
 * The returned Disposable belongs to the caller, who can dispose it to drop the pending requests.
 */
package com.fendavia.lifeshare.core.services

import android.content.Context
import android.content.Intent
import android.util.Log
import com.fendavia.lifeshare.LifeshareSDK
import com.fendavia.lifeshare.core.model.Domain
import com.fendavia.lifeshare.core.model.helpers.Resource
import com.fendavia.lifeshare.player.ModalVideoPlayerActivity
import com.fendavia.lifeshare.player.model.Playlist
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class StoryServiceHelper {

    companion object {

        /**
         * Unchecked cast: a Resource holding anything but a Domain throws ClassCastException,
         * which inside map reaches openPlayer's error consumer.
         */
        fun domainOf(resource: Resource<*>): Domain {
            return resource.resource as Domain
        }

        fun playlistOf(playlist: Resource<*>): Playlist {
            return playlist.resource as Playlist
        }

        fun startPlayer(context: Context, playlistDomain: Pair<Serializable, Domain>) {

            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, such as the
            // application context.
            context.startActivity(
                Intent(context, ModalVideoPlayerActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("playlist", playlistDomain.first)
                .putExtra("config", playlistDomain.second.playerConfig))
        }

        fun logPlaylistError(exception: Throwable) {
            Log.i("Main", "Error playlist $exception")
        }

        fun openPlayer(
            context: Context, storyId: String, channelId: String): Disposable {

            val domainSingle: Single<Domain> =
                LifeshareSDK.service(PublisherService::class.java)
                    .domain(channelId, "0.1.0")
                    .map { domainOf(it) }

            val playlistSingle: Single<Playlist> =
                LifeshareSDK.service(StoryService::class.java)
                    .playlist(storyId, "2.0.0")
                    .map { playlistOf(it) }

            // zipWith emits a single pair only when both requests succeed; the first failure from
            // either goes to logPlaylistError and the player is not started.
            return playlistSingle
                .zipWith(domainSingle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ playlistDomainPair: Pair<Serializable, Domain> ->

                    startPlayer(context, playlistDomainPair)
                }, { exception: Throwable ->

                    logPlaylistError(exception)
                })
        }
    }
}
