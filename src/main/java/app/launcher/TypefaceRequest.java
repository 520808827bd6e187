/*
 * BaseRequest subclass that also carries a Typeface and a resolver function, and always passes
 * true as the base constructor's tenth argument. copy rebuilds the request from its fields, and
 * equality via sameAs also compares the enabled flag.
 */
package app.launcher;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TypefaceRequest extends BaseRequest {
    public final Typeface typeface;
    public final Function1 resolver;

    public TypefaceRequest(CharSequence charSequence, CharSequence charSequence2, Function3 function3, Function2 function2, int i, Object obj, boolean z, int i2, boolean z2, Typeface typeface, Function1 function1, boolean z3) {
        super(charSequence, charSequence2, function3, function2, i, obj, z, i2, z2, true, z3);
        this.typeface = typeface;
        this.resolver = function1;
    }

    @Override
    public final BaseRequest copy() {
        // The negation of enabled goes in the z position, so a request with enabled true is copied
        // with false there.
        boolean wasEnabled = !enabled;
        return new TypefaceRequest(text, contentDescription, callback, listener, typeId, payload, wasEnabled, maxLength, visible, typeface, resolver, pinned);
    }

    @Override
    public final boolean sameAs(IdentifiedItem identifiedItem) {
        if (!(identifiedItem instanceof TypefaceRequest)) {
            // Comparing against any other item type throws instead of returning false.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Beyond the base comparison, two requests match only when their enabled flags agree.
        return super.sameAs(identifiedItem) && enabled == ((TypefaceRequest) identifiedItem).enabled;
    }

    @Override
    public final boolean matchesAny(Object obj) {
        // The argument is cast to IdentifiedItem, so a non-IdentifiedItem throws
        // ClassCastException before sameAs runs.
        return sameAs((IdentifiedItem) obj);
    }
}
