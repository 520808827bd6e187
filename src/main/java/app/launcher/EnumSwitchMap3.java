/*
 * Maps DisplayMode ordinals to switch case numbers: ordinal 0 gets case 1 and every other ordinal
 * stays 0.
 */
package app.launcher;

import b.DisplayMode;

public abstract class EnumSwitchMap3 {
    public static final int[] $SwitchMap$b$DisplayMode;

    static {
        int[] is = new int[DisplayMode.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$b$DisplayMode = is;
    }
}
