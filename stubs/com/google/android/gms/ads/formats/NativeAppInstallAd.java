/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads.formats;

public final class NativeAppInstallAd extends NativeAd {

    private final Image icon = new Image(0xFF43A047, 80, 80);

    public NativeAppInstallAd() {
        super("app install", 0xFF1E88E5);
    }

    public Image getIcon() { return icon; }

    /**
     * Price, store and rating are fixed.
     */
    public String getPrice() { return "Free"; }

    public String getStore() { return "Test Store"; }

    public Double getStarRating() { return 4.5; }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
