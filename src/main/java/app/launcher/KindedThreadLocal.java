/*
 * Hands each thread its own lazily created helper object whose type is fixed by the kind given at
 * construction, so objects such as Path, PathMeasure, Random and SimpleDateFormat are not shared
 * between threads through this holder.
 */
package app.launcher;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class KindedThreadLocal extends ThreadLocal {
    public final int kind;

    public KindedThreadLocal(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object initialValue() {
        // Kind 0 gives a PathMeasure, 1 and 2 a new Path, 3 a four-float array, 4 a boxed Long
        // zero, 5 a Random, and any other value a date format.
        switch (this.kind) {
            case 0: {
                return new PathMeasure();
            }
            case 1: {
                Path path;
                switch (this.kind) {
                    case 1:
                        path = new Path();
                        break;
                    default:
                        path = new Path();
                        break;
                }
                return path;
            }
            case 2: {
                Path path2;
                switch (this.kind) {
                    case 1:
                        path2 = new Path();
                        break;
                    default:
                        path2 = new Path();
                        break;
                }
                return path2;
            }
            case 3: {
                return new float[4];
            }
            case 4: {
                return 0L;
            }
            case 5: {
                return new Random();
            }
            default: {
                // Strict, UTC, US-locale formatter for the HTTP date form, so day and month names
                // stay English whatever the device locale.
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(TimeZoneConstants.UTC);
                return dateFormat;
            }
        }
    }

}
