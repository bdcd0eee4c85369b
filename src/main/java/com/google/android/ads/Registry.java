/*
 * Package-private class that declares no fields or methods.
 */
package com.google.android.ads;

class Registry {
}
