/*
 * Initializes the Fresco image pipeline and the AdMob and StartApp ad SDKs once per process,
 * reading their ids through the app.ads helpers, and hands out Go loggers for a given tag.
 */
package app;

import android.app.Application;

import app.ads.AdMob;
import app.ads.StartApp;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import bratania.android.go.Go;

/**
 * The application: sets up image loading and the ad SDKs.
 */
public class App extends Application {

    /**
     * Each call builds a new logger; nothing is cached or shared.
     */
    public static Go newGo(String tag) {
        return new Go(tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        MobileAds.initialize(this, AdMob.getAppId(this));
        StartAppSDK.init(this, StartApp.getAccountId(this), StartApp.getAppId(this));
    }
}
