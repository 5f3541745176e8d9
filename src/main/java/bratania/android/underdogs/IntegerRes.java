package bratania.android.underdogs;

/**
 * Marks an int that is an integer resource id.
 */
public @interface IntegerRes {
}
