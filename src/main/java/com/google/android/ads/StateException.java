/*
 * IllegalStateException subtype whose only constructor passes a message string to the superclass.
 */
package com.google.android.ads;

public final class StateException extends IllegalStateException {
    public StateException(String str) {
        super(str);
    }
}
