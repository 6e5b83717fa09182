/*
 * Extends a home item with a hidden flag that hide sets and isHidden reads.
 */
package com.priverix.sportlinked.home.helper;

public interface HideableHomeItem extends HomeItem {
    void hide();

    boolean isHidden();
}
