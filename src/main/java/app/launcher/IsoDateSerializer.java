/*
 * Writes a Date as an ISO-8601 string in UTC with milliseconds, such as 2000-01-01T00:00:00.000Z.
 */
package app.launcher;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class IsoDateSerializer implements ValueSink {
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    static {
        // The pattern ends in a literal Z, so the zone must be UTC for that suffix to match the
        // time written.
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * obj must be a Date and generator a StructuredWriter, or the casts throw.
     */
    @Override
    public final void encode(Object obj, Object generator) throws IOException {
        ((StructuredWriter)generator).writeString(FORMAT.format((Date)obj));
    }
}
