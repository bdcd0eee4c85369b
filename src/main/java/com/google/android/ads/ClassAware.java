/*
 * ModelBase extension that also reports a target Class through one getter.
 */
package com.google.android.ads;

public interface ClassAware extends ModelBase {

    Class getTargetClass();
}
