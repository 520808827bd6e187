package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

/**
 * ContextHolder2's LayoutInflater factory: views of the activity's layouts are created as their AppCompat versions
 * (tinted TextView, ImageView, Button, ...); a view it doesn't map is left to the LayoutInflater.
 */
public final class InflaterFactory implements LayoutInflater.Factory2 {
    public static final Companion Companion = new Companion();

    public final ContextHolder2 activity;
    public final AppCompatViewInflater inflater = new AppCompatViewInflater();

    public InflaterFactory(ContextHolder2 activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return this.inflater.createView(parent, name, context, attrs, false, false, true, false);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    /** InflaterFactory's Kotlin companion object (ContextHolder2 touches it before installing the factory). */
    public static final class Companion {
    }
}
