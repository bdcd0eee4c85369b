/*
 * Empty interface declaring no methods for its implementers.
 */
package com.google.android.ads;

public interface ModelBase {
}
