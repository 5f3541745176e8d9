package bratania.android.res;

import android.content.Context;

import bratania.android.underdogs.IntegerRes;
import bratania.android.underdogs.NonNull;

/**
 * Resource utilities.
 */
public final class Ru {

    /**
     * @return {@code true} if both integer resources hold the same value.
     */
    public static boolean sameInt(@NonNull Context context, @IntegerRes int id1, @IntegerRes int id2) {
        // Both ids must exist; an unknown id throws Resources.NotFoundException.
        return context.getResources().getInteger(id1) == context.getResources().getInteger(id2);
    }

    private Ru() {
    }
}
