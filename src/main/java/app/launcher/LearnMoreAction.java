package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * A dialog's "Learn more" button (kind 2: the secret-command dialog, SettingsDispatcher kind 22): opens the help page
 * (R.string.secret_commands_help_link) the way SettingsDispatcher opens the news group link; capture is unused.
 */
public final class LearnMoreAction implements DialogCallback {
    public final int kind;
    public final Object capture;

    public LearnMoreAction(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object context, Object view, Object continuation) {
        View anchor = (View) view;
        String link = anchor.getContext().getString(R.string.secret_commands_help_link);
        LabelUtils.openLink(anchor.getContext(), new Intent("android.intent.action.VIEW", Uri.parse(link)), anchor);
        return Unit.INSTANCE;
    }
}
