/*
 * Builds a phone-overuse survey dialog. transform takes a SheetBuilder and sets the stored title
 * and subtitle. It passes three graded answers with ids 5, 6 and 7 and a decline answer with a
 * null id to DialogController.showSimpleDialog, each with the same trailing arguments. It then
 * appends a wellbeing-initiative note and sets a negative action built from the stored config and
 * timestamp. Returning Unit.INSTANCE lets it serve as a Kotlin one-argument function.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;

public final class SurveyPage extends NumberedBase implements Function1 {

    public final String title;
    public final String subtitle;
    public final AppComponent config;
    public final long timestamp;

    @Override
    public final Object transform(Object input) {
        // The input must be a SheetBuilder; any other type throws ClassCastException.
        SheetBuilder dialog = (SheetBuilder)input;
        dialog.setTitle(this.title);
        dialog.addMessage(this.subtitle, false);
        DialogController.showSimpleDialog(dialog, 5, dialog.getString(R.string.survey_phone_overuse_answer_more_than_expected), null, null, null, false, false, 124);
        DialogController.showSimpleDialog(dialog, 6, dialog.getString(R.string.survey_phone_overuse_answer_about_what_expected), null, null, null, false, false, 124);
        DialogController.showSimpleDialog(dialog, 7, dialog.getString(R.string.survey_phone_overuse_less_than_expected), null, null, null, false, false, 124);
        DialogController.showSimpleDialog(dialog, null,dialog.getString(R.string.survey_answer_decline), null, null, null, false, false, 124);
        dialog.addMessage(dialog.getString(R.string.survey_part_of_wellbeing_initiative), false);
        DialogController.setNegativeAction(dialog, new UsageCounterLambda(this.config, this.timestamp, 0));
        return Unit.INSTANCE;
    }

    public SurveyPage(String title, String subtitle, AppComponent config, long timestamp) {
        super(1);
        this.title = title;
        this.subtitle = subtitle;
        this.config = config;
        this.timestamp = timestamp;
    }
}
