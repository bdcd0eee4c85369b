/*
 * Empty interface; implementing it adds no methods or behaviour.
 */
package com.google.android.ads;

public interface Dependency {
}
