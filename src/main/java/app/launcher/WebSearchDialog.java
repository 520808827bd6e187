package app.launcher;

import dralalio.launcher.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The web search suggestions sheet (the "websearch" secret command): one row per available
 * suggestion engine, the stored one checked; choosing one saves it through the web search settings
 * repository (OnboardingViewLambda kind 23).
 */
public final class WebSearchDialog implements Function1<Object, Object> {
    public final Repository model;

    public WebSearchDialog(Repository model) {
        this.model = model;
    }

    @Override
    public final Object invoke(Object builder) {
        SheetBuilder sheetBuilder = (SheetBuilder) builder;
        sheetBuilder.setTitle(sheetBuilder.getString(R.string.web_search_suggestions));
        sheetBuilder.addMessage(sheetBuilder.getString(R.string.web_search_suggestions_description_sentence), false);
        List<SuggestionEngine> engines = ListUtilsKt.nonNullList(new Object[]{model.engineManager.createEngine(-1), model.engineManager.createEngine(0), model.engineManager.createEngine(1)});
        int selectedEngine = model.prefs.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1);
        for (SuggestionEngine engine : engines) {
            CharSequence title = sheetBuilder.getString(engine.titleResId);
            DialogController.showSimpleDialog(sheetBuilder, engine.id, title, null, null, null, engine.id == selectedEngine, false, 84);
        }
        DialogController.setNegativeAction(sheetBuilder, new OnboardingViewLambda(23, model));
        return Unit.INSTANCE;
    }
}
