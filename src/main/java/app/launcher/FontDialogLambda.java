/*
 * Builds one of three font dialogs on a DialogBuilder, chosen by the caseIndex given at
 * construction: add a custom font, hybrid mode, or the font family dialog. invoke casts its
 * argument to DialogBuilder, calls showFontDialog, and returns Unit. The custom font and font
 * family dialogs show an action button only when settings.isEnabled() is true. Otherwise they show
 * the controller's previewFeature instead.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;

public final class FontDialogLambda extends NumberedBase implements Function1 {
    public final int caseIndex;
    public final FontManager settings;
    public final FontSettingsController theme;

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialog = (DialogBuilder) obj;
        // Every branch makes the same call; the index is examined again inside showFontDialog.
        switch (this.caseIndex) {
            case 0:
                showFontDialog(dialog);
                return Unit.INSTANCE;
            case 1:
                showFontDialog(dialog);
                return Unit.INSTANCE;
            default:
                showFontDialog(dialog);
                return Unit.INSTANCE;
        }
    }

    public final void showFontDialog(DialogBuilder host) {
        // Index 0 builds the custom font dialog, 1 the hybrid mode dialog, and any other value the
        // font family dialog.
        switch (this.caseIndex) {
            case 0:
                FontManager settings2 = this.settings;
                FontSettingsController theme2 = this.theme;
                DialogBuilder dialog = host;
                host.setTitle(host.getString(R.string.font_add_custom_font));
                host.featurePreview = true;

                dialog.addTextWithIcon(dialog.getString(R.string.font_add_custom_font_summary), "https://help.app.example/article/79-custom-fonts");
                // When enabled, the button runs a LauncherActionContinuation built from the font
                // manager and controller; when not, the preview replaces the button.
                if (settings2.settings.isEnabled()) {
                    DialogController.configureDialog(host, host.getString(R.string.font_add_custom_font_button), null, true, false, false, new LauncherActionContinuation(settings2, theme2, null, 5), 26);
                } else {
                    host.showFeaturePreview(theme2.previewFeature, true);
                }
                host.setCancelAction(null);
                return;
            case 1:
                FontManager settings3 = this.settings;
                FontSettingsController theme3 = this.theme;
                DialogBuilder dialog2 = host;
                DialogController.setMessage(host, AudioStreamMapper.buildMessage(dialog2, R.string.font_hybrid_mode, R.string.font_hybrid_mode_description), false, false, 6);
                host.setContentView(R.layout.dialog_content_hybrid_mode, new OnboardingViewLambda(25, settings3));

                // The toggle's starting state comes from the stored hybrid-mode preference, which
                // defaults to true when it was never written.
                DialogController.showConfirmDialog(host, settings3.settings, theme3.previewFeature, settings3.preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true), true, null, new SettingsToggleContinuation(settings3, null, 5), 16);
                return;
            // Any caseIndex other than 0 or 1 lands here, so unexpected values still show this
            // dialog.
            default:
                FontManager settings4 = this.settings;
                FontSettingsController theme4 = this.theme;
                DialogBuilder dialog3 = host;
                host.setTitle(host.getString(R.string.font_family_niagara_pro));
                host.featurePreview = true;

                dialog3.setContentView(R.layout.dialog_content_font_niagara_pro, new FontContentLambda(settings4, 6, theme4));

                DialogController.setMessage(host, host.getString(R.string.font_niagara_neo_summary), false, false, 6);
                // Same gate as the custom font case, but the button runs an ActionRunner over the
                // font manager.
                if (settings4.settings.isEnabled()) {
                    DialogController.configureDialog(host, host.getString(R.string.font_apply), null, true, false, false, new ActionRunner(settings4, null, 9), 26);
                } else {
                    host.showFeaturePreview(theme4.previewFeature, true);
                }
                host.setCancelAction(null);
                return;
        }
    }


    public FontDialogLambda(FontManager settings2, FontSettingsController theme2, int i) {
        // Passes 1, matching the single argument invoke takes.
        super(1);
        this.caseIndex = i;
        this.settings = settings2;
        this.theme = theme2;
    }

}
