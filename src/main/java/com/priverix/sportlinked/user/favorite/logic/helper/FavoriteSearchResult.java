/*
 * Lets any favorite search response hand back its matches as favoritable items, whatever kind they
 * are.
 */
package com.priverix.sportlinked.user.favorite.logic.helper;

import com.priverix.sportlinked.favorites.helper.Favoritable;

import java.util.List;

public interface FavoriteSearchResult
{
   public List<? extends Favoritable> getFavoritables();
}
