/*
 * Builds MainActivity under Robolectric and inspects the single banner view that an ads container
 * holds once the looper has idled. The banner helper either reads MainActivity's own ad container
 * or adds the given AdsFragment to fragment__ads__container and reads that fragment's root view.
 * The test-device state decides the outcome: on a test device AdMob ads are expected, and
 * otherwise the StartApp banner takes their place.
 */
package app.fragments;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;
import app.TestApp;
import app.activities.MainActivity;
import app.widgets.StartAppNativeBanner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner that MainActivity's AdsFragment shows. */
@RunWith(RobolectricTestRunner.class)
public class AdsFragmentTest {

    /** Uses the normal banner through the fragment's own hook. */
    public static class NormalBannerAdsFragment extends AdsFragment {
        /**
         * Overriding this hook forces the normal banner whatever the banner resources say.
         */
        @Override
        protected boolean isUsingNormalBannerAd() {
            return true;
        }
    }

    /** @return the one banner that {@code fragment}, or MainActivity's own when null, shows. */
    private static View banner(boolean testDevice, AdsFragment fragment) {
        // Set before building, so the activity is created with this device state.
        TestApp.setTestDevice(testDevice);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (fragment != null)
            main.getSupportFragmentManager().beginTransaction().add(R.id.fragment__ads__container, fragment).commitNow();
        // Runs the posted tasks, so ad loading and banner insertion finish before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        final ViewGroup container = fragment != null ? (ViewGroup) fragment.getView() : main.findViewById(R.id.ad_view_container);
        // Exactly one child is expected: the banner that was chosen.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdMobBannersOnTestDevice() {
        // App-install and content ads alternate.
        final View first = banner(true, null), second = banner(true, null);
        // Two separately built activities should show different native ad view classes,
        // app-install and then content.
        assertNotEquals(first.getClass(), second.getClass());
        for (View view : new View[]{first, second}) {
            assertTrue(view instanceof NativeAdView);
            // Test ads carry a headline that begins with this prefix.
            assertTrue(text(view, R.id.text__headline).startsWith("Test Ad: "));
        }
    }

    @Test
    public void startAppNativeBannerWhenAdMobHasNoFill() {
        final View view = banner(false, null);
        assertTrue(view instanceof StartAppNativeBanner);
        // Expects the title of the first StartApp test ad.
        assertEquals("Test Ad 1", text(view, R.id.text__title));
    }

    @Test
    public void adMobIsNotAskedWhenAdsShouldNotShow() {
        final AdsFragment fragment = new AdsFragment();
        // EXTRA_SHOULD_SHOW_ADS set to false should keep the fragment from asking AdMob even on a
        // test device, so the StartApp native banner appears.
        fragment.getArguments().putBoolean(AdsFragment.EXTRA_SHOULD_SHOW_ADS, false);
        assertTrue(banner(true, fragment) instanceof StartAppNativeBanner);
    }

    @Test
    public void normalBanner() {
        // With the normal banner, a test device should get AdMob's AdView and any other device
        // StartApp's Banner.
        assertTrue(banner(true, new NormalBannerAdsFragment()) instanceof AdView);
        assertTrue(banner(false, new NormalBannerAdsFragment()) instanceof Banner);
    }
}
