/*
 * Construction only fetches the context's content resolver; neither argument is stored in the
 * instance.
 */
package app.launcher;

import android.content.Context;

public final class ProviderRegistrar {
    public static final RegistrarCompanion Companion = new RegistrarCompanion();

    public ProviderRegistrar(Context context, Analytics analytics) {
        context.getContentResolver();
    }
}
