package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The dialog IconPackSettings2.isCustomBackgroundEnabled asks (kind 1, the built-in "~dots~" pack's custom background):
 * with Pro (enabled) an apply button, otherwise the Pro feature preview; the answer comes back through getSelectedOption.
 */
public final class DialogPrompt extends Lambda implements Function1 {
    public final boolean enabled;
    public final IconPackSettings2 owner;
    public final int kind;

    public DialogPrompt(boolean enabled, IconPackSettings2 owner, int kind) {
        super(1);
        this.enabled = enabled;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        DialogBuilder host = (DialogBuilder) obj;
        host.setTitle(host.getString(R.string.icon_pack_custom_background));
        host.featurePreview = true;
        if (this.enabled) {
            DialogController.configureDialog(host, host.getString(R.string.icon_pack_apply), null, true, false, false, null, 58);
        } else {
            host.showFeaturePreview(this.owner.packLoader, true);
        }
        host.setCancelAction(null);
        return Unit.INSTANCE;
    }
}
