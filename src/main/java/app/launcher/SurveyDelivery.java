package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** One delivery of the phone-overuse survey: the survey component and the scope it runs on. */
public final class SurveyDelivery {
    public final AppComponent component;
    public final CoroutineScope deliveryScope;

    public SurveyDelivery(AppComponent component, CoroutineScope deliveryScope) {
        this.component = component;
        this.deliveryScope = deliveryScope;
    }
}
