package bratania.android.fad7;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

/**
 * A handler for messages from {@link Fad7}s, which it handles only while its fragment host is
 * added.
 */
public class Fad7Handler extends Handler {

    private Object host;

    public Fad7Handler setHost(Object host) {
        this.host = host;
        return this;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages for a fragment host that is no longer added are dropped. Hosts of any other
        // type, or none, always get them.
        if (host instanceof Fragment && !((Fragment) host).isAdded())
            return;
        final Fad7 fad7 = msg.obj instanceof Fad7 ? (Fad7) msg.obj : null;
        // When obj is not a Fad7, fad7 is null and requestCode is 0.
        handleMessage(fad7, fad7 != null ? fad7.getTargetRequestCode() : 0, msg);
    }

    /**
     * Handles a message from {@code fad7}, sent for {@code requestCode}.
     */
    public void handleMessage(Fad7 fad7, int requestCode, Message msg) {
    }
}
