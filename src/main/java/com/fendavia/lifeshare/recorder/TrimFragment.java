/*
 * Lets the user set the start, end and event marker of a clip on a TrimSeekBar within the parent
 * RecordFragment's trim window. Positions come from the parent's annotation data in seconds of
 * available video, are turned into milliseconds from the window's start for the bar, and are
 * turned back into absolute seconds each time they reach the parent through updateTrimPositions. A
 * local broadcast moves the playback head while a preview plays; its receiver is registered in
 * onViewCreated and unregistered in onDestroy.
 */
package com.fendavia.lifeshare.recorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.recorder.trimmer.TimeLineView;
import com.fendavia.lifeshare.recorder.trimmer.TrimSeekBar;

public class TrimFragment extends Fragment {

    public BroadcastReceiver playbackProgressReceiver;
    public TrimSeekBar seekBar;

    public TrimFragment() {
        // Required empty public constructor
    }

    public static TrimFragment newInstance() {
        return new TrimFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trimmer, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onViewCreated, so the receiver stops
        // updating the seek bar once the fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(playbackProgressReceiver);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle b) {
        super.onViewCreated(view, b);
        RecordFragment.MediaSourceWithLength mediaSourceWithLength = ((RecordFragment) getParentFragment()).mediaSourceWithLength;
        AnnotationData currentAnnotationData = ((RecordFragment) getParentFragment()).currentAnnotationData;

        ((TimeLineView) view.findViewById(R.id.timeline)).setVideo(mediaSourceWithLength);

        final long trimTotalLength = (long) (mediaSourceWithLength.getTrimWindowSeconds() * 1000);
        final double trimStartSeconds = mediaSourceWithLength.getTrimWindowStartInAvailableVideoSeconds();

        seekBar = view.findViewById(R.id.trim_seekbar);
        // Worked example: a window starting at 100 s and 60 s long, an event at 130 s, 5 s before
        // and 10 s after give a bar max of 60000 and handles at 25000, 30000 and 40000 ms.
        double markerInTrimSeconds = currentAnnotationData.eventTimeInAvailableVideoSeconds - trimStartSeconds;
        long lowerBoundMS = (long) ((markerInTrimSeconds - currentAnnotationData.preEventDurationSeconds) * 1000);
        long middleMS = (long) (markerInTrimSeconds * 1000);
        long upperBoundMS = (long) ((markerInTrimSeconds + currentAnnotationData.postEventDurationSeconds) * 1000);

        if (((RecordFragment) getParentFragment()).currentAnnotationData.images.size() > 0) {
            seekBar.setEventImage(((RecordFragment) getParentFragment()).currentAnnotationData.images.get(0));
        }

        seekBar.setMax((int) trimTotalLength);
        seekBar.setStartProgress((int) (lowerBoundMS));
        seekBar.setEndProgress((int) (upperBoundMS));
        seekBar.setPlaybackProgress((int) (lowerBoundMS));
        // After the marker is set, the initial positions are reported once, before any drag, so
        // the parent starts with 125, 130 and 140 s in the example above.
        seekBar.setMarkerProgress((int) (middleMS));
        ((RecordFragment) getParentFragment()).updateTrimPositions(TrimSeekBar.TrimPosition.Marker,(lowerBoundMS) / 1000f + trimStartSeconds, middleMS / 1000f + trimStartSeconds, (upperBoundMS) / 1000f + trimStartSeconds);

        // Only the trim variant of onProgressChanged does anything; the plain SeekBar callbacks
        // are left empty.
        seekBar.setOnSeekBarChangeListener(new TrimSeekBar.OnTrimSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(TrimSeekBar.TrimPosition position, int lowerBoundMS, int middleMS, int upperBoundMS) {
                ((RecordFragment) getParentFragment()).updateTrimPositions(position, lowerBoundMS / 1000.0 + trimStartSeconds, middleMS / 1000.0 + trimStartSeconds, upperBoundMS / 1000.0 + trimStartSeconds);
            }
        });

        playbackProgressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast progress is taken as an offset from the start handle; a missing
                // extra counts as 0 and puts the playhead on the start handle.
                seekBar.setPlaybackProgress(seekBar.getStartProgress() + (int) intent.getLongExtra("PLAYBACK_PROGRESS", 0));
            }
        };

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(playbackProgressReceiver, new IntentFilter("PLAYBACK_PROGRESS"));
    }
}
