package com.drateno.sdk;

/**
 * Marks the SDK's classes that are open to extension.
 */
public interface Yodo1SDKBase {
}
