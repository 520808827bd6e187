package app.launcher;

import com.google.android.gms.common.ConnectionResult;

/**
 * Single-method callback; the argument is an unchecked Object.
 * Has a single method, so a lambda can implement it.
 */
public interface ResultCallback  {

    /**
     * @param o the input argument
     */
    void accept(Object o);

    // The same delivery for a sign-in connection result; implementations override accept.
    public default void onResult(ConnectionResult account) {
        accept(account);
    }

}
