package bratania.android.underdogs;

/**
 * Marks a value, parameter or result that is never null.
 */
public @interface NonNull {
}
