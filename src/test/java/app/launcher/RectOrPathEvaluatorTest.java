/*
 * Checks RectOrPathEvaluator in two modes. Mode 0 interpolates Rect edges with truncation and can
 * write into a preset Rect. Mode 1 blends path node parameters and rejects paths whose node lists
 * don't match.
 */
package app.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RectOrPathEvaluatorTest {

    @Test
    public void rectEdgesTruncateAndPresetRectIsReused() {
        RectOrPathEvaluator evaluator = new RectOrPathEvaluator(0);
        // Worked example at 0.25: left 10 + 10 × 0.25 = 12.5 truncates to 12, right 20 + 2.5 =
        // 22.5 gives 22, and top 0 + 3 × 0.25 = 0.75 gives 0.
        Rect out = (Rect) evaluator.evaluate(0.25f, new Rect(10, 0, 20, 0), new Rect(20, 3, 30, 3));
        assertEquals(new Rect(12, 0, 22, 0), out);
        Rect preset = new Rect();
        // With listId set, evaluate writes into that Rect and returns it instead of a new one.
        evaluator.listId = preset;
        // At fraction 1 the result is exactly the end Rect, written into the preset.
        assertSame(preset, evaluator.evaluate(1f, new Rect(), new Rect(1, 2, 3, 4)));
        assertEquals(new Rect(1, 2, 3, 4), preset);
    }

    @Test
    public void pathNodesBlendAndIncompatiblePathsAreRejected() {
        RectOrPathEvaluator evaluator = new RectOrPathEvaluator(1);
        PathDataNode[] from = PathParser.createNodesFromPathData("M0,0 L10,10");
        PathDataNode[] to = PathParser.createNodesFromPathData("M10,20 L20,30");
        // At 0.5 the move node goes from (0,0) to (10,20) and gives (5,10); the line node goes
        // from (10,10) to (20,30) and gives (15,20).
        PathDataNode[] mid = (PathDataNode[]) evaluator.evaluate(0.5f, from, to);
        assertArrayEquals(new float[] {5f, 10f}, mid[0].mParams, 0f);
        assertArrayEquals(new float[] {15f, 20f}, mid[1].mParams, 0f);
        try {
            // The target path has one node against the source's two, so the blend is refused with
            // IllegalArgumentException.
            evaluator.evaluate(0.5f, from, PathParser.createNodesFromPathData("M0,0"));
            throw new AssertionError("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
        }
    }
}
