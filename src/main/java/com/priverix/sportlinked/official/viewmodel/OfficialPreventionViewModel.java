/*
 * Empty marker type shared by the club and team prevention view models.
 */
package com.priverix.sportlinked.official.viewmodel;

public interface OfficialPreventionViewModel {
}
