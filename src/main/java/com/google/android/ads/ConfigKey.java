/*
 * Enum with one constant, DEFAULT, and no other members.
 */
package com.google.android.ads;

public enum ConfigKey {
    DEFAULT
}
