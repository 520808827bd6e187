package app.launcher;

import android.net.Uri;

/**
 * The phenotype content URI the measurement flags are read from.
 */
public final class FlagUris {

    public static final String AUTHORITY = "com.google.android.gms.phenotype";
    public static final String PACKAGE = "com.google.android.gms.measurement";

    public static Uri contentUri() {
        return Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(PACKAGE));
    }
}
