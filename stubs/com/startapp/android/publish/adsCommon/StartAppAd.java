/*
 * Stand-in for the StartApp SDK (not served by any registry): no ad server is reached; every load
 * is filled here, on the main looper, with a test ad. See README.md.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.content.Intent;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** An interstitial. */
public class StartAppAd extends Ad {

    private boolean ready;

    public StartAppAd(Context context) {
        super(context);
    }

    /**
     * This stub never reports onFailedToReceiveAd, unlike the real SDK, which can fail to load.
     */
    public void loadAd(final AdEventListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) listener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Opens the full-screen test ad, which uses the loaded ad up. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            if (listener != null) listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        FullScreenActivity.ad = this;
        FullScreenActivity.listener = listener;
        context.startActivity(new Intent(context, FullScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) listener.adDisplayed(this);
        return true;
    }

    public void onResume() {}

    public void onPause() {}
}
