package com.drateno.sdk;

/**
 * Marks the SDK's public entry classes (the game and SNS front ends).
 */
public interface Yodo1SDKFinalBase {
}
