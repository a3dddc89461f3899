package com.wt.sdk.interfaces;

/**
 * The listener a game hands to SDKSDK.exit.
 */
public interface ExitIAPListener {
}
