package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's merged static helpers. Its safe-parcel calls point at Play services' SafeParcelWriter.
 */
public final class ApiRequestKt {
    private ApiRequestKt() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
