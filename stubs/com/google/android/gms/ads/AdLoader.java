/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {

    /** With both kinds registered, the test ads alternate, app-install first. */
    private static boolean nextIsAppInstall = true;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        request.load(builder.context, builder.adUnitId, builder.adListener, new Runnable() {
            @Override
            public void run() {
                final boolean appInstall = builder.appInstallListener != null
                        && (builder.contentListener == null || nextIsAppInstall);
                if (builder.appInstallListener != null && builder.contentListener != null)
                    nextIsAppInstall = !nextIsAppInstall;
                if (appInstall)
                    builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd());
                else if (builder.contentListener != null)
                    builder.contentListener.onContentAdLoaded(new NativeContentAd());
            }
        });
    }

    public static final class Builder {

        private final Context context;
        private final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        /**
         * This stub ignores the options and keeps no reference to them, unlike the Google Mobile
         * Ads SDK, where native ad options shape the ads that are loaded.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
