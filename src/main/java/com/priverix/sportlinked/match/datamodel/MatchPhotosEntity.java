/*
 * Lists a match's photos with a flag that tells whether uploading is allowed. Each PhotoEntity
 * pairs an image with a complaint flag and optional complaint text.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.match.logic.MatchPhotos;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchPhotosEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("IsAllowedToUpload")
    @NonNull
    public Boolean isAllowedToUpload;

    /**
     * Elements are MatchPhotos.Photo, the logic-layer type, not the nested PhotoEntity.
     */
    @SerializedName("Photo")
    @NonNull
    public List<MatchPhotos.Photo> photoList;

    /**
     * Not set by the constructor; it stays null unless the JSON has "UploadImage" or code assigns
     * it.
     */
    @SerializedName("UploadImage")
    @Nullable
    public String uploadImage;

    public MatchPhotosEntity(@NonNull String publicMatchId, @NonNull Boolean isAllowedToUpload, @NonNull List<MatchPhotos.Photo> photoList) {

        this.publicMatchId = publicMatchId;
        this.isAllowedToUpload = isAllowedToUpload;
        this.photoList = photoList;
    }

    public static class PhotoEntity implements Serializable {

        @SerializedName("Image")
        @NonNull
        public Image image;

        @SerializedName("Complaint")
        @NonNull
        public Boolean complaint;

        @SerializedName("ComplaintText")
        @Nullable
        public String complaintText;

        /**
         * Takes complaint before image, the reverse of the field order; complaintText stays null.
         */
        public PhotoEntity(@NonNull Boolean complaint, @NonNull Image image) {

            this.complaint = complaint;
            this.image = image;
        }
    }
}
