/*
 * Checks how the ad helpers choose ids and settings from resources. The with helper builds a
 * context whose Resources return the given values for chosen string and integer ids and defer to
 * the app's resources for all others, so each assertion can change just the resources it needs. A
 * specific id is expected to win only when it has the right format for its kind; otherwise the
 * default or the SAMPLE id is used. TestApp's test-device state changes which AdMob ids are used
 * and what newAdRequest reports.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import app.R;
import app.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The ad settings. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * APP_ID has the app-id form with '~' and AD_UNIT_ID the ad-unit form with '/'; putting one
     * under the other's key makes the value fail its format check.
     */
    private static final String APP_ID = "ca-app-pub-1~2", AD_UNIT_ID = "ca-app-pub-1/2";
    private static final String SAMPLE = "ca-app-pub-3940256099942544";

    private final Application app = RuntimeEnvironment.getApplication();

    /** @return the app's context with some string and integer resources set to other values. */
    private Context with(Object... idsAndValues) {
        // Arguments alternate id and value, e.g. with(R.string.x, "a", R.integer.y, 2). An odd
        // count throws ArrayIndexOutOfBoundsException, and a non-Integer in an id position throws
        // ClassCastException.
        final Map<Integer, Object> values = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2)
            values.put((Integer) idsAndValues[i], idsAndValues[i + 1]);
        final Resources base = app.getResources();
        // The deprecated three-argument constructor lets the subclass share the app's assets,
        // display metrics and configuration.
        @SuppressWarnings("deprecation")
        final Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return values.containsKey(id) ? (String) values.get(id) : base.getString(id);
            }

            @Override
            public int getInteger(int id) {
                return values.containsKey(id) ? (Integer) values.get(id) : base.getInteger(id);
            }
        };
        // Only getResources is overridden; any lookup that goes through getResources sees the
        // overridden values.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void idsFromSpecificThenDefaultByFormat() {
        TestApp.setTestDevice(false);
        // With no overrides and a non-test device, each AdMob getter is expected to return a
        // SAMPLE id.
        assertEquals(SAMPLE + "~3347511713", AdMob.getAppId(app));
        assertEquals(SAMPLE + "/6300978111", AdMob.getBannerAdUnitId(app));
        assertEquals(SAMPLE + "/1033173712", AdMob.getInterstitialAdUnitId(app));
        assertEquals(SAMPLE + "/2247696110", AdMob.getNativeAdAdvancedAdUnitId(app));
        assertEquals(SAMPLE + "/5224354917", AdMob.getRewardedVideoAdUnitId(app));
        assertEquals(APP_ID, AdMob.getAppId(with(R.string.google__ad_mob__app_id, APP_ID)));
        assertEquals(AD_UNIT_ID, AdMob.getBannerAdUnitId(with(R.string.google__ad_mob__banner_ad_unit_id, AD_UNIT_ID)));
        // An ad-unit-form value under the app-id key is rejected, and the SAMPLE app id is used
        // instead.
        assertEquals(SAMPLE + "~3347511713", AdMob.getAppId(with(R.string.google__ad_mob__app_id, AD_UNIT_ID)));
        // When both the specific and the default interstitial ids have the wrong form, no valid id
        // is left and the result is expected to be null.
        assertNull(AdMob.getInterstitialAdUnitId(with(R.string.google__ad_mob__interstitial_ad_unit_id, APP_ID,
                R.string.google__ad_mob__default__interstitial_ad_unit_id, APP_ID)));

        assertEquals("200000000", StartApp.getAppId(app));
        // "12a" is not all digits, so the default account id is expected; "12" is kept as given.
        assertEquals("100000000", StartApp.getAccountId(with(R.string.ads__start_app__account_id, "12a")));
        assertEquals("12", StartApp.getAccountId(with(R.string.ads__start_app__account_id, "12")));

        // Expects an empty banner id even though the default resource is non-empty, and a specific
        // interstitial id returned unchanged.
        assertEquals("", Facebook.getBannerAdUnitId(with(R.string.ads__facebook__default__banner_ad_unit_id, "default")));
        assertEquals("id", Facebook.getInterstitialAdUnitId(with(R.string.ads__facebook__interstitial_ad_unit_id, "id")));
    }

    @Test
    public void testDeviceOverridesAppNativeAndRewardedIdsOnly() {
        TestApp.setTestDevice(true);
        // On a test device, the app, native and rewarded ids fall back to SAMPLE ids even when
        // valid ones are set, while the banner and interstitial ids keep their set values.
        final Context context = with(R.string.google__ad_mob__app_id, APP_ID,
                R.string.google__ad_mob__banner_ad_unit_id, AD_UNIT_ID,
                R.string.google__ad_mob__interstitial_ad_unit_id, AD_UNIT_ID,
                R.string.google__ad_mob__native_ad_advanced_ad_unit_id, AD_UNIT_ID,
                R.string.google__ad_mob__rewarded_video_ad_unit_id, AD_UNIT_ID);
        assertEquals(SAMPLE + "~3347511713", AdMob.getAppId(context));
        assertEquals(SAMPLE + "/2247696110", AdMob.getNativeAdAdvancedAdUnitId(context));
        assertEquals(SAMPLE + "/5224354917", AdMob.getRewardedVideoAdUnitId(context));
        assertEquals(AD_UNIT_ID, AdMob.getBannerAdUnitId(context));
        assertEquals(AD_UNIT_ID, AdMob.getInterstitialAdUnitId(context));
    }

    @Test
    public void newAdRequestAddsTestDevices() {
        TestApp.setTestDevice(true);
        assertTrue(AdMob.isTestDevice(app));
        // A null varargs array should be accepted and treated as no extra ids.
        assertTrue(AdMob.newAdRequest((String[]) null).isTestDevice(app));
        TestApp.setTestDevice(false);
        assertFalse(AdMob.isTestDevice(app));
        // With no extra ids, the request follows the device state; passing this device's hashed
        // id, alongside an unrelated one, makes it a test device again.
        assertFalse(AdMob.newAdRequest().isTestDevice(app));
        // The MD5 of "not-a-test-device".
        assertTrue(AdMob.newAdRequest("X", "307EFC2C1AB6273572FAB1EFD57D2FE2").isTestDevice(app));
    }

    @Test
    public void typeAndBanner() {
        // ads__type 2 is expected to select START_APP, and an unknown value such as 7 to fall back
        // to AD_MOB.
        assertEquals(Ads.Type.AD_MOB, Ads.getType(app));
        assertEquals(Ads.Type.START_APP, Ads.getType(with(R.integer.ads__type, 2)));
        assertEquals(Ads.Type.AD_MOB, Ads.getType(with(R.integer.ads__type, 7)));
        assertTrue(Ads.isUsingNativeBanner(app));
        assertFalse(Ads.isUsingNormalBanner(app));
        // Setting ads__banner__default to 0 switches from the native banner to the normal one; in
        // each case checked here, the two flags are opposite.
        final Context normal = with(R.integer.ads__banner__default, 0);
        assertTrue(Ads.isUsingNormalBanner(normal));
        assertFalse(Ads.isUsingNativeBanner(normal));
    }
}
