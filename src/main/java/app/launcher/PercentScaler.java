package app.launcher;

import java.util.List;

/**
 * Two shared instances carry no state, so either can be used wherever a LongSource or ValueSource
 * is expected.
 */
public final class PercentScaler implements LongSource, ValueSource {
    public static final PercentScaler INSTANCE = new PercentScaler();
    public static final PercentScaler ALTERNATE_INSTANCE = new PercentScaler();

    @Override
    public Object readLongValue() {
        List instances = ListHolder.INSTANCES;
        // Throws if the provider returns null.
        ((Config) ConfigProvider.INSTANCE.provide()).getClass();
        return ((Long) Config.VALUE_SOURCE.getValue()).longValue();
    }

    @Override
    public Object computeScaledOffset(ScaleReader reader, float width) throws ScaleException {
        boolean block = reader.readMode() == 1;
        if (block) reader.skipHeader();
        float cx = (float) reader.readFloat();
        float cy = (float) reader.readFloat();
        while (reader.hasMore()) reader.skipValue();
        if (block) reader.endBlock();
        // Both values are percentages of the given scale.
        return new Offset(cx / 100.0f * width, cy / 100.0f * width);
    }
}
