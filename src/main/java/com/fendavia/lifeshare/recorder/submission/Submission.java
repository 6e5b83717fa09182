/*
 * Holds everything a queued submission needs between chain steps, the recorded mp4 file, its
 * annotation data, the recording time and the server video once created; it is persisted by Java
 * serialization, so Video and AnnotationData also have to be serializable for writeObject to
 * succeed.
 */
package com.fendavia.lifeshare.recorder.submission;

import com.fendavia.lifeshare.core.model.Video;
import com.fendavia.lifeshare.recorder.AnnotationData;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public class Submission implements Serializable {
    public Video video;
    public AnnotationData annotationData;
    public File mp4File;
    public Date recordingTimestamp;

    public Submission(AnnotationData annotationData, File videoFile) {
        this.annotationData = annotationData;
        this.mp4File = videoFile;
        // The recording time is the moment this object is constructed, not a value taken from the
        // file.
        this.recordingTimestamp = new Date();
    }
}
