/*
 * Declares access to a fragment's scrolling RecyclerView and a UI update hook.
 */
package com.priverix.sportlinked.util.fragments;

import androidx.recyclerview.widget.RecyclerView;

public interface ScrollFragment {
    RecyclerView getScrollRecyclerView();
    void updateUI();
}
