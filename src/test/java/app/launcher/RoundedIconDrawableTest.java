/*
 * Checks under Robolectric how RoundedIconDrawable lays out a widget. The provider's minimum size
 * sets a shape, which is fitted and centred in the drawable's bounds. The wrapped icon shrinks to
 * that shape's short side.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RoundedIconDrawableTest {

    @Test
    public void widgetShapeIsFittedAndIconShrinksToItsShortSide() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Launcher);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.minWidth = 200;
        info.minHeight = 100;
        BitmapHolderDrawable icon = new BitmapHolderDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        RoundedIconDrawable drawable = new RoundedIconDrawable(context, icon, info);

        drawable.setBounds(0, 0, 100, 100);

        // 200x100 fitted into 100x100 is a centred 100x50; 50 * 0.7878788 (about 39.4) is below 48dp.
        assertEquals(0f, drawable.scaledRect.left, 0.01f);
        assertEquals(25f, drawable.scaledRect.top, 0.01f);
        assertEquals(100f, drawable.scaledRect.right, 0.01f);
        assertEquals(75f, drawable.scaledRect.bottom, 0.01f);
        // The icon is 39 pixels square, which is 50 * 0.7878788 truncated. It is placed 30 in from
        // each edge, as (100 - 39) / 2 = 30.5 truncates to 30, so it is centred in the whole
        // bounds.
        assertEquals(new Rect(30, 30, 69, 69), icon.getBounds());
    }
}
