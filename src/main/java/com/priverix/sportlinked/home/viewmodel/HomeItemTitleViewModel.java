/*
 * Base for feed items that carry a title and a short time string, computed once from the timestamp
 * at construction; subclasses supply the main image and a type image.
 */
package com.priverix.sportlinked.home.viewmodel;

import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public abstract class HomeItemTitleViewModel implements HomeItemViewModel
{

    public String title;
    public String time;

    public HomeItemTitleViewModel(final String title, final long timestamp)
    {

        this.title = title;
        this.time = DateUtil.getShortTimeString(timestamp);
    }

    public abstract ImageViewModel getImageViewModel();

    public abstract ImageViewModel getTypeViewModel();

}
