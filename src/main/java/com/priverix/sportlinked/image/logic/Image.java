/*
 * Image type for the logic layer that adds nothing to the entity's bucket and hash fields.
 */
package com.priverix.sportlinked.image.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.image.datamodel.ImageEntity;

public class Image extends ImageEntity {

    public Image(@NonNull String bucket, @NonNull String hash) {
        super(bucket, hash);
    }
}
