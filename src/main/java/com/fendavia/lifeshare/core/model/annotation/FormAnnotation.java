/*
 * Declares an Annotation subtype that adds no fields of its own.
 */
package com.fendavia.lifeshare.core.model.annotation;

import com.fendavia.lifeshare.core.model.Annotation;

public class FormAnnotation extends Annotation {
}
