/*
 * Lets Channel, Story and Video expose their optional cover image id alike.
 */
package com.fendavia.lifeshare.core.model;

public interface HasCoverImage {
    String getCoverImageId();
}
