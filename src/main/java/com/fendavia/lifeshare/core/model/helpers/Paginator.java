/*
 * An empty class: no state or behavior is defined here.
 */
package com.fendavia.lifeshare.core.model.helpers;

public class Paginator {
}
