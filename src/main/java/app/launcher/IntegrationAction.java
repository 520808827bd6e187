package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;

/**
 * A row of the app integrations sheet (DismissRunnable kind 0), run with the tapped row. Kind 3 is KLWP: it opens the
 * KLWP app when it is installed, else its store page, where its launcher data can be used.
 */
public final class IntegrationAction implements Function1, View.OnClickListener {
    /** KLWP's package. */
    public static final String KLWP_PACKAGE = "org.kustom.wallpaper";

    public final SheetBuilder sheet;
    public final int kind;

    public IntegrationAction(SheetBuilder sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        Context context = view != null ? view.getContext() : sheet.context;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(KLWP_PACKAGE);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + KLWP_PACKAGE));
        }
        ViewUtils.startActivityFromView(context, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), view);
    }
}
