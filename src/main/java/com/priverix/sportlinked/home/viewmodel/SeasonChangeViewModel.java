/*
 * An empty home item type with no members beyond implementing HomeItemViewModel.
 */
package com.priverix.sportlinked.home.viewmodel;

public class SeasonChangeViewModel implements HomeItemViewModel {
}
