/*
 * Describes one section of the list the sectioned adapter shows: the element list, an optional
 * title that becomes its own header row, and two flags for the add row and the empty-section
 * placeholder.
 */
package com.priverix.sportlinked.util.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AdapterSection<T> {

    public final List<T> elements;
    public String title;
    /**
     * Both flags decide whether an empty section still takes a row: the adapter skips an empty
     * section only when both are false. noResults starts true, so only the three- and
     * four-argument constructors can turn the placeholder off.
     */
    public boolean addButton = false;
    public boolean noResults = true;

    public AdapterSection(@NonNull List<T> items) {
        this.elements = items;
    }

    public AdapterSection(@Nullable String title, @NonNull List<T> elements) {
        this.title = title;
        this.elements = elements;
    }

    public AdapterSection(@Nullable String title, @NonNull List<T> elements, boolean noResults) {
        this.title = title;
        this.elements = elements;
        this.noResults = noResults;
    }

    public AdapterSection(@Nullable String title, @NonNull List<T> elements, boolean noResults , boolean addButton) {
        this.title = title;
        this.elements = elements;
        this.addButton = addButton;
        this.noResults = noResults;
    }

    public final List<T> getElements() {
        return elements;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean hasAddButton() {
        return this.addButton;
    }

    public final boolean hasNoResults() {
        return this.noResults;
    }
}
