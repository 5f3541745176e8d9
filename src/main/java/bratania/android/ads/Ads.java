/*
 * Holds this ads library's identifying constants: name, version, code name, UUID, log tag and
 * release date. The private constructor prevents instances.
 */
package bratania.android.ads;

import bratania.android.underdogs.NonNull;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * General.
 */
public final class Ads {

    @NonNull
    public static final String LIB_NAME = "Ads";

    @NonNull
    public static final String LIB_VERSION_NAME = "0.0.7";

    @NonNull
    public static final String LIB_CODE_NAME = "ads";

    @NonNull
    public static final String UUID = "9a1a5a48-f7fb-4af2-b9af-46b389ac547f";

    /**
     * The version is repeated here as literal text, so changing LIB_VERSION_NAME does not change
     * this tag.
     */
    @NonNull
    public static final String TAG = "ADS_24D71C49_0.0.7";

    /**
     * Example: 2017/12/21.
     */
    @NonNull
    public static final Calendar RELEASE_DATE = new GregorianCalendar(2017, Calendar.DECEMBER, 21);

    private Ads() {
    }

}
