package bratania.android.ads;

/**
 * StartApp.
 */
public class StartApp {

    /**
     * No constructor.
     */
    protected StartApp() {
    }

}
