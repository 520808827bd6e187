package app.launcher;

import java.util.List;

/**
 * Stand-in for the crash-reporting SDK's report model, which no registry serves (Request.kt's builders fill it;
 * nothing is sent). One exception of an event: its type, reason, stack frames, the exception that caused it and how many frames
 * were left out.
 */
public final class ExceptionData {
    public final String type;
    public final String reason;
    public final List<CrashFrame> frames;
    public final ExceptionData causedBy;
    public final int overflowCount;

    public ExceptionData(String type, String reason, List<CrashFrame> frames, ExceptionData causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
