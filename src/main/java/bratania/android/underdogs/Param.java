package bratania.android.underdogs;

/**
 * Describes a parameter, such as an extra of an intent or a fragment's arguments.
 */
public @interface Param {

    /**
     * Kinds of parameters.
     */
    enum Type {
        INPUT
    }

    /**
     * Types of the parameter's value.
     */
    Class<?>[] dataTypes();

    /**
     * The kind of the parameter; INPUT is the only one.
     */
    Type type();
}
