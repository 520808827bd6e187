package app.launcher;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Takes a value handed on by a task or location client (SwitchConsumer): Play services' task
 * success listener, whose onSuccess hands the value to accept.
 */
public interface ValueConsumer extends OnSuccessListener<Object> {
    void accept(Object value);

    @Override
    default void onSuccess(Object value) {
        accept(value);
    }
}
