package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

/**
 * Static helpers the app's code calls under this name.
 */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** Throws the exception a failed Result carries; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Throws when a provided value is null (Dagger's Preconditions.checkNotNullFromProvides). */
    public static Object checkContext(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** Kotlin's CoroutineContext.plus: the element combined with the other context. */
    public static CoroutineContext addContext(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    /** A hash map's initial capacity for the given number of entries (Kotlin's mapCapacity). */
    public static int getCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /**
     * The corner of a shape family (Material's MaterialShapeUtils.createCornerTreatment): {@code CornerFamily.CUT} (1)
     * a cut corner, any other a rounded one.
     */
    public static com.google.android.material.shape.CornerTreatment createCornerTreatment(int cornerFamily) {
        if (cornerFamily == com.google.android.material.shape.CornerFamily.CUT) {
            return new com.google.android.material.shape.CutCornerTreatment();
        }
        return new com.google.android.material.shape.RoundedCornerTreatment();
    }

    /**
     * Whether a download session whose pack is in {@code state} already has a result that an update with
     * {@code status} would go back from (pack status codes: 1 pending, 2 downloading, 3 transferring, 4 completed,
     * 5 failed, 6 canceled, 7 waiting for Wi-Fi, 8 not installed): such an update is stale.
     */
    public static boolean isSuccess(int state, int status) {
        switch (state) {
            case 4:
            case 5:
                return status != state;
            case 6:
                return status != 6 && status != 5;
            case 3:
                return status == 1 || status == 2 || status == 7 || status == 8;
            case 2:
                return status == 1 || status == 8;
            default:
                return false;
        }
    }
}
