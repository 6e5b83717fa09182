/*
 * Logic-layer name for the presence-state entity; it adds no members.
 */
package com.priverix.sportlinked.match.logic;

import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;

public class MatchPresenceState extends MatchPresenceStateEntity {
}
