package app.launcher;

/**
 * One stored survey answer (table "Survey"): the question type and reference, the answer (null
 * while unanswered), when it was given, the time-zone offset then, and flags.
 */
public final class SurveyRow {
    public final int type;
    public final String questionReference;
    public final Integer answer;
    public final long timestamp;
    public final int timeZoneOffset;
    public final int flags;

    public SurveyRow(int type, String questionReference, Integer answer, long timestamp, int timeZoneOffset, int flags) {
        this.type = type;
        this.questionReference = questionReference;
        this.answer = answer;
        this.timestamp = timestamp;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
    }
}
