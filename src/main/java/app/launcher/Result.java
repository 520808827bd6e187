/*
 * Holds either an error or a Payload value, depending on which constructor was used, with the
 * other field left null.
 */
package app.launcher;

import java.util.Arrays;

public final class Result {
    public final Throwable error;
    public final Object value;

    public Result(Throwable th) {
        this.error = th;
        this.value = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result result = (Result) obj;
        Object obj2 = this.value;
        // Values are matched through the value's own equals; when this value is null, the check
        // falls through to the errors.
        if (obj2 != null && obj2.equals(result.value)) {
            return true;
        }
        Throwable th = this.error;
        // Errors count as equal when their toString texts match, so two distinct exceptions of the
        // same class with the same message compare equal.
        return th != null && result.error != null && th.toString().equals(result.error.toString());
    }

    public final int hashCode() {
        // Both fields are hashed, and Arrays.hashCode accepts the one that is null.
        return Arrays.hashCode(new Object[]{this.value, this.error});
    }

    public Result(Payload payload) {
        this.value = payload;
        this.error = null;
    }
}
