package app.launcher;

import android.media.session.MediaController;

public final class MediaSessionMapper extends AbstractFunction implements Function1 {
    public static final MediaSessionMapper INSTANCE = new MediaSessionMapper();

    public MediaSessionMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // Adapts a MediaController into whatever fromMediaController returns; any other argument
        // type fails the cast.
        return CrashReporter.fromMediaController((MediaController) it);
    }
}
