/*
 * Checks how Utils.computeViewSize turns a view's layout params and padding into a Coil Size, and
 * when it gives up with null.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import coil.size.Dimension;
import coil.size.Size;
import coil.size.ViewSizeResolvers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void viewSizeIsTheParamLessPaddingUnboundedForWrapContentAndNullWithoutAWidth() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(16, 0, 16, 0);
        // A width of 300 less 16 left and 16 right padding gives 268 pixels, and the WRAP_CONTENT
        // height gives an undefined dimension.
        assertEquals(new Size(new Dimension.Pixels(268), Dimension.Undefined.INSTANCE),
                Utils.computeViewSize(ViewSizeResolvers.create(view, true)));

        // Match parent on a view not laid out yet: no positive param, no measured width.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        // With MATCH_PARENT as the width param and no layout pass yet, there is no width to take,
        // so the result is null.
        assertNull(Utils.computeViewSize(ViewSizeResolvers.create(view, true)));
    }
}
