/*
 * Checks two layout helpers. One is a bitmap drawable that insets its bounds by a margin derived
 * from its width. The other is a layout manager that asks for one host width or height of extra
 * space on each side.
 */
package app.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LayoutHelpersTest {

    @Test
    public void insetBitmapShrinksByWidthBasedMarginTruncated() {
        InsetBitmapDrawable drawable = new InsetBitmapDrawable(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        // 60 wide gives a margin of 2.5 on every side; the int casts cut 12.5 to 12 and 67.5 to 67.
        drawable.setBounds(10, 20, 70, 80);
        assertEquals(new Rect(12, 22, 67, 77), drawable.insetBounds);
    }

    @Test
    public void viewportLaysOutOneHostSizeExtraOnTheMeasuredAxis() {
        View pager = new View(RuntimeEnvironment.getApplication());
        pager.layout(0, 0, 300, 500);
        ViewportHost host = new ViewportHost(pager);
        RecyclerView.State state = new RecyclerView.State();
        int[] extra = new int[2];

        // Horizontal orientation fills both slots of the extra-space array with the host's width,
        // 300.
        new ViewportLayoutManager(host, RecyclerView.HORIZONTAL, 0).calculateExtraLayoutSpace(state, extra);
        assertArrayEquals(new int[] {300, 300}, extra);

        // The same array is reused; vertical orientation overwrites both slots with the height,
        // 500.
        new ViewportLayoutManager(host, RecyclerView.VERTICAL, 1).calculateExtraLayoutSpace(state, extra);
        assertArrayEquals(new int[] {500, 500}, extra);
    }
}
