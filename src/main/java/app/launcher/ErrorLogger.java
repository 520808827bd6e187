/*
 * Turns an exception into a single text record and sends it to two sinks. appendDetails describes
 * the exception and walks its cause chain recursively. log adds the stack trace, writes the text
 * to TraceLog, and then queues a ReportTask on the crash reporter's executor. If that reporting
 * step throws, the failure goes to TraceLog instead of propagating.
 */
package app.launcher;

public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public static void log(Exception e) {
        StringBuilder sb = new StringBuilder();
        sb.append("Logging exception: ");
        appendDetails(e, sb);
        sb.append('\n');
        sb.append(ListUtilsKt.joinToString(e.getStackTrace(), "\n", null, 62));
        TraceLog.INSTANCE.log(sb.toString());
        // A failure while reporting is caught so that logging never throws into the caller.
        try {
            CrashReporter crashReporter = CrashlyticsHub.getInstance().core.reporter;
            Thread thread = Thread.currentThread();
            crashReporter.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            ReportTask task = new ReportTask(crashReporter, currentTimeMillis, e, thread);
            SerialQueue taskExecutor = crashReporter.executor;
            taskExecutor.getClass();
            taskExecutor.submit(task);
        } catch (Exception ex) {
            TraceLog.INSTANCE.log(AudioStreamMapper.concat("logging exception failed: ", ex.getMessage()));
        }
    }

    /**
     * A plain RuntimeException contributes only its message, and any other type is shown as
     * SimpleName(message). A null message becomes "w/o msg". The chain stops at the first cause
     * that is not an Exception, such as an Error. Example: IOException("disk") caused by
     * RuntimeException("x") gives "IOException(disk); Cause: x".
     */
    public static void appendDetails(Exception e, StringBuilder sb) {
        if (CoroutineUtils.areEqual(ClassKey.of(e.getClass()), ClassKey.of(RuntimeException.class))) {
            String message = e.getMessage();
            sb.append(message != null ? message : "w/o msg");
        } else {
            sb.append(e.getClass().getSimpleName());
            sb.append('(');
            String message2 = e.getMessage();
            sb.append(message2 != null ? message2 : "w/o msg");
            sb.append(')');
        }
        Throwable cause = e.getCause();
        if (cause instanceof Exception) {
            sb.append("; Cause: ");
            appendDetails((Exception) cause, sb);
        }
    }
}
