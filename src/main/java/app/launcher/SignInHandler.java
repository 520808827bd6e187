/*
 * Reacts to sign-in outcomes for a HostActivity and draws account avatars, reusing untyped fields
 * for two setups. The first constructor fills host, context and key. The second stores a purchase
 * screen, its key, a repository, a font holder and a fallback in those same slots. Results are
 * posted to the host's handler, failures resolve the pending sign-in stored under key, and avatars
 * use a letter badge or a tinted person icon.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

public final class SignInHandler implements SignInListener {
    public Object host;
    public Object session;
    public Object callback;
    public boolean enabled;
    public final Object context;
    public final Object key;

    public SignInHandler(HostActivity host, ContextOwner context, PairKey key) {
        this.host = host;
        this.session = null;
        this.callback = null;
        this.enabled = false;
        this.context = context;
        this.key = key;
    }

    public SignInHandler(boolean enabled, PurchaseProActivity activity, PurchaseKey scope, PreviewFeature repository, FontHolder callback, FallbackAction fallback) {
        this.enabled = enabled;
        this.context = activity;
        this.key = scope;
        this.session = repository;
        this.callback = callback;
        this.host = fallback;
    }

    @Override // app.launcher.SignInListener
    public final void onSignInResult(AccountInfo2 u) {
        HostActivity hostActivity = (HostActivity) this.host;
        // PostSessions gets this handler, the account and a fixed 19, and runs later on the host's
        // handler rather than inside this call.
        hostActivity.handler.post(new PostSessions(this, u, 19));
    }

    public final void notifySignInFailed(AccountInfo2 u) {
        PendingSignIn pendingSignIn = (PendingSignIn) ((HostActivity) this.host).pending.get((PairKey) this.key);
        // Nothing happens if no pending sign-in is stored under key.
        if (pendingSignIn != null) {
            SchemaDatabase.remove(pendingSignIn.owner.id);
            SignInSession client = pendingSignIn.session;
            client.log("onSignInFailed for " + client.getClass().getName() + " with " + u);
            pendingSignIn.fail(u, null);
        }
    }

    public final Drawable buildAvatar(String name, FgBgColors anchor) {
        LetterBadgeCompanion badge = LetterBadge.Companion;
        badge.getClass();
        String letter = LetterBadgeCompanion.letterFor(name);
        // With no letter for name, the person icon is tinted with anchor at factor 0.7222222.
        if (letter == null) {
            Context context = (Context) this.context;
            Object placeholderColor = ColorHelper.placeholderColor;
            Drawable drawable = ResourceHelper.loadDrawable(context, R.drawable.ic_person);
            return new TintedDrawable2(drawable, anchor, 0.7222222F);
        }
        return LetterBadgeFactory.create(badge, letter, anchor, 0.0F, true, (FontHolder) this.callback, 12);
    }
}
