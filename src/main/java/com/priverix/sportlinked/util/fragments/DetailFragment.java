/*
 * Empty marker interface with no methods; implementing it only tags a class.
 */
package com.priverix.sportlinked.util.fragments;

public interface DetailFragment {
}
