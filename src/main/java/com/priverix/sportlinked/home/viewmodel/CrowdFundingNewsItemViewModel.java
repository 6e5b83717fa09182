/*
 * Wraps a crowdfunding news item so it can sit in the home feed as a HomeItemViewModel, adding no
 * behaviour.
 */
package com.priverix.sportlinked.home.viewmodel;

import com.priverix.sportlinked.home.unionnews.datamodel.CrowdFundingNewsItem;

public class CrowdFundingNewsItemViewModel implements HomeItemViewModel {

    public CrowdFundingNewsItem crowdFundingNewsItem;

    public CrowdFundingNewsItemViewModel(final CrowdFundingNewsItem crowdFundingNewsItem) {
        this.crowdFundingNewsItem = crowdFundingNewsItem;
    }
}
