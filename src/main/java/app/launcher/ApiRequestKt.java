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

    /**
     * Points a URL builder at the backend API root (https, the host ApiClient.fetchServerInfo uses); with
     * the flag (false at both callers) changing nothing.
     */
    public static okhttp3.HttpUrl.Builder configure(okhttp3.HttpUrl.Builder builder, boolean flag) {
        builder.scheme("https");
        builder.host("api.service.example");
        return builder;
    }
}
