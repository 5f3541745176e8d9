/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    /**
     * Only logs; nothing is set up.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.d("MobileAds", "initialize(" + applicationCode + ")");
    }

    private MobileAds() {}
}
