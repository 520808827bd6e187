package app.launcher;

import java.util.HashMap;

/**
 * The measured width of each letter label on the scrollbar (GridCallback's `offsetHolder`): `value` maps a key to
 * its width and `lastValue` is the widest, which ScrollbarView centres the labels against.
 */
public final class LabelWidthCache {
    public final HashMap<CharacterKey, Float> value = new HashMap<>();
    public float lastValue;

    /** Measures a key's label with the paint and keeps the widest width. */
    public final void measure(CharacterKey key, android.graphics.Paint paint) {
        float width = paint.measureText(key.text);
        value.put(key, width);
        if (width > lastValue) {
            lastValue = width;
        }
    }

    public final void clear() {
        value.clear();
        lastValue = 0.0f;
    }
}
