/*
 * Checks the parsers that read points, floats and colors from JSON through a JsonReader, with
 * coordinates multiplied by the given scale.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.List;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonValueParserTest {
    private static JsonReader reader(String json) {
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    @Test
    public void pointsAreScaledInArrayAndObjectForm() throws Exception {
        // An extra z value is skipped; in object form a missing y stays 0 and unknown keys are skipped.
        List points = JsonValueParser.parseVertices(reader("[[2, 3, 9], [4, 5]]"), 1.5f);
        assertEquals(2, points.size());
        // Each coordinate is multiplied by the scale: 2 and 3 times 1.5 give 3 and 4.5.
        assertEquals(new PointF(3f, 4.5f), points.get(0));
        assertEquals(new PointF(6f, 7.5f), points.get(1));
        // In object form x comes from the first array element: 2 times 2 gives 4.
        assertEquals(new PointF(4f, 0f), JsonValueParser.parsePoint(reader("{\"z\": 7, \"x\": [2, 8]}"), 2f));
        assertEquals(3.5f, JsonValueParser.parseFloat(reader("[3.5, 9]")), 0f);
        // Channels arrive as r, g, b, a fractions of 1 and become 0..255. 0.5 times 255 is 127.5,
        // which ends up as 127.
        assertEquals(Color.argb(255, 127, 255, 0), JsonValueParser.parseColor(reader("[0.5, 1, 0, 1]")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aStringIsNoFloat() throws Exception {
        JsonValueParser.parseFloat(reader("\"x\""));
    }
}
