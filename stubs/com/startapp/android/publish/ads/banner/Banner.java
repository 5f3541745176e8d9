/*
 * Stand-in for the StartApp SDK (not served by any registry): no ad server is reached; every load
 * is filled here, on the main looper, with a test ad. See README.md.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner that loads its test ad as soon as it is created. */
public class Banner extends FrameLayout {

    public Banner(Context context, final BannerListener listener) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(Banner.this);
            }
        });
        // Always fills, so onFailedToReceiveAd is never called, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                addView(newTestAdView(getContext()));
                listener.onReceiveAd(Banner.this);
            }
        });
    }

    /** A visible "Test Ad" banner. */
    public static TextView newTestAdView(Context context) {
        final TextView view = new TextView(context);
        view.setText("Test Ad");
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 24, 48, 24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF00897B);
        return view;
    }
}
