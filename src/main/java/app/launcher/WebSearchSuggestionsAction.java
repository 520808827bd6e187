/*
 * Fills a SheetBuilder with the web search suggestions title and description, one option per
 * suggestion engine, and a negative action. Options come from the engine manager for ids -1, 0 and
 * 1, and each option is marked selected when its id matches the engine id saved in preferences.
 */
package app.launcher;

import dralalio.launcher.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class WebSearchSuggestionsAction extends Lambda implements Function1 {
    public final Object state;

    public WebSearchSuggestionsAction(Repository model) {
        super(1);
        this.state = model;
    }

    @Override
    public final Object transform(Object p1) {
        SheetBuilder sheetBuilder = (SheetBuilder) p1;
        sheetBuilder.setTitle(sheetBuilder.getString(R.string.web_search_suggestions));
        sheetBuilder.addMessage(sheetBuilder.getString(R.string.web_search_suggestions_description_sentence), false);
        Repository model = (Repository) this.state;
        List<SuggestionEngine> engines = ListUtilsKt.nonNullList(model.engineManager.createEngine(-1), model.engineManager.createEngine(0), model.engineManager.createEngine(1));
        for (SuggestionEngine engine : engines) {
            Integer id = engine.id;
            CharSequence title = sheetBuilder.getString(engine.titleResId);
            DrawableLoaderCoroutine iconSpec = new DrawableLoaderCoroutine(engine.iconRes, engine.iconPackage, null);
            // With no saved preference the default -1 applies, so the engine with id -1 shows as
            // selected; the preference is reread on each pass.
            int selectedEngine = model.prefs.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1);
            DialogController.showSimpleDialog(sheetBuilder, id, title, null, iconSpec, null, engine.id == selectedEngine, false, 84);
        }
        DialogController.setNegativeAction(sheetBuilder, new OnboardingViewLambda(23, model));
        return Unit.INSTANCE;
    }
}
