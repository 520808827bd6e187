package app.launcher;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

/**
 * joinToString's transform for stored intents: each intent as its URI (Intent.parseUri reads it
 * back).
 */
public final class IntentTransform implements Function1 {
    public static final IntentTransform INSTANCE = new IntentTransform();

    @Override
    public Object invoke(Object intent) {
        return ((Intent) intent).toUri(0);
    }
}
