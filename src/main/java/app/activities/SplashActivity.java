/*
 * Shows a splash layout and then either opens MainActivity right away or first waits for an
 * interstitial ad, depending on a boolean resource. When ads are enabled, a Handler polls every
 * 250 ms. Once the configured maximum loading time has passed it moves on; if an ad is loaded it
 * shows it and finishes, leaving onInterstitialAdClosed to launch MainActivity; otherwise it polls
 * again. destroyHandler stops the polling on Back or destroy.
 */
package app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.R;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Splash activity.
 */
public final class SplashActivity extends BaseAdsActivity {

    private static final String CLASSNAME = SplashActivity.class.getName();

    private final AtomicReference<Handler> handler = new AtomicReference<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is configured before super.onCreate so that the base class setup uses this layout
        // and no toolbar action bar.
        assignIntentBuilder()
                .setUseToolbarAsActionBar(false)
                .setLayoutId(R.layout.activity__splash);

        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.activity__splash__show_interstitial_ads)) {
            final long startTime = System.currentTimeMillis();
            handler.set(new Handler());
            handler.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        // The elapsed time is measured from creation, so with a limit of 3000 ms
                        // the ad gets about twelve polls before the splash gives up.
                        if (System.currentTimeMillis() - startTime
                                >= getResources().getInteger(R.integer.activity__splash__interstitial_ads__max_loading_time)) {
                            startMainActivityAndFinish();
                        } else if (isInterstitialAdLoaded()) {
                            // If the show is refused, navigation happens immediately rather than
                            // waiting for a close callback that will not come.
                            if (showInterstitialAd()) finish();
                            else startMainActivityAndFinish();
                        } else {
                            // The handler is read again because destroyHandler may have cleared
                            // it; a null value ends the polling.
                            final Handler h = handler.get();
                            if (!isFinishing() && h != null)
                                h.postDelayed(this, 250);
                        }
                    }
                }
            }, 250);
        } else startMainActivityAndFinish();
    }

    @Override
    public void onBackPressed() {
        destroyHandler();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        destroyHandler();
        super.onDestroy();
    }

    @Override
    protected void onInterstitialAdClosed() {
        super.onInterstitialAdClosed();
        startMainActivityAndFinish();
    }

    private void destroyHandler() {
        // getAndSet(null) lets a second call, such as Back followed by onDestroy, find null and do
        // nothing.
        final Handler h = handler.getAndSet(null);
        if (h != null) h.removeCallbacksAndMessages(null);
    }/* destroyHandler. */

    private void startMainActivityAndFinish() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }/* startMainActivityAndFinish. */

}
