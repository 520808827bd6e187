/*
 * Checks that withChecked returns a separate tile with only the checked flag changed, keeping the
 * id, subtitle, rating and layout.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PurchaseReviewTileTest {
    @Test
    public void withCheckedChangesOnlyTheCheckedState() {
        PurchaseReviewTile tile = new PurchaseReviewTile(3, "Pro", "Yearly", null, false, 5, null, null);
        PurchaseReviewTile checked = (PurchaseReviewTile) tile.withChecked(true);
        assertTrue(checked.checked);
        // The original tile is still unchecked, so withChecked builds a copy rather than changing
        // the tile it is called on.
        assertFalse(tile.checked);
        assertEquals(3, checked.id);
        assertEquals("Yearly", checked.subtitle);
        assertEquals(5, checked.rating);
        assertEquals(tile.getLayoutRes(), checked.getLayoutRes());
    }
}
