package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Static helpers that the app's files call under this name.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    /**
     * Descriptor of an inline value class that wraps one primitive: a single element, named like
     * the class, whose descriptor is the primitive's.
     */
    public static SingleFieldSerialDescriptor createDescriptor(String serialName, final KSerializer primitive) {
        return new SingleFieldSerialDescriptor(serialName, new GeneratedSerializer() {
            @Override
            public KSerializer[] childSerializers() {
                return new KSerializer[]{primitive};
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return new KSerializer[0];
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return primitive.getDescriptor();
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                primitive.serialize(encoder, value);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                return primitive.deserialize(decoder);
            }
        });
    }

    /** The started registry (NetworkKt.koinInstance), as Koin's GlobalContext.get() hands it out. */
    public static Koin koin() {
        Koin koin = NetworkKt.koinInstance;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }

    /** The app-wide coroutine scope (CoroutineScopeHolder) from the registry's root scope. */
    public static CoroutineScopeHolder scope() {
        return (CoroutineScopeHolder) koin().scopeRegistry.rootScope.get(null, ClassKey.of(CoroutineScopeHolder.class), null);
    }

    /** Cancels a widget's coroutine scope on teardown (WidgetSettingsManager's battery widget). */
    public static void unbind(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }

    /** Cancels a job (MorningModeScheduler ends the morning mode session's job). */
    public static void cancel(kotlinx.coroutines.Job job, java.util.concurrent.CancellationException cause) {
        job.cancel(cause);
    }

    /** Cancels a released settings screen's state scope (BaseScreen.release). */
    public static void unregister(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }

    /** Cancels a task's state scope at once (AbstractTask.cancel). */
    public static void clear(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
}
