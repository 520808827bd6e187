package app.launcher;

import android.content.Context;

import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

/**
 * Interface for initializing the Koin dependency injection container.
 */
public interface KoinStarter {
    /**
     * Start the Koin application with the given context.
     *
     * @param context The Android context
     * @throws KoinAppAlreadyStartedException If Koin has already been started
     */
    Object start(Context context) throws KoinAppAlreadyStartedException;

    /**
     * Returns the modules loaded when the container starts.
     */
    List getModules();
}
