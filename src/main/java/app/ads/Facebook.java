/*
 * Reads the Facebook banner and interstitial unit ids from string resources, trying the specific
 * resource before its default.
 */
package app.ads;

import android.content.Context;

import app.R;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

public final class Facebook extends Ads {

    public static final boolean SUPPORTED = true;

    @Nullable
    public static String getBannerAdUnitId(@NonNull Context context) {
        // Any non-null string is accepted without a format check, and the first one found is
        // returned.
        for (int stringId : new int[]{R.string.ads__facebook__banner_ad_unit_id
                                      , R.string.ads__facebook__default__banner_ad_unit_id}) {
            String s = context.getString(stringId);
            if (s != null)
                return s;
        }
        return null;
    }

    @Nullable
    public static String getInterstitialAdUnitId(@NonNull Context context) {
        for (int stringId : new int[]{R.string.ads__facebook__interstitial_ad_unit_id
                                      , R.string.ads__facebook__default__interstitial_ad_unit_id}) {
            String s = context.getString(stringId);
            if (s != null)
                return s;
        }
        return null;
    }

    /**
     * Private; the class offers only static members.
     */
    private Facebook() {
    }
}
