/*
 * Single-argument function that turns a MediaController into a PlayerSession via
 * PlayerSession.fromMediaController; the shared INSTANCE holds no state.
 */
package app.launcher;

import android.media.session.MediaController;

import kotlin.jvm.internal.Lambda;

public final class MediaSessionMapper extends Lambda implements Function1 {
    public static final MediaSessionMapper INSTANCE = new MediaSessionMapper();

    public MediaSessionMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return PlayerSession.fromMediaController((MediaController) it);
    }
}
