package bratania.android.fad7;

import android.os.Messenger;

/**
 * Provides the messenger that gets the results of a component.
 */
public interface MessengerProvider<T> {

    /**
     * May return null; Fad7 then drops the result.
     */
    Messenger getMessenger(T component);
}
