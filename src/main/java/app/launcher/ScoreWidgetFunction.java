/*
 * A one-argument function with two modes, chosen by the constructor used. The SectionHolder form
 * fills a DialogBuilder with a title, a positive button and a message for a game score, and flag
 * picks the new-high-score or no-new-high-score wording. The WidgetRepository form builds a
 * WidgetRow for an app widget provider and passes it to a SettingsEditor. number and argument
 * carry the score and message in dialog mode, and the widget id and provider info in widget mode.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.EntityException;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ScoreWidgetFunction extends NumberedBase implements Function1 {

    // 0 builds the high score dialog, any other value the widget entry
    public final int type;

    /**
     * In dialog mode, true selects the new-high-score title and button; in widget mode, true sets
     * the row's flags to 128 instead of 0.
     */
    public final boolean flag;

    public final Object target;

    public final int number;

    public final Object argument;

    public ScoreWidgetFunction(boolean flag, SectionHolder sectionHolder, int score, String message) {
        super(1);
        this.type = 0;
        this.flag = flag;
        this.target = sectionHolder;
        this.number = score;
        this.argument = message;
    }

    public ScoreWidgetFunction(boolean flag, WidgetRepository wallpaperOffsetSource, AppWidgetProviderInfo appWidgetProviderInfo, int id) {
        super(1);
        this.type = 1;
        this.flag = flag;
        this.target = wallpaperOffsetSource;
        this.argument = appWidgetProviderInfo;
        this.number = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        boolean flag = this.flag;
        // The argument must match the mode: a SettingsEditor when type is nonzero, a DialogBuilder
        // when it is zero, or the cast throws.
        if (type != 0) {
            SettingsEditor editor = (SettingsEditor) obj;
            int flags = 0;
            if (flag) {
                flags = 128;
            }
            Launcher launcher = ((WidgetRepository) target).launcher;
            LoadCallbacks loadCallbacks = launcher.loadCallbacks;
            AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) argument;
            int id = this.number;
            ComponentName componentName = appWidgetProviderInfo.provider;
            // A provider info without a component has no package or class to record, so no row is
            // built.
            if (componentName == null) {
                throw new EntityException("provider null");
            }
            String loadLabel = appWidgetProviderInfo.loadLabel(launcher.packageManager);
            UserHandle profile = appWidgetProviderInfo.getProfile();
            ItemHolderImpl holder = (ItemHolderImpl) loadCallbacks;
            // The label stays empty when the provider gives none; when a profile is present, the
            // user manager returns the label badged for that user.
            String label = "";
            if (holder != null) {
                if (loadLabel != null) {
                    label = loadLabel;
                    if (profile != null) {
                        label = holder.userManager.getBadgedLabelForUser(loadLabel, profile).toString();
                    }
                }
                int size = WidgetSizeCalculator.getPreferredHeight(appWidgetProviderInfo, launcher.widgetMetrics);
                String packageName = componentName.getPackageName();
                String className = componentName.getClassName();
                long serialNumberForUser = holder.getSerialNumber(appWidgetProviderInfo.getProfile());
                // A serial number of -1 is rejected with EntityException and not stored.
                if (serialNumberForUser == -1) {
                    throw new EntityException("serial number invalid");
                }
                // Divides the preferred height by the device density before roundUp; for example,
                // 300 at density 2.0 gives 150.
                int scaledSize = CoroutineUtils.roundUp(size / ((DeviceProfile) launcher.deviceProfile).density);
                String formatLabel = ViewUtils.formatLabel(launcher.context, label);
                long currentTimeMillis = System.currentTimeMillis();
                // Widget mode returns whatever putEntry returns.
                return editor.putEntry(new WidgetRow(0, packageName, className, serialNumberForUser, currentTimeMillis, id, label, formatLabel, 100, scaledSize, flags));
            } else {
                throw null;
            }
        } else {
            DialogBuilder dialog = (DialogBuilder) obj;
            int score = this.number;
            // Both dialog branches format the score with SectionHolder.formatScore; the
            // no-high-score title also passes the raw score as the format argument of its string
            // resource.
            if (flag) {
                Context context = dialog.context;
                SectionHolder sectionHolder = (SectionHolder) target;
                if (sectionHolder != null) {
                    String formattedScore = SectionHolder.formatScore(score);
                    dialog.setTitle(DimenUtils.formatMessage(context, R.string.concatenation_space, 0, R.string.arcade_game_dialog_new_high_score_title, formattedScore, null, 18));
                    DialogController.setPositiveButton(dialog, dialog.getString(R.string.arcade_game_dialog_new_high_score_button), null, false, false, false, null, 62);
                } else {
                    throw null;
                }
            } else {
                Context context = dialog.context;
                SectionHolder sectionHolder = (SectionHolder) target;
                if (sectionHolder != null) {
                    String formattedScore = SectionHolder.formatScore(score);
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = Integer.valueOf(score);
                    dialog.setTitle(DimenUtils.formatMessage(context, R.string.concatenation_space, 0, 0, formattedScore, dialog.context.getString(R.string.arcade_game_dialog_no_new_high_score_title, formatArgs), 6));
                    DialogController.setPositiveButton(dialog, dialog.getString(R.string.button_okay), null, false, false, false, null, 62);
                } else {
                    throw null;
                }
            }
            // The message is set after either title, and dialog mode returns the
            // coroutine-suspended marker instead of a value.
            DialogController.setMessage(dialog, (String) argument, false, false, 6);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
    }
}
