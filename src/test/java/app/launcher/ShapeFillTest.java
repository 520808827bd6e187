/*
 * Builds a ShapeFill with even-odd fill, fill enabled and null for the two arguments after the
 * fill type. The test then checks its string form and that toContent keeps its name.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeFillTest {
    @Test
    public void printsOnlyFillEnabledAndTurnsIntoANamedContent() {
        ShapeFill fill = new ShapeFill("fill 1", true, Path.FillType.EVEN_ODD, null, null, false);

        assertEquals("ShapeFill{color=, fillEnabled=true}", fill.toString());
        // toContent receives null for all three arguments and still returns content named after
        // the fill.
        Content content = fill.toContent(null, null, null);
        assertEquals("fill 1", content.getName());
    }
}
