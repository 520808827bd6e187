/*
 * Builds one of three debug dialogs, chosen by the kind fixed at construction: a text prompt for
 * adding a link shortcut, a dialog showing the install's shared id with copy and reset buttons, or
 * a readout of how long ago the weather location was stored. invoke is the callback entry point
 * that receives the DialogBuilder and hands it to buildMenu, which pulls preferences and services
 * from the controller as each case needs.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import kotlin.Unit;

public final class DebugMenuAction extends NumberedBase implements Function1 {
    /**
     * Selects the dialog in buildMenu: 0 and 1 pick the first two cases, and any other value falls
     * through to the weather readout.
     */
    public final int kind;
    public final DiagnosticsController owner;

    public DebugMenuAction(DiagnosticsController diagnosticsController, int i) {
        super(1);
        this.kind = i;
        this.owner = diagnosticsController;
    }

    @Override // app.launcher.Function1
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        // Every branch does the same cast and delegation, so an argument that is not a
        // DialogBuilder throws ClassCastException whatever the kind.
        switch (this.kind) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                buildMenu(dialogBuilder);
                return unitResult;
            case 1:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                buildMenu(dialogBuilder2);
                return unitResult;
            default:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                buildMenu(dialogBuilder3);
                return unitResult;
        }
    }

    public final void buildMenu(DialogBuilder dialogBuilder) {
        int i = this.kind;
        DiagnosticsController diagnosticsController = this.owner;
        switch (i) {
            case 0:
                dialogBuilder.setTitle("Add link shortcut");
                // The entered text is handed to a ResetIconAction bound to the controller; the
                // trailing integer is passed through as is.
                DialogController.showTextInputDialog(dialogBuilder, null, "URL", "https://homescreen.example", null, 0, true, null, null, new ResetIconAction(2, diagnosticsController), null, 1465);
                return;
            case 1:
                dialogBuilder.setTitle("UsageId");
                SharedPreferences preferences = diagnosticsController.getPreferences();
                // The provider wraps the controller's preferences; its identity hash keys the
                // UsageIdStore, and its sharedId supplies the text that is shown and copied.
                InstallIdProvider installIdProvider = new InstallIdProvider(preferences);
                int hashCode = installIdProvider.hashCode();
                Context context = dialogBuilder.context;
                UsageIdStore usageIdStore = new UsageIdStore(context, hashCode);
                dialogBuilder.setPositiveAction(false, true, new UsageIdAction(diagnosticsController, usageIdStore, null));
                String sharedId = installIdProvider.sharedId.toString();
                DialogController.setMessage(dialogBuilder, sharedId, false, true, 2);
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_copy), null, false, false, false, new LauncherActionContinuation(sharedId, null, 8), 30);
                // Reset runs through the same provider instance that produced the displayed id.
                DialogController.setPositiveButton(dialogBuilder, "Reset", new ActionRunner(installIdProvider, null, 10), 2);
                return;
            default:
                dialogBuilder.setTitle("Weather debug data");
                long currentTimeMillis = System.currentTimeMillis();
                diagnosticsController.getClass();
                // time elapsed since the stored weather location was last updated
                long sinceLocationUpdate = currentTimeMillis
                        - ((WeatherSettings) ServiceLocator.koin().scopeRegistry.rootScope
                        .get(null, ClassKey.of(WeatherSettings.class), null)).preferences
                        .getLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", 0L);
                // If the timestamp key was never written, the default of 0 makes the elapsed time
                // equal the whole current epoch time; otherwise, say stored 1,000,000 and now
                // 1,060,000, the 60,000 ms difference is formatted as a relative phrase.
                DialogController.setMessage(dialogBuilder, AudioStreamMapper.join("Location was updated ", RelativeTimeFormatter.formatAgo(dialogBuilder.context, sinceLocationUpdate), ""), false, true, 2);
                return;
        }
    }
}
