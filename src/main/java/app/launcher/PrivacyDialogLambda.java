/*
 * A one-argument Kotlin function whose behaviour is chosen by arg. 0 fills a sheet about analytics
 * collection and consent, 1 fills a sheet about icons missing from the current icon pack, 2 checks
 * a list of widgets and wraps it in a ConsentPageBuilder, and any other value fills a dialog for
 * enabling a setting. invoke is the entry point, and for the two sheets it hands off to populate,
 * which reads arg again to pick the layout. value and payload mean different things in each form.
 * payload is cast to the type that form needs, so a payload of the wrong type fails with
 * ClassCastException when invoke runs.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import java.util.List;

import launcher.IconLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyDialogLambda extends Lambda implements Function1 {

    /**
     * Meaning depends on arg: the plural count for the missing-icons sheet, an optional message
     * string id (0 for none) for the consent sheet, a number passed through to ConsentPageBuilder
     * for arg 2, and the title string id for the enable dialog.
     */
    public final int value;
    // Selects which sheet, dialog or feed action this instance builds
    public final int arg;

    /**
     * Cast by form: ConsentState for arg 0, IconLoader for arg 1, FeedStore for arg 2, and
     * DialogCallback for any other arg.
     */
    public final Object payload;

    /**
     * Fills the given sheet. invoke calls it only for arg 0 and 1, so any nonzero arg here means
     * the missing-icons sheet.
     */
    public final void populate(
            SheetBuilder sheetBuilder) {
        if (arg != 0) {
            // Missing icons sheet: payload is the icon loader
            Context context = sheetBuilder.context;
            // value serves as both the plural quantity and the format argument, so with value 3
            // the plural form for 3 is chosen and "3" is inserted.
            sheetBuilder.setTitle(context.getResources().getQuantityString(R.plurals.missing_icons_title, value, Integer.valueOf(value)));
            // The icon pack's display label comes from the loader's context object, which must be
            // an IconPackManager or the cast fails.
            sheetBuilder.addMessage(context.getString(R.string.missing_icons_message, ((IconPackManager) ((IconLoader) payload).getGetContext()).getIconPackLabel()), false);
            // Two choices follow, replace manually or keep the default icons, and each is tagged
            // with its IconSetupMode.
            DialogController.showSimpleDialog(sheetBuilder, IconSetupMode.REPLACE_MANUALLY, sheetBuilder.getString(R.string.missing_icons_button_manual), null, sheetBuilder.createIndexedTile(R.drawable.ic_edit_24dp), null, false, false, 116);
            DialogController.showSimpleDialog(sheetBuilder, IconSetupMode.USE_DEFAULT_ICONS, sheetBuilder.getString(R.string.missing_icons_button_do_not_replace), null, sheetBuilder.createIndexedTile(R.drawable.ic_clear_24dp), null, false, false, 116);
        } else {
            // Analytics consent sheet: payload is the consent state
            sheetBuilder.setTitle(sheetBuilder.getString(R.string.digital_wellbeing_initiative));
            // The first two items share id 0; the privacy principle items use 2, 3 and 4.
            Integer itemId = 0;
            // A zero value skips the extra message above the items.
            if (value != 0) {
                sheetBuilder.addMessage(sheetBuilder.getString(value), false);
            }
            DialogController.showItemsDialog(sheetBuilder, itemId,
                    sheetBuilder.getString(R.string.our_goal),
                    sheetBuilder.getString(R.string.our_goal_summary),
                    sheetBuilder.createIndexedTile(R.drawable.ic_lotus), null, false, 80);
            sheetBuilder.addSubheader(sheetBuilder.getString(R.string.types_of_collected_data));
            DialogController.showItemsDialog(sheetBuilder, itemId,
                    sheetBuilder.getString(R.string.device_usage_analytics_title),
                    sheetBuilder.getString(R.string.device_usage_analytics_summary),
                    sheetBuilder.createIndexedTile(R.drawable.ic_smartphone), null, false, 80);
            sheetBuilder.addSubheader(sheetBuilder.getString(R.string.privacy_principles));
            DialogController.showItemsDialog(sheetBuilder, 2,
                    sheetBuilder.getString(R.string.privacy_principle_no_misuse),
                    sheetBuilder.getString(R.string.privacy_principle_no_misuse_summary),
                    sheetBuilder.createIndexedTile(R.drawable.ic_money_off), null, false, 80);
            DialogController.showItemsDialog(sheetBuilder, 3,
                    sheetBuilder.getString(R.string.privacy_principle_identity_protection),
                    sheetBuilder.getString(R.string.privacy_principle_identity_protection_summary),
                    sheetBuilder.createIndexedTile(R.drawable.ic_shield), null, false, 80);
            DialogController.showItemsDialog(sheetBuilder, 4,
                    sheetBuilder.getString(R.string.privacy_principle_transparency_and_control),
                    sheetBuilder.getString(R.string.privacy_principle_transparency_and_control_summary),
                    sheetBuilder.createIndexedTile(R.drawable.ic_sliders), null, false, 80);
            ConsentState consentState = (ConsentState) payload;
            // Users who have not joined are asked to join or decline; joined users instead get a data
            // request action and an enable toggle.
            if (!consentState.uploadState.isOptedIn()) {
                // AnalyticsPrefsAction codes 2 and 3 go with the join and decline buttons, 4 and 5
                // with the data request and the toggle, and 6 with learn more.
                sheetBuilder.addPositiveButton(sheetBuilder.getString(R.string.button_count_me_in), null,
                        new AnalyticsPrefsAction(2, consentState));
                sheetBuilder.addPositiveButton(sheetBuilder.getString(R.string.button_no_thanks), null,
                        new AnalyticsPrefsAction(3, consentState));
            } else {
                sheetBuilder.addPositiveButton(sheetBuilder.getString(R.string.analytics_request_data), null,
                        new AnalyticsPrefsAction(4, consentState));
                sheetBuilder.addEnableToggleButtons(true, null, new AnalyticsPrefsAction(5, consentState));
            }
            // Learn more is added in both consent states, and its action gets the sheet builder
            // instead of the consent state.
            sheetBuilder.addNegativeButton(sheetBuilder.getString(R.string.button_learn_more),
                    new AnalyticsPrefsAction(6, sheetBuilder));
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (arg) {
            case 0:
            case 1:
                populate((SheetBuilder) p1);
                return Unit.INSTANCE;
            case 2: {
                // An empty list passes the check, because the loop never runs, and is still
                // wrapped.
                List list = (List) p1;
                // Every element has to be a widget (a group feed holds a widget stack)
                boolean allSupported = true;
                for (Object item : list) {
                    if (!(item instanceof ResizableWidgetItem)) {
                        allSupported = false;
                        break;
                    }
                }
                if (!allSupported) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                return new ConsentPageBuilder((FeedStore) payload, value, 3, list, 16);
            }
            default: {
                // Reached for any arg other than 0, 1 or 2. value is the title string id, and
                // payload is the callback passed with the okay button.
                DialogBuilder dialogContext = (DialogBuilder) p1;
                dialogContext.setTitle(dialogContext.getString(value));
                dialogContext.setContentView(R.layout.dialog_content_enable_setting, LauncherIconBinder.INSTANCE);
                DialogController.configureDialog(dialogContext, dialogContext.getString(R.string.button_okay), null, false, false, false, (DialogCallback) payload, 30);
                dialogContext.setCancelAction(null);
                return Unit.INSTANCE;
            }
        }
    }

    public PrivacyDialogLambda(int i, int arg, Object obj) {
        // super(1) gives the Kotlin Lambda base its arity of one.
        super(1); value = i; this.arg = arg; this.payload =obj;}

    /**
     * Shortcut for the feed-section form; value is passed to ConsentPageBuilder unchanged.
     */
    public PrivacyDialogLambda(FeedStore feedStore, int i) {
        // arg is fixed to 2, so invoke takes the widget-list branch.
        super(1); arg = 2; this.payload = feedStore; value = i;}
}
