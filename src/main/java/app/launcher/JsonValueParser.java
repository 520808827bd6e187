/*
 * Reads animation values from a Lottie JsonReader: floats, colours, single points and lists of
 * points. Points and vertex lists are multiplied by a scale factor. parseVertices calls parsePoint
 * once per point, and parsePoint falls back to parseFloat for each object coordinate. An
 * unexpected token makes parseFloat and parsePoint throw IllegalArgumentException naming the
 * token.
 */
package app.launcher;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import java.util.ArrayList;

public abstract class JsonValueParser {

    /**
     * The order of the names matters: selectName returns 0 for "x" and 1 for "y", matching the
     * cases in parsePoint.
     */
    public static final JsonReader.Options XY_NAMES;

    /**
     * Accepts a plain number or an array and returns its first element: [0.5, 9] gives 0.5, with
     * the rest skipped so endArray matches.
     */
    public static float parseFloat(final JsonReader jsonReader) throws IOException {
        final JsonReader.Token kind = jsonReader.peek();
        switch (AudioStreamMapper.tokenType(kind)) {
            case 0: {
                jsonReader.beginArray();
                final float n = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return n;
            }
            case 6: {
                return (float) jsonReader.nextDouble();
            }
            default: {
                throw new IllegalArgumentException("Unknown value for token of type ".concat(AudioStreamMapper.tokenName(kind)));
            }
        }
    }

    /**
     * Each point must be wrapped in its own array. The loop stops at the first token that is not
     * BEGIN_ARRAY, and an empty outer array returns an empty list.
     */
    public static ArrayList parseVertices(final JsonReader jsonReader, final float n) throws IOException {
        // Example with scale 2: [[1,2],[3,4]] gives points (2,4) and (6,8).
        final ArrayList list = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
            final PointF point = parsePoint(jsonReader, n);
            list.add(point);
            // parsePoint's number branch leaves this inner array open, so the matching END_ARRAY
            // is consumed here.
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return list;
    }

    public static PointF parsePoint(final JsonReader jsonReader, final float n) throws IOException {
        switch (AudioStreamMapper.tokenType(jsonReader.peek())) {
            case 0: {
                jsonReader.beginArray();
                final float n2 = (float) jsonReader.nextDouble();
                final float n3 = (float) jsonReader.nextDouble();
                // Extra values after x and y, such as a z coordinate, are skipped up to the END_ARRAY
                // token so that endArray matches.
                while (jsonReader.peek() != JsonReader.Token.END_ARRAY) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                // Both coordinates are multiplied by the scale: [10, 20] with scale 0.5 gives (5,
                // 10).
                return new PointF(n2 * n, n3 * n);
            }
            case 2: {
                jsonReader.beginObject();
                float x = 0.0f;
                float y = 0.0f;
                // A missing "x" or "y" stays 0, and any other key is skipped with its value. Each
                // coordinate goes through parseFloat, so {"x":[3],"y":4} with scale 1 gives (3,
                // 4).
                while (jsonReader.hasNext()) {
                    switch (jsonReader.selectName(JsonValueParser.XY_NAMES)) {
                        case 0: {
                            x = parseFloat(jsonReader);
                            break;
                        }
                        case 1: {
                            y = parseFloat(jsonReader);
                            break;
                        }
                        default: {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
                jsonReader.endObject();
                return new PointF(x * n, y * n);
            }
            // This branch reads numbers from an array the caller already opened, as parseVertices
            // does. It skips any extras but leaves END_ARRAY for the caller to consume.
            case 6: {
                final float n4 = (float) jsonReader.nextDouble();
                final float n5 = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                return new PointF(n4 * n, n5 * n);
            }
            default: {
                throw new IllegalArgumentException("Unknown point starts with ".concat(AudioStreamMapper.tokenName(jsonReader.peek())));
            }
        }
    }

    /**
     * Channels are truncated, not rounded: [1, 0.5, 0] gives red 255, green 127 (from 127.5) and
     * blue 0. A fourth value is skipped and alpha is always 255.
     */
    public static int parseColor(final JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        final int n = (int) (jsonReader.nextDouble() * 255.0);
        final int n2 = (int) (jsonReader.nextDouble() * 255.0);
        final int n3 = (int) (jsonReader.nextDouble() * 255.0);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return Color.argb(255, n, n2, n3);
    }

    static {
        XY_NAMES = JsonReader.Options.of("x", "y");
    }

}
