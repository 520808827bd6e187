/*
 * Checks that ScalableDrawable centres its wrapped drawable and sizes it from the bounds' width.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScalableDrawableTest {
    @Test
    public void wrappedDrawableIsCentredAndScaledAgainstTheWidth() {
        ColorDrawable inner = new ColorDrawable();
        ScalableDrawable drawable = new ScalableDrawable(inner, new FgBgColors(0xFFFFFFFF, 0xFF000000), 0.5f);

        // With width 100 and height 60, a height-based size would give a 30-pixel square, not 50.
        drawable.setBounds(0, 0, 100, 60);

        // scale 0.5 on a 100-pixel width: radius 25 around the centre (50, 30)
        assertEquals(new Rect(25, 5, 75, 55), inner.getBounds());
    }
}
