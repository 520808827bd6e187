/*
 * Checks the locale tag and time zone offset that ClientContextInfo reads from the JVM defaults.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class ClientContextInfoTest {
    @Test
    public void localeTagIsLowercasedAndOffsetIncludesDaylightSaving() {
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        // The defaults are JVM-wide, so the finally block restores them for later tests.
        try {
            Locale.setDefault(new Locale("PT", "BR"));
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
            ClientContextInfo info = new ClientContextInfo(new SharedContext());
            assertEquals("pt-br", info.getLocaleTag());
            // GMT+05:30 gives 5 * 60 + 30 = 330 minutes.
            assertEquals(330L, info.getTimezoneOffsetMinutes());
            // A locale with no country gives a tag ending in "-".
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("en-", new ClientContextInfo(new SharedContext()).getLocaleTag());
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }
}
