/*
 * Stand-in for the StartApp SDK (not served by any registry): no ad server is reached; every load
 * is filled here, on the main looper, with a test ad. See README.md.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    /** A small solid PNG, so that the image loads without a network. */
    private static final String IMAGE_URL = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEElEQVR42mNg6KzGjoaWBABHf0EB1ARr0wAAAABJRU5ErkJggg==";

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        super(context);
    }

    /**
     * Always fills with adsNumber test ads, so the listener never hears of a failure, unlike the
     * real SDK.
     */
    public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                nativeAds.clear();
                for (int i = 1; i <= preferences.adsNumber; i++)
                    nativeAds.add(new TestAd("Test Ad " + i));
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    private static final class TestAd implements NativeAdDetails {

        private final String title;

        TestAd(String title) {
            this.title = title;
        }

        @Override public String getImageUrl() { return IMAGE_URL; }

        @Override public String getSecondaryImageUrl() { return null; }

        @Override public String getTitle() { return title; }

        @Override public String getDescription() { return "A test ad of the StartApp stand-in."; }

        @Override public void sendImpression(Context context) { Log.d("StartAppNativeAd", "impression: " + title); }

        @Override public void sendClick(Context context) { Log.d("StartAppNativeAd", "click: " + title); }
    }
}
