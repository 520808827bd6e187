/*
 * Checks that the badge task passes over the leading digits and space to badge only the first
 * letter, upper-cased, and yields null when the text has no letter.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitialLetterTaskTest {
    @Test
    public void initialLetterTaskBadgesTheFirstLetterOnly() {
        Object badge = new InitialLetterTask("42 éclair", null)
                .invoke(RuntimeEnvironment.getApplication(), null);
        // The accented é keeps its accent when upper-cased.
        assertEquals("É", ((LetterBadge) badge).text);
        assertNull(new InitialLetterTask("123", null)
                .invoke(RuntimeEnvironment.getApplication(), null));
    }
}
