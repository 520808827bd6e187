/*
 * Checks how TextDrawableItem's constructor treats its last argument as flag bits. With bits set,
 * the item takes a fresh id, copies the icon and takes type 2 whatever type was passed. With zero,
 * the arguments stand as given, and two items with the same id compare equal even though their
 * icon, title and type differ.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextDrawableItemTest {

    @Test
    public void defaultsBitsReplaceArgumentsAndEqualityIsByIdAlone() {
        ColorDrawable icon = new ColorDrawable(Color.RED);
        // 28 = 4 (fresh id) | 8 (copy of the icon) | 16 (layout 2).
        TextDrawableItem a = new TextDrawableItem(icon, "Browsers", 5L, null, 7, 28);
        TextDrawableItem b = new TextDrawableItem(icon, "Browsers", 5L, null, 7, 28);
        assertEquals(2, a.type);
        assertNotEquals(5L, a.getItemId());
        // Bit 4 replaced the passed id 5 in each item, so two items built from identical arguments
        // end up unequal.
        assertNotEquals(a, b);
        assertNotSame(icon, a.iconCopy);
        assertEquals("Browsers", a.getTitle().toString());

        TextDrawableItem c = new TextDrawableItem(new ColorDrawable(Color.BLUE), "Other", 9L, null, 7, 0);
        TextDrawableItem d = new TextDrawableItem(icon, "Browsers", 9L, icon, 3, 0);
        assertEquals(7, c.type);
        assertSame(icon, d.iconCopy);
        assertEquals(c, d);
    }
}
