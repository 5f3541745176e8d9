package bratania.android.underdogs;

/**
 * Marks a method that is to be called on the UI thread only.
 */
public @interface UiThread {
}
