/*
 * Two-argument callback whose second argument is a Boolean: with showMediaPlayer set it stores
 * that value as a preference, otherwise it dismisses the item's host dialog and launches a
 * SyncCoroutine on the DI module's scope.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowMediaPlayerAction extends NumberedBase implements Function2 {
    public final boolean showMediaPlayer;
    public final OnboardingViewModel launcherContext;
    public final SheetBuilder item;

    public ShowMediaPlayerAction(boolean z, OnboardingViewModel onboardingViewModel, SheetBuilder sheetBuilder) {
        // Arity 2 goes to the base, matching invoke(Object, Object).
        super(2);
        this.showMediaPlayer = z;
        this.launcherContext = onboardingViewModel;
        this.item = sheetBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; a null second argument throws NullPointerException on
        // unboxing.
        boolean z = (Boolean) obj2;
        if (this.showMediaPlayer) {
            PrefUtils.putBoolean(this.launcherContext.preferences, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", z);
        } else {
            DialogController.dismissDialog(this.launcherContext.dialogManager, this.item.host, false, null, 4);
            DiModuleB module = this.launcherContext.diModule;
            SyncCoroutine block = new SyncCoroutine(module, null);
            CoroutineUtils.launch(module.scope, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
