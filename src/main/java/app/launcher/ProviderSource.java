package app.launcher;

/**
 * Exposes the source handle behind a widget.
 */
public interface ProviderSource extends app.launcher.WidgetBase {
	public abstract app.launcher.SourceHandle getSource();
}
