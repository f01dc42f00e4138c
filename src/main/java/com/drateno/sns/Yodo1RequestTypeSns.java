package com.drateno.sns;

/**
 * Marks the helper that sends the SNS request types (1, 15, 29, 101xx-104xx).
 */
public interface Yodo1RequestTypeSns {
}
