package com.priverix.sportlinked.club.viewmodel;

import com.priverix.sportlinked.image.logic.Image;

/**
 * The texts and images of one news item's detail row; every value may be null.
 */
public class InternalNewsItemDetailsViewHolderModel {
    /**
     * All fields are final and set once. Nothing is null-checked, so readers must handle null in
     * any of them.
     */
    public final Image mediaImage;
    public final String newsTitle;
    public final Image clubLogo;
    public final String newsText;
    public final String urlDisplayName;
    public final String url;

    public InternalNewsItemDetailsViewHolderModel(Image mediaImage, String newsTitle, Image clubLogo, String newsText, String urlDisplayName, String url) {
        this.mediaImage = mediaImage;
        this.newsTitle = newsTitle;
        this.clubLogo = clubLogo;
        this.newsText = newsText;
        this.urlDisplayName = urlDisplayName;
        this.url = url;
    }
}
