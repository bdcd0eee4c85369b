/*
 * Abstract base implementing Configurable, holding a private static default ConfigKey constant.
 */
package com.google.android.ads;

public abstract class AbstractConfigured implements Configurable {

    private static final ConfigKey DEFAULT_CONFIG = ConfigKey.DEFAULT;
}
