/*
 * Stateless Runnable singleton whose run only logs a success message.
 */
package com.google.android.ads;

public final class SbPinger implements Runnable {
    public static final SbPinger INSTANCE = new SbPinger();

    @Override
    public final void run() {
        Logger.log("Pinged SB successfully.");
    }

    /**
     * Being private, the constructor keeps INSTANCE the only instance.
     */
    private SbPinger() {}
}
