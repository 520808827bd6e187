package app.launcher;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class CollectionHelpersTest {

    @Test
    public void joinToStringDefaultMaskKeepsOnlyGivenArguments() {
        // 62 (FontManager's call): only the separator is given.
        assertEquals("abc", CollectionUtils.joinToString(Arrays.asList('a', 'b', 'c'), "", "[", "]", null, 62));
        // 30 (ShortcutRepository's call): separator and transform are given.
        assertEquals("A\nB", CallSupport.joinToString(Arrays.asList("a", "b"), "\n", null, null,
                s -> ((String) s).toUpperCase(), 30));
    }

    @Test
    public void subtractKeepsOrderAndDuplicatesOfTheFirst() {
        assertEquals(Arrays.asList(1, 3, 1), CallSupport.subtract(Arrays.asList(1, 2, 3, 1), Arrays.asList(2)));
    }
}
