package app.launcher;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.CharsKt;

/**
 * Static helpers that the app's files call under this name. Not final: R8 merged Kotlin's chain
 * of file facades into it, so ListUtilsKt extends it.
 */
public class SchemaDatabase {
    protected SchemaDatabase() {
    }

    /**
     * Kotlin's Char.equals(other, ignoreCase).
     */
    public static boolean charEquals(char a, char b, boolean ignoreCase) {
        return CharsKt.equals(a, b, ignoreCase);
    }

    /**
     * Returns the radix if it lies in 2..36, else throws IllegalArgumentException (Kotlin's
     * checkRadix).
     */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    /** Kotlin's setOf(vararg elements): a read-only set of the elements, in their order. */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /**
     * Returns the reference, or throws NullPointerException when it is null (Guava's checkNotNull).
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Returns the name if it is neither null nor empty, else throws IllegalArgumentException
     * (Play services' Preconditions.checkNotEmpty).
     */
    public static String validateName(String name) {
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return name;
    }

    /**
     * A single-thread executor whose daemon threads are named after the given name plus a count
     * (Crashlytics' ExecutorUtils.buildSingleThreadExecutorService).
     */
    public static java.util.concurrent.ExecutorService newExecutor(final String name) {
        final java.util.concurrent.atomic.AtomicLong count = new java.util.concurrent.atomic.AtomicLong(1);
        return java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Shared empty arrays for a map created with no capacity. */
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Binary search over the first size entries of an ascending array: the index of value, or
     * the bitwise complement of its insertion point when it is absent.
     */
    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /** The little-endian unsigned 16-bit value at offset in buffer. */
    public static int readUnsignedShort(int offset, byte[] buffer) {
        return (buffer[offset] & 0xFF) | ((buffer[offset + 1] & 0xFF) << 8);
    }

    /**
     * Guava's Suppliers.memoize: a supplier that asks the delegate once, on the first get(), and
     * returns that value after (serializable when the delegate is); a supplier that already
     * memoizes is returned as it is.
     */
    public static Supplier memoize(Supplier delegate) {
        if (delegate instanceof MemoizingSupplier || delegate instanceof NonSerializableMemoizingSupplier) {
            return delegate;
        }
        return delegate instanceof java.io.Serializable ? new MemoizingSupplier(delegate) : new NonSerializableMemoizingSupplier(delegate);
    }

    /** Binds a loading animation to loop for as long as it is shown (LottieLoadingHolder). */
    public static void bind(LottieAnimationView view) {
        view.setRepeatCount(LottieDrawable.INFINITE);
    }

    /** Kotlin's CoroutineContext.Element.get: the element itself when the key is its own, else null. */
    public static CoroutineContext.Element getKeyed(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** Kotlin's CoroutineContext.Element.minusKey: the empty context when the key is its own, else the element. */
    public static CoroutineContext dropKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    /** Kotlin's File.readText(): the whole file as UTF-8 text. */
    public static String readText(java.io.File file) throws java.io.IOException {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    /** Kotlin's appendLine() on a notification body: ends the current line with '\n'. */
    public static void appendSeparator(android.text.SpannableStringBuilder builder) {
        builder.append('\n');
    }

    /** Kotlin's View.doOnLayout: runs {@code action} now when the view is laid out, else after its next layout (and lays the view out again, as a layout asked for inside a layout pass is lost). */
    public static void runWhenLaidOut(final android.view.View view, final Runnable action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.run();
                v.post(v::requestLayout);
            }
        });
    }

    /** Kotlin's view.post { action() }: runs {@code action} on the view's next turn of the main loop. */
    public static void runOnView(final android.view.View view, final kotlin.jvm.functions.Function0 action) {
        view.post(action::invoke);
    }

    /** The loading animation view last looked up (a purchase sheet's), registered for whoever shows loading. */
    public static android.view.View loadingView;

    public static void setLoadingView(android.view.View view) {
        loadingView = view;
    }

    private static final java.util.Set<Long> PENDING_KEYS = new java.util.HashSet<>();

    /**
     * Runs the task once on the main thread, soon; while a task with the same key is still waiting,
     * another one under that key is dropped.
     */
    public static void runOnce(final long key, final Runnable task) {
        synchronized (PENDING_KEYS) {
            if (!PENDING_KEYS.add(key)) {
                return;
            }
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            synchronized (PENDING_KEYS) {
                PENDING_KEYS.remove(key);
            }
            task.run();
        });
    }

    /** Drops a pending key (a sign-in owner's record, SignInHandler.notifySignInFailed), so a task under it may run again. */
    public static void remove(long key) {
        synchronized (PENDING_KEYS) {
            PENDING_KEYS.remove(key);
        }
    }

    /** The statement sources registered by key (ShortcutStatements registers the shared one under 3). */
    private static final java.util.Map<Integer, BaseStatementSource> STATEMENT_SOURCES = new java.util.concurrent.ConcurrentHashMap<>();

    /** Registers the statement source under the key, replacing any registered before under it. */
    public static void register(int key, BaseStatementSource source) {
        STATEMENT_SOURCES.put(key, source);
    }

    /**
     * Runs a suspend block (a function of the coroutine scope) on the IO dispatcher and returns its result.
     * SuspendWrapper2 is its frame.
     */
    public static Object execute(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation completion) {
        SuspendWrapper2 frame;
        if (completion instanceof SuspendWrapper2 && (((SuspendWrapper2) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendWrapper2) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendWrapper2(completion);
        }
        switch (frame.state) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(frame.result);
                frame.state = 1;
                return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), block, frame);
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Tints the animation's layers that keyPath names ("**" matching every layer below) with the colour (the confetti's). */
    public static void addColorFilter(LottieAnimationView view, int color, String[] keyPath) {
        view.addValueCallback(new com.airbnb.lottie.model.KeyPath(keyPath), com.airbnb.lottie.LottieProperty.COLOR_FILTER,
                new com.airbnb.lottie.value.LottieValueCallback<android.graphics.ColorFilter>(new com.airbnb.lottie.SimpleColorFilter(color)));
    }

    public static void validateActivity(android.app.Activity activity) {
        java.util.Objects.requireNonNull(activity, "activity");
    }

    public static boolean equalsSafe(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
