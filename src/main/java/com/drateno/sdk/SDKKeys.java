package com.drateno.sdk;

/**
 * Marks the classes that read the SDK's API responses.
 */
public interface SDKKeys {
}
