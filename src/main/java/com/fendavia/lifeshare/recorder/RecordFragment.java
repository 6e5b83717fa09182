/*
 * Runs a camera recording screen that records without stopping into two alternating MP4 segment
 * files of at most two minutes each. The user can tag an event while recording continues, and a
 * clip around that event is then trimmed and queued for upload. Camera2 callbacks run on a
 * background handler thread that is started in onResume and stopped in onPause, and a one-permit
 * semaphore keeps camera opening and closing apart. Starting a recording or rotating a segment
 * rebuilds the capture session through createPreviewSession, which prepares a new MediaRecorder
 * and output file whenever the recording flag is set. Tag choices walk a tree of tagging steps,
 * and two parallel stacks let the user go back. Finishing places the event on the recorded
 * timeline from wall-clock times, builds a clipped player source, and the upload path cuts the
 * same range out of the segment files on a worker thread.
 */
package com.fendavia.lifeshare.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.domain.TaggingNext;
import com.fendavia.lifeshare.core.model.domain.TaggingOption;
import com.fendavia.lifeshare.player.VideoPlayerFragment;
import com.fendavia.lifeshare.player.model.Playlist;
import com.fendavia.lifeshare.recorder.submission.Submission;
import com.fendavia.lifeshare.recorder.submission.SubmissionManager;
import com.fendavia.lifeshare.recorder.trimmer.TrimSeekBar;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.googlecode.mp4parser.FileDataSourceViaHeapImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

/**
 * Fragment that owns the camera, the recorder, the segment files and the tagging state. Subclasses
 * can change the layout and preview view through getLayoutId and getTextureId, and can react to
 * the onStart and onFinal hook methods.
 */
public class RecordFragment<T extends RecorderContext> extends Fragment {

  /**
   * Bundle key under which setArguments expects the serialized RecorderContext.
   */
  public static final String RECORDER_CONTEXT = "RECORDER_CONTEXT";
  /**
   * Request code passed with the runtime permission request in onCloseClicked and checked again in
   * onRequestPermissionsResult.
   */
  public static final int PERMISSION_REQUEST_CODE = 2203;
  /**
   * Length at which MediaRecorder reports max-duration-reached, which triggers a segment rotation
   * in onRecordingInfo. The seconds form of this value is used in uploadVideo as the length of the
   * earlier segment.
   */
  public static final int MAX_DURATION_MS = 120000;
  public static final int MAX_DURATION_SEC = MAX_DURATION_MS / 1000;
  /**
   * Permissions that must all be granted before openCamera goes past its permission check. Any one
   * missing sends the user to the help card instead.
   */
  public static final String[] REQUIRED_PERMISSIONS = new String[]{
      Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
  };
  /**
   * Maps a display rotation to the orientation hint written into the recording. Only the
   * ROTATION_90 and ROTATION_270 entries are read, for landscape (hint 0) and reverse landscape
   * (hint 180).
   */
  public static final SparseIntArray ORIENTATION_HINTS = new SparseIntArray();


  static {
    ORIENTATION_HINTS.append(Surface.ROTATION_0, 90);
    ORIENTATION_HINTS.append(Surface.ROTATION_90, 0);
    ORIENTATION_HINTS.append(Surface.ROTATION_180, 270);
    ORIENTATION_HINTS.append(Surface.ROTATION_270, 180);
  }

  public RecorderContext recorderContext;
  /**
   * Tagging step whose options the adapter currently lists. It starts as the configured default
   * tags and becomes the recorder context's final step once recording is finished.
   */
  public TaggingNext currentAnnotationStep;
  /**
   * Steps left behind by option clicks. They are pushed and popped together with
   * previousAnnotationData, so both stacks always have the same depth.
   */
  public Stack<TaggingNext> previousAnnotationSteps = new Stack<>();
  public Stack<AnnotationData> previousAnnotationData = new Stack<>();
  public AnnotationData currentAnnotationData = new AnnotationData();
  public VideoPlayerFragment videoPlayerFragment;
  public MediaSourceWithLength mediaSourceWithLength;
  /**
   * Wall-clock time when recording stopped. combineOutputVideoFiles subtracts
   * startAnnotationTimeMillis from it to learn how far back from the end of the video the event
   * lies.
   */
  public long stopTimeMillis = 0;
  public long startAnnotationTimeMillis = 0;

  public TextureView textureView;
  @Nullable
  public SurfaceTexture previewSurfaceTexture;
  @Nullable
  public SurfaceTexture previousPreviewSurfaceTexture;
  /**
   * Created once from the first preview texture and reused by every later capture session.
   */
  @Nullable
  public Surface previewSurface;
  @Nullable
  public OrientationEventListener orientationListener;
  /**
   * Sensor mounting angle read in setupCameraOutputs.
   */
  public int sensorOrientation;

  public String cameraId;
  @Nullable
  public CameraCaptureSession captureSession;
  @Nullable
  public CameraDevice cameraDevice;
  @Nullable
  public Size previewSize;
  public CaptureRequest.Builder captureRequestBuilder;
  @Nullable
  public CaptureRequest captureRequest;
  /**
   * Chooses which of the two segment file names the next recording uses. It flips on each
   * max-duration rotation, and prepareOutputFile also flips it when the chosen name equals the
   * file already in use.
   */
  public boolean isSecondSegment;
  @Nullable
  public MediaRecorder mediaRecorder;
  @Nullable
  public Surface inputSurface;
  /**
   * Segment currently being recorded. previousOutputVideoFile is the segment before it, and it is
   * null until the first rotation.
   */
  protected File outputVideoFile;
  protected File previousOutputVideoFile;
  /**
   * Largest digital zoom times ten, so the integer zoomLevel can step in finer increments toward
   * it.
   */
  public float maxZoom;
  public Rect activeArraySize;
  public Rect scalerCropRegion;
  /**
   * Pinch step counter. It starts at 0, rises by one per pinch-out event while it stays below
   * maxZoom, and falls by one per pinch-in event only while it is above 1.
   */
  public int zoomLevel;
  /**
   * Finger distance seen at the last zoom change, used to tell pinch-out from pinch-in.
   */
  public float pinchDistance;
  public boolean recording = false;

  public int notificationId = 0;

  @Nullable
  public HandlerThread backgroundThread;
  @Nullable
  public Handler backgroundHandler;
  /**
   * One-permit lock. openCamera takes it, one of the device state callbacks gives it back, and
   * closeCamera holds it while it tears the camera down, so a close waits for a pending open to
   * finish.
   */
  public Semaphore cameraLock = new Semaphore(1);


  /**
   * Keeps the highest notificationId received so far. An intent without the extra reads as 0 and
   * changes nothing unless the stored value is still 0.
   */
  public BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getIntExtra("notificationId", 0) >= notificationId) {
        RecordFragment.this.notificationId = intent.getIntExtra("notificationId", 0);
      }
    }
  };
  /**
   * Pinch-to-zoom on the preview. Each multi-touch move event changes zoomLevel by one step and
   * sends a new crop region as the repeating request, and every touch is consumed.
   */
  public View.OnTouchListener touchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (event.getPointerCount() > 1) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        // Movements of less than 5 pixels are ignored, so jitter does not change the zoom.
        // pinchDistance is not updated in that case.
        if (Math.abs(distance - pinchDistance) < 5) {
          return true;
        }
        if (distance > pinchDistance && maxZoom > zoomLevel) {
          zoomLevel++;
        } else if (distance < pinchDistance && zoomLevel > 1) {
          zoomLevel--;
        }
        // Example: with an active array 4000 wide and maxZoom 40, cropW is 100, wDiff is 3900 and
        // the step is 39 pixels. At zoomLevel 10 the offset is 390, so the crop spans 390 to 3610.
        int cropW = (int) (activeArraySize.width() / maxZoom);
        int cropH = (int) (activeArraySize.height() / maxZoom);
        int wDiff = activeArraySize.width() - cropW;
        int hDiff = activeArraySize.height() - cropH;
        int wOffset = (wDiff / 100) * zoomLevel;
        int hOffset = (hDiff / 100) * zoomLevel;
        // Clearing the lowest bit rounds each offset down to an even number, so the crop stays
        // centred by equal margins on both sides.
        int wOffsetEven = wOffset & ~1;
        int hOffsetEven = hOffset & ~1;
        scalerCropRegion =
            new Rect(wOffsetEven, hOffsetEven, activeArraySize.width() - wOffsetEven,
                activeArraySize.height() - hOffsetEven);
        pinchDistance = distance;

        try {
          // The repeating request is replaced right away so the zoom shows at once. The crop
          // region is also stored, because createPreviewSession applies it again to every new
          // session.
          captureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, scalerCropRegion);
          captureSession.setRepeatingRequest(captureRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
          e.printStackTrace();
        }
        return true;
      }
      return true;
    }
  };

  /**
   * Keeps the choices that fit inside maxWidth by maxHeight and match the aspect ratio exactly in
   * integer arithmetic. Of those, it returns the smallest one that is at least width by height, or
   * otherwise the largest smaller one. If nothing matches it falls back to the first choice.
   */
  public static Size chooseVideoSize(Size[] choices, int width, int height, int maxWidth,
      int maxHeight, Size aspectRatio) {
    List<Size> bigEnough = new ArrayList<>();
    List<Size> notBigEnough = new ArrayList<>();
    int w = aspectRatio.getWidth();
    int h = aspectRatio.getHeight();
    for (Size option : choices) {
      if (option.getWidth() <= maxWidth && option.getHeight() <= maxHeight
          && option.getHeight() == option.getWidth() * h / w) {
        if (option.getWidth() >= width && option.getHeight() >= height) {
          bigEnough.add(option);
        } else {
          notBigEnough.add(option);
        }
      }
    }
    if (bigEnough.size() > 0) {
      return Collections.min(bigEnough, new SizeAreaComparator());
    } else if (notBigEnough.size() > 0) {
      return Collections.max(notBigEnough, new SizeAreaComparator());
    } else {
      return choices[0];
    }
  }

  /**
   * Finds the start time of a sync sample (keyframe) near a given time. Going forward it returns
   * the first one strictly after the time. Going backward it returns the last one at or before it,
   * or 0 if the first keyframe is already later. A time past the last keyframe returns that last
   * keyframe in both directions. Example: with keyframes at 0, 2 and 4 s, a time of 3 gives 4
   * forward and 2 backward, and a time of 5 gives 4.
   */
  public static float findSyncSampleTime(Track track, double seconds, boolean forward) {
    float[] syncSampleTimes = new float[track.getSyncSamples().length];
    float prevResult = 0;
    float seconds1 = 0;
    int currentSample = 0;
    for (int i = 0; i < track.getSampleDurations().length; i++) {
      long delta = track.getSampleDurations()[i];

      // binarySearch requires the track's sync sample numbers to be sorted in ascending order. The
      // index it finds is where this keyframe's time is stored.
      if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
        // samples always start with 1 but we start with zero therefore +1
        syncSampleTimes[Arrays.binarySearch(track.getSyncSamples(),
            currentSample + 1)] = seconds1;
      }
      currentSample++;

      // Converts the duration from timescale units into seconds while adding it up, so seconds1 is
      // the start time of the next sample.
      seconds1 += (float) delta / track.getTrackMetaData()
          .getTimescale();
    }
    for (float syncSampleTime : syncSampleTimes) {
      if (syncSampleTime > seconds) {
        if (forward) {
          return syncSampleTime;
        } else {
          return prevResult;
        }
      }
      prevResult = syncSampleTime;
    }
    return syncSampleTimes[syncSampleTimes.length - 1];
  }

  /**
   * Creates the parent folders and the target file if needed, then copies the whole input through
   * file channels. Both channels are closed in the finally block even when the copy throws.
   */
  public static void copyFile(File in, File out) throws IOException {

    if (!out.getParentFile().exists()) {
      out.getParentFile().mkdirs();

    }
    if (!out.exists()) {
      out.createNewFile();
    }


    FileChannel inChannel = null;
    FileChannel outChannel = null;

    try {
      inChannel = new FileInputStream(in).getChannel();
      outChannel = new FileOutputStream(out).getChannel();
      outChannel.transferFrom(inChannel, 0, inChannel.size());
    } finally {
      if (inChannel != null) {
        inChannel.close();
      }
      if (outChannel != null) {
        outChannel.close();
      }
    }

  }

  /**
   * Trimming alone is the append case with no second movie, so the right-hand times are ignored.
   */
  public final void trimMovie(Movie movie, double startTime, double endTime) {
    trimAndAppendMovie(movie, startTime, endTime, null, 0, 0);
  }

  /**
   * Replaces the tracks of movie in place with cropped versions. When secondMovie is given, each
   * cropped track has the same-index track of secondMovie appended, so both movies must list their
   * tracks in the same order. Lombok's SneakyThrows lets checked exceptions from the body
   * propagate without being declared.
   */
  @SneakyThrows
  public final void trimAndAppendMovie(Movie movie, double startTimeLeft, double endTimeLeft,
      Movie secondMovie, double startTimeRight, double endTimeRight) {

    List<Track> tracks = movie.getTracks();
    // The original tracks are detached first so that only the rebuilt tracks remain in the movie
    // afterwards.
    movie.setTracks(new LinkedList<>());

    // Each side gets its own keyframe snapping, and the snapped times are then used for every
    // track of that movie.
    double[] startEndTimes = findSyncTimes(tracks, startTimeLeft, endTimeLeft);

    startTimeLeft = startEndTimes[0];
    endTimeLeft = startEndTimes[1];

    if (secondMovie != null) {
      startEndTimes = findSyncTimes(secondMovie.getTracks(), startTimeRight, endTimeRight);

      startTimeRight = startEndTimes[0];
      endTimeRight = startEndTimes[1];
    }

    for (int i = 0; i < tracks.size(); i++) {
      CroppedTrack croppedLeft = cropTrack(tracks.get(i), startTimeLeft, endTimeLeft);
      AppendTrack appendedTrack;
      if (secondMovie != null) {
        CroppedTrack croppedRight = cropTrack(secondMovie.getTracks().get(i), startTimeRight,
            endTimeRight);
        appendedTrack = new AppendTrack(croppedLeft, croppedRight);
      } else {
        appendedTrack = new AppendTrack(croppedLeft);
      }
      movie.addTrack(appendedTrack);
    }
  }

  /**
   * Widens a time range outward to keyframes: the start moves back and the end moves forward,
   * using the first track that has sync samples (normally the video track). The same times are
   * then used for every track, which keeps audio and video cut at the same points. If no track has
   * sync samples, the times come back unchanged.
   */
  public final double[] findSyncTimes(List<Track> tracks, double startTimeLeft, double endTimeLeft) {
    for (Track track : tracks) {
      if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
        startTimeLeft = RecordFragment.findSyncSampleTime(track, startTimeLeft, false);
        endTimeLeft = RecordFragment.findSyncSampleTime(track, endTimeLeft, true);
        break;
      }
    }
    return new double[]{startTimeLeft, endTimeLeft};
  }

  /**
   * Converts a time range into sample indices by adding up sample durations. startSample becomes
   * the last sample that starts at or before startTime, and endSample becomes the last sample that
   * starts at or before endTime. Example: with samples of 0.5 s, startTime 1.2 gives sample 2
   * (start 1.0) and endTime 2.0 gives sample 4.
   */
  public final CroppedTrack cropTrack(Track track, double startTime, double endTime) {
    long startSample = -1;
    long endSample = -1;

    double prevSampleStartTime = 0;
    double prevSampleStartTimePrev = -1;
    for (int i = 0; i < track.getSampleDurations().length; i++) {
      long delta = track.getSampleDurations()[i];

      long currentSample = i;
      // The check that the start time is rising leaves out zero-duration samples, so a sample that
      // shares its start time with the one before it is never chosen. The first sample always
      // passes because the earlier value starts at -1.
      if (prevSampleStartTime > prevSampleStartTimePrev
          && prevSampleStartTime <= startTime) {
        // current sample is still before the new starttime
        startSample = currentSample;
      }
      if (prevSampleStartTime > prevSampleStartTimePrev
          && prevSampleStartTime <= endTime) {
        // current sample is after the new start time and still before the new endtime
        endSample = currentSample;
      }
      prevSampleStartTimePrev = prevSampleStartTime;
      prevSampleStartTime += (double) (delta)
          / (double) track.getTrackMetaData().getTimescale();
    }
    return new CroppedTrack(track, startSample, endSample);
  }

  /**
   * Sensors that cannot report orientation leave the listener disabled, which keeps the screen in
   * its current landscape mode.
   */
  public void enableOrientationListener() {
    if (orientationListener.canDetectOrientation()) {
      orientationListener.enable();
    }
  }

  /**
   * Opens the camera now if the preview texture already exists. Otherwise surfaceTextureListener
   * opens it with the texture's size once it becomes available.
   */
  public final void openCameraWhenReady() {
    if (textureView.isAvailable()) {
      openCamera(textureView.getWidth(), textureView.getHeight());
    } else {
      textureView.setSurfaceTextureListener(surfaceTextureListener);
    }
  }

  public final TextureView.SurfaceTextureListener surfaceTextureListener =
      new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
          openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width,
            int height) {

        }

        // Returning false means the TextureView does not release the texture itself when it is
        // destroyed.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
          return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
      };

  /**
   * Used as the cancel action of the permissions dialog: without the permissions the host activity
   * is closed.
   */
  public final void onNegativePermissionClick(DialogInterface dialogInterface, int i) {
    getActivity().finish();
  }

  /**
   * Returns the required permissions that are not granted yet, in the order of
   * REQUIRED_PERMISSIONS. An empty list means the camera may be opened.
   */
  public List<String> getMissingPermissions() {
    List<String> missingPermissions = new ArrayList<>();
    for (String requiredPermission : REQUIRED_PERMISSIONS) {
      if (ContextCompat.checkSelfPermission(getActivity(), requiredPermission)
          != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(requiredPermission);
      }
    }
    return missingPermissions;
  }

  /**
   * Every outcome releases the lock taken in openCamera. A successful open stores the device and
   * starts a session right away, while a disconnect or error closes the device, and an error also
   * closes the activity.
   */
  public final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
      cameraLock.release();
      RecordFragment.this.cameraDevice = cameraDevice;
      createPreviewSession();
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice cameraDevice) {
      cameraLock.release();
      cameraDevice.close();
      RecordFragment.this.cameraDevice = null;
    }

    @Override
    public void onError(@NonNull CameraDevice cameraDevice, int error) {
      cameraLock.release();
      cameraDevice.close();
      RecordFragment.this.cameraDevice = null;
      Activity activity = getActivity();
      if (activity != null) {
        activity.finish();
      }
    }
  };

  /**
   * Builds a one-item playlist from the current annotation data, so the player shows whatever the
   * annotation data holds at the time of the call.
   */
  public Playlist getPlaylist() {
    Playlist playlist = new Playlist();
    playlist.items = new ArrayList<>();
    playlist.items.add(new LocalVideoPlaylistItem(recorderContext, currentAnnotationData));
    playlist.title = "";
    return playlist;
  }

  /**
   * Opens the back camera: it checks permissions, picks the camera and preview size, sets the
   * preview transform, then takes the camera lock and asks CameraManager to open. Callbacks arrive
   * on backgroundHandler, so startBackgroundThread must run first, as onResume does.
   */
  public final void openCamera(int width, int height) {
    // Any missing permission sends the user to the help card instead of opening the camera. The
    // real permission request happens later, from onCloseClicked.
    if (getMissingPermissions().size() != 0) {
      requestPermissions();
      return;
    }
    setupCameraOutputs(width, height);
    configureTransform(width, height);
    CameraManager cameraManager =
        (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
    try {
      // A lock still held after 2.5 seconds means an earlier open or close is still in progress,
      // and this is treated as fatal.
      if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
        throw new RuntimeException("Time out waiting to lock camera opening.");
      }
      cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
    } catch (CameraAccessException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
    }
  }

  /**
   * Uses the first camera that is not front-facing and has a stream configuration map. It stores
   * that camera's id, preview size, sensor orientation, zoom limit and active array, then returns.
   * A cameraId that was set earlier stays as it was if no camera qualifies.
   */
  public final void setupCameraOutputs(int width, int height) {
    Activity activity = getActivity();
    CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
    try {
      for (String cameraId : cameraManager.getCameraIdList()) {
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);

        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
          continue;
        }

        StreamConfigurationMap treamConfigurationMap =
            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (treamConfigurationMap == null) {
          continue;
        }

        int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        boolean swappedDimensions = false;
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
          swappedDimensions = true;
        }

        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
        int rotatedPreviewWidth = width;
        int rotatedPreviewHeight = height;
        // The preview size is capped at the display size, and never above 1920x1080, while the
        // view size is its lower target.
        int maxPreviewWidth = displaySize.x;
        int maxPreviewHeight = displaySize.y;
        if (maxPreviewWidth > 1920) {
          maxPreviewWidth = 1920;
        }
        if (maxPreviewHeight > 1080) {
          maxPreviewHeight = 1080;
        }

        Size[] outputSizes = treamConfigurationMap.getOutputSizes(SurfaceTexture.class);
        previewSize =
            chooseVideoSize(outputSizes, rotatedPreviewWidth, rotatedPreviewHeight, maxPreviewWidth,
                maxPreviewHeight, new Size(16, 9));
        this.cameraId = cameraId;
        maxZoom =
            characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) * 10.0f;
        activeArraySize =
            characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        return;
      }
    } catch (CameraAccessException e) {
      e.printStackTrace();
    } catch (NullPointerException e) {
    }
  }

  /**
   * Fits the camera buffer to the view and rotates it. The rotation comes from the requested
   * landscape orientation rather than the live display rotation whenever one of the two landscape
   * modes is set. It does nothing until the view, the preview size and the activity all exist.
   */
  public final void configureTransform(int width, int height) {
    Activity activity = getActivity();
    if (null == textureView || null == previewSize || null == activity) {
      return;
    }
    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
    if (getActivity().getRequestedOrientation()
        == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      rotation = Surface.ROTATION_90;
    } else if (getActivity().getRequestedOrientation()
        == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
      rotation = Surface.ROTATION_270;
    }
    Matrix matrix = new Matrix();
    RectF viewRect = new RectF(0, 0, width, height);
    // The buffer rectangle is built with width and height swapped because the sensor image lies at
    // 90 degrees to the view.
    RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
    float centerX = viewRect.centerX();
    float centerY = viewRect.centerY();
    if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
      bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
      matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
      // Example: for a 1920x1080 view and a 1920x1080 preview the scale is max(1080/1080,
      // 1920/1920), which is 1.
      float scale =
          Math.max((float) height / previewSize.getHeight(), (float) width / previewSize.getWidth());
      matrix.postScale(scale, scale, centerX, centerY);
      // For ROTATION_90 this gives 90*(1-2) = -90 degrees, and for ROTATION_270 it gives 90*(3-2)
      // = 90 degrees.
      matrix.postRotate(90 * (rotation - 2), centerX, centerY);
    } else if (Surface.ROTATION_180 == rotation) {
      matrix.postRotate(180, centerX, centerY);
    }
    textureView.setTransform(matrix);
  }

  /**
   * Rebuilds the capture session from scratch. With recording false it targets only the preview.
   * With recording true it uses the record template, prepares a new MediaRecorder and output file,
   * adds the recorder's surface as a second target, and starts the recorder. Any camera or IO
   * failure is rethrown as a RuntimeException.
   */
  public final void createPreviewSession() {
    try {
      // A camera device runs only one session at a time, so the old one is closed before the new
      // session is requested.
      if (captureSession != null) {
        captureSession.close();
        captureSession = null;
      }
      if (previewSurfaceTexture != null) {
        previousPreviewSurfaceTexture = previewSurfaceTexture;
      }
      previewSurfaceTexture = textureView.getSurfaceTexture();
      previewSurfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
      if (previewSurface == null) {
        previewSurface = new Surface(previewSurfaceTexture);
      }
      captureRequestBuilder =
          cameraDevice.createCaptureRequest(recording ? CameraDevice.TEMPLATE_RECORD
              : CameraDevice.TEMPLATE_PREVIEW);
      List<Surface> surfaces = new ArrayList<>();

      if (recording) {
        prepareMediaRecorder();
        surfaces.add(inputSurface);
        captureRequestBuilder.addTarget(inputSurface);
      }
      captureRequestBuilder.addTarget(previewSurface);
      surfaces.add(previewSurface);
      // The stored zoom crop is applied again, so the zoom survives a switch between preview and
      // recording sessions.
      captureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, scalerCropRegion);
      cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {

        @Override
        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
          // The camera may have been closed while the session was still being set up. In that case
          // the session is left unused.
          if (null == cameraDevice) {
            return;
          }
          captureSession = cameraCaptureSession;
          try {
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureRequest = captureRequestBuilder.build();
            captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
          } catch (CameraAccessException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
          throw new RuntimeException("failed!");
        }
      }, backgroundHandler);
      // start runs as soon as session creation has been requested, while onConfigured arrives
      // later on the background handler. Frames reach the recorder once the repeating request is
      // set.
      if (recording) {
        mediaRecorder.start();
      }
    } catch (CameraAccessException | IOException e) {
      e.printStackTrace();
      throw new RuntimeException("************* FAIL ****************", e);
    }
  }

  /**
   * args must be non-null and must carry a RecorderContext under RECORDER_CONTEXT. The static data
   * and the default tagging step are taken from it here, before the view exists.
   */
  @Override
  public void setArguments(@Nullable Bundle args) {
    super.setArguments(args);
    recorderContext = (RecorderContext) args.getSerializable(RECORDER_CONTEXT);
    currentAnnotationData.staticData = recorderContext.getStaticData();
    currentAnnotationStep = recorderContext.getDomain().recorderConfig.modules.tagging.defaultTags;
  }

  /**
   * Creates the listener only once. Tilting into the 20 to 160 degree band switches to reverse
   * landscape, and the 200 to 340 degree band switches to landscape; angles near 0 and 180 change
   * nothing. Each switch calls openCameraWhenReady so the preview and the recorder hint follow the
   * new orientation.
   */
  public void setupOrientationListener() {
    if (orientationListener == null) {
      orientationListener =
          new OrientationEventListener(getActivity().getApplicationContext()) {
            @Override
            public void onOrientationChanged(int i) {
              if (i > 20 && i < 160
                  && getActivity().getRequestedOrientation()
                  != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                getActivity()
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                openCameraWhenReady();
              } else if (i > 200 && i < 340
                  && getActivity().getRequestedOrientation()
                  != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                openCameraWhenReady();
              }
            }
          };
      enableOrientationListener();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    IntentFilter intentFilter = new IntentFilter();
    // Registered here and unregistered in onDestroy, so the receiver lives as long as the
    // fragment.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);

    // The listener is created and enabled here, before any view exists. disableOrientationListener
    // depends on this having happened.
    setupOrientationListener();
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState
  ) {
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  public void onDestroy() {
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    disableOrientationListener();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // The camera is closed before its handler thread is stopped, so callbacks from the close can
    // still be delivered.
    closeCamera();
    stopBackgroundThread();
    disableOrientationListener();

    // The recording flag is left true. After resume, onOpened leads to createPreviewSession, which
    // prepares a new recorder and a new segment file. Stop errors, such as a recorder that never
    // got data, are ignored.
    if (isRecording()) {
      if (mediaRecorder != null) {
        try {
          inputSurface.release();
          mediaRecorder.stop();
          mediaRecorder.release();
        } catch (Exception e) {

        }
      }
    }
    super.onPause();
  }

  /**
   * Waits for the camera lock, so a close cannot overlap an open that is still in progress, and
   * hands the lock back in every case.
   */
  public final void closeCamera() {
    try {
      cameraLock.acquire();
      if (null != captureSession) {
        captureSession.close();
        captureSession = null;
      }
      if (null != cameraDevice) {
        cameraDevice.close();
        cameraDevice = null;
      }
    } catch (InterruptedException e) {
      throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
    } finally {
      cameraLock.release();
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults
  ) {
    // Any denied permission shows a dialog that cannot be dismissed: cancel closes the activity
    // and the other button opens system settings. When every permission is granted, a click on the
    // close button runs onCloseClicked, which checks again and shows the record button. An empty
    // result array counts as all granted, so onCloseClicked then sees what is still missing and
    // asks again.
    if (requestCode == PERMISSION_REQUEST_CODE) {
      for (int grantResult : grantResults) {
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          new AlertDialog.Builder(getContext(), R.style.DialogTheme).setTitle(
                  R.string.recorder_permissions_missing_title)
              .setMessage(R.string.recorder_permissions_missing_message)
              .setNegativeButton(android.R.string.cancel,
                  (dialogInterface, i) -> onNegativePermissionClick(dialogInterface, i))
              .setPositiveButton(R.string.show_settings_screen,
                  (dialogInterface, i) -> openAppSettings(dialogInterface, i)).setCancelable(false)
              .create().show();
          return;
        }
      }
      getView().findViewById(R.id.close).performClick();
    }
  }

  /**
   * Opens the system details screen for this app's package, where the user can grant permissions
   * by hand.
   */
  public final void openAppSettings(DialogInterface dialogInterface, int i) {
    Intent intent =
        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
            getActivity().getPackageName(), null));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * This overload takes no arguments and only shows the help card by clicking its container. The
   * system request is the two-argument overload called from onCloseClicked.
   */
  public void requestPermissions() {
    getView().findViewById(R.id.help_container).performClick();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The handler thread has to exist before openCameraWhenReady, because the camera callbacks are
    // posted to it.
    startBackgroundThread();

    if (orientationListener != null && orientationListener.canDetectOrientation()) {
      orientationListener.enable();
    }
    openCameraWhenReady();
  }

  public final void startBackgroundThread() {
    // The timestamp gives each restart a thread with a distinct name.
    backgroundThread = new HandlerThread("CameraBackground" + System.currentTimeMillis());
    backgroundThread.start();
    backgroundHandler = new Handler(backgroundThread.getLooper());
  }

  public final void stopBackgroundThread() {
    if (backgroundThread != null) {
      // quitSafely lets messages already queued finish, and join waits for the thread to end. The
      // fields are cleared only if the join was not interrupted.
      backgroundThread.quitSafely();
      try {
        backgroundThread.join();
        backgroundThread = null;
        backgroundHandler = null;
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Switches the screen into recording mode, with the add button shown and the record button
   * hidden, then starts recording and calls the subclass hook.
   */
  public final void onRecordClicked(View root, View view) {
    root.findViewById(R.id.recording).setVisibility(View.VISIBLE);
    root.findViewById(R.id.help_container).setVisibility(View.GONE);
    root.findViewById(R.id.scoreboard_layout).setVisibility(View.VISIBLE);
    root.findViewById(R.id.add_button).setVisibility(View.VISIBLE);
    root.findViewById(R.id.record_button).setVisibility(View.GONE);
    startRecording();
    onStartRecording();
  }

  /**
   * Marks that an event happened and opens the tag list while the recording keeps running. The
   * time stored here, taken together with the stop time, later places the event on the recorded
   * timeline.
   */
  public final void onAddClicked(View root, View view1) {
    root.findViewById(R.id.discard).setVisibility(View.VISIBLE);
    root.findViewById(R.id.previous).setVisibility(View.GONE);
    root.findViewById(R.id.add_button).setVisibility(View.GONE);
    root.findViewById(R.id.tagging_container).setVisibility(View.VISIBLE);
    ((RecyclerView) getView().findViewById(R.id.list)).getAdapter().notifyDataSetChanged();
    startAnnotationTimeMillis = System.currentTimeMillis();
    onStartAnnotation();
  }

  /**
   * Shows the help card and, when an onboarding module is configured, embeds a player for its
   * playlist with the player config. The player fragment goes into the help video container,
   * replacing any earlier one.
   */
  public final void onHelpClicked(View root, View view1) {
    root.findViewById(R.id.record_button).setVisibility(View.GONE);
    root.findViewById(R.id.help_container).setVisibility(View.GONE);
    root.findViewById(R.id.help_card).setVisibility(View.VISIBLE);
    if (recorderContext.getDomain().recorderConfig.modules.onboarding != null) {
      VideoPlayerFragment videoPlayerFragment = VideoPlayerFragment.newInstance();
      Bundle arguments = new Bundle();
      arguments.putSerializable("playlist", recorderContext.getDomain().recorderConfig.modules.onboarding.playlist);
      arguments.putSerializable("config", recorderContext.getDomain().playerConfig);
      arguments.putSerializable("validate", true);
      videoPlayerFragment.setArguments(arguments);
      getChildFragmentManager().beginTransaction().replace(R.id.help_video_container, videoPlayerFragment).commit();
    }
  }


  /**
   * With every permission granted, it removes the help video and restores the record and help
   * controls. Otherwise it asks the system for the missing permissions, and the answer arrives in
   * onRequestPermissionsResult.
   */
  public final void onCloseClicked(View root, View view1) {
    List<String> missingPermissions = getMissingPermissions();
    if (missingPermissions.size() == 0) {
      Fragment helpVideoFragment =
          getChildFragmentManager().findFragmentById(R.id.help_video_container);
      if (helpVideoFragment != null) {
        getChildFragmentManager().beginTransaction().remove(helpVideoFragment).commit();
      }
      root.findViewById(R.id.record_button).setVisibility(View.VISIBLE);
      root.findViewById(R.id.help_container).setVisibility(View.VISIBLE);
      root.findViewById(R.id.help_card).setVisibility(View.GONE);
    } else {
      requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]),
          PERMISSION_REQUEST_CODE);
    }
  }

  /**
   * Rotates to a new segment when the two-minute limit is hit. A preview-only session is set up
   * first so the camera stops feeding the old recorder, which is then stopped and released. The
   * segment flag is flipped and a recording session is built again, which prepares a new recorder
   * and file through prepareOutputFile. After this the previous file holds the full segment and
   * the current file holds the new one.
   */
  public final void onRecordingInfo(MediaRecorder recorder, int what, int extra) {
    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
      recording = false;
      createPreviewSession();
      inputSurface.release();
      mediaRecorder.stop();
      mediaRecorder.reset();
      mediaRecorder.release();
      isSecondSegment = !isSecondSegment;
      recording = true;
      createPreviewSession();
    }
  }

  /**
   * Builds a recorder fed from a persistent input surface, so the camera session can target that
   * surface directly. The audio and video sources must be set before setProfile. setVideoSize
   * after setProfile overrides the profile's size with the preview size, and the output file must
   * be set before prepare.
   */
  public final void prepareMediaRecorder() throws IOException {
    inputSurface = MediaCodec.createPersistentInputSurface();
    mediaRecorder = new MediaRecorder();
    CamcorderProfile profile;
    if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
      profile = CamcorderProfile.get(CamcorderProfile.QUALITY_1080P);
    } else {
      profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
    }
    // The container format is forced to MPEG-4, so the segments can later be parsed and trimmed as
    // MP4 movies.
    profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
    mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
    mediaRecorder.setProfile(profile);
    mediaRecorder.setMaxDuration(MAX_DURATION_MS);
    mediaRecorder.setInputSurface(inputSurface);
    mediaRecorder.setOnInfoListener(this::onRecordingInfo);
    mediaRecorder.setVideoSize(previewSize.getWidth(), previewSize.getHeight());
    prepareOutputFile();
    mediaRecorder.setOutputFile(outputVideoFile.getAbsolutePath());
    // Portrait orientations set no hint, so only the two landscape modes write a rotation into the
    // file.
    if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      mediaRecorder.setOrientationHint(ORIENTATION_HINTS.get(Surface.ROTATION_90));
    } else if (getActivity().getRequestedOrientation()
        == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
      mediaRecorder.setOrientationHint(ORIENTATION_HINTS.get(Surface.ROTATION_270));
    }
    mediaRecorder.prepare();
  }

  /**
   * Chooses the next segment file in the public Movies directory and rotates the two stored
   * segment references.
   */
  public final void prepareOutputFile() {
    File videoDirectory = null;
    videoDirectory = new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Vidicrowd");
    if (!videoDirectory.exists()) {
      if (!videoDirectory.mkdirs()) {
        Log.d("Vidicrowd video storage", "failed to create directory");
        return;
      }
    }

    // Only the current and the previous segment survive. The file from before the previous one is
    // deleted here, before the references shift. A restart that would reuse the current file name
    // switches to the other segment file instead.
    if (outputVideoFile != null && outputVideoFile.getName()
        .equals("vidicrowd-" + (isSecondSegment ? "2" : "1") + ".mp4")) {
      isSecondSegment = !isSecondSegment;
    }
    if (previousOutputVideoFile != null) {
      if (previousOutputVideoFile.exists()) {
        previousOutputVideoFile.delete();
      }
    }
    previousOutputVideoFile = outputVideoFile;

    outputVideoFile = new File(
        videoDirectory.getPath() + File.separator + "vidicrowd-" + (isSecondSegment ? "2" : "1")
            + ".mp4");
    // Leftovers from an earlier session under the same name are removed, so the recorder starts
    // from an empty file.
    if (outputVideoFile.exists()) {
      outputVideoFile.delete();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Wires every control, makes the recording dot blink without end, and attaches the tagging
    // adapter. Discard and previous start out hidden.
    textureView = view.findViewById(getTextureId());
    textureView.setOnTouchListener(touchListener);

    Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
    anim.setRepeatCount(Integer.MAX_VALUE);
    anim.setRepeatMode(Animation.REVERSE);
    view.findViewById(R.id.red_dot).startAnimation(anim);

    view.findViewById(R.id.discard).setVisibility(View.GONE);
    view.findViewById(R.id.previous).setVisibility(View.GONE);
    view.findViewById(R.id.record_button)
        .setOnClickListener(buttonView -> onRecordClicked(view, buttonView));
    view.findViewById(R.id.add_button)
        .setOnClickListener(buttonView -> onAddClicked(view, buttonView));
    view.findViewById(R.id.help_container)
        .setOnClickListener(buttonView -> onHelpClicked(view, buttonView));
    view.findViewById(R.id.close).setOnClickListener(buttonView -> {
      onCloseClicked(view, buttonView);
    });
    view.findViewById(R.id.next).setOnClickListener(this::onNextClicked);
    view.findViewById(R.id.previous).setOnClickListener(this::onPreviousClicked);
    view.findViewById(R.id.discard).setOnClickListener(this::onDiscardClicked);
    ((RecyclerView) view.findViewById(R.id.list)).setLayoutManager(
        new LinearLayoutManager(getActivity()));
    ((RecyclerView) view.findViewById(R.id.list)).setAdapter(new TaggingOptionAdapter());
    view.findViewById(R.id.done).setOnClickListener(this::onDoneClicked);
  }

  public final void onNextClicked(View view) {
    finishRecording();
  }

  public final void onDoneClicked(View view) {
    uploadVideo();
  }

  public final void onPreviousClicked(View view) {
    previous();
  }

  /**
   * Goes back one tagging step. Leaving the final step hides the editor and calls the cancel hook.
   * The step and the data are popped together, which also undoes the recording times, images,
   * labels and data that the last option added. The trim values from the data being left are
   * carried over. Discard shows only when no steps remain behind.
   */
  public void previous() {
    if (currentAnnotationStep.key.equals("final")) {
      getView().findViewById(R.id.edit_tool).setVisibility(View.INVISIBLE);
      onFinalAnnotationStepCancel();
    }
    if (!previousAnnotationSteps.isEmpty()) {
      AnnotationData data = this.currentAnnotationData;
      currentAnnotationStep = previousAnnotationSteps.pop();
      currentAnnotationData = previousAnnotationData.pop();
      // Keep the trim values of the data being left
      currentAnnotationData.postEventDurationSeconds = data.postEventDurationSeconds;
      currentAnnotationData.eventTimeInAvailableVideoSeconds = data.eventTimeInAvailableVideoSeconds;
      currentAnnotationData.preEventDurationSeconds = data.preEventDurationSeconds;
    }
    getView().findViewById(R.id.discard).setVisibility(
        previousAnnotationSteps.isEmpty() ? View.VISIBLE : View.GONE);
    getView().findViewById(R.id.previous).setVisibility(
        previousAnnotationSteps.isEmpty() ? View.GONE : View.VISIBLE);
    getView().findViewById(R.id.next).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.done).setVisibility(View.GONE);
    ((RecyclerView) getView().findViewById(R.id.list)).getAdapter().notifyDataSetChanged();
  }

  public void onStartRecording() {
    // Extend me
  }

  public void onStartAnnotation() {
    // Extend me
  }

  public final void onDiscardClicked(View view) {
    discard();
  }

  public boolean isRecording() {
    return recording;
  }

  /**
   * A second call while recording is already running does nothing. A recording session is built
   * with the flag set, and the orientation listener is switched off, so the landscape mode cannot
   * change in the middle of a recording.
   */
  public void startRecording() {
    if (recording) {
      return;
    }
    recording = true;
    createPreviewSession();
    disableOrientationListener();
  }

  /**
   * Stops the recorder, so both segment files are complete before their durations are read. It
   * then places the event, switches to the final step and shows its editor, and builds the player
   * on a worker thread. The final step's first option must be an EditTaggingOption, because it is
   * cast without a check.
   */
  public final void finishRecording() {
    stopRecording();
    onFinalAnnotationStep();
    mediaSourceWithLength = combineOutputVideoFiles();
    currentAnnotationStep = recorderContext.getFinalAnnotationStep(getContext());
    Bundle arguments = new Bundle();
    arguments.putSerializable("annotationdata", currentAnnotationData);
    ((EditTaggingOption) currentAnnotationStep.options.get(0)).fragment.setArguments(arguments);
    getChildFragmentManager().beginTransaction()
        .replace(R.id.edit_tool, ((EditTaggingOption) currentAnnotationStep.options.get(0)).fragment)
        .commit();
    getView().findViewById(R.id.previous).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.discard).setVisibility(View.GONE);
    getView().findViewById(R.id.done).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.next).setVisibility(View.GONE);
    getView().findViewById(R.id.edit).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.edit_tool).setVisibility(View.INVISIBLE);
    ((RecyclerView) getView().findViewById(R.id.list)).getAdapter().notifyDataSetChanged();
    // The player fragment and its playlist are built off the UI thread, and only the fragment
    // transaction is posted back. If the fragment has already left its activity, nothing is shown.
    new Thread() {
      @Override
      public void run() {
        videoPlayerFragment = VideoPlayerFragment.newInstance();
        Bundle arguments = new Bundle();
        arguments.putSerializable("playlist", getPlaylist());
        arguments.putSerializable("config", recorderContext.getDomain().playerConfig);
        videoPlayerFragment.setArguments(arguments);
        Activity activity = getActivity();
        if (activity != null) {
          activity.runOnUiThread(() -> showVideoPlayer());
        }
      }

      public final void showVideoPlayer() {
        getChildFragmentManager().beginTransaction()
            .replace(R.id.video, videoPlayerFragment).commit();
      }
    }.start();
  }

  /**
   * Turns trim bar positions, in seconds on the available video, into durations around the event.
   * Example: left 10, marker 25 and right 40 give 15 s before and 15 s after, with the event at
   * 25. The player is then reloaded at the moved handle's offset inside the clip: 0 for the start,
   * 15 for the marker and 30 for the end.
   */
  public void updateTrimPositions(TrimSeekBar.TrimPosition position,
      double leftAvailableVideoSecond, double markerPositionSecond, double rightAvailableVideoSecond) {
    currentAnnotationData.preEventDurationSeconds = markerPositionSecond - leftAvailableVideoSecond;
    currentAnnotationData.postEventDurationSeconds = rightAvailableVideoSecond - markerPositionSecond;
    currentAnnotationData.eventTimeInAvailableVideoSeconds = markerPositionSecond;
    switch (position) {
      case Start:
        videoPlayerFragment.updatePlayList(getPlaylist(), 0);
        break;
      case Marker:
        videoPlayerFragment.updatePlayList(getPlaylist(), currentAnnotationData.preEventDurationSeconds);
        break;
      case End:
        videoPlayerFragment.updatePlayList(getPlaylist(), currentAnnotationData.preEventDurationSeconds + currentAnnotationData.postEventDurationSeconds);
        break;
    }
  }

  /**
   * Shows a blocking progress dialog, then on a worker thread cuts the clip out of the segments
   * into a new file next to them, queues it for upload and watches the queued work. Whatever the
   * outcome, the dialog is dismissed and discard is clicked, which resets the tags and goes back
   * to recording.
   */
  public void uploadVideo() {
    ProgressDialog dialog = new ProgressDialog(getContext());
    dialog.setCancelable(false);
    dialog.setMessage(getString(R.string.progress_please_wait));
    dialog.show();
    new Thread() {
      @Override
      public void run() {
        try {
          Movie toSplit = null;
          File outFile =
              new File(outputVideoFile.getParent(), "upload-trim-" + System.currentTimeMillis() + ".mp4");

          // With a single segment, the event times are already offsets inside that file.
          if (previousOutputVideoFile == null) {
            toSplit =
                MovieCreator.build(new FileDataSourceViaHeapImpl(outputVideoFile.getAbsolutePath()));
            trimMovie(toSplit,
                currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds,
                currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds);
          } else {
            // With two segments, the previous one is taken as exactly MAX_DURATION_SEC long.
            // Example: an event at 130 s with 15 s before and 10 s after ends at 140, past 120.
            // Its start at 115 is before 120, so the clip is 115 to 120 of the first file followed
            // by 0 to 20 of the second.
            if (currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds
                <= MAX_DURATION_SEC) {
              // Single clip, from the first part
              toSplit = MovieCreator.build(
                  new FileDataSourceViaHeapImpl(previousOutputVideoFile.getAbsolutePath()));
              trimMovie(toSplit,
                  currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds,
                  currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds);
            } else if (currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds
                < MAX_DURATION_SEC) {
              // Clip spans both parts: the end of the first and the start of the second
              Movie movieLeft =
                  MovieCreator.build(new FileDataSourceViaHeapImpl(previousOutputVideoFile.getAbsolutePath()));
              Movie movieRight =
                  MovieCreator.build(new FileDataSourceViaHeapImpl(outputVideoFile.getAbsolutePath()));
              trimAndAppendMovie(movieLeft,
                  currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds,
                  MAX_DURATION_SEC, movieRight, 0,
                  currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds
                      - MAX_DURATION_SEC);
              // trimAndAppendMovie rebuilt the tracks of movieLeft in place, so it now holds both
              // joined pieces.
              toSplit = movieLeft;
            } else {
              // Single clip, from the second part
              toSplit = MovieCreator.build(new FileDataSourceViaHeapImpl(outputVideoFile.getAbsolutePath()));
              // Example: an event at 200 s with 20 s before and 10 s after lies wholly in the
              // second file, at 60 to 90 s.
              trimMovie(toSplit,
                  currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds
                      - MAX_DURATION_SEC,
                  currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds
                      - MAX_DURATION_SEC);
            }
          }
          FileOutputStream fos = new FileOutputStream(outFile);
          FileChannel fc = fos.getChannel();
          new DefaultMp4Builder().build(
              toSplit).writeContainer(fc);
          fc.close();
          fos.close();
          Submission submission = new Submission(currentAnnotationData, outFile);
          LiveData<List<WorkInfo>> trackedWork = SubmissionManager.addToQueue(getContext(), submission, recorderContext.customWorkers());
          getActivity().runOnUiThread(() -> observeWork(trackedWork));
        } catch (IOException e) {
          e.printStackTrace();
        }
        getActivity().runOnUiThread(() -> dismissUploadDialog(dialog));
      }

      public final void dismissUploadDialog(ProgressDialog dialog) {
        dialog.dismiss();
        getView().findViewById(R.id.discard).performClick();
      }

      // The progress row stays visible while any piece of work is running, enqueued or blocked.
      // The label shows the percentage under PROGRESS_KEY for a running piece, and the last
      // running one in the list wins. The doubled percent sign prints a literal percent.
      public final void observeWork(LiveData<List<WorkInfo>> trackedWorks) {
        trackedWorks.observe(getViewLifecycleOwner(), infos -> {
          getView().findViewById(R.id.upload_progress).setVisibility(View.VISIBLE);
          boolean inProgress = false;
          for (WorkInfo info : infos) {
            if (info.getState() == WorkInfo.State.RUNNING) {
              ((TextView) getView().findViewById(R.id.upload_progress_label)).setText(String.format("Upload: %1$s %%", info.getProgress().getInt("PROGRESS_KEY", 0)));
              inProgress = true;
            } else if (info.getState() == WorkInfo.State.ENQUEUED || info.getState() == WorkInfo.State.BLOCKED) {
              inProgress = true;
            }
          }
          getView().findViewById(R.id.upload_progress).setVisibility(inProgress ? View.VISIBLE : View.GONE);
        });
      }
    }.start();
  }

  /**
   * Reads both segment durations and places the event on the joined timeline, counting back from
   * the end by the time between the add click and the stop. It limits the durations before and
   * after the event to the video that exists and works out a trim window twice the clip's length,
   * centred on the clip. The returned object reads the annotation data live, so later trim changes
   * show up in its media source.
   */
  public MediaSourceWithLength combineOutputVideoFiles() {
    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

    try {
      FileInputStream fileInputStream =
          new FileInputStream(outputVideoFile.getAbsolutePath());
      mediaMetadataRetriever.setDataSource(fileInputStream.getFD());
      fileInputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Metadata durations are in milliseconds and are turned into seconds here.
    float duration =
        Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0f;
    if (previousOutputVideoFile != null) {
      mediaMetadataRetriever.setDataSource(getContext(),
          Uri.parse(previousOutputVideoFile.getAbsolutePath()));
    }
    float previousDuration = previousOutputVideoFile == null ? 0 :
        ((float) Long.parseLong(
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)))
            / 1000.0f;
    try {
      mediaMetadataRetriever.release();
    } catch (IOException e) {
    }

    double totalDuration = previousDuration + duration;
    System.out.println("We've got " + (previousDuration + duration) + "s of video stored");
    System.out.println("Annotation took " + ((stopTimeMillis - startAnnotationTimeMillis) / 1000.0f) + "s");
    // Example: a 120 s previous segment, a 45 s current segment and 30 s between the add click and
    // the stop place the event at 135 s. The result is never below 0.
    currentAnnotationData.eventTimeInAvailableVideoSeconds = Math.max(0.0f, previousDuration + duration - (stopTimeMillis - startAnnotationTimeMillis) / 1000.0f);
    System.out.println("Our event is after " + currentAnnotationData.eventTimeInAvailableVideoSeconds + "s in the available video");
    // Limit the time before the event to the video available before it
    if (currentAnnotationData.preEventDurationSeconds > currentAnnotationData.eventTimeInAvailableVideoSeconds) {
      currentAnnotationData.preEventDurationSeconds = currentAnnotationData.eventTimeInAvailableVideoSeconds;
    }
    System.out.println("We have " + currentAnnotationData.preEventDurationSeconds + "s before the event");
    if (currentAnnotationData.postEventDurationSeconds > totalDuration - currentAnnotationData.eventTimeInAvailableVideoSeconds) {
      currentAnnotationData.postEventDurationSeconds = totalDuration - currentAnnotationData.eventTimeInAvailableVideoSeconds;
    }
    System.out.println("And " + currentAnnotationData.postEventDurationSeconds + "s after the event");
    double trimWindowSeconds = Math.min(totalDuration, (currentAnnotationData.preEventDurationSeconds + currentAnnotationData.postEventDurationSeconds) * 2);
    System.out.println("Our trim window is " + trimWindowSeconds + "s large");
    // Example: an event at 135 with 15 s before and 10 s after makes a clip from 120 to 145 with
    // its middle at 132.5. The window is 50 s, so it starts at 107.5. That is below 165 - 50 =
    // 115, so no shift is needed.
    double trimWindowStartInAvailableVideoSeconds = Math.max(0.0f, Math.min(totalDuration - trimWindowSeconds, currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds + (currentAnnotationData.preEventDurationSeconds + currentAnnotationData.postEventDurationSeconds) / 2.0f - trimWindowSeconds / 2.0f));
    System.out.println("And starts after " + trimWindowStartInAvailableVideoSeconds + "s in the available video");

    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(getContext()).build();
    DefaultDataSourceFactory dataSourceFactory =
        new DefaultDataSourceFactory(getContext(),
            Util.getUserAgent(getContext(), "vidicrowd"), bandwidthMeter);
    DefaultExtractorsFactory extractorsFactory =
        new DefaultExtractorsFactory();

    return new MediaSourceWithLength() {
      // Created lazily by getFrameAt. It is transient, so a serialized copy starts without one.
      public transient MediaMetadataRetriever mediaMetadataRetriever;

      // Frees the frame retriever. Clearing the field lets the next getFrameAt create a fresh one.
      @Override
      public void releaseRetriever() {
        try {
          mediaMetadataRetriever.release();
        } catch (IOException e) {
        }
        mediaMetadataRetriever = null;
      }

      @Override
      public double getTrimWindowSeconds() {
        return trimWindowSeconds;
      }

      @Override
      public double getTrimWindowStartInAvailableVideoSeconds() {
        return trimWindowStartInAvailableVideoSeconds;
      }

      // Builds the clip from one or both files, following the same three cases as the upload but
      // using the measured previous duration. ClippingMediaSource takes microseconds, hence the
      // two factors of 1000.
      @Override
      public MediaSource getMediaSource () {
        ProgressiveMediaSource.Factory progressiveMediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();

        if (previousOutputVideoFile != null && currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds <= previousDuration) {
          // Trim will entirely happen in the first file
          MediaSource mediaSourceLeft =
              progressiveMediaSourceFactory.createMediaSource(
                  MediaItem.fromUri(Uri.parse(previousOutputVideoFile.getAbsolutePath())));
          concatenatingMediaSource.addMediaSource(new ClippingMediaSource(mediaSourceLeft, (long) ((currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds) * 1000.0 * 1000.0), (long) ((currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds) * 1000.0 * 1000.0)));
        } else if (previousOutputVideoFile != null && currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds < previousDuration) {
          // Trim will happen in both files
          MediaSource mediaSourceLeft =
              progressiveMediaSourceFactory.createMediaSource(
                  MediaItem.fromUri(Uri.parse(previousOutputVideoFile.getAbsolutePath())));
          concatenatingMediaSource.addMediaSource(new ClippingMediaSource(mediaSourceLeft, (long) ((currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds) * 1000.0 * 1000.0), (long) (previousDuration * 1000 * 1000)));
          MediaSource mediaSourceRight =
              progressiveMediaSourceFactory.createMediaSource(
                  MediaItem.fromUri(Uri.parse(outputVideoFile.getAbsolutePath())));
          concatenatingMediaSource.addMediaSource(new ClippingMediaSource(mediaSourceRight, 0, (long) ((currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds - previousDuration) * 1000.0 * 1000.0)));
        } else {
          // Trim will entirely happen in the second file
          MediaSource mediaSourceRight =
              progressiveMediaSourceFactory.createMediaSource(
                  MediaItem.fromUri(Uri.parse(outputVideoFile.getAbsolutePath())));
          // A start before the beginning of the second file is rejected with an exception rather
          // than being clipped.
          if (currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds - previousDuration < 0) {
            throw new RuntimeException(currentAnnotationData.toString() + ", " + previousDuration + " due to float rounding? (no: 4 - 9 - 0), (6 - 9 - 0)");
          }
          concatenatingMediaSource.addMediaSource(new ClippingMediaSource(mediaSourceRight, (long) ((currentAnnotationData.eventTimeInAvailableVideoSeconds - currentAnnotationData.preEventDurationSeconds - previousDuration) * 1000.0 * 1000.0), (long) ((currentAnnotationData.eventTimeInAvailableVideoSeconds + currentAnnotationData.postEventDurationSeconds - previousDuration) * 1000.0 * 1000.0)));
        }
        return concatenatingMediaSource;
      }

      // timeInSeconds counts from the start of the trim window. The file is chosen by comparing
      // the resulting time with the previous segment's length. OPTION_CLOSEST_SYNC returns the
      // nearest keyframe, not the exact frame.
      @Override
      public Bitmap getFrameAt(double timeInSeconds) {
        if (mediaMetadataRetriever == null) {
          mediaMetadataRetriever = new MediaMetadataRetriever();
        }

        double actualTime = trimWindowStartInAvailableVideoSeconds + timeInSeconds;

        mediaMetadataRetriever.setDataSource(getContext(),
            Uri.parse(actualTime < previousDuration ? previousOutputVideoFile.getAbsolutePath() : outputVideoFile.getAbsolutePath()));
        return mediaMetadataRetriever.getFrameAtTime((long) ((actualTime <= previousDuration ? actualTime : actualTime - previousDuration) * 1000.0 * 1000.0), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
      }
    };
  }

  /**
   * Does nothing unless recording. The stop time is noted for event placement. The session is
   * switched to preview only before the recorder is stopped, so the camera no longer feeds its
   * surface. Any error, such as a stop on a recorder that got no data, is printed and ignored.
   */
  public void stopRecording() {
    if (!recording) {
      return;
    }
    try {
      recording = false;
      stopTimeMillis = System.currentTimeMillis();
      createPreviewSession();
      if (mediaRecorder != null) {
        inputSurface.release();
        mediaRecorder.stop();
        mediaRecorder.release();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Resets tagging to its root: both stacks and the current data are emptied, and the buttons
   * return to their starting state.
   */
  public void clearOptions() {
    previousAnnotationSteps.clear();
    previousAnnotationData.clear();
    currentAnnotationData.clear();
    getView().findViewById(R.id.discard).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.previous).setVisibility(View.GONE);
    getView().findViewById(R.id.next).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.done).setVisibility(View.GONE);
    ((RecyclerView) getView().findViewById(R.id.list)).getAdapter().notifyDataSetChanged();
  }

  public void onFinalAnnotationStep () {
    // Extend me
  }

  public void onFinalAnnotationStepCancel () {
    // Extend me
  }

  /**
   * Expects the listener created in onCreate, because it is called without a null check.
   */
  public void disableOrientationListener() {
    orientationListener.disable();
  }

  /**
   * Drops the current tags and goes back to recording. startRecording does nothing if recording
   * never stopped, for example after an add without finishing. The default tags are restored and
   * any player is removed.
   */
  public void discard () {
    clearOptions();
    startRecording();
    currentAnnotationStep = recorderContext.getDomain().recorderConfig.modules.tagging.defaultTags;
    Fragment videoFragment = getChildFragmentManager().findFragmentById(R.id.video);
    if (videoFragment != null) {
      getChildFragmentManager().beginTransaction().remove(videoFragment).commit();
    }
    getView().findViewById(R.id.edit).setVisibility(View.GONE);
    getView().findViewById(R.id.discard).setVisibility(View.GONE);
    getView().findViewById(R.id.add_button).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.tagging_container).setVisibility(View.GONE);
  }

  /**
   * Subclasses may supply another layout, but it must contain every view id this class looks up.
   */
  public int getLayoutId() {
    return R.layout.content_record;
  }

  public int getTextureId() {
    return R.id.camera_preview;
  }

  /**
   * Serializable view of the finished recording. It exposes the clipped player source, the trim
   * window in seconds on the joined video, frames at offsets inside that window, and a way to free
   * the frame retriever.
   */
  public interface MediaSourceWithLength extends Serializable {
    MediaSource getMediaSource();
    double getTrimWindowSeconds();
    double getTrimWindowStartInAvailableVideoSeconds();
    Bitmap getFrameAt(double timeInSeconds);
    void releaseRetriever();
  }

  /**
   * Lists the options of the current tagging step. A click either opens an editor fragment or
   * moves the tree one step forward.
   */
  public class TaggingOptionAdapter extends RecyclerView.Adapter<AnnotationViewHolder> {

    public final void onOptionClicked(AnnotationViewHolder holder, View view1) {
      TaggingOption option = currentAnnotationStep.options.get(holder.getAdapterPosition());
      // Editor options open their fragment with the current data and do not move the step, so
      // nothing is pushed onto the stacks.
      if (option instanceof EditTaggingOption) {
        Fragment fragment = ((EditTaggingOption) option).fragment;
        Bundle args = new Bundle();
        args.putSerializable("annotationdata", currentAnnotationData);

        fragment.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.edit_tool, fragment).commit();
      } else {
        previousAnnotationSteps.push(currentAnnotationStep);
        // A copy is pushed, so the changes below do not alter the state that previous restores.
        previousAnnotationData.push(currentAnnotationData.copy());
        // An option that carries both recording times replaces the durations kept before and after
        // the event.
        if ((option != null && option.data.recordingPreTime != null && option.data.recordingPostTime != null)) {
          currentAnnotationData.preEventDurationSeconds = option.data.recordingPreTime;
          currentAnnotationData.postEventDurationSeconds = option.data.recordingPostTime;
        }
        if ((option != null && option.image != null)) {
          currentAnnotationData.images.add(option.image);
        }
        if ((option != null && option.label != null)) {
          currentAnnotationData.labels.add(option.label);
        }
        if ((option != null)) {
          currentAnnotationData.data.add(option.data);
        }
        getView().findViewById(R.id.previous).setVisibility(
            previousAnnotationSteps.isEmpty() ? View.GONE :
                View.VISIBLE);
        getView().findViewById(R.id.discard).setVisibility(
            previousAnnotationSteps.isEmpty() ? View.VISIBLE : View.GONE);
        // An option with no next step ends tagging by finishing the recording. Otherwise a step
        // with a select has its choices filled from the data gathered so far.
        if (option.next != null) {
          currentAnnotationStep = option.next;
          if (currentAnnotationStep.select != null) {
            recorderContext.fillSelect(currentAnnotationStep, currentAnnotationData);
          }
        } else {
          finishRecording();
        }
        notifyDataSetChanged();
      }
    }

    @Override
    public AnnotationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AnnotationViewHolder(parent);
    }

    public void bindOption(AnnotationViewHolder holder, int position) {
      TaggingOption option = currentAnnotationStep.options.get(position);
      holder.fillWith(option);
      // The click handler reads the holder's adapter position at click time, so it stays correct
      // after the holder is recycled or moved.
      holder.itemView.setOnClickListener(view1 -> onOptionClicked(holder, view1));
    }

    @Override
    public void onBindViewHolder(AnnotationViewHolder holder, int position) {
      bindOption(holder, position);
    }

    @Override
    public int getItemCount() {
      return currentAnnotationStep.options.size();
    }
  }

  /**
   * Orders sizes by pixel area. Example: 1920x1080 (2073600) against 1280x720 (921600) gives 1.
   */
  public static class SizeAreaComparator implements Comparator<Size> {

    @Override
    public int compare(Size lhs, Size rhs) {
      // We cast here to ensure the multiplications won't overflow
      return Long.signum((long) lhs.getWidth() * lhs.getHeight()
          - (long) rhs.getWidth() * rhs.getHeight());
    }

  }

}
