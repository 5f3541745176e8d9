package app.utils;

/**
 * Keep some general constants here.
 */
public final class Constants {

    /**
     * Google Play Store page of this app.
     */
    public static final String URL_GOOGLE_PLAY_STORE_APP =
            "https://play.google.com/store/apps/details?id=photo.grid.online";

    /** No constructor. */
    private Constants() {

    }

}
