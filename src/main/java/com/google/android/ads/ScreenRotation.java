/*
 * Enum of four screen rotation steps, from normal through 270 degrees.
 */
package com.google.android.ads;

public enum ScreenRotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
