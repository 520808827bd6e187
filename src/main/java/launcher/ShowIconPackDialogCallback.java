package launcher;

import android.content.Intent;

import app.launcher.DialogBuilder;
import app.launcher.DialogController;
import app.launcher.DialogHost;
import app.launcher.ScreenHost;
import app.launcher.SettingsProxy;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The backend's icon-pack offer for an item (IconLoader.handleIconPackResult): "Get more icon packs" with a buy button
 * (the Pro purchase screen, where the offer's product is sold) and a button back to the installed packs (the plain pack
 * list the loader shows without an offer). The offer and purchase collaborators are kept for the purchase screen.
 */
public final class ShowIconPackDialogCallback extends DialogHost {
    public final PackageInfoBase item;
    public final IconPackOffer offer;
    public final IconLoader loader;
    public final ScreenHost screen;
    public final Object offerRepository;
    public final Object purchaseFlow;
    public final Object productCatalog;
    public final Object licenseState;
    public final Object offerTracker;
    public final Object offerPreferences;

    public ShowIconPackDialogCallback(PackageInfoBase item, IconPackOffer offer, IconLoader loader, ScreenHost screen,
            Object offerRepository, Object purchaseFlow, Object productCatalog, Object licenseState, Object offerTracker,
            Object offerPreferences) {
        super(loader.getAppContext(),
                new SettingsProxy((DialogManagerImpl) loader.dialogManager, ((DialogManagerImpl) loader.dialogManager).settings),
                builder -> build((DialogBuilder) builder, loader, item, screen, offer));
        this.item = item;
        this.offer = offer;
        this.loader = loader;
        this.screen = screen;
        this.offerRepository = offerRepository;
        this.purchaseFlow = purchaseFlow;
        this.productCatalog = productCatalog;
        this.licenseState = licenseState;
        this.offerTracker = offerTracker;
        this.offerPreferences = offerPreferences;
    }

    private static Object build(DialogBuilder builder, IconLoader loader, PackageInfoBase item, ScreenHost screen, IconPackOffer offer) {
        builder.setTitle(builder.getString(R.string.dialog_title_get_more_icon_packs));
        DialogController.setMessage(builder, builder.context.getString(R.string.icon_pack_offer_message, offer.title), false, false, 6);
        builder.setButton(builder.getString(R.string.icon_pack_offer_buy), false, (context, view, continuation) -> {
            Intent intent = new Intent(loader.getAppContext(), PurchaseProActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loader.getAppContext().startActivity(intent);
            return Unit.INSTANCE;
        });
        // "Installed packs": the plain pack list handleIconPackResult shows when there is no offer
        builder.setNegativeAction(builder.getString(R.string.icon_pack_offer_installed), true,
                (context, view, continuation) -> loader.showIconList(item, screen, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
