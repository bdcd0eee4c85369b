/*
 * Interface for objects that supply an AdResponse through one getter.
 */
package com.google.android.ads;

public interface AdRequestSource {
    AdResponse getAdRequest();
}
