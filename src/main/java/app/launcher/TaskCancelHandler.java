package app.launcher;

import com.google.android.gms.tasks.CancellationTokenSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancels a pending location request's token when the coroutine waiting for it is cancelled
 * (WeatherLocationLoader, kind 19).
 */
public final class TaskCancelHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final CancellationTokenSource source;

    public TaskCancelHandler(int kind, CancellationTokenSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        source.cancel();
        return Unit.INSTANCE;
    }
}
