package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A link span's click action, by kind (R8's multi-kind lambda); kind 3 (BrowserHelper's "learn
 * more" link) opens the url in a Custom Tab.
 */
public final class LinkClickAction extends NumberedBase implements Function1 {
    public final Context context;
    public final int kind;
    public final String url;

    public LinkClickAction(Context context, int kind, String url) {
        super(1);
        this.context = context;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke(Object view) {
        switch (kind) {
            case 3:
                BrowserHelper.openCustomTab(context, url);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LinkClickAction kind " + kind + " is not known");
        }
    }
}
