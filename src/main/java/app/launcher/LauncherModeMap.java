package app.launcher;

/** The switch map HomeStateMachine.sendScreenVar reads: HOME -> 1, ALL -> 2, other modes unmapped (0). */
public final class LauncherModeMap {
    public static final int[] $SwitchMap$app$launcher$LauncherMode;

    static {
        int[] map = new int[LauncherMode.values().length];
        map[LauncherMode.HOME.ordinal()] = 1;
        map[LauncherMode.ALL.ordinal()] = 2;
        $SwitchMap$app$launcher$LauncherMode = map;
    }

    private LauncherModeMap() {
    }
}
