package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The registry's survey manager (SecretCommandHandler's "surveyinternal" command): hands out a delivery of the
 * phone-overuse survey component on a caller's scope.
 */
public final class SurveyManager {
    public final AppComponent component;

    public SurveyManager(AppComponent component) {
        this.component = component;
    }

    public final SurveyDelivery createDelivery(CoroutineScope scope) {
        return new SurveyDelivery(this.component, scope);
    }
}
