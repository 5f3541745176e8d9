/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The real SDK throws on an unset size or unit id; here size is ignored.
     */
    public void loadAd(AdRequest request) {
        request.load(getContext(), adUnitId, adListener, new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(newTestAdView(getContext()));
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    public void resume() {}

    public void pause() {}

    public void destroy() {
        removeAllViews();
    }

    /** A visible "Test Ad" banner. */
    static TextView newTestAdView(Context context) {
        final TextView view = new TextView(context);
        view.setText("Test Ad");
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 24, 48, 24);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFD54F);
        return view;
    }
}
