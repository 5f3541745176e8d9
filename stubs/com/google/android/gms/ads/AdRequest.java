/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Set<String> testDevices;

    private AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** True when the upper-case hex MD5 of this device's ANDROID_ID is a test device id here. */
    public boolean isTestDevice(Context context) {
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) return false;
        try {
            final byte[] md5 = MessageDigest.getInstance("MD5").digest(id.getBytes("UTF-8"));
            return testDevices.contains(String.format(Locale.US, "%032X", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a load: no unit id fails as invalid, a test device gets its test ad, others no fill. */
    void load(final Context context, final String adUnitId, final AdListener listener, final Runnable testAd) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final AdListener l = listener != null ? listener : new AdListener() {};
                if (adUnitId == null || adUnitId.isEmpty()) l.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                else if (isTestDevice(context)) testAd.run();
                else l.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static final class Builder {

        private final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashSet<>(testDevices));
        }
    }
}
