/*
 * Marker type implemented by home feed item view models; it declares no members.
 */
package com.priverix.sportlinked.home.viewmodel;

public interface HomeItemViewModel
{
}
