/*
 * LifecycleOwner that also returns a SourceHandle from getSource.
 */
package app.launcher;

public interface ProviderSource extends androidx.lifecycle.LifecycleOwner {
	public abstract app.launcher.SourceHandle getSource();
}
