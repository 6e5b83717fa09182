/*
 * Marker type that lets assignment list rows share one Serializable base.
 */
package com.priverix.sportlinked.program

import java.io.Serializable

interface AssignTaskBaseModel : Serializable
