/*
 * Reads a point from Lottie JSON in one of three forms: an array, an object, or two bare numbers.
 * Each coordinate is multiplied by scale. The class also acts as a Supplier that returns the
 * current long held by LongHolder.CURRENT.
 */
package app.launcher;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import java.util.List;

public final class PointFParser implements ValueParser, Supplier {
    /**
     * The two instances are separate objects with identical behavior.
     */
    public static final PointFParser POINT_PARSER = new PointFParser();
    public static final PointFParser POINT_F_PARSER = new PointFParser();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        ((LongHolder) LongHolderSupplier.INSTANCE.get()).getClass();
        return ((Long) LongHolder.CURRENT.get()).longValue();
    }

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        PointF point;
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            point = JsonValueParser.parsePoint(reader, scale);
        } else if (token == JsonReader.Token.BEGIN_OBJECT) {
            point = JsonValueParser.parsePoint(reader, scale);
        } else if (token == JsonReader.Token.NUMBER) {
            // Two numbers in a row are read as x and then y. For example, 3 and 4 with scale 2
            // give PointF(6, 8). Any values after them in the enclosing container are skipped.
            point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            // Any other token, such as a string or null, is rejected with the token's name in the
            // message.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(AudioStreamMapper.tokenName(token)));
        }
        return point;
    }
}
