package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's report model, which no registry serves (Request.kt's builders fill it;
 * nothing is sent). One stack frame of a reported exception: program counter, symbol, file, offset and importance.
 */
public final class CrashFrame {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public CrashFrame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
