package app.launcher;

import kotlin.jvm.functions.Function1;

import launcher.PackageInfoBase;

/**
 * The label an app item shows, for a list of apps joined into one summary (the notification summary sheet's chosen
 * apps, DismissRunnable kind 6).
 */
public final class AppNameFormatter implements Function1<Object, CharSequence> {
    public static final AppNameFormatter INSTANCE = new AppNameFormatter();

    private AppNameFormatter() {
    }

    @Override
    public CharSequence invoke(Object item) {
        return item instanceof PackageInfoBase ? ((PackageInfoBase) item).getLabel() : String.valueOf(item);
    }
}
