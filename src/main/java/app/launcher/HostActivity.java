package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity that hosts the purchase and sign-in flows (ProPurchaseManager.onProPurchase /
 * switchSubscriptionPeriod hand it to Play billing; SignInHandler posts results on its handler).
 */
public abstract class HostActivity extends BaseActivity2 {
    /** The main-thread handler sign-in results are posted on. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Pending sign-ins by their key (SignInHandler.notifySignInFailed looks one up). */
    public final Map<Object, Object> pending = new HashMap<>();
}
