/*
 * Value object that names a backend, carries optional extra bytes and a priority. withPriority
 * makes a copy through the Builder with only the priority changed. equals, hashCode and toString
 * all work on the same three fields.
 */
package app.launcher;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public final TransportContext withPriority(Priority priority) {
        Builder builder = TransportContext.builder();
        builder.setBackendName(backendName);
        builder.setPriority(priority);
        // extras is assigned to the builder field directly, so the builder receives this
        // instance's array reference.
        builder.extras = extras;
        return builder.build();
    }

    public final String describe() {
        return String.format("TransportContext(%s, %s, %s)",
                backendName,
                priority,
                extras == null ? "" : Base64.encodeToString(extras, 2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof TransportContext) {
            TransportContext other = (TransportContext) obj;

            // Arrays.equals compares extras by content and treats two null arrays as equal;
            // backendName and priority must be non-null.
            return backendName.equals(other.backendName)
                    && Arrays.equals(extras, other.extras)
                    && priority.equals(other.priority);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = backendName.hashCode() ^ 1000003;
        result = (result * 1000003) ^ Arrays.hashCode(extras);
        result = (result * 1000003) ^ priority.hashCode();
        return result;
    }

    public static Builder builder() {
        Builder builder = new Builder(21);
        // New builders start with Priority.DEFAULT, so callers only need to set it when it
        // differs.
        builder.setPriority(Priority.DEFAULT);
        return builder;
    }

    @Override
    public final String toString() {
        return describe();
    }
}
