/*
 * Empty marker interface, implemented by the summary and formation fragments.
 */
package com.priverix.sportlinked.matchform;

public interface MatchFormStyleFragment {}
