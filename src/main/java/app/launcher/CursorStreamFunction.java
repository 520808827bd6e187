package app.launcher;

import android.database.Cursor;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Runs one of several callbacks chosen by kind. Each stores its result in target.element and returns
 * the unit singleton.
 */
public final class CursorStreamFunction extends NumberedBase implements Function1 {
    // selects which of the merged callbacks this instance performs
    public final int kind;
    public final Ref.ObjectRef target;

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        DialogButton negative = DialogButton.NEGATIVE;
        DialogButton positive = DialogButton.POSITIVE;

        switch (kind) {
            case 0: {
                Cursor cursor = (Cursor) o;
                // Only the first row is read. An empty cursor leaves target.element unchanged.
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex("data15");
                    byte[] bytes = null;
                    if (!cursor.isNull(idx)) {
                        bytes = cursor.getBlob(idx);
                    }
                    if (bytes != null) {
                        target.element = new ByteArrayInputStream(bytes);
                    }
                }
                return unit;
            }
            case 1: {
                WeakReference ref = (WeakReference) o;
                // An existing value is never replaced. A cleared reference stores null, so a later
                // call can still fill it.
                if (target.element == null) {
                    target.element = ref.get();
                }
                return unit;
            }
            default: {
                View view = (View) o;
                // Kind 2 stores POSITIVE. Every other kind above 1 stores NEGATIVE.
                switch (kind) {
                    case 2:
                        target.element = positive;
                        break;
                    default:
                        target.element = negative;
                        break;
                }
                return unit;
            }
        }
    }

    public CursorStreamFunction(int kind, Ref.ObjectRef target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
