/*
 * Immutable value for a failed image load, holding a drawable, the s8MifqWFQKz7 request and the
 * error, with the first two exposed through the QRUuxWrORhjZGj getters.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

import app.launcher.QRUuxWrORhjZGj;
import app.launcher.s8MifqWFQKz7;

public final class ImageLoadFailure extends QRUuxWrORhjZGj {

    public final Drawable drawable;

    public final s8MifqWFQKz7 request;

    public final Throwable error;

    public ImageLoadFailure(Drawable drawable, s8MifqWFQKz7 request, Throwable error) {
        super();
        this.drawable = drawable;
        this.request = request;
        this.error = error;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public s8MifqWFQKz7 getRequest() {
        return this.request;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another ImageLoadFailure whose three fields all match under
        // CoroutineUtils.objectsEqual, checked in field order.
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageLoadFailure)) {
            return false;
        } else if (!CoroutineUtils.objectsEqual(this.drawable, ((ImageLoadFailure) other).drawable)) {
            return false;
        } else if (!CoroutineUtils.objectsEqual(this.request, ((ImageLoadFailure) other).request)) {
            return false;
        } else {
            return CoroutineUtils.objectsEqual(this.error, ((ImageLoadFailure) other).error);
        }
    }

    @Override
    public int hashCode() {
        int result;
        if (this.drawable != null) {
            result = this.drawable.hashCode();
        } else {
            result = 0;
        }

        // Combines fields as (d*31 + r)*31 + e, where d is 0 for a null drawable; for example d=0,
        // r=1, e=2 gives 31 + 2 = 33.
        result = (result * 31 + this.request.hashCode()) * 31;
        return result + this.error.hashCode();
    }
}
