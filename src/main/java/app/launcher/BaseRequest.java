package app.launcher;

import android.text.TextUtils;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A row of a settings list (TypefaceRequest is one): its text and description, the callbacks it
 * runs, and its state. Rows are the same row by typeId; a row is unchanged when its shown content
 * is equal, so the list only rebinds rows whose text or state changed.
 */
public abstract class BaseRequest extends IdentifiedItem {
    public final CharSequence text;
    public final CharSequence contentDescription;
    public final Function3 callback;
    public final Function2 listener;
    public final Object payload;
    public final boolean enabled;
    public final int maxLength;
    public final boolean visible;
    public final boolean clickable;
    public final boolean pinned;

    public BaseRequest(CharSequence text, CharSequence contentDescription, Function3 callback, Function2 listener, int typeId, Object payload, boolean enabled, int maxLength, boolean visible, boolean clickable, boolean pinned) {
        super(typeId);
        this.text = text;
        this.contentDescription = contentDescription;
        this.callback = callback;
        this.listener = listener;
        this.payload = payload;
        this.enabled = enabled;
        this.maxLength = maxLength;
        this.visible = visible;
        this.clickable = clickable;
        this.pinned = pinned;
    }

    /** A new row carrying this row's values. */
    public abstract BaseRequest copy();

    /** Whether {@code item} shows the same content as this row. */
    public boolean sameAs(IdentifiedItem item) {
        BaseRequest other = (BaseRequest) item;
        return TextUtils.equals(this.text, other.text)
                && TextUtils.equals(this.contentDescription, other.contentDescription)
                && Objects.equals(this.payload, other.payload)
                && this.maxLength == other.maxLength
                && this.visible == other.visible
                && this.clickable == other.clickable
                && this.pinned == other.pinned;
    }

    public boolean matchesAny(Object obj) {
        return sameAs((IdentifiedItem) obj);
    }

    @Override
    public boolean matches(IdentifiedItem item) {
        return matchesAny(item);
    }
}
