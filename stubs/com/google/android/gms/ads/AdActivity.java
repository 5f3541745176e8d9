/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** The full-screen test ad of an {@link InterstitialAd}; closing it tells the ad's listener. */
public final class AdActivity extends Activity {

    static AdListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(close);
        layout.addView(AdView.newTestAdView(this), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        final AdListener l = listener;
        listener = null;
        if (l != null) l.onAdClosed();
    }
}
