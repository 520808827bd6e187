/*
 * Checks that TextLayoutFactory.buildStaticLayout still returns a layout when the layout callback
 * throws ClassCastException.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutFactoryTest {

    @Test
    public void layoutIsBuiltWhenTheCallbackThrowsClassCastException() {
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        // The callback throws on every call, yet the asserts below show the layout keeps the
        // "Hello" text and the 200 px width.
        LayoutCallback failing = (builder, view) -> {
            throw new ClassCastException();
        };
        StaticLayout layout = TextLayoutFactory.buildStaticLayout("Hello", Layout.Alignment.ALIGN_NORMAL, 200, -1, textView, new TextPaint(), failing);
        assertEquals("Hello", layout.getText().toString());
        assertEquals(200, layout.getWidth());
    }
}
