/*
 * Checks TypefaceRequest's copy and sameAs: copy inverts the enabled flag, sameAs treats that flag
 * as a difference, and comparing with an item of another type throws IllegalArgumentException.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypefaceRequestTest {
    /**
     * All fields but enabled are fixed, so two calls with the same flag build requests that sameAs
     * finds alike.
     */
    private static TypefaceRequest request(boolean enabled) {
        return new TypefaceRequest("Font", "desc", null, null, 7, null, enabled, 0, true, null, null, false);
    }

    @Test
    public void copyFlipsEnabledAndDiffersOnlyByIt() {
        TypefaceRequest original = request(true);
        TypefaceRequest copy = (TypefaceRequest) original.copy();
        assertFalse(copy.enabled);
        assertFalse(original.sameAs(copy));
        assertTrue(original.sameAs(request(true)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void comparingWithAnotherItemTypeIsRejected() {
        request(true).sameAs(new IdentifiedItem(7) {});
    }
}
