package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CharacterKeyTest {
    @Test
    public void lettersSortAndKeyByTheirFirstCharacter() {
        CharacterKey a = new CharacterKey("Alarm");
        CharacterKey b = new CharacterKey("Browser");

        assertTrue(a.compareTo(b) < 0);
        assertEquals(new CharacterKey("Atlas"), a);
        assertEquals('A' | 0x2000000000L, a.getSortKey());
        assertEquals(a.getSortKey(), a.getItemId());
        assertEquals("B", b.getText().toString());
        // An empty name has no first character: the key holds '\0'.
        assertEquals('\u0000', new CharacterKey("").character);
    }
}
