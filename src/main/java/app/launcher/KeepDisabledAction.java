/*
 * Fills a DialogBuilder for a feature-preview dialog with a title, an optional extra message, a
 * preview tied to the target, and a single "keep disabled" positive button. kind selects how
 * target is read: 0 casts it to OnboardingViewModel and uses its handle. Any other value casts it
 * to BaseScreen and uses its lifecycleRegistry. Both branches of invoke call applyTo and return
 * Unit.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;

public final class KeepDisabledAction extends NumberedBase implements Function1 {
    public final int kind;
    public final int messageId;
    public final int extraMessageId;
    public final Object target;
    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                applyTo((DialogBuilder) obj);
                return result;
            default:
                applyTo((DialogBuilder) obj);
                return result;
        }
    }


    public final void applyTo(DialogBuilder builder) {
        int kind = this.kind;
        Object target = this.target;
        int extraMessageId = this.extraMessageId;
        int messageId = this.messageId;
        switch (kind) {
            case 0:
                builder.setTitle(builder.getString(messageId));
                builder.featurePreview = true;
                // An extraMessageId of 0 means no extra message, so setMessage is skipped and only
                // the title, preview and button appear.
                if (extraMessageId != 0) {
                    // 6 is the mask of arguments left at their defaults
                    DialogController.setMessage(builder, builder.getString(extraMessageId), false, false, 6);
                }
                // A target whose type doesn't match kind throws ClassCastException here.
                builder.showFeaturePreview(((OnboardingViewModel) target).handle, false);
                DialogController.setPositiveButton(builder, builder.getString(R.string.button_keep_disabled), null, 6);
                break;
            default:
                builder.setTitle(builder.getString(messageId));
                builder.featurePreview = true;
                if (extraMessageId != 0) {
                    DialogController.setMessage(builder, builder.getString(extraMessageId), false, false, 6);
                }
                builder.showFeaturePreview(((BaseScreen) target).lifecycleRegistry, false);
                DialogController.setPositiveButton(builder, builder.getString(R.string.button_keep_disabled), null, 6);
                break;
        }
    }

    public KeepDisabledAction(Object target, int messageId, int extraMessageId, int kind) {
        super(1);
        this.kind = kind;
        this.messageId = messageId;
        this.extraMessageId = extraMessageId;
        this.target = target;
    }

}
