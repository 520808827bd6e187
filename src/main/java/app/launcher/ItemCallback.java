/*
 * Declares a callback that receives work specs and a label and reports whether it is enabled.
 */
package app.launcher;

import androidx.work.impl.model.WorkSpec;

public interface ItemCallback {
    void setRecord(WorkSpec... records);
    void setLabel(String label);
    boolean isEnabled();
}
