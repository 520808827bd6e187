package app.launcher;

/**
 * Has no instances of its own: javac's switch maps of enum ordinals to case numbers (the options'
 * switch rows: MEDIA is case 14; every other action maps to 0, the default).
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$launcher$LauncherAction = new int[LauncherAction.values().length];

    static {
        $SwitchMap$app$launcher$LauncherAction[LauncherAction.MEDIA.ordinal()] = 14;
    }
}
