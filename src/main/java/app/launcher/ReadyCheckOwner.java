package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The purchase screen's owner: the scope its account checks run in and the handler that takes
 * each account update. Its screens and rows add their own members when they come in.
 */
public abstract class ReadyCheckOwner {
    public final CoroutineScope scope;
    public final Handler handler;

    public ReadyCheckOwner(CoroutineScope scope, Handler handler) {
        this.scope = scope;
        this.handler = handler;
    }

    /** Takes the signed-in account's data whenever it is checked again. */
    public interface Handler {
        void updatePatterns(AccountInfo account);
    }
}
