/*
 * Starts the app's one global Koin instance from androidx.startup and reports how long startup
 * took to reach that point. Under a shared lock it creates a TimedCacheFlusher, publishes its pool
 * as the global instance, lets KoinModuleLoader configure the flusher and then flushes it.
 * Afterwards it posts a timed log message and returns the flusher as the initializer's result.
 */
package dralalio.launcher.core.startup;

import android.content.Context;

import app.launcher.ConsentHub;
import app.launcher.CrashlyticsHub;
import app.EmptyLists;
import app.KoinInitializerCompanion;
import app.KoinModuleLoader;
import app.launcher.NetworkKt;
import app.launcher.TimedCacheFlusher;
import app.TimedMessage;
import app.TimingLog;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinInitializer implements Initializer {
    public static final KoinInitializerCompanion Companion = new KoinInitializerCompanion();

    @Override
    public final Object create(Context context) {
        KoinModuleLoader configurator = new KoinModuleLoader(context, 0);
        TimedCacheFlusher flusher;
        // Only one Koin instance may be registered globally
        synchronized (NetworkKt.lock) {
            flusher = new TimedCacheFlusher();
            // The check and the assignment share one lock, so two concurrent calls cannot both see
            // null, and a second start throws.
            if (NetworkKt.koinInstance != null) {
                throw new StartupException(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
            }
            NetworkKt.koinInstance = flusher.pool;
            configurator.invoke(flusher);
            flusher.flushAll();
        }
        ConsentHub consentHub = CrashlyticsHub.getHub().consentHub;
        consentHub.getClass();
        // Elapsed milliseconds since the hub's start time: a start of 1000 and a clock of 1350
        // give 350.
        long elapsed = System.currentTimeMillis() - consentHub.startTime;
        TimingLog timingLog = consentHub.timingLog;
        timingLog.getClass();
        timingLog.queue.post(new TimedMessage(timingLog, elapsed, "Koin initialized"));
        return flusher;
    }

    @Override
    public final List dependencies() {
        // With no dependencies, androidx.startup runs this initializer without starting any others
        // first.
        return EmptyLists.empty;
    }
}
