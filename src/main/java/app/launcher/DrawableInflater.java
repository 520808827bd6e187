/*
 * Inflates a drawable from XML, choosing one inflater by the kind fixed at construction. Kind 0
 * builds an animated state list, kind 1 an animated vector, and kind 2 a custom Drawable class
 * named in the XML's class attribute. Every other kind builds a plain vector. Each branch catches
 * any exception and returns null, so a failed inflation reaches the caller as a missing drawable
 * rather than an error.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class DrawableInflater implements InflateDelegate {
    public final int kind;

    @Override
    public final Drawable inflate(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) {
        switch (kind) {
            case 0: {
                try {
                    return AnimatedStateListDrawableCompat.createFromXmlInner(
                            context, context.getResources(), parser, attrs, theme
                    );
                } catch (Exception ignored) {
                    return null;
                }
            }
            case 1: {
                try {
                    return AnimatedVectorDrawableCompat.createFromXmlInner(context, context.getResources(), parser, attrs, theme);
                } catch (Exception ignored) {
                    return null;
                }
            }
            case 2: {
                Drawable drawable = null;
                // Without a class attribute, kind 2 returns null at once.
                String clazz = attrs.getClassAttribute();
                if (clazz != null) {
                    try {
                        // The class is resolved through this class's own loader and must be a
                        // Drawable subclass with a no-argument constructor. A missing class, wrong
                        // type or missing constructor all end in the catch and leave drawable
                        // null.
                        ClassLoader loader =  DrawableInflater.class.getClassLoader();
                        Class customDrawable = loader.loadClass(clazz).asSubclass(Drawable.class);
                        Drawable created = (Drawable) customDrawable.getDeclaredConstructor().newInstance();
                        // The new instance reads its attributes from the same parser and theme
                        // before it is returned.
                        DrawableCompat.inflate(created, context.getResources(), parser, attrs, theme);
                        drawable = created;
                    } catch (Exception ignored) { }
                }
                return drawable;
            }
            // Every kind above 2 uses VectorDrawableCompat.
            default: {
                try {
                    return VectorDrawableCompat.createFromXmlInner(context.getResources(), parser, attrs, theme);
                } catch (Exception ignored) {
                    return null;
                }
            }
        }
    }

    public DrawableInflater(int k) {
        kind = k;
    }
}
