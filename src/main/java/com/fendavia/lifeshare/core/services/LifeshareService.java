package com.fendavia.lifeshare.core.services;

/**
 * Lifeshare API base service.
 */
public interface LifeshareService {
}
