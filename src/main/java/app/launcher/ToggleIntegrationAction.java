package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

/**
 * The switch of an app integration tile (the integrations sheet, DismissRunnable kind 0), run with the tile's key and
 * the new state. Kind 0 is Sesame, a Pro feature: without Pro the tile opens the Pro screen and nothing changes;
 * with Pro the Sesame side is told the new state and the shortcut options connect or disconnect.
 */
public final class ToggleIntegrationAction implements Function2<Object, Object, Object> {
    public final OnboardingViewModel viewModel;
    /** The state the tile showed when the sheet was built. */
    public final boolean enabled;
    public final int kind;

    public ToggleIntegrationAction(OnboardingViewModel viewModel, boolean enabled, int kind) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key, Object checked) {
        boolean enable = checked instanceof Boolean ? (Boolean) checked : !enabled;
        if (!viewModel.proBadgeTracker.hasSubscription()) {
            ((ProPurchaseManager) viewModel.proPurchaseManager).openPurchaseScreen(null, PurchaseOrigin.SETTINGS);
            return Unit.INSTANCE;
        }
        ShortcutOptions options = (ShortcutOptions) viewModel.shortcutOptions;
        // Sesame answers whether the integration is now on; the options reconnect from that answer.
        SesameFrontend.setIntegrationState(options.context, enable, result -> options.updateConnection());
        return Unit.INSTANCE;
    }
}
