/*
 * Describes an outfit by three optional String values for shirt, shorts and stockings, read from
 * JSON. With no constructor declared, all three start null.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entity to contain Outfit data.
 */
public class OutfitEntity implements Serializable {
   @SerializedName("Shirt")
   @Nullable
   public String shirt;

   @SerializedName("Shorts")
   @Nullable
   public String shorts;

   @SerializedName("Stocking")
   @Nullable
   public String stocking;
}
