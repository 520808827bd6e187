package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A search hit counts as matched only when no lowercase letter touches either end of it.
 */
public class WordMatchTest {

    private static boolean matched(String text, String query) {
        return new WordMatch(new TextHolder(text), 0, query).matched;
    }

    @Test
    public void wholeWordMatches() {
        assertTrue(matched("open the camera", "camera"));
        assertTrue(matched("camera app", "camera"));
        assertTrue(matched("Photo-camera", "camera"));
    }

    @Test
    public void hitInsideAWordDoesNotMatch() {
        assertFalse(matched("videocamera", "camera"));
        assertFalse(matched("cameras", "camera"));
        assertFalse(matched("gallery", "camera"));
    }
}
