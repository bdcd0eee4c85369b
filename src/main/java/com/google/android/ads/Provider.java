/*
 * Interface that returns one untyped object each time get is called.
 */
package com.google.android.ads;

public interface Provider {
    Object get();
}
