package com.priverix.sportlinked.analytics;

/**
 * Marker interface for components that have multiple sections.
 */
public interface HasSections {
}
