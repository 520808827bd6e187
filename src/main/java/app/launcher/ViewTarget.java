package app.launcher;

/**
 * Type under which the view target is looked up in the dependency scope.
 */
public interface ViewTarget extends ViewTargetHost {
}
