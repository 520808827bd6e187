package app.launcher;

/**
 * Picks a handler for an action request; canHandle comes before resolveAction.
 */
public interface ActionResolver {
    boolean canHandle(ActionRequest request);
    ResolvedAction resolveAction(
            ActionRequest request,
            OnboardingCallbacks callbacks
    );
}
