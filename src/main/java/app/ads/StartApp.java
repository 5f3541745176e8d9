/*
 * Reads StartApp account and app ids from string resources and builds native ad preferences. Each
 * id getter tries the specific resource first and then the default.
 */
package app.ads;

import android.content.Context;

import app.R;

import com.startapp.android.publish.ads.nativead.NativeAdPreferences;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

public final class StartApp extends bratania.android.ads.StartApp {

    public static final boolean SUPPORTED = true;

    @Nullable
    public static String getAccountId(@NonNull Context context) {
        for (int stringId : new int[]{R.string.ads__start_app__account_id
                                      , R.string.ads__start_app__default__account_id}) {
            String s = context.getString(stringId);
            // Only strings of one or more digits pass. For example, 12345 is accepted, while 12a
            // is skipped in favour of the default; the result is null if neither passes.
            if (s != null && s.matches("^[0-9]+$"))
                return s;
        }
        return null;
    }

    @Nullable
    public static String getAppId(@NonNull Context context) {
        for (int stringId : new int[]{R.string.ads__start_app__app_id
                                      , R.string.ads__start_app__default__app_id}) {
            String s = context.getString(stringId);
            if (s != null && s.matches("^[0-9]+$"))
                return s;
        }
        return null;
    }

    @NonNull
    public static NativeAdPreferences newNativeAdPreferences() {
        // Builds a new preferences object on every call, asking for one ad and no automatic bitmap
        // download.
        return new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(false)
                .setPrimaryImageSize(6);
    }

    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private StartApp() {
    }
}
