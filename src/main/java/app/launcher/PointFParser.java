package app.launcher;

import android.graphics.PointF;

import java.util.List;

public final class PointFParser implements ValueParser, Supplier {
    public static final PointFParser POINT_PARSER = new PointFParser();
    public static final PointFParser POINT_F_PARSER = new PointFParser();

    @Override
    public final Object get() {
        List flags = FlagHolder.VALUE;
        ((LongHolder) Registry.holder.get()).getClass();
        return ((Long) LongHolder.CURRENT.getValue()).longValue();
    }

    @Override
    public final Object parse(JsonReader reader, float scale) throws JsonReadException {
        PointF point;
        int token = reader.peekType();
        if (token == 1) {
            point = JsonValueParser.parsePoint(reader, scale);
        } else if (token == 3) {
            point = JsonValueParser.parsePoint(reader, scale);
        } else if (token == 7) {
            point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            // Only the first two numbers are used. Any further elements are skipped.
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            // Any other token is rejected, and the message names it.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(AudioStreamMapper.tokenName(token)));
        }
        return point;
    }
}
