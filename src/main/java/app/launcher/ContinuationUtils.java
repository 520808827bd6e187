package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * Static helpers that the app's files call under this name.
 */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    /**
     * Descriptor of a value that is written as a single string under the given serial name.
     */
    public static SerialDescriptor descriptorFor(String serialName) {
        return new PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING.INSTANCE);
    }

    /**
     * Descriptor of an element of the given kind, its elements added by the builder.
     */
    public static SerialDescriptor createElementDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }

    /**
     * Message for a position index outside 0..size, as Guava's Preconditions words it.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return desc + " (" + index + ") must not be greater than size (" + size + ")";
        }
    }

    /**
     * Checks that index names an element of a list of the given size; returns it.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = "index (" + index + ") must not be negative";
            } else if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            } else {
                message = "index (" + index + ") must be less than size (" + size + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }

    /**
     * Checks that index is a position in a list of the given size (it may equal size); returns it.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
        return index;
    }

    /**
     * Checks that start..end is a range of positions in a list of the given size.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * The scope a component resolves its dependencies from (Koin's {@code getKoinScope}): the
     * started registry's root scope.
     */
    public static Scope3 from(android.content.ComponentCallbacks component) {
        Koin koin;
        synchronized (NetworkKt.lock) {
            koin = NetworkKt.koinInstance;
        }
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin.scopeRegistry.rootScope;
    }

    /** Another spelling of {@link #from}. */
    public static Scope3 of(android.content.ComponentCallbacks component) {
        return from(component);
    }

    /** The continuation wrapped by its dispatcher (the stdlib's intercepted(), for Kotlin files' desugared coroutines). */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /**
     * kotlinx's CancellableContinuationImpl over delegate in the given resume mode; Kotlin files can't name it (internal),
     * so their desugared coroutines build it here and reach its initCancellability/getResult through the two helpers below.
     */
    public static kotlinx.coroutines.CancellableContinuation newCancellable(int resumeMode, kotlin.coroutines.Continuation delegate) {
        return new kotlinx.coroutines.CancellableContinuationImpl(delegate, resumeMode);
    }

    public static void initCancellability(kotlinx.coroutines.CancellableContinuation continuation) {
        ((kotlinx.coroutines.CancellableContinuationImpl) continuation).initCancellability();
    }

    /** The value the continuation was resumed with, or COROUTINE_SUSPENDED while it waits. */
    public static Object getResult(kotlinx.coroutines.CancellableContinuation continuation) {
        return ((kotlinx.coroutines.CancellableContinuationImpl) continuation).getResult();
    }

    /** An app label as the items keep it: its text, or "" when the app has none. */
    public static String wrapLabel(CharSequence label) {
        return label == null ? "" : label.toString();
    }

    /** Material's MotionUtils.resolveThemeDuration (R8 copied it here): the theme's duration attribute, or the fallback. */
    public static int resolveThemeDuration(android.content.Context context, int attr, int fallback) {
        return com.google.android.material.motion.MotionUtils.resolveThemeDuration(context, attr, fallback);
    }

    /** Material's MotionUtils.resolveThemeInterpolator: the theme's easing attribute, or the fallback interpolator. */
    public static android.animation.TimeInterpolator resolveThemeInterpolator(android.content.Context context, int attr,
            android.animation.TimeInterpolator fallback) {
        return com.google.android.material.motion.MotionUtils.resolveThemeInterpolator(context, attr, fallback);
    }
}
