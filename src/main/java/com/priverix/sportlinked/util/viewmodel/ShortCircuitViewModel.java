/*
 * Contract for a model that loads its data as an Observable and carries a tag used to match each
 * load to a view.
 */
package com.priverix.sportlinked.util.viewmodel;

import android.content.Context;

import io.reactivex.Observable;

public interface ShortCircuitViewModel<ViewModel> {
    Observable<ViewModel> getViewModel(Context context);

    /**
     * When true, a finished load marks the view as completed, so the same tag is not loaded again.
     */
    boolean shortCircuitEnabled();

    Object getTag();
}
