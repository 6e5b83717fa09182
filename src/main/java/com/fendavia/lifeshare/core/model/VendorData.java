/*
 * Gson-mapped link between an asset and its id at a named vendor, with a public flag and an
 * optional string map of extra info.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class VendorData implements Serializable {
    @SerializedName("asset_id")
    @NonNull
    public String assetId;

    @SerializedName("vendor_name")
    @NonNull
    public String vendorName;

    @SerializedName("vendor_asset_id")
    @NonNull
    public String vendorAssetId;

    /**
     * The JSON key public is a Java keyword, so the field is isPublic.
     */
    @SerializedName("public")
    @NonNull
    public Boolean isPublic;

    @SerializedName("info")
    @Nullable
    public Map<String, String> info;
}
