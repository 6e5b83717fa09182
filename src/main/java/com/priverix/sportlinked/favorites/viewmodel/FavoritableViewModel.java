/*
 * Empty marker interface: it declares no members, so implementing it adds only the type.
 */
package com.priverix.sportlinked.favorites.viewmodel;

public interface FavoritableViewModel { }
