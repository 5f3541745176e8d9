/*
 * Stand-in for the StartApp SDK (not served by any registry): no ad server is reached; every load
 * is filled here, on the main looper, with a test ad. See README.md.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {

    public static void init(Context context, String accountId, String appId) {
        // This stub only logs the ids; the real init sets up the SDK.
        Log.d("StartAppSDK", "init(" + accountId + ", " + appId + ")");
    }

    private StartAppSDK() {}
}
