/*
 * Checks NotificationBuilder.build: which arguments reach the NotificationData depends on the bit
 * mask passed last. Two masks are compared here, field by field.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
    private final NotificationBuilder builder = new NotificationBuilder(RuntimeEnvironment.getApplication());

    @Test
    public void defaultBitsLoadResourcesAndFixPriority() {
        // The id must equal the generator's counter as read here, so build takes the counter's
        // current value.
        long before = IdGenerator.counter.get();
        NotificationData d = NotificationBuilder.build(builder, LauncherAction.INSTALL, android.R.drawable.ic_delete,
                android.R.string.ok, "ignored", 0, "dropped", 7, 4 | 16 | 64 | 128 | 256 | 512);
        assertNotNull(d.icon);
        assertEquals(builder.context.getString(android.R.string.ok), d.title);
        assertNull(d.subtitle);
        assertEquals(before, d.id);
        assertEquals(2, d.priority);
        assertTrue(d.checked);
    }

    @Test
    public void clearingBitsDropTheIdsAndKeepTheArguments() {
        NotificationData d = NotificationBuilder.build(builder, LauncherAction.INSTALL, android.R.drawable.ic_delete,
                android.R.string.ok, "kept", 0, "sub", 7, 2 | 4 | 8 | 16);
        assertNull(d.icon);
        assertNull(d.title);
        assertEquals("sub", d.subtitle);
        assertEquals(0L, d.id);
        assertEquals(7, d.priority);
        assertFalse(d.checked);
    }
}
