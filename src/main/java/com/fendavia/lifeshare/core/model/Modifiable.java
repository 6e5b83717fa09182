/*
 * Contract for models carrying non-null creation and modification timestamps.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;

import java.util.Date;

public interface Modifiable {
    @NonNull
    Date getCreationTimestamp();

    @NonNull
    Date getModificationTimestamp();
}
