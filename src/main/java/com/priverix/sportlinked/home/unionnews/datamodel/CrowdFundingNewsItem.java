/*
 * A home feed item that is itself a list of crowdfunding entries for one club, with a timestamp
 * and a hidden flag. Because it extends ArrayList, its entries are reached through size and get.
 * clubId and clubName build a Club on demand.
 */
package com.priverix.sportlinked.home.unionnews.datamodel;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.home.helper.HideableHomeItem;

import java.io.Serializable;
import java.util.ArrayList;

public class CrowdFundingNewsItem extends ArrayList<CrowdFundingNewsItem.CrowdFundingItem> implements HideableHomeItem, Serializable {
    public boolean hidden = false;
    public String clubId;
    public String clubName;
    public long timestamp;

    public CrowdFundingNewsItem() {
        super();
    }

    /**
     * Two items are equal when their timestamps match, whatever their club or entries. Against any
     * other object, ArrayList equality applies.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CrowdFundingNewsItem) {
            return this.timestamp == ((CrowdFundingNewsItem) o).timestamp;
        }
        return super.equals(o);
    }

    /**
     * A new Club is built on each call, so repeated calls return distinct objects.
     */
    public Club getClub() {
        return new Club(clubId, clubName);
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void hide() {
        this.hidden = true;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Amounts are whole ints that the card divides by 100 for display: donated 1250 shows as
     * 12.50.
     */
    public static class CrowdFundingItem implements Serializable {
        public int donated;
        public int targetAmount;
        public String title;
        public String description;
        public String donateUrl;

        public String getDescription() {
            return description;
        }

        public String getDonateURL() {
            return donateUrl;
        }

        public int getDonated() {
            return donated;
        }

        public int getTargetAmount() {
            return targetAmount;
        }

        public String getTitle() {
            return title;
        }
    }
}
