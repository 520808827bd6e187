/*
 * Gathers unrelated static helpers. Some join strings, and some fill a LinkedHashMap from
 * interleaved key and value arguments. Others turn 1-based integer codes into brackets or
 * enum-like names. computeViewSize derives a coil Size from a view's layout params, padding and
 * measured size. The assert helpers throw for any non-null argument, and createServiceIterator
 * returns the Android main-dispatcher factory as a one-element iterator. No method keeps state
 * between calls.
 */
package app.launcher;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import coil.size.Dimension;
import coil.size.Size;
import coil.size.ViewSizeResolver;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

public abstract class Utils {
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * Styles 1 and 3 close with a brace and 2 and 4 with a square bracket, matching
     * getOpeningBracket; any other value throws NullPointerException through throw null.
     */
    public static char getClosingBracket(int style) {
        switch (style) {
            case 1:
                return '}';
            case 2:
                return ']';
            case 3:
                return '}';
            case 4:
                return ']';
            default:
                throw null;  // non-exhaustive
        }
    }

    /**
     * Values and keys alternate in the parameter list, and the values are boxed on put. A repeated
     * key overwrites its value but keeps its first insertion position.
     */
    public static void putIntEntries(int v1, LinkedHashMap m, String k1,
            int v2, String k2, int v3, String k3, int v4, String k4) {
        m.put(k1, v1);
        m.put(k2, v2);
        m.put(k3, v3);
        m.put(k4, v4);
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static void putDoubleEntries(double v1, LinkedHashMap m, String k1,
            double v2, String k2, double v3, String k3) {
        m.put(k1, v1);
        m.put(k2, v2);
        m.put(k3, v3);
    }

    public static String concatMixed(String prefix, int i1, String mid, int i2) {
        return prefix + i1 + mid + i2;
    }

    /**
     * Returns null unless both axes give a usable size. For each axis, a layout param of -2 (wrap
     * content) means unbounded. Otherwise the param minus padding is used if positive, else the
     * measured size minus padding. Example: width param 300, padding 16+16 gives Dimension.Pixels(268).
     */
    public static Size computeViewSize(ViewSizeResolver req) {
        ViewGroup.LayoutParams lp = req.getView().getLayoutParams();
        // Missing layout params count as -1, which skips the unbounded case. -1 minus padding is
        // never positive, so the measured width decides.
        int lw = lp != null ? lp.width : -1;
        View v = req.getView();
        int vw = v.getWidth();
        int padH = 0;
        if (req.getSubtractPadding()) {
            padH = v.getPaddingLeft() + v.getPaddingRight();
        }

        Dimension wSpec = null;
        if (lw == -2) {
            wSpec = Dimension.Undefined.INSTANCE;
        } else {
            int targetW = lw - padH;
            if (targetW > 0) {
                wSpec = new Dimension.Pixels(targetW);
            } else {
                // Example: param -1, measured width 500 and padding 10+10 give Pixels(480). Before
                // layout the measured width is 0, so the method returns null.
                int fallbackW = vw - padH;
                if (fallbackW > 0) {
                    wSpec = new Dimension.Pixels(fallbackW);
                }
            }
        }
        // Height is examined only after the width has succeeded.
        if (wSpec == null) {
            return null;
        }

        ViewGroup.LayoutParams lp2 = v.getLayoutParams();
        int lh = lp2 != null ? lp2.height : -1;
        int vh = v.getHeight();
        int padV = 0;
        if (req.getSubtractPadding()) {
            padV = v.getPaddingTop() + v.getPaddingBottom();
        }

        Dimension hSpec = null;
        if (lh == -2) {
            hSpec = Dimension.Undefined.INSTANCE;
        } else {
            int targetH = lh - padV;
            if (targetH > 0) {
                hSpec = new Dimension.Pixels(targetH);
            } else {
                int fallbackH = vh - padV;
                if (fallbackH > 0) {
                    hSpec = new Dimension.Pixels(fallbackH);
                }
            }
        }
        if (hSpec == null) {
            return null;
        }

        return new Size(wSpec, hSpec);
    }

    /**
     * Changes the passed builder and returns its whole contents, not just the appended part.
     */
    public static String appendToBuilder(StringBuilder sb, String text, char ch) {
        sb.append(text);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * Only null passes; any instance makes this throw ClassCastException, and the two helpers
     * below follow the same rule.
     */
    public static void assertCast(CastTarget t) {
        if (t != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Example: "a" (hash 97), seed 1 and prime 31 give (97 + 1) * 31 = 3038; large values wrap on
     * int overflow.
     */
    public static int hashCombine(String s, int seed, int prime) {
        return (s.hashCode() + seed) * prime;
    }

    public static void assertNotCast(SyntaxType t) {
        if (t != null) {
            throw new ClassCastException();
        }
    }

    public static void assertParcelableCast(Parcelable p) {
        if (p != null) {
            throw new ClassCastException();
        }
    }

    public static void emptyTask() {
        // No-op
    }

    public static void emptyStub() {
        // No-op
    }

    public static void emptyHook() {
        // No-op
    }

    /**
     * Codes 1 and 2 map to themselves, and anything else throws NullPointerException.
     */
    public static int mapOrdinal(int ord) {
        switch (ord) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;  // non-exhaustive
        }
    }

    /**
     * Unknown codes return the four-letter string "null", not a null reference; getTriggerName and
     * getMergeModeName do the same.
     */
    public static String getStateName(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
            default:
                return "null";
        }
    }

    /**
     * Throws NullPointerException for codes outside 1 to 6. getNetworkTypeDescription has the same
     * table but returns the string "null" instead.
     */
    public static String getNetworkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                throw null;  // non-exhaustive
        }
    }

    public static String getTriggerName(int trigger) {
        switch (trigger) {
            case 1:
                return "APP_LAUNCH";
            case 2:
                return "NOTIFICATION_OPEN";
            default:
                return "null";
        }
    }

    /**
     * Mirrors getClosingBracket, with the same codes and the same failure for others.
     */
    public static char getOpeningBracket(int style) {
        switch (style) {
            case 1:
                return '{';
            case 2:
                return '[';
            case 3:
                return '{';
            case 4:
                return '[';
            default:
                throw null;  // non-exhaustive
        }
    }

    /**
     * Any failure while building the factory is rethrown as ServiceConfigurationError, keeping the
     * original cause.
     */
    public static Iterator createServiceIterator() {
        try {
            return Arrays.asList((MainDispatcherFactory) new AndroidDispatcherFactory()).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static String getNetworkTypeDescription(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    public static String getMergeModeName(int mode) {
        switch (mode) {
            case 1:
                return "MERGE";
            case 2:
                return "ADD";
            case 3:
                return "SUBTRACT";
            case 4:
                return "INTERSECT";
            case 5:
                return "EXCLUDE_INTERSECTIONS";
            default:
                return "null";
        }
    }
}
