package app.launcher;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

/**
 * Static helpers the app's code calls for coroutine and Kotlin runtime work.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Kotlin's Reader.readText: the rest of the reader's text. */
    public static String readText(java.io.Reader reader) throws java.io.IOException {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    /** Kotlin's Closeable.closeFinally (`use`'s close): closes, adding a close failure to the cause when there is one. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /**
     * Null-safe equality: two nulls are equal, otherwise a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Kotlin's Intrinsics.compare: the sign of a - b (chars compare by their code). */
    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** Throws IllegalArgumentException unless the parallelism is at least 1. */
    public static void requireParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
    }

    /** Cancels the job of the context, if it has one, with the given cause. */
    public static void completeExceptionally(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    /**
     * A coroutine that could not be started: its completion is resumed with the failure, and the
     * failure is thrown on.
     */
    public static void handleCoroutineException(Continuation completion, Throwable e) {
        completion.resumeWith(ResultKt.createFailure(e));
        CoroutineUtils.<RuntimeException>rethrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Suppresses or resumes layout of a ViewGroup during a transition (androidx transition's
     * ViewGroupUtils.suppressLayout): the public call from API 29, the hidden one before it.
     */
    public static void suppressLayout(android.view.ViewGroup group, boolean suppress) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
            return;
        }
        try {
            android.view.ViewGroup.class.getMethod("suppressLayout", boolean.class).invoke(group, suppress);
        } catch (ReflectiveOperationException e) {
            // The hidden method is missing on this device: layout is simply not suppressed.
        }
    }

    /** Kotlin's Result.throwOnFailure: rethrows when the resumed value is a failure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * kotlinx's launch in R8's default-argument form: mask bit 1 leaves out the context, bit 2
     * the start mode (then DEFAULT).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * kotlinx's async in R8's default-argument form: mask bit 1 leaves out the context, bit 2
     * the start mode (then DEFAULT).
     */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.async(scope, context, start, block);
    }

    /**
     * kotlinx's runBlocking: runs the block on the given context and blocks the calling thread
     * until it returns its result; an interrupt while waiting is rethrown unchecked.
     */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Kotlin's Intrinsics.compare for longs: -1, 0 or 1 as a is below, equal to or above b. */
    public static int compareLongs(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Kotlin's Float.roundToInt: the nearest int (halves round up); NaN throws. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Whether an item of packageKey starts by its own intent: it belongs to the launcher's user (others start through LauncherApps). */
    public static boolean isSupported(PackageKey packageKey, android.os.UserHandle user) {
        return user.equals(packageKey.user);
    }

    /** A float rounded to the nearest whole number (WeatherData compares precipitation steps). */
    public static int round(float value) {
        return Math.round(value);
    }

    /**
     * A channel element that was not delivered (ErrorDialogTask kind 16, `CoreUtils.deliverResult`; CoreUtils =
     * CoroutineUtils): hands it to the channel's onUndeliveredElement handler in the receiver's context.
     */
    public static void deliverResult(CoroutineContext context, Object element, kotlin.jvm.functions.Function1 handler) {
        kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(handler, element, context);
    }

    /** Null-safe equality (ScrollbarView compares a section's cached direction flag with the view's). */
    public static boolean isSame(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The smallest whole number not below the value (a widget row's height in dp from its height in pixels). */
    public static int roundUp(float value) {
        return (int) Math.ceil(value);
    }
}
