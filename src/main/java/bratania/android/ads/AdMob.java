package bratania.android.ads;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.AdRequest;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Google AdMob.
 */
public class AdMob {

  /**
   * Checks if "Ads for Android" supports AdMob or not. It needs API level 14 or higher.
   */
  public static boolean isSupported() {
    // API level 14 or higher is needed.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
  }

  /**
   * Test apps. This class is provided by Google.
   */
  public static final class TestApp {

    /**
     * AdMob ID for testing apps.
     */
    @NonNull
    public static final String ID = "ca-app-pub-3940256099942544~3347511713";

    @NonNull
    public static final String NATIVE_AD_ADVANCED_ID = "ca-app-pub-3940256099942544/2247696110";

    @NonNull
    public static final String REWARDED_VIDEO_AD_ID = "ca-app-pub-3940256099942544/5224354917";

    private TestApp() {
    }

  }

  /**
   * Regex matcher for app IDs.
   */
  @NonNull
  public static final String REGEX_APP_IDS = "^ca-app-pub-[0-9]+~[0-9]+$";

  /**
   * Regex matcher for ad unit IDs.
   */
  @NonNull
  public static final String REGEX_AD_UNIT_IDS = "^ca-app-pub-[0-9]+/[0-9]+$";

  /**
   * Test device IDs which will be added to every ad request built by {@link #newAdRequest(String...)}.
   */
  @NonNull
  public static final Set<String> TEST_DEVICE_IDS = Collections.synchronizedSet(new HashSet<String>());

  /**
   * Default test device IDs, always added to {@link #TEST_DEVICE_IDS}.
   */
  static {
    // These are always present, so every request from newAdRequest includes them besides any
    // caller ones.
    for (String e : new String[]{"784D1D621525543268065F3009C2741A",
        "1CA34E41D21B5418CF8CB26132818310",
        "9607F5E87F920F4217CEDD00427CF6BB"})
      TEST_DEVICE_IDS.add(e);
  }

  /**
   * Ad request.
   */
  private static final AtomicReference<AdRequest> AD_REQUEST = new AtomicReference<>();

  /**
   * Generates a new ad request.
   *
   * @param testDeviceIds test device IDs.
   * @return a new ad request, with default test device IDs added in.
   */
  @NonNull
  public static AdRequest newAdRequest(@Nullable String... testDeviceIds) {
    // This device is added to every request ahead of the shared set.
    AdRequest.Builder builder = new AdRequest.Builder()
        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");//TEST DEVICE

    for (String e : TEST_DEVICE_IDS) {
      builder.addTestDevice(e);
    }
    // A null array is allowed and adds nothing; individual null entries are passed on unchanged.
    if (testDeviceIds != null) {
      for (String e : testDeviceIds) {
        builder.addTestDevice(e);
      }
    }

    return builder.build();
  }

  /**
   * Gets the "master" ad request. If it's not set yet, create a new one and returns it.
   *
   * @return the "master" ad request.
   */
  @NonNull
  private static AdRequest getAdRequest() {
    // Built lazily; if two threads race, compareAndSet keeps the first stored request and the
    // loser's copy is dropped, so all callers share one instance.
    AdRequest result = AD_REQUEST.get();
    if (result == null) {
      result = newAdRequest();
      if (!AD_REQUEST.compareAndSet(null, result)) {
        result = AD_REQUEST.get();
      }
    }

    return result;
  }

  /**
   * Checks if the specified context belongs to a test device or not.
   */
  public static boolean isTestDevice(@NonNull Context context) {
    // Uses the shared request, so only test devices known when it was first built count.
    return getAdRequest().isTestDevice(context);
  }

  /**
   * No constructor.
   */
  protected AdMob() {
  }

}
