package app.launcher;

import android.net.Uri;

/**
 * Builds flags that are read from one content URI.
 */
public final class FlagFactory {

    public final Uri uri;
    public final boolean skipGservices;
    public final boolean disableBypassPhenotypeForDebug;

    public FlagFactory(Uri uri, boolean skipGservices, boolean disableBypassPhenotypeForDebug) {
        this.uri = uri;
        this.skipGservices = skipGservices;
        this.disableBypassPhenotypeForDebug = disableBypassPhenotypeForDebug;
    }

    /**
     * A boolean flag read under this name from this factory's URI, with the given default.
     */
    public BooleanFlag createBooleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, defaultValue);
    }

    /**
     * A long flag read under this name from this factory's URI, with the given default.
     */
    public LongFlag createLongFlag(String name, long defaultValue) {
        return new LongFlag(this, name, defaultValue);
    }
}
