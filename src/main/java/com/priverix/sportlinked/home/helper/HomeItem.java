/*
 * Declares the one value every home item must expose: a timestamp as a long.
 */
package com.priverix.sportlinked.home.helper;

public interface HomeItem {
    long getTimestamp();
}
