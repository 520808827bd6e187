package app.launcher;

import android.graphics.Bitmap;

import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8's merged one-argument function, written with the kinds used: 15 writes the captured bitmap to the stream it is
 * given as a PNG (ImageSaveTask).
 */
public final class IndexedFunction implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public IndexedFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 15:
                ((Bitmap) captured).compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) arg);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No function of kind " + kind);
        }
    }
}
