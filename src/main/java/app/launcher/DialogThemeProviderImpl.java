package app.launcher;

/**
 * The registry reader ProPurchaseManager's manage-membership sheet takes its first value from: the signed-in
 * account held by the account repository (ModelProvider, the registry's LockScreenDefaults).
 */
public class DialogThemeProviderImpl implements KoinHolder {
    public final AccountInfo getTheme() {
        return ((ModelProvider) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(LockScreenDefaults.class), null)).getAccountInfo();
    }
}
