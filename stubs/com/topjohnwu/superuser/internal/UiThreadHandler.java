package com.topjohnwu.superuser.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for libsu's {@code UiThreadHandler}: an executor that runs its tasks on the main thread.
 */
public final class UiThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Executor executor = handler::post;

    private UiThreadHandler() {
    }
}
