/*
 * Stand-in for the StartApp SDK (not served by any registry): no ad server is reached; every load
 * is filled here, on the main looper, with a test ad. See README.md.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

public interface NativeAdDetails {

    String getImageUrl();

    String getSecondaryImageUrl();

    String getTitle();

    String getDescription();

    void sendImpression(Context context);

    void sendClick(Context context);
}
