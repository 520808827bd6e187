package app.launcher;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;
import java.util.List;

/**
 * Two shared instances carry no state, so either can be used wherever a Supplier or ValueParser
 * is expected.
 */
public final class PercentScaler implements Supplier, ValueParser {
    public static final PercentScaler INSTANCE = new PercentScaler();
    public static final PercentScaler ALTERNATE_INSTANCE = new PercentScaler();

    @Override
    public Object get() {
        List instances = FlagRegistry.flags;
        // Throws if the provider returns null.
        ((ConfigFlags) ConfigProvider.INSTANCE.provide()).getClass();
        return ((Long) ConfigFlags.VALUE_SOURCE.get()).longValue();
    }

    @Override
    public Object parse(JsonReader reader, float width) throws IOException {
        boolean block = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (block) reader.beginArray();
        float cx = (float) reader.nextDouble();
        float cy = (float) reader.nextDouble();
        while (reader.hasNext()) reader.skipValue();
        if (block) reader.endArray();
        // Both values are percentages of the given scale.
        return new ScaleXY(cx / 100.0f * width, cy / 100.0f * width);
    }
}
