package app.launcher;

/**
 * Callback that receives records, a label and reports whether it is enabled.
 */
public interface ItemCallback {
    void setRecord(WorkSpecRecord... records);
    void setLabel(String label);
    boolean isEnabled();
}
