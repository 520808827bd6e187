package app.launcher;

public abstract class LocalHolder {
    public static final int NO_INDEX = 0;

    static {
        // The thread-locals are created but not kept anywhere.
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal();
        }
    }

}
