/*
 * Client-side transport state type with no members beyond its datamodel entity.
 */
package com.priverix.sportlinked.match.logic;

import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;

public class MatchTransportState extends MatchTransportStateEntity {}
