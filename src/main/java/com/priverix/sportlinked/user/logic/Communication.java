/*
 * Logic-layer type for communication data that adds nothing to CommunicationEntity.
 */
package com.priverix.sportlinked.user.logic;

import com.priverix.sportlinked.user.datamodel.CommunicationEntity;

public class Communication extends CommunicationEntity
{
}
