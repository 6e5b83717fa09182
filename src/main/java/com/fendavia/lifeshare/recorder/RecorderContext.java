/*
 * Serializable recording setup that RecordActivity reads from its intent. It supplies the domain,
 * switches for tutorial and annotation, static data, extra submission workers, and the final
 * annotation step.
 */
package com.fendavia.lifeshare.recorder;

import android.content.Context;

import com.fendavia.lifeshare.core.model.Domain;
import com.fendavia.lifeshare.core.model.domain.TaggingNext;
import com.fendavia.lifeshare.recorder.submission.SubmissionWorker;

import java.io.Serializable;
import java.util.Map;

public interface RecorderContext extends Serializable {
    
    /**
     * Get the record domain.
     * @return the record domain.
     */
    Domain getDomain();

    boolean supportsTutorial();

    boolean supportsAnnotation();

    Map<String, String> getStaticData();

    void fillSelect(TaggingNext youTubeUpload, AnnotationData annotationData);

    Class<? extends SubmissionWorker>[] customWorkers();

    TaggingNext getFinalAnnotationStep(Context context);
    
}
