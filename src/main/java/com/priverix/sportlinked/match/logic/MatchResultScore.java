/*
 * Exposes the match score entity as a logic-layer type with no added behaviour.
 */
package com.priverix.sportlinked.match.logic;

import com.priverix.sportlinked.match.datamodel.MatchResultScoreEntity;

public class MatchResultScore extends MatchResultScoreEntity {

}
