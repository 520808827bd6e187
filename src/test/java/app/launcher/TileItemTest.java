/*
 * Checks TileItem's diffing rules: the id decides whether two tiles are the same item, while a
 * change to the checked flag alone makes their content differ.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileItemTest {

    @Test
    public void aTileThatBecomesCheckedIsTheSameItemWithChangedContent() {
        Context context = RuntimeEnvironment.getApplication();
        // Both tiles share id 1000 and every constructor argument; only after.checked is changed
        // below.
        TileItem before = new TileItem(1000L, context, android.R.drawable.star_on, "10:00", "12°");
        TileItem after = new TileItem(1000L, context, android.R.drawable.star_on, "10:00", "12°");
        after.checked = true;

        assertNotNull(before.icon);
        assertTrue(before.isSameItem(after));
        assertFalse(before.isSameContent(after));
        assertFalse(before.isSameItem(new TileItem(2000L, context, android.R.drawable.star_on, "10:00", "12°")));
    }
}
