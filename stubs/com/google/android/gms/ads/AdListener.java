/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
