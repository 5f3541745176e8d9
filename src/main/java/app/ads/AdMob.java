/*
 * Supplies AdMob configuration for the Google Mobile Ads SDK and fills native ad layouts with
 * loaded ads. Each id getter tries an app-specific string resource and then a default one. Some
 * getters return a TestApp id instead when isTestDevice reports a test device.
 * buildNativeAdAdvancedOptions gives the options for a native ad request. The two populate methods
 * then bind a loaded app-install ad or content ad to its view: they register the asset views, fill
 * them, and finally attach the ad. The class adds to the inherited TEST_DEVICE_IDS when it loads
 * and exposes only static members.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.R;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

import java.util.List;

public final class AdMob extends bratania.android.ads.AdMob {

    /**
     * Computed once, when the class initialises, from the inherited isSupported; the value is
     * fixed after that.
     */
    public static final boolean SUPPORTED = isSupported();

    @NonNull
    public static final AdSize BANNER_AD_SIZE = AdSize.SMART_BANNER;

    static {
        // Static initialisers run in textual order, so these ids are added after SUPPORTED has
        // already been assigned, but before any static method of this class can run.
        TEST_DEVICE_IDS.add("95B151256D2B4AA31254B971BF88F9E1");
        TEST_DEVICE_IDS.add("9833C357FC1F3B9B4AF12AC7BB448810");
        TEST_DEVICE_IDS.add("67BAA959FEA05345B9B3523AA1CDBE78");
    }

    @Nullable
    public static String getAppId(@NonNull Context context) {
        // On a test device the TestApp id is returned and no resource is read.
        if (isTestDevice(context)) {
            return TestApp.ID;
        }
        // The app-specific resource is tried before the default one, and a string is accepted only
        // if it matches REGEX_APP_IDS. If the first does not match but the default does, the
        // default is returned; if neither matches, the result is null.
        for (int stringId : new int[]{R.string.google__ad_mob__app_id
                                      , R.string.google__ad_mob__default__app_id}) {
            String s = context.getString(stringId);
            if (s != null && s.matches(REGEX_APP_IDS))
                return s;
        }
        return null;
    }

    @Nullable
    public static String getBannerAdUnitId(@NonNull Context context) {
        // Uses the same lookup order as getAppId but checks against REGEX_AD_UNIT_IDS; this getter
        // has no test-device branch, so test devices get the configured id.
        for (int stringId : new int[]{R.string.google__ad_mob__banner_ad_unit_id
                                      , R.string.google__ad_mob__default__banner_ad_unit_id}) {
            String s = context.getString(stringId);
            if (s != null && s.matches(REGEX_AD_UNIT_IDS))
                return s;
        }
        return null;
    }

    @Nullable
    public static String getNativeAdAdvancedAdUnitId(@NonNull Context context) {
        if (isTestDevice(context)) {
            return TestApp.NATIVE_AD_ADVANCED_ID;
        }
        // Reached only on non-test devices; resources are tried in order and validated as in
        // getBannerAdUnitId.
        for (int stringId : new int[]{R.string.google__ad_mob__native_ad_advanced_ad_unit_id
                                      , R.string.google__ad_mob__default__native_ad_advanced_ad_unit_id}) {
            String s = context.getString(stringId);
            if (s != null && s.matches(REGEX_AD_UNIT_IDS))
                return s;
        }
        return null;
    }

    @Nullable
    public static String getInterstitialAdUnitId(@NonNull Context context) {
        for (int stringId : new int[]{R.string.google__ad_mob__interstitial_ad_unit_id
                                      , R.string.google__ad_mob__default__interstitial_ad_unit_id}) {
            String s = context.getString(stringId);
            if (s != null && s.matches(REGEX_AD_UNIT_IDS))
                return s;
        }
        return null;
    }

    @Nullable
    public static String getRewardedVideoAdUnitId(@NonNull Context context) {
        if (isTestDevice(context)) {
            return TestApp.REWARDED_VIDEO_AD_ID;
        }
        for (int stringId : new int[]{R.string.google__ad_mob__rewarded_video_ad_unit_id
                                      , R.string.google__ad_mob__default__rewarded_video_ad_unit_id}) {
            String s = context.getString(stringId);
            if (s != null && s.matches(REGEX_AD_UNIT_IDS))
                return s;
        }
        return null;
    }

    @NonNull
    public static NativeAdOptions buildNativeAdAdvancedOptions() {
        // Native video assets start muted; a new options object is built on every call.
        final VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        return new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the app install ad's assets
     * @param adView             the view to be populated
     */
    public static void populateNativeAdAdvancedAppInstallAdView(NativeAppInstallAd nativeAppInstallAd
            , NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        // The existing callbacks are captured before being replaced, so the new ones can forward
        // to them instead of dropping them. Populating the same ad twice wraps the earlier
        // wrapper, and each layer forwards onward.
        final VideoController.VideoLifecycleCallbacks oldVideoLifecycleCallbacks
                = vc.getVideoLifecycleCallbacks();

        // Each event goes to the earlier callbacks first and then to the superclass's own handler.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoStart() {
                if (oldVideoLifecycleCallbacks != null)
                    oldVideoLifecycleCallbacks.onVideoStart();
                super.onVideoStart();
            }

            @Override
            public void onVideoPlay() {
                if (oldVideoLifecycleCallbacks != null)
                    oldVideoLifecycleCallbacks.onVideoPlay();
                super.onVideoPlay();
            }

            @Override
            public void onVideoPause() {
                if (oldVideoLifecycleCallbacks != null)
                    oldVideoLifecycleCallbacks.onVideoPause();
                super.onVideoPause();
            }

            @Override
            public void onVideoMute(boolean isMuted) {
                if (oldVideoLifecycleCallbacks != null)
                    oldVideoLifecycleCallbacks.onVideoMute(isMuted);
                super.onVideoMute(isMuted);
            }

            @Override
            public void onVideoEnd() {
                if (oldVideoLifecycleCallbacks != null)
                    oldVideoLifecycleCallbacks.onVideoEnd();
                super.onVideoEnd();
            }
        });

        // Call the asset view setters to show the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.text__headline));
        adView.setBodyView(adView.findViewById(R.id.text__body));
        adView.setCallToActionView(adView.findViewById(R.id.button__call_to_action));
        adView.setIconView(adView.findViewById(R.id.image__app_icon));
        adView.setPriceView(adView.findViewById(R.id.text__price));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar__stars));
        // The getters below return the views registered here, so these setters must run first. The
        // casts that follow require these layout ids to hold a TextView, Button, ImageView and
        // RatingBar as cast, otherwise a ClassCastException is thrown.
        adView.setStoreView(adView.findViewById(R.id.text__store));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        // Both views are looked up so that the one not used can be hidden.
        MediaView mediaView = adView.findViewById(R.id.media);
        ImageView mainImageView = adView.findViewById(R.id.image);
        // Apps can check the VideoController's hasVideoContent property to
        // determine if the NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            // A video ad registers the MediaView and removes the static image from the layout with
            // GONE.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // Without video, the first image from getImages is shown and the MediaView is removed,
            // so only one of the two takes up space.
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // These assets aren't guaranteed to be in every NativeAppInstallAd, so
        // it's important to check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift
            // between ads with and without a price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        // A rating of 4.5, for example, is passed to the bar as 4.5f through floatValue; with no
        // rating the bar is hidden but keeps its space.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content ad in the same order as the app-install variant: it registers the asset
     * views, fills them and then calls setNativeAd, with no video handling.
     */
    public static void populateNativeAdAdvancedContentAdView(NativeContentAd nativeContentAd
            , NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.text__headline));
        adView.setImageView(adView.findViewById(R.id.image));
        adView.setBodyView(adView.findViewById(R.id.text__body));
        // The call-to-action here is cast to TextView, unlike the Button in the app-install
        // layout.
        adView.setCallToActionView(adView.findViewById(R.id.text__call_to_action));
        adView.setLogoView(adView.findViewById(R.id.image__logo));
        adView.setAdvertiserView(adView.findViewById(R.id.text__advertiser));

        // Populate the Native Content Ad fields
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // With an empty list the image view is left untouched, so it keeps whatever drawable it
        // already had.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo is hidden with INVISIBLE, so its space is kept.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign the NativeAd object to the view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Private, so the class cannot be instantiated from outside and is used through its static
     * members.
     */
    private AdMob() {
    }
}
