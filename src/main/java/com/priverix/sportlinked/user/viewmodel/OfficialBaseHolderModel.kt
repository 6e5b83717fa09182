/*
 * Empty sealed root type; OfficialInformationLinkModel is the subclass shown extending it.
 */
package com.priverix.sportlinked.user.viewmodel

sealed class OfficialBaseHolderModel
