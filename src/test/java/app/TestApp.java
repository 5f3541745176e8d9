package app;

import android.provider.Settings;

import com.facebook.soloader.SoLoader;

import org.robolectric.RuntimeEnvironment;

import bratania.android.ads.AdMob;

/**
 * Robolectric uses this in place of {@link App}: it leaves nativeLibraryDir null, where SoLoader
 * would throw. It also makes {@link #TEST_ANDROID_ID} a test device before the master ad request
 * is built.
 */
public class TestApp extends App {

    /** An ANDROID_ID whose MD5 is a test device id. */
    public static final String TEST_ANDROID_ID = "robolectric-test-device";

    @Override
    public void onCreate() {
        // Test mode skips native library loading, so Fresco.initialize in super.onCreate does not
        // throw.
        SoLoader.setInTestMode();
        // Must come before super.onCreate, which builds the master ad request.
        AdMob.TEST_DEVICE_IDS.add("2473A809CDD0DAA67F347A5E5768CFA7");
        super.onCreate();
    }

    /** Makes this device an AdMob test device, or not. */
    public static void setTestDevice(boolean testDevice) {
        // Any value other than TEST_ANDROID_ID makes the device a non-test device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, testDevice ? TEST_ANDROID_ID : "not-a-test-device");
    }
}
