/*
 * Chooses the ad network and the banner style from integer resources. getType compares the
 * configured number with each Type's resource in declaration order. The banner checks pass the
 * default-banner resource and a style resource to Ru.sameInt.
 */
package app.ads;

import android.content.Context;

import app.R;

import bratania.android.res.Ru;
import bratania.android.underdogs.IntegerRes;
import bratania.android.underdogs.NonNull;

public class Ads {

    public static final boolean ENABLED = true;

    public enum Type {
        AD_MOB(R.integer.ads__type__ad_mob)
        , FACEBOOK(R.integer.ads__type__facebook)
        , START_APP(R.integer.ads__type__start_app);

        @IntegerRes
        private final int id;

        Type(@IntegerRes int id) {
            this.id = id;
        }
    }

    @NonNull
    public static Type getType(@NonNull Context context) {
        final int number = context.getResources().getInteger(R.integer.ads__type);
        // The first match wins, so if two types share a value the earlier constant is returned;
        // for example, a configured value equal to ads__type__facebook yields FACEBOOK.
        for (Type t : Type.values())
            if (context.getResources().getInteger(t.id) == number)
                return t;
        // Any value that matches no type falls back to AD_MOB.
        return Type.AD_MOB;
    }

    public static boolean isUsingNormalBanner(@NonNull Context context) {
        return Ru.sameInt(context
                , R.integer.ads__banner__default
                , R.integer.ads__banner__normal);
    }

    public static boolean isUsingNativeBanner(@NonNull Context context) {
        return Ru.sameInt(context
                , R.integer.ads__banner__default
                , R.integer.ads__banner__native);
    }

    /**
     * Protected so that subclasses such as Facebook can extend the class.
     */
    protected Ads() {
    }
}
