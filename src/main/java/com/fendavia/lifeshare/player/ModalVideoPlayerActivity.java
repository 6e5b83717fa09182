/*
 * Hosts the video player fragment full screen and drives the overlay of clip actions shown over
 * it. onCreate gets the playlist in one of three ways: from an Intent extra, from a URL-safe
 * base64 query parameter that may be gzipped, or from saved state. It passes the playlist to
 * VideoPlayerFragment as arguments and registers local broadcast receivers through which the
 * current playlist and clip index arrive. Those receivers store the playlist and videoIndex and
 * call updateClipInfo, which redraws the counts and shows or hides like, unlike, report and
 * delete. Each action reads the item at videoIndex, calls VideoService or opens
 * ReportVideoActivity, and handles the result on the main thread; a delete finishes through
 * DeleteVideoObserver, which edits playlist directly.
 */
package com.fendavia.lifeshare.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.User;
import com.fendavia.lifeshare.core.model.Video;
import com.fendavia.lifeshare.core.model.domain.PlayerConfig;
import com.fendavia.lifeshare.core.model.helpers.Resource;
import com.fendavia.lifeshare.core.services.VideoService;
import com.fendavia.lifeshare.player.model.Playlist;
import com.fendavia.lifeshare.player.model.PlaylistItem;
import com.fendavia.lifeshare.player.model.playlistitem.VideoPlaylistItem;
import com.fendavia.lifeshare.utils.gson.LifeshareGsonFactory;
import com.fendavia.lifeshare.utils.reactive.BaseObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

/**
 * An Activity that hosts the player fragment full screen and shows the actions
 * (like, unlike, report, delete) for the current clip.
 */

public class ModalVideoPlayerActivity extends AppCompatActivity {

    /**
     * Logged-in user, or null; when null the like and unlike buttons get no click handlers, and
     * report and delete stay hidden in updateClipInfo.
     */
    public User user;
    /**
     * Current playlist; clip broadcasts replace it wholesale and DeleteVideoObserver removes items
     * from it in place, so an index taken earlier can point at a different item afterwards.
     */
    public Playlist playlist;
    /**
     * Player configuration handed to the fragment; its reporting part is forwarded to
     * ReportVideoActivity as the config extra.
     */
    public PlayerConfig config;

    /**
     * Zero-based position of the clip now shown, as reported in the last broadcast's videoIndex
     * extra; every action reads the playlist item at this position.
     */
    public int videoIndex;


    public VideoPlayerFragment playerFragment = null;
    /**
     * The first three receivers do the same work: take the playlist and index from the broadcast
     * and refresh the clip info; the two ad receivers only hide or show the action container.
     */
    public BroadcastReceiver newClipReceiver;
    public BroadcastReceiver setPauseGoneReceiver;
    public BroadcastReceiver setPauseVisibleReceiver;
    public BroadcastReceiver setAdGoneReceiver;
    public BroadcastReceiver setAdVisibleReceiver;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stop the playback
        playerFragment.stop();
        // RESULT_OK with an empty Intent marks a normal close, as opposed to the RESULT_CANCELED
        // used when no playlist could be loaded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView adds content, otherwise
        // Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_player);

        // Only a playlist decoded from the URI is marked for validation; one passed as an object
        // or restored from state reaches the fragment with validate set to false.
        Boolean validatePlayList = false;

        if (savedInstanceState == null) {
            if (getIntent().hasExtra("playlist")) {
                // Full playlist object passed
                playlist = (Playlist) getIntent().getSerializableExtra("playlist");
            } else {
                // We've been passed an encoded playlist in our uri
                String playlistData = getIntent().getData().getQueryParameter("playlist");
                // Need to validate the list
                validatePlayList = true;
                // decodePlaylist returns null on any decoding failure, and the null check below
                // turns that into a cancelled close.
                playlist = decodePlaylist(playlistData);
            }
            config = (PlayerConfig) getIntent().getSerializableExtra("config");
            // The user is read from the Intent and written by onSaveInstanceState, so it survives a
            // restore and the like, report and delete actions stay available.
            user = (User) getIntent().getSerializableExtra("user");
        } else {
            // We're being restored
            playlist = (Playlist) savedInstanceState.getSerializable("playlist");
            config = (PlayerConfig) savedInstanceState.getSerializable("config");
            user = (User) savedInstanceState.getSerializable("user");
        }

        // super.onCreate still has to run before finishing, because Android requires every
        // onCreate to call through to the superclass.
        if (playlist == null) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The fragment gets the playlist, the validate flag and the config through its arguments
        // bundle, not from this Activity's Intent.
        Bundle args = new Bundle();
        args.putSerializable("playlist", playlist);
        args.putBoolean("validate", validatePlayList);
        args.putSerializable("config", config);

        playerFragment = VideoPlayerFragment.newInstance();
        playerFragment.setArguments(args);

        // Each clip change carries a fresh playlist and index; videoIndex falls back to 0 when the
        // extra is missing.
        newClipReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                playlist = (Playlist)intent.getSerializableExtra("playlist");
                videoIndex = intent.getIntExtra("videoIndex", 0);
                updateClipInfo();
            }
        };
        setPauseGoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                playlist = (Playlist)intent.getSerializableExtra("playlist");
                videoIndex = intent.getIntExtra("videoIndex", 0);
                updateClipInfo();
            }
        };
        setPauseVisibleReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                playlist = (Playlist)intent.getSerializableExtra("playlist");
                videoIndex = intent.getIntExtra("videoIndex", 0);
                updateClipInfo();
            }
        };
        // AD_GONE and AD_VISIBLE only toggle the action container, so the actions are hidden while
        // an ad is shown and come back after it.
        setAdGoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                findViewById(R.id.video_actions_container).setVisibility(View.VISIBLE);
            }
        };
        setAdVisibleReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                findViewById(R.id.video_actions_container).setVisibility(View.GONE);
            }
        };
        // Registering with LocalBroadcastManager limits these receivers to broadcasts sent inside
        // this app; the five action strings must match the ones the senders use.
        LocalBroadcastManager.getInstance(this).registerReceiver(newClipReceiver,
                new IntentFilter("NEW_CLIP"));
        LocalBroadcastManager.getInstance(this).registerReceiver(setPauseGoneReceiver,
                new IntentFilter("PAUSE_CONTROLS_GONE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(setPauseVisibleReceiver,
                new IntentFilter("PAUSE_CONTROLS_VISIBLE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(setAdGoneReceiver,
                new IntentFilter("AD_GONE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(setAdVisibleReceiver,
                new IntentFilter("AD_VISIBLE"));


        // The superclass setup runs after the receivers are registered; on a restore it re-creates
        // saved fragments, and replace then swaps the new player fragment into the container.
        super.onCreate(savedInstanceState);

        if (playerFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, playerFragment).commit();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the same five receivers that onCreate registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newClipReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(setPauseGoneReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(setPauseVisibleReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(setAdGoneReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(setAdVisibleReceiver);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Handle like/unlike action
        if (user != null) {
            // Click handlers are set again on every resume; like and unlike get none when there is
            // no user.
            findViewById(R.id.like_action).setOnClickListener(this::onLikeClick);
            findViewById(R.id.unlike_action).setOnClickListener(this::onUnlikeClick);
        }

        // Handle report action
        findViewById(R.id.report).setOnClickListener(this::onReportClick);
        // Handle delete action
        findViewById(R.id.delete).setOnClickListener(this::onDeleteClick);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the playlist, config and user so that the restore branch of onCreate can read them
        // back under the same keys.
        outState.putSerializable("playlist", playlist);
        outState.putSerializable("config", config);
        outState.putSerializable("user", user);
        super.onSaveInstanceState(outState);
    }

    public final void confirmDelete() {
        // The index is copied when the dialog opens, so a clip change while the dialog is up does
        // not change which item gets deleted.
        int index = videoIndex;
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle(getString(R.string.player_delete_video_title))
                .setMessage(getString(R.string.player_delete_video_message))
                .setCancelable(true)
                .setNegativeButton(R.string.no_option, null)
                .setPositiveButton(R.string.yes_option, (dialog, which) -> deleteVideo2(index, dialog, which))
                .create()
                .show();
    }

    public final void startReportActivity(Video video) {
        Intent intent = new Intent(this, ReportVideoActivity.class);
        intent.putExtra("video", video);
        // index is sent 1-based and of is the playlist size, which the report screen shows as clip
        // i of n; for example, videoIndex 2 in a 5-item list shows 3 of 5.
        intent.putExtra("index", videoIndex + 1);
        intent.putExtra("config", config.reporting);
        intent.putExtra("of", playlist.items.size());
        startActivity(intent);
    }

    /**
     * Unwraps the video from the service's Resource wrapper; fetchVideo uses it as its map step.
     */
    public static Video extractVideo(Resource<Video> resource) {
        return resource.resource;
    }

    /**
     * Serves as the error consumer in reportCurrentVideo, so a failed fetch opens no report
     * screen.
     */
    public static void handleError(Throwable error) {
        // Errors are ignored
    }

    /**
     * dialog and which are unused and only match the dialog click signature; the item at index
     * must be a VideoPlaylistItem for the cast. The request runs on the io scheduler, and
     * DeleteVideoObserver receives the result on the main thread, where it removes that same index
     * from playlist.
     */
    public final void deleteVideo2(int index, DialogInterface dialog, int which) {
        LifeshareSDK
                .service(VideoService.class)
                .deleteVideo(((VideoPlaylistItem) playlist.items.get(index)).videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteVideoObserver(this, index));
    }

    public final void like2() {
        // The like button is hidden at once so it cannot be tapped again while the request runs;
        // INVISIBLE keeps its space in the layout.
        findViewById(R.id.like_action).setVisibility(View.INVISIBLE);
        // The currently shown video
        VideoPlaylistItem item = (VideoPlaylistItem) playlist.items.get(videoIndex);
        // And "like" that video
        LifeshareSDK
                .service(VideoService.class)
                .like(item.videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Resource<Video>>() {
                    // The item was captured when the request started, so the returned video
                    // updates the liked item even if the shown clip changed in the meantime.
                    @Override
                    public void onDone(Resource<Video> resource) {
                        // Set the count
                        ((TextView) findViewById(R.id.like_count)).setText(String.valueOf(resource.resource.likeCount));
                        // And update the stored video data
                        item.data.update(resource.resource);
                        findViewById(R.id.unlike_action).setVisibility(View.VISIBLE);
                        findViewById(R.id.like_action).setVisibility(View.GONE);
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Shows the like button that was hidden at the start again; onDone hides
                        // it again and shows unlike when the like succeeds.
                        findViewById(R.id.like_action).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return ModalVideoPlayerActivity.this;
                    }
                });
    }

    public final void onUnlikeClick(View v) {
        unlike2();
    }

    public final void onLikeClick(View v) {
        like2();
    }

    public final void onDeleteClick(View v) {
        confirmDelete();
    }

    public final void onReportClick(View v) {
        reportCurrentVideo();
    }

    public final void reportCurrentVideo() {
        // A missing videoId makes the report action do nothing. Otherwise the video is fetched
        // fresh from VideoService before the report screen opens, and a failed fetch goes to
        // handleError.
        String videoId = ((VideoPlaylistItem) playlist.items.get(videoIndex)).videoId;
        if (videoId == null) {
            return;
        }
        fetchVideo(videoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startReportActivity, ModalVideoPlayerActivity::handleError);
    }


    public final Single<Video> fetchVideo(String videoId) {
        // Only subscribeOn is set here, so the request runs on the io scheduler and each caller
        // chooses where to observe the result.
        return LifeshareSDK
                .service(VideoService.class)
                .video(videoId)
                .map(ModalVideoPlayerActivity::extractVideo)
                .subscribeOn(Schedulers.io());
    }

    public final void unlike2() {
        // Mirrors like2: unlike is hidden during the request, and on success the new count is
        // shown, the cached item data is updated and like is shown again.
        findViewById(R.id.unlike_action).setVisibility(View.INVISIBLE);
        VideoPlaylistItem videoPlaylistItem = (VideoPlaylistItem) playlist.items.get(videoIndex);
        LifeshareSDK
                .service(VideoService.class)
                .unlike(videoPlaylistItem.videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Resource<Video>>() {
                    @Override
                    public void onDone(Resource<Video> resource) {
                        ((TextView) findViewById(R.id.like_count)).setText(String.valueOf(resource.resource.likeCount));
                        videoPlaylistItem.data.update(resource.resource);
                        findViewById(R.id.like_action).setVisibility(View.VISIBLE);
                        findViewById(R.id.unlike_action).setVisibility(View.GONE);
                    }

                    @Override
                    public void onBeforeCallback() {
                        findViewById(R.id.unlike_action).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return ModalVideoPlayerActivity.this;
                    }
                });
    }

    public final void updateClipInfo() {
        ((TextView) findViewById(R.id.clips)).setText((videoIndex+1)+"/"+playlist.items.size());
        PlaylistItem item = null;
        try {
            item = playlist.items.get(videoIndex);
        } catch (Exception e) {
            // The index is no longer valid in the playlist; close the player window.
            onBackPressed();
        }
        // Items that are not a VideoPlaylistItem leave every action view as it was.
        if (item instanceof VideoPlaylistItem) {
            VideoPlaylistItem.VideoPlaylistData data = ((VideoPlaylistItem) item).data;
            // With data, the counts are shown and exactly one of like or unlike is visible, chosen
            // by likedByMe; report and delete also need a user. Without data, every count and
            // action is cleared.
            if (data != null) {
                ((TextView) findViewById(R.id.like_count)).setText(String.valueOf(data.likeCount));
                ((TextView) findViewById(R.id.views)).setText(String.valueOf(data.trendingCount));
                findViewById(R.id.views_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.unlike_action).setVisibility(data.likedByMe ? View.VISIBLE : View.GONE);
                findViewById(R.id.like_action).setVisibility(data.likedByMe ? View.GONE : View.VISIBLE);
                findViewById(R.id.report).setVisibility(data.reportable && user != null ? View.VISIBLE : View.GONE);
                findViewById(R.id.delete).setVisibility(data.deletable && user != null ? View.VISIBLE : View.GONE);
            } else {
                ((TextView) findViewById(R.id.views)).setText("");
                ((TextView) findViewById(R.id.like_count)).setText("");
                findViewById(R.id.views_icon).setVisibility(View.GONE);
                findViewById(R.id.unlike_action).setVisibility(View.GONE);
                findViewById(R.id.like_action).setVisibility(View.GONE);
                findViewById(R.id.report).setVisibility(View.GONE);
                findViewById(R.id.delete).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates a gzip byte array 32 bytes at a time into a growing buffer, then turns the whole
     * buffer into text with the platform default charset. The GZIPInputStream constructor reads
     * the header at once and throws ZipException when the bytes are not gzip, and decodePlaylist
     * relies on that.
     */
    public static String decompressToString(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        GZIPInputStream gis = new GZIPInputStream(bis, 32);
        ByteArrayOutputStream string = new ByteArrayOutputStream();
        byte[] data = new byte[32];
        int bytesRead;
        while ((bytesRead = gis.read(data)) != -1) {
            string.write(data, 0, bytesRead);
        }
        gis.close();
        bis.close();
        // Decode once so multi-byte characters are not split between chunks
        return string.toString();
    }

    public static Playlist decodePlaylist(String encodedPlaylist) {
        try {
            // Expects URL-safe base64 without line wraps. Bad base64 and bad JSON both surface as
            // RuntimeException, so every failure path ends in null rather than a throw.
            byte[] data = Base64.decode(encodedPlaylist, Base64.URL_SAFE | Base64.NO_WRAP);
            String playlistString = decompressToString(data);
            return LifeshareGsonFactory.gson().fromJson(playlistString, Playlist.class);
        } catch (ZipException e) {
            // The payload is not gzipped; parse it as plain JSON.
            try {
                // The text is decoded again because data from the try block is out of scope here;
                // the raw bytes are read as text in the platform default charset.
                byte[] data = Base64.decode(encodedPlaylist, Base64.URL_SAFE | Base64.NO_WRAP);
                String playlistString = new String(data);
                return LifeshareGsonFactory.gson().fromJson(playlistString, Playlist.class);
            } catch (RuntimeException parseError) {
                parseError.printStackTrace();
                return null;
            }
        } catch (IOException | RuntimeException e) {
            // Any other read or parse failure falls through and returns null.
            e.printStackTrace();
        }
        return null;
    }


}
