/*
 * Stand-in for the StartApp SDK (not served by any registry): no ad server is reached; every load
 * is filled here, on the main looper, with a test ad. See README.md.
 */
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {

    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onClick(View banner);
}
