/*
 * Wraps android.util.Log with a fixed tag; e(Throwable) logs the throwable's string as the message
 * and passes the throwable for its stack trace.
 */
package bratania.android.go;

import android.util.Log;

/**
 * A logger for one tag.
 */
public class Go {

    private final String tag;

    public Go(String tag) {
        this.tag = tag;
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    public void e(Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
