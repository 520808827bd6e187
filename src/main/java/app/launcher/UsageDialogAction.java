/*
 * One-argument Kotlin lambda that fills a DialogBuilder. It sets the captured title, inflates
 * usage_dialog with a UsageCounterLambda built from the captured component, the usage time and the
 * constant 1, and returns Unit.
 */
package app.launcher;

import dralalio.launcher.R;

public final class UsageDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String $title;
    public final AppComponent $component;
    public final long $usageTime;

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder i = (DialogBuilder) obj;
        i.setTitle(this.$title);
        i.setContentView(R.layout.usage_dialog,
                new UsageCounterLambda(this.$component, this.$usageTime, 1)
        );
        return kotlin.Unit.INSTANCE;
    }

    public UsageDialogAction(String title, AppComponent component, long usageTime) {
        // The argument 1 declares this lambda's arity, matching Function1.
        super(1);
        this.$title = title;
        this.$component = component;
        this.$usageTime = usageTime;
    }
}
