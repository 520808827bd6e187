/*
 * Checks that DrawableInflater built with kind 2 returns null, without throwing, both when the
 * attributes name no class and when they name a class that is not a Drawable.
 */
package app.launcher;

import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableInflaterTest {
    @Test
    public void classKindGivesNullWithoutAClassOrForANonDrawableClass() {
        Context context = RuntimeEnvironment.getApplication();
        // The parser argument is null and only the attribute set is built, so the result depends
        // only on the class attribute.
        DrawableInflater inflater = new DrawableInflater(2);
        assertNull(inflater.inflate(context, null, Robolectric.buildAttributeSet().build(), context.getTheme()));
        assertNull(inflater.inflate(context, null,
                Robolectric.buildAttributeSet().setClassAttribute("java.lang.String").build(), context.getTheme()));
    }
}
