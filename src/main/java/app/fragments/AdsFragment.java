/*
 * Fills one container view with a single banner ad, trying AdMob first and StartApp as a fallback.
 * AdMob serves either a standard banner or a native advanced ad, as the Ads settings choose.
 * StartApp is used when AdMob is unsupported, when no AdMob view or loader was created, or when an
 * AdMob load fails. Load callbacks call showBannerAd, which attaches the first non-null ad view
 * from the fields in a fixed order, with StartApp views ahead of AdMob ones. The AdMob banner
 * follows the fragment's pause, resume and destroy, and the native ads are destroyed in onDestroy.
 */
package app.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.App;
import app.R;
import app.ads.AdMob;
import app.ads.Ads;
import app.ads.StartApp;
import app.widgets.StartAppNativeBanner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import bratania.android.fad7.utils.Views;
import bratania.android.go.Go;
import bratania.android.underdogs.Param;

import java.util.ArrayList;

/**
 * A fragment to display banner ads.
 */
public class AdsFragment extends BaseFragment {

  /**
   * Read as a boolean in setupAdMobBannerAd with a default of true; only the AdMob setup checks
   * it, so false still lets onViewCreated fall through to StartApp.
   */
  @Param(dataTypes = boolean.class, type = Param.Type.INPUT)
  public static final String EXTRA_SHOULD_SHOW_ADS = ".SHOULD_SHOW_ADS";

  private static final String CLASSNAME = AdsFragment.class.getName();

  // GO
  private final Go go = App.newGo("AdsFragment");

  // ADMOB
  // UI
  private ViewGroup adViewContainer;
  /**
   * Created at most once, since setupAdMobBannerAd only builds it while null; it is the only ad
   * that the lifecycle methods pause, resume and destroy.
   */
  private AdView adView;
  /**
   * After a native load, only the view for the latest format stays non-null, because each load
   * callback clears the other format's view.
   */
  private NativeAppInstallAd nativeAppInstallAd;
  private NativeAppInstallAdView nativeAppInstallAdView;
  private NativeContentAd nativeContentAd;
  private NativeContentAdView nativeContentAdView;
  /**
   * Assigned only on the native path, where its non-null value alone keeps onViewCreated from
   * starting StartApp before a native result arrives.
   */
  private AdLoader adLoader;

  // STARTAPP
  // UI
  private StartAppNativeBanner startAppNativeBanner;
  /**
   * At most one of startAppBanner and startAppNativeBanner is ever created, because
   * setupStartAppBannerAd returns once either is set.
   */
  private Banner startAppBanner;

  private StartAppNativeAd startAppNativeAd;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Not attached to the container here; the fragment machinery adds the returned view.
    return inflater.inflate(R.layout.fragment__ads, container, false);
  }// onCreateView()

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adViewContainer = Views.findById(view, R.id.ad_view_container);

    if (AdMob.SUPPORTED)
      setupAdMobBannerAd();
    // StartApp is tried only when AdMob has no view and loads no native ad; a failed AdMob load
    // falls back to StartApp through its listener.
    if (adView == null && adLoader == null && nativeAppInstallAdView == null && nativeContentAdView == null)
      setupStartAppBannerAd();
  }// onViewCreated()

  @Override
  public void onResume() {
    super.onResume();
    // Only the standard banner is resumed; native ads get no pause or resume calls here.
    if (adView != null)
      adView.resume();
  }// onResume()

  @Override
  public void onPause() {
    if (adView != null)
      adView.pause();
    super.onPause();
  }// onPause()

  @Override
  public void onDestroy() {
    // Releases the AdMob objects before super; StartApp objects are only dropped with the
    // fragment.
    if (adView != null)
      adView.destroy();
    if (nativeAppInstallAd != null)
      nativeAppInstallAd.destroy();
    if (nativeContentAd != null)
      nativeContentAd.destroy();
    super.onDestroy();
  }// onDestroy()

  /** @return {@link Ads#isUsingNormalBanner(android.content.Context)}. */
  protected boolean isUsingNormalBannerAd() {
    return Ads.isUsingNormalBanner(getContext());
  }// isUsingNormalBannerAd()

  /** @return {@link Ads#isUsingNativeBanner(android.content.Context)}. */
  protected boolean isUsingNativeBannerAd() {
    return Ads.isUsingNativeBanner(getContext());
  }// isUsingNativeBannerAd()

  /** Sets up the AdMob banner ad with an {@link AdMob#newAdRequest() AdMob request}. */
  protected void setupAdMobBannerAd() {
    go.d("#setupAdMobBannerAd()");

    // Check AdMob is supported, ads should be shown, and the container exists.
    if (!AdMob.SUPPORTED
        || !getArguments().getBoolean(EXTRA_SHOULD_SHOW_ADS, true)
        || adViewContainer == null)
      return;

    final AdRequest adRequest = AdMob.newAdRequest();

    // If both settings report true, the standard banner wins; if neither does, no AdMob view or
    // loader is made.
    if (isUsingNormalBannerAd()) {
      // Create the adview.
      if (adView == null) {
        final AdListener adListener = new AdListener() {
          @Override
          public void onAdFailedToLoad(int errorCode) {
            go.d("AdMob banner ad >> onAdFailedToLoad() >> " + errorCode);
            // Clears the container first, then the fallback attaches a StartApp view through its
            // own showBannerAd(true) call.
            showBannerAd(false);
            // If AdMob doesn't load -> fall back to StartApp
            setupStartAppBannerAd();
          }// onAdFailedToLoad()

          @Override
          public void onAdLoaded() {
            go.d("AdMob banner ad >> onAdLoaded()");
            showBannerAd(true);
          }// onAdLoaded()
        };// AdListener

        adView = new AdView(getContext());
        adView.setAdUnitId(AdMob.getBannerAdUnitId(getContext()));
        adView.setAdSize(AdMob.BANNER_AD_SIZE);
        adView.setAdListener(adListener);
        // The request built above is shared by whichever path runs.
        adView.loadAd(adRequest);
      }// if
    } else if (isUsingNativeBannerAd()) {
      // A fresh loader is built on every call, so re-entry from onVideoEnd replaces adLoader with
      // a new one.
      final AdLoader.Builder builder = new AdLoader.Builder(getContext(),
          AdMob.getNativeAdAdvancedAdUnitId(getContext()));

      builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd ntvAppInstallAd) {
          // Kept so onDestroy can release it.
          nativeAppInstallAd = ntvAppInstallAd;
          // Load a new ad once the video has ended
          ntvAppInstallAd
              .getVideoController()
              .setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                  super.onVideoEnd();
                  // Re-enters setup to request another ad, which in native mode builds and starts
                  // a new AdLoader.
                  setupAdMobBannerAd();
                }// onVideoEnd()
              });
          // Assign native ad object to the native view.
          nativeAppInstallAdView = (NativeAppInstallAdView)getLayoutInflater().inflate(
              R.layout.google__ad_mob__native_ad_advanced__app_install, null);
          AdMob.populateNativeAdAdvancedAppInstallAdView(ntvAppInstallAd, nativeAppInstallAdView);
          // Clearing the content view keeps showBannerAd from picking a stale content ad ahead of
          // this one; the previous content ad object is then released.
          nativeContentAdView = null;
          if (nativeContentAd != null)
            nativeContentAd.destroy();
          showBannerAd(true);
        }// onAppInstallAdLoaded
      });
      builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
        @Override
        public void onContentAdLoaded(NativeContentAd ntvContentAd) {
          // Assign native ad object to the native view.
          nativeContentAd = ntvContentAd;
          nativeContentAdView = (NativeContentAdView)getLayoutInflater().inflate(
              R.layout.google__ad_mob__native_ad_advanced__content, null);
          AdMob.populateNativeAdAdvancedContentAdView(ntvContentAd, nativeContentAdView);
          nativeAppInstallAdView = null;
          if (nativeAppInstallAd != null) nativeAppInstallAd.destroy();
          showBannerAd(true);
        }// onContentAdLoaded
      });

      builder.withNativeAdOptions(AdMob.buildNativeAdAdvancedOptions());
      // Unlike the banner listener, this failure path does not clear the container before falling
      // back to StartApp.
      adLoader = builder.withAdListener(new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
          go.d("AdMob native ad advanced >> onAdFailedToLoad() >> " + errorCode);
          setupStartAppBannerAd();
        }// onAdFailedToLoad()

        @Override
        public void onAdLoaded() {
          go.d("AdMob native ad advanced >> onAdLoaded()");
        }// onAdLoaded()
      }).build();

      adLoader.loadAd(adRequest);
    }// if...else if
  }// setupAdMobBannerAd()

  /**
   * Sets up the StartApp banner ad. This requires {@link #adViewContainer} is not {@code null},
   * {@link #startAppBanner}, {@link #startAppNativeBanner} are both {@code null}, and {@link
   * StartApp#getAppId(android.content.Context) StartApp app ID} is not {@code null}.
   */
  protected void setupStartAppBannerAd() {
    go.d("#setupStartAppBannerAd()");
    // Once a StartApp view exists, repeated AdMob failures call this again and return here without
    // creating a second one.
    if (adViewContainer == null
        || startAppBanner != null
        || startAppNativeBanner != null
        || StartApp.getAppId(getContext()) == null)
      return;

    // When neither setting is true, no view is created, yet showBannerAd(true) below still runs
    // and empties the container.
    if (isUsingNormalBannerAd()) {
      startAppBanner = new Banner(getContext(), new BannerListener() {
        @Override
        public void onReceiveAd(View view) {
          go.d("StartApp -> banner -> onReceiveAd()");
          showBannerAd(true);
        }// onReceiveAd()

        @Override
        public void onFailedToReceiveAd(View view) {
          // Only logs; the banner view stays attached to the container.
          go.e("StartApp -> banner -> onFailedToReceiveAd()");
        }// onFailedToReceiveAd()

        @Override
        public void onClick(View view) {}
      });
    } else if (isUsingNativeBannerAd()) {
      startAppNativeBanner = new StartAppNativeBanner(getContext());
      startAppNativeAd = new StartAppNativeAd(getContext());
      startAppNativeAd.loadAd(StartApp.newNativeAdPreferences(), new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
          final ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
          go.d("StartApp -> native -> onReceiveAd() >> " + (ads != null ? ads.size() : -1) + " ad(s)");
          // Only the first ad is shown: with 3 ads, ads.get(0) is passed; a null or empty list
          // passes null.
          startAppNativeBanner.update(ads == null || ads.isEmpty() ? null : ads.get(0));
        } // onReceiveAd()

        @Override
        public void onFailedToReceiveAd(Ad ad) {
          go.d("StartApp -> native -> onFailedToReceiveAd()");
          startAppNativeBanner.update(null);
        }// onFailedToReceiveAd()
      });
    }// if...else if

    // Attaches the new StartApp view at once; a later onReceiveAd call leaves it in place because
    // it is then the lone child.
    showBannerAd(true);
  }// setupStartAppBannerAd()

  /**
   * With true, keeps a lone StartApp child untouched; otherwise it empties the container and adds
   * the first non-null view in the order startAppBanner, startAppNativeBanner, adView,
   * nativeAppInstallAdView, nativeContentAdView. For example, after an AdMob failure has created
   * startAppBanner, it is shown even though adView is still set. With false, it empties the
   * container.
   */
  protected void showBannerAd(boolean shouldShow) {
    if (adViewContainer == null)
      return;

    if (shouldShow) {
      View attached = adViewContainer.getChildCount() == 1 ? adViewContainer.getChildAt(0) : null;
      // A lone AdMob child is removed and re-added (or replaced) by the same scan, so a newer
      // native view takes over.
      if (attached == null || (startAppBanner != attached && startAppNativeBanner != attached)) {
        adViewContainer.removeAllViews();
        // [START] show existing banner ad
        for (final View view : new View[] {
            startAppBanner, startAppNativeBanner, adView, nativeAppInstallAdView,  // install-app
            nativeContentAdView}) {  // content
          if (view == null)
            continue;
          final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
          adViewContainer.addView(view, layoutParams);
          // Stops after one view, so the container never holds two ads.
          break;
        }// for
        // [END] show existing banner ad
      }// if
    } else {
      adViewContainer.removeAllViews();
    }// if...else
  }// showBannerAd()

  /** Sets visibility of the containing ad-views. */
  protected final void showBannerAdContainer(boolean visible) {
    // GONE, not INVISIBLE, so the hidden container takes up no layout space.
    if (adViewContainer != null)
      adViewContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
  }// showBannerAdContainer()

  /** @return Always {@code false}. */
  public boolean shouldUseMediumBannerAd() {
    return false;
  }// shouldUseMediumBannerAd()
}// AdsFragment
