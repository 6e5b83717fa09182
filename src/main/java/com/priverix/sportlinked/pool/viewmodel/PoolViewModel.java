/*
 * Turns a pool into the name, details text and details visibility that the pool row displays.
 */
package com.priverix.sportlinked.pool.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.priverix.sportlinked.pool.logic.Pool;

public class PoolViewModel {
    public String name;
    public String details;
    public int detailsVisibility;

    /**
     * Details join class and pool name with a dash, e.g. className U12 and poolName A give U12-A,
     * while an empty pool name gives just U12.
     */
    public PoolViewModel(Pool pool, Context context) {
        this(
                pool.getCompetitionKindName(context),
                pool.className + (TextUtils.isEmpty(pool.poolName) ? "" : "-" + pool.poolName));
    }

    public PoolViewModel(String name, String details) {
        this.name = name;
        this.details = details;
        this.detailsVisibility = TextUtils.isEmpty(details) ? View.GONE : View.VISIBLE;
    }
}
