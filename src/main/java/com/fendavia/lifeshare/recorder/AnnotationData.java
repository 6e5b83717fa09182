/*
 * Mutable record of one tagged event in a recording: seconds kept before and after the event,
 * where the event falls in the available video, and the chosen images, labels and tagging data.
 * copy() goes through the copy constructor, which gives the copy its own lists but shares their
 * elements and the staticData map.
 */
package com.fendavia.lifeshare.recorder;

import com.fendavia.lifeshare.core.model.ImageDescriptor;
import com.fendavia.lifeshare.core.model.domain.TaggingOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnnotationData implements Serializable {

    /**
     * The defaults give a 7-second clip, 5 seconds before plus 2 after, since
     * LocalVideoPlaylistItem adds the two.
     */
    public double preEventDurationSeconds = 5.0d;

    public double postEventDurationSeconds = 2.0d;

    public double eventTimeInAvailableVideoSeconds;

    public List<ImageDescriptor> images = new ArrayList<>();

    public List<String> labels = new ArrayList<>();

    public List<TaggingOption.Data> data = new ArrayList<>();

    public Map<String, String> staticData;

    public AnnotationData() {
    }

    /**
     * Empties the three selection lists but keeps the durations, the event time and staticData.
     */
    public void clear() {
        images.clear();
        labels.clear();
        data.clear();
    }

    public AnnotationData copy() {
        return new AnnotationData(this);
    }

    @Override
    public String toString() {
        return "AnnotationData{" +
                "preEventDurationSeconds=" + preEventDurationSeconds +
                ", postEventDurationSeconds=" + postEventDurationSeconds +
                ", eventTimeInAvailableVideoSeconds=" + eventTimeInAvailableVideoSeconds +
                '}';
    }

    public AnnotationData(AnnotationData source) {
        this.preEventDurationSeconds = source.preEventDurationSeconds;
        this.postEventDurationSeconds = source.postEventDurationSeconds;
        this.eventTimeInAvailableVideoSeconds = source.eventTimeInAvailableVideoSeconds;
        this.images = new ArrayList<>();
        this.images.addAll(source.images);
        this.labels = new ArrayList<>();
        this.labels.addAll(source.labels);
        this.data = new ArrayList<>();
        this.data.addAll(source.data);
        // staticData is shared by reference, so changes to the map show in both objects.
        this.staticData = source.staticData;
    }

}
