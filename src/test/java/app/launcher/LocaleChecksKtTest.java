/*
 * Checks that the locale helpers match on language alone, ignoring the country, and return false
 * for a null locale.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class LocaleChecksKtTest {
    @Test
    public void comparesLanguageOnlyAndRejectsNull() {
        assertTrue(LocaleChecksKt.isJapanese(null, new Locale("ja", "US")));
        // Traditional Chinese counts as Chinese through its language code.
        assertTrue(LocaleChecksKt.isChinese(null, Locale.TRADITIONAL_CHINESE));
        assertFalse(LocaleChecksKt.isJapanese(null, Locale.CHINA));
        assertFalse(LocaleChecksKt.isChinese(null, null));
    }
}
