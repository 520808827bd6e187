package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

/**
 * Top-level state of the app: the registry that startup registered, and the lock that starting
 * and closing it hold.
 */
public final class NetworkKt {
    public static final Object lock = new Object();
    public static Koin koinInstance;
    /** The app's image loader (imageLoader): one per application, its disk cache Coil's shared one. */
    public static coil.ImageLoader imageLoaderInstance;
    public static android.content.Context imageLoaderContext;

    /**
     * The app's Coil image loader (the wallpaper collection's tiles and expanded image, WallpaperPreviewTask kind 7),
     * built once on the application context; its disk cache is the one applyWallpaperImage reads.
     */
    public static coil.ImageLoader imageLoader(android.content.Context context) {
        synchronized (lock) {
            android.content.Context app = context.getApplicationContext();
            if (imageLoaderInstance == null || imageLoaderContext != app) {
                imageLoaderInstance = new coil.ImageLoader.Builder(app).build();
                imageLoaderContext = app;
            }
            return imageLoaderInstance;
        }
    }

    /**
     * Sets up one text field of a dialog (EditTextAttacher, CoordinateInputFunction): its text (cursor at the end), the
     * layout's hint, placeholder and helper text, the start icon, the input type, a text-changed callback, the IME
     * action and its listener. Kotlin's default-argument mask: bit 11 leaves the IME action at its default (done).
     */
    public static void configureTextInput(TextInputLayout layout, EditText editText, CharSequence text, CharSequence hint,
                                          CharSequence placeholder, CharSequence helperText, Drawable icon, int inputType,
                                          boolean singleLine, Function1 onTextChanged,
                                          TextView.OnEditorActionListener onAction, int imeOptions, int mask) {
        if ((mask & 2048) != 0) {
            imeOptions = EditorInfo.IME_ACTION_DONE;
        }
        editText.setInputType(inputType);
        if (singleLine) {
            editText.setMaxLines(1);
        }
        editText.setImeOptions(imeOptions);
        if (text != null) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
        if (hint != null) {
            layout.setHint(hint);
        }
        if (placeholder != null) {
            layout.setPlaceholderText(placeholder);
        }
        if (helperText != null) {
            layout.setHelperText(helperText);
        }
        if (icon != null) {
            layout.setStartIconDrawable(icon);
        }
        if (onTextChanged != null) {
            TextViewKt.doAfterTextChanged(editText, onTextChanged);
        }
        if (onAction != null) {
            editText.setOnEditorActionListener(onAction);
        }
    }

    public static final NetworkKt INSTANCE = new NetworkKt();

    /**
     * The sample appointments the calendar dialog's agenda preview (CardBinder) shows: two events, in one
     * and in three hours, an hour long each.
     */
    public final java.util.List<EventItem> loadEvents(android.content.Context context) {
        long now = System.currentTimeMillis();
        long hour = 3600000L;
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int color = androidx.core.content.ContextCompat.getColor(context, dralalio.launcher.R.color.niagara_river);
        return java.util.Arrays.asList(
                new EventItem(1L, context.getString(dralalio.launcher.R.string.calendar_preview_event_1), now + hour, now + 2 * hour, false, zone, color, 1, null, false),
                new EventItem(2L, context.getString(dralalio.launcher.R.string.calendar_preview_event_2), now + 3 * hour, now + 4 * hour, false, zone, color, 1, null, false));
    }

    /**
     * The app's own page in the device settings, where its battery use is set (BatteryOptimizationLambda); null
     * before the registry has started.
     */
    public static android.content.Intent resolveIntent() {
        Koin koin = koinInstance;
        if (koin == null) {
            return null;
        }
        android.content.Context context = (android.content.Context) koin.scopeRegistry.rootScope.get(null, ClassKey.of(android.content.Context.class), null);
        return new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Runs block (a suspend function of the attempt number, 1 first) until it succeeds, at most times attempts. It first
     * waits startDelay; after a failed attempt it asks shouldRetry (a suspend function of the error; null: always retry)
     * and waits retryDelay, doubled after each further failure. The success value comes back, or a Result.Failure of the
     * last error (SuspendState, its frame, boxes it as the caller's Result). Cancellation is never retried.
     */
    public final Object request(int times, long startDelay, long retryDelay, kotlin.jvm.functions.Function2 block,
                                kotlin.jvm.functions.Function2 shouldRetry, kotlin.coroutines.Continuation completion) {
        SuspendState frame;
        if (completion instanceof SuspendState && (((SuspendState) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendState) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendState(this, completion);
        }
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = frame.label;
        while (true) {
            switch (step) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    frame.times = times;
                    frame.block = block;
                    frame.transform = shouldRetry;
                    frame.currentDelay = retryDelay;
                    frame.index = 0;
                    if (startDelay > 0) {
                        frame.label = 1;
                        if (kotlinx.coroutines.DelayKt.delay(startDelay, frame) == suspended) {
                            return suspended;
                        }
                    }
                    step = 2;
                    break;
                case 1:
                    // after the start delay
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    step = 2;
                    break;
                case 2: {
                    frame.attempt = frame.index + 1;
                    frame.label = 5;
                    Object value;
                    try {
                        value = frame.block.invoke(Integer.valueOf(frame.attempt), frame);
                    } catch (Throwable e) {
                        value = kotlin.ResultKt.createFailure(e);
                    }
                    if (value == suspended) {
                        return suspended;
                    }
                    frame.result = value;
                    step = 5;
                    break;
                }
                case 5: {
                    // an attempt's outcome
                    frame.outcome = (kotlin.Result) ResultBox.box(frame.result);
                    if (!(frame.result instanceof kotlin.Result.Failure)) {
                        return frame.result;
                    }
                    Throwable error = ((kotlin.Result.Failure) frame.result).exception;
                    if (!(error instanceof Exception) || error instanceof java.util.concurrent.CancellationException) {
                        kotlin.ResultKt.throwOnFailure(frame.result);
                    }
                    frame.lastError = (Exception) error;
                    if (frame.attempt >= frame.times) {
                        return kotlin.ResultKt.createFailure(error);
                    }
                    if (frame.transform == null) {
                        step = 6;
                        break;
                    }
                    frame.label = 3;
                    Object retry = frame.transform.invoke(error, frame);
                    if (retry == suspended) {
                        return suspended;
                    }
                    frame.result = retry;
                    step = 3;
                    break;
                }
                case 3:
                    // shouldRetry's answer
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    if (!Boolean.TRUE.equals(frame.result)) {
                        return kotlin.ResultKt.createFailure(frame.lastError);
                    }
                    step = 6;
                    break;
                case 6:
                    frame.label = 4;
                    if (kotlinx.coroutines.DelayKt.delay(frame.currentDelay, frame) == suspended) {
                        return suspended;
                    }
                    frame.result = kotlin.Unit.INSTANCE;
                    step = 4;
                    break;
                case 4:
                    // after a retry delay
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    frame.currentDelay *= 2;
                    frame.index++;
                    step = 2;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /**
     * Runs the HTTP call without blocking a thread (CallAwaitKt.await; cancelling the coroutine cancels the call), as
     * attempt index of count: without a network (the context's ConnectivityManager) or after an IOException it logs
     * the failure under name, waits 1, 2, 4 ... s (at most a minute) and tries a fresh copy of the call while attempts
     * remain. The response comes back; the last attempt's failure is thrown. InvokeContinuation is its frame.
     */
    public final Object invoke(okhttp3.Call call, android.content.Context context, int index, int count, String name,
                               kotlin.coroutines.Continuation completion) {
        InvokeContinuation frame;
        if (completion instanceof InvokeContinuation && (((InvokeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (InvokeContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new InvokeContinuation(this, completion);
        }
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = frame.label;
        while (true) {
            switch (step) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    frame.handle = call;
                    frame.context = context;
                    frame.savedIndex = index;
                    frame.savedCount = count;
                    frame.name = name;
                    step = 3;
                    break;
                case 3: {
                    // an attempt
                    android.net.ConnectivityManager connectivity =
                            frame.context.getSystemService(android.net.ConnectivityManager.class);
                    if (connectivity != null && connectivity.getActiveNetwork() == null) {
                        frame.result = kotlin.ResultKt.createFailure(new java.io.IOException("No network for " + frame.name));
                        step = 1;
                        break;
                    }
                    frame.label = 1;
                    Object response = CallAwaitKt.await(frame.handle, frame);
                    if (response == suspended) {
                        return suspended;
                    }
                    frame.result = response;
                    step = 1;
                    break;
                }
                case 1:
                    // an attempt's answer
                    if (frame.result instanceof kotlin.Result.Failure) {
                        Throwable error = ((kotlin.Result.Failure) frame.result).exception;
                        if (error instanceof java.io.IOException && frame.savedIndex + 1 < frame.savedCount) {
                            android.util.Log.w(frame.name, "Attempt " + (frame.savedIndex + 1) + " of " + frame.savedCount + " failed", error);
                            frame.label = 2;
                            if (kotlinx.coroutines.DelayKt.delay(Math.min(1000L << Math.min(frame.savedIndex, 6), 60000L), frame) == suspended) {
                                return suspended;
                            }
                            frame.result = kotlin.Unit.INSTANCE;
                            step = 2;
                            break;
                        }
                        kotlin.ResultKt.throwOnFailure(frame.result);
                    }
                    frame.target = (okhttp3.Response) frame.result;
                    return frame.target;
                case 2:
                    // after the wait: a fresh copy of the call (a call runs once)
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    frame.savedIndex++;
                    frame.handle = frame.handle.clone();
                    step = 3;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }
}
