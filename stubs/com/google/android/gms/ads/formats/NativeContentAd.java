/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads.formats;

public final class NativeContentAd extends NativeAd {

    private final Image logo = new Image(0xFFE53935, 48, 48);

    public NativeContentAd() {
        super("content", 0xFF8E24AA);
    }

    public String getAdvertiser() { return "Test Advertiser"; }

    public Image getLogo() { return logo; }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
