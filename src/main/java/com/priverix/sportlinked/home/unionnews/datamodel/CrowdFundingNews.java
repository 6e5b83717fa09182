/*
 * Gson response wrapper whose initiatives array maps to a list of crowdfunding news items.
 */
package com.priverix.sportlinked.home.unionnews.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CrowdFundingNews implements Serializable {

    @SerializedName("initiatives")
    @NonNull
    public List<CrowdFundingNewsItem> crowdFundingNewsItems;
}
