package bratania.android.fad7.utils;

import android.view.View;

/**
 * View utilities.
 */
public final class Views {

    /**
     * @return the view with that id, typed as the caller's variable, or {@code null}.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) view.findViewById(id);
    }

    private Views() {
    }
}
