/*
 * Sets up interstitial ads that come from AdMob when it is supported and an ad unit id is
 * configured, and from StartApp when it is not or when an AdMob load fails. The lifecycle
 * callbacks keep a visible flag that gates showInterstitialAd, and pass resume and pause on to
 * whichever StartApp ads exist. showInterstitialAd prefers a loaded AdMob ad over a ready StartApp
 * ad. Both networks set interstitialAdBeingShown while their ad is up and call the
 * onInterstitialAdClosed hook when it goes away, which subclasses override. On first creation an
 * AdsFragment is also added to the ads container, if the layout has one.
 */
package app.activities;

import android.os.Bundle;

import app.App;
import app.R;
import app.ads.AdMob;
import app.ads.StartApp;
import app.fragments.AdsFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import bratania.android.go.Go;

/**
 * Base activity provides Ads event handlers.
 */
public abstract class BaseAdsActivity extends BaseActivity {

    private final static String CLASSNAME = BaseAdsActivity.class.getName();

    private InterstitialAd adMobInterstitialAd;
    private StartAppAd     startAppAd, startAppAdOnPlayerScreen;
    private StartAppNativeAd startAppNativeAd;//StartApp native ads
    private NativeAdDetails  startAppNativeAdDetails;//StartApp native ads

    private final Go                 go      = App.newGo("BaseAdsActivity");
    private       boolean            visible = false;
    private       boolean            interstitialAdBeingShown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null unit id means no AdMob interstitial is created, and the else branch starts
        // StartApp instead.
        final String adMobInterstitialAdUnitId = AdMob.getInterstitialAdUnitId(this);
        if (AdMob.SUPPORTED && adMobInterstitialAdUnitId != null) {
            adMobInterstitialAd = new InterstitialAd(this);
            adMobInterstitialAd.setAdUnitId(adMobInterstitialAdUnitId);
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    go.d("AdMob interstitial ad >> onAdFailedToLoad() >> " + errorCode);
                    // The StartApp setup guards on its own field, so repeated AdMob failures
                    // create at most one StartApp ad, and none when no StartApp app id is
                    // configured.
                    setupStartAppInterstitialAds();
                }

                @Override
                public void onAdLoaded() {
                    go.d("AdMob interstitial ad >> onAdLoaded()");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // This flag is what isInterstitialAdBeingShown reports.
                    interstitialAdBeingShown = true;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    interstitialAdBeingShown = false;
                    // Preloads the next AdMob ad while the activity is still alive and not
                    // destroyed, so a later showInterstitialAd() can find one ready.
                    if (!isFinishing() && adMobInterstitialAd != null)
                        adMobInterstitialAd.loadAd(AdMob.newAdRequest());
                    // The subclass hook runs after the next AdMob load has been requested.
                    onInterstitialAdClosed();
                }
            });
            // Loading starts at creation so that an ad may already be ready by the time
            // showInterstitialAd is called.
            adMobInterstitialAd.loadAd(AdMob.newAdRequest());
        } else {
            setupStartAppInterstitialAds();
        }

        // On recreation the fragment manager restores the existing AdsFragment, so it is added
        // only when there is no saved state; layouts without the container skip it entirely.
        if (savedInstanceState == null && findViewById(R.id.fragment__ads__container) != null) {
            go.d("#onCreate() >> Building AdsFragment for R.layout#fragment__ads__container...");

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment__ads__container, new AdsFragment())
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // visible is set in onStart and onResume and cleared in onPause and onStop; while it is
        // false, showInterstitialAd shows nothing.
        visible = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;

        // Wrapping both fields in an array lets null entries be skipped with a single check.
        for (StartAppAd ad:new StartAppAd[] {startAppAd, startAppAdOnPlayerScreen})
            if (ad != null) ad.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;

        for (StartAppAd ad:new StartAppAd[] {startAppAd, startAppAdOnPlayerScreen})
            if (ad != null) ad.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }

    @Override
    protected void onDestroy() {
        // The show attempt is still gated by visible. Clearing the reference afterwards makes the
        // onAdClosed handler skip its reload.
        showInterstitialAd();
        adMobInterstitialAd = null;

        super.onDestroy();
    }

    /**
     * Fragments and their nested fragments get the first chance to consume Back before the default
     * handling runs.
     */
    @Override
    public void onBackPressed() {
        // Check all fragments in the child manager to see
        // if they need to handle this back-press event.
        if (!checkIfSubFragmentsHandledBackPressEvent(getSupportFragmentManager()))
            super.onBackPressed();
    }

    /**
     * Checks if the interstitial ad was loaded.
     *
     * @return {@code true} if the interstitial ad was loaded.
     */
    protected boolean isInterstitialAdLoaded() {
        // Returns true when either network has an ad ready: AdMob is checked with isLoaded and
        // StartApp with isReady.
        return (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded())
                || (startAppAd != null && startAppAd.isReady());
    }

    /**
     * Checks if the interstitial ad is being shown.
     *
     * @return {@code true} if the interstitial ad is being shown.
     */
    protected boolean isInterstitialAdBeingShown() {
        // Either network's interstitial sets the flag.
        return interstitialAdBeingShown;
    }

    /**
     * Returns true only when a show was started. For example, if the activity is visible, AdMob is
     * not loaded and StartApp is ready, the result comes from StartApp's showAd; if the activity
     * is not visible, it returns false.
     */
    protected boolean showInterstitialAd() {
        boolean result = false;
        go.d("#showInterstitialAd()");
        if (visible) {
            if (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()) {
                adMobInterstitialAd.show();
                interstitialAdBeingShown = result = true;
            } else if (startAppAd != null && startAppAd.isReady()) {
                // StartApp's showAd return value sets both the flag and the result, so a refused
                // show leaves the flag false.
                interstitialAdBeingShown = result = startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        go.d("StartApp#adHidden()");
                        // Unlike the AdMob close path, no new StartApp ad is requested here.
                        interstitialAdBeingShown = false;
                        onInterstitialAdClosed();
                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                    }

                    @Override
                    public void adClicked(Ad ad) {
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                    }
                });
            }
        }
        return result;
    }

    /**
     * Empty hook that subclasses override to react after either network's interstitial closes.
     */
    protected void onInterstitialAdClosed() {}

    private void setupStartAppInterstitialAds() {
        // The StartApp ad is created at most once, and only when a StartApp app id is available.
        if (startAppAd == null && StartApp.getAppId(this) != null) {
            go.d("#setupStartAppInterstitialAds()");
            // Initialize an Interstitial Ad
            startAppAd = new StartAppAd(this);
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    go.d("StartApp#onReceiveAd()");
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    go.d("StartApp#onFailedToReceiveAd()");
                }
            });
        }
    }
}
