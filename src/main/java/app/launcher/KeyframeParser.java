/*
 * Parses one Lottie text-document JSON object into DocumentData. It reads the object's fields in
 * any order, matching each name against KEYS, and skips unknown fields. Only the text box position
 * and size are multiplied by scale; font size, line height and stroke width are kept as read.
 */
package app.launcher;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class KeyframeParser implements ValueParser {
    public static final KeyframeParser INSTANCE = new KeyframeParser();
    /**
     * The index of each key here is the case number used in the switch below, so the order must
     * not change.
     */
    public static final JsonReader.Options KEYS = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz" );

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        String text = null;
        String fontFamily = null;
        // Each of these values is kept as the result when its key is missing, so a document with
        // no "j" is centered, fill stays enabled, and both box points stay null.
        float size = 0f;

        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        int tracking = 0;
        float lineHeight = 0f;
        float baselineShift = 0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0f;
        boolean fillEnabled = true;

        PointF boxPosition = null;
        PointF boxSize = null;

        reader.beginObject();
        while(reader.hasNext()) {
            // selectName returns the index of a matching key, or -1 for any name not in KEYS.
            switch(reader.selectName(KEYS)) {
                case 0x0: { // text
                    text = reader.nextString();
                    break;
                }
                case 0x1: { // font family
                    fontFamily = reader.nextString();
                    break;
                }
                case 0x2: { // font size
                    size = (float)reader.nextDouble();
                    break;
                }
                case 0x3: { // justification, out-of-range values fall back to 3
                    int id = reader.nextInt();
                    // For example, id 1 picks values()[1], while 5 or -1 both give CENTER.
                    justification = id <= 2 && id >= 0
                            ? DocumentData.Justification.values()[id]
                            : DocumentData.Justification.CENTER;
                    break;
                }
                case 0x4: { // tracking
                    tracking = reader.nextInt();
                    break;
                }
                case 0x5: { // line height
                    lineHeight = (float)reader.nextDouble();
                    break;
                }
                case 0x6: { // horizontal baseline shift
                    baselineShift = (float)reader.nextDouble();
                    break;
                }
                case 0x7: { // fill color
                    // The color is read by the shared color parser and stored as a packed int.
                    fillColor = JsonValueParser.parseColor(reader);
                    break;
                }
                case 0x8: { // stroke color
                    strokeColor = JsonValueParser.parseColor(reader);
                    break;
                }
                case 0x9: { // stroke width
                    strokeWidth = (float)reader.nextDouble();
                    break;
                }
                case 0xA: { // fill enabled
                    fillEnabled = reader.nextBoolean();
                    break;
                }
                case 0xB: { // box position
                    // Reads exactly two numbers; endArray fails if the array holds more. With [10,
                    // 20] and scale 2 the position becomes (20, 40).
                    reader.beginArray();
                    boxPosition = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                }
                case 0xC: { // box size
                    reader.beginArray();
                    boxSize = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                }
                default: {
                    // An unmatched name is not consumed by selectName, so it is skipped first and
                    // then its value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return new DocumentData(
                text,
                fontFamily,
                size,
                justification,
                tracking,
                lineHeight,
                baselineShift,
                fillColor,
                strokeColor,
                strokeWidth,
                fillEnabled,
                boxPosition,
                boxSize);
    }
}
