/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads;

public final class AdSize {

    /** As wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {}
}
