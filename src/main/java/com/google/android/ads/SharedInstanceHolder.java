package com.google.android.ads;

abstract class SharedInstanceHolder {

    /**
     * Shared registry instance.
     */
    private static final Registry INSTANCE = new Registry();

    /**
     * Returns the shared registry instance.
     *
     * @return A static singleton instance.
     */
    static Registry getInstance() {
        // Always returns the same Registry, created once when this class is initialised.
        return INSTANCE;
    }
}
