/*
 * Empty abstract base class declaring no fields or methods of its own.
 */
package com.google.android.ads;

public abstract class AbstractPayload {
}
