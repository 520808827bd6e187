package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Inflates one kind of drawable from its XML; null when it can't.
 */
public interface InflateDelegate {
    Drawable inflate(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme);
}
