/*
 * Robolectric tests for the splash, the main screen, interstitials, the rating dialog and the back
 * press. Robolectric only records activity starts, so each test builds the started activities by
 * hand. idle advances the main looper, and nextStarted takes the next recorded start, so
 * assertions depend on the order in which starts happened. TestApp.setTestDevice chooses whether
 * AdMob treats the device as a test device, and that decides which interstitial the splash shows
 * first.
 */
package app.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import app.R;
import app.TestApp;

import bratania.android.fad7.Fad7;

import com.google.android.gms.ads.AdActivity;
import com.startapp.android.publish.adsCommon.FullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the main screen, interstitials, the rating dialog and the back press. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * The application Robolectric creates for each test, which is TestApp.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then; with 0 it runs
     * only the tasks that are already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent nextStarted() {
        // Removes and returns the next recorded start, or null when none is left; each call
        // consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    private SplashActivity launch() {
        // Resolves the manifest's launcher intent, so the test fails if SplashActivity is no
        // longer the entry point.
        final Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void splashShowsStartAppInterstitialThenOpensMain() {
        // With a non-test device, the StartApp interstitial is expected to come first.
        TestApp.setTestDevice(false);
        final SplashActivity splash = launch();
        idle(250);
        // After 250 ms the splash should be finishing and should have started exactly one
        // activity, the StartApp full-screen ad; MainActivity is started only once that ad is
        // closed.
        assertTrue(splash.isFinishing());
        final Intent ad = nextStarted();
        assertEquals(FullScreenActivity.class.getName(), ad.getComponent().getClassName());
        assertNull(nextStarted());

        // Closing the ad with a back press is what should start MainActivity.
        Robolectric.buildActivity(FullScreenActivity.class, ad).setup().get().onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainOnceMaxLoadingTimePasses() throws InterruptedException {
        TestApp.setTestDevice(false);
        final SplashActivity splash = launch();
        // The splash measures wall-clock time; no ad has loaded before its first poll.
        Thread.sleep(5000);
        // A single 250 ms step after the sleep should be enough, because the wall-clock time
        // already exceeds the splash's maximum loading time.
        idle(250);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void adMobInterstitialFirstOnTestDevice() {
        TestApp.setTestDevice(true);
        final SplashActivity splash = launch();
        idle(250);
        final Intent ad = nextStarted();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        final AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, ad).setup().get();
        // While the AdMob ad activity is up, the splash reports an interstitial as shown; a back
        // press on the ad clears that flag and starts MainActivity.
        assertTrue(splash.isInterstitialAdBeingShown());
        adActivity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(splash.isInterstitialAdBeingShown());

        // MainActivity preloads the next ad after one closes, and shows one only while visible.
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks already due without moving the clock, which should let MainActivity load
        // its interstitial before it is shown.
        idle(0);
        assertTrue(main.get().showInterstitialAd());
        Robolectric.buildActivity(AdActivity.class, nextStarted()).setup().get().finish();
        // Right after an ad closes, nothing is loaded yet; the next interstitial is expected only
        // after the queued tasks run in the following idle(0).
        assertFalse(main.get().isInterstitialAdLoaded());
        idle(0);
        assertTrue(main.get().isInterstitialAdLoaded());
        main.pause().stop();
        // After pause and stop the activity is no longer visible, so showInterstitialAd must
        // return false even though an ad is loaded.
        assertFalse(main.get().showInterstitialAd());

        // An ad closed after a configuration change has destroyed the activity that showed it.
        final ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        assertTrue(rotated.get().showInterstitialAd());
        final AdActivity open = Robolectric.buildActivity(AdActivity.class, nextStarted()).setup().get();
        // recreate destroys the activity instance while its ad is still open; finishing the ad
        // afterwards must still work without throwing.
        rotated.recreate();
        open.finish();
        assertTrue(open.isFinishing());
    }

    /**
     * Builds a fresh MainActivity, opens the dialog through the rate-us button, checks that it
     * shows with the rate-us title, and sets the rating bar to the given value before any button
     * is pressed.
     */
    private AlertDialog openRatingDialog(float rating) {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button__rate_us).performClick();
        // Lets the fragment transaction queued by show() run, so the dialog exists before it is
        // looked up.
        idle(0);
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.text__rate_us), shadowOf(dialog).getTitle());
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(rating);
        return dialog;
    }

    @Test
    public void ratingOfFourOrMoreOpensStore() {
        // 4 is the lowest rating that should lead to the store page through an ACTION_VIEW intent.
        final AlertDialog dialog = openRatingDialog(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        final Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=photo.grid.online", intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowerRatingWritesToSupport() {
        // 3 is one below the store threshold, so the expected result is an e-mail to the support
        // address with the app name as subject, in the same form EmailBuilder builds.
        final AlertDialog dialog = openRatingDialog(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        final Intent intent = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:", intent.getDataString());
        assertArrayEquals(new String[]{app.getString(R.string.s__support_email)}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(app.getString(R.string.app_name), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelStartsNothing() {
        // Even the top rating starts nothing when the negative button is pressed; Fad7 registers
        // no listener for that button.
        final AlertDialog dialog = openRatingDialog(5);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(nextStarted());
        assertFalse(dialog.isShowing());
    }

    /** A fragment that consumes back presses. */
    public static class BackConsumer extends Fad7 {
        /**
         * Returning true reports the back press as handled, so the activity should stay open.
         */
        @Override
        public boolean onBackPressed() {
            return true;
        }
    }

    @Test
    public void backPressGoesToNestedFad7() {
        // The activity is expected to offer back presses to fragments, nested child fragments
        // included, before finishing. Here the child consumes the press; once the child is
        // removed, the parent's default false lets the activity finish.
        final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final Fad7 parent = new Fad7();
        activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        final BackConsumer child = new BackConsumer();
        parent.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        parent.getChildFragmentManager().beginTransaction().remove(child).commitNow();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
