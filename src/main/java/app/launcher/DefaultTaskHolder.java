/*
 * TaskHolderBase built with the settings from TaskSettings.createDefault.
 */
package app.launcher;

public final class DefaultTaskHolder extends TaskHolderBase {
	public DefaultTaskHolder() {
		super(TaskSettings.createDefault());
	}
}
