/*
 * Checks that NotificationGroup equality and hash code see the smart-reply list only through its
 * size.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationGroupTest {

    /**
     * Builds groups that differ only in the reply list, so any inequality comes from the replies.
     */
    private static NotificationGroup group(java.util.List replies) {
        return new NotificationGroup(true, false, false, "chat", null, "Chats", false, 0, replies,
                Collections.emptyList(), 3, null);
    }

    @Test
    public void smartRepliesCountOnlyByHowManyThereAre() {
        NotificationGroup a = group(Arrays.asList("Yes", "No"));
        NotificationGroup b = group(Arrays.asList("Thanks", "Later"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Two replies against one must make the groups unequal.
        assertNotEquals(a, group(Collections.singletonList("Yes")));
    }
}
