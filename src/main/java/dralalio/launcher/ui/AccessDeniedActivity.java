/*
 * Shows a blocking screen while the current account lacks an active entitlement, and closes itself
 * once access is active. onCreate binds the views from the layout, registers the activity as a
 * listener on the app held by the lazily provided lock-screen object, and renders the current
 * account through updateState. Later account changes arrive through onStateChanged, which renders
 * them the same way. The positive button offers sign-in when there is no account and an access
 * refresh otherwise.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.launcher.AccessDeniedClickListener;
import app.launcher.AccessDeniedCompanion;
import app.launcher.AccountInfo;
import app.launcher.ChangeListener2;
import app.launcher.BillingHost;
import app.launcher.ClickHandler;
import app.launcher.DialogContext;
import app.launcher.DiagnosticsController;
import app.launcher.Entitlement;
import app.launcher.LazyHelper;
import app.launcher.LazyInitializer;
import app.launcher.LockScreenDefaults;
import app.launcher.ValueProvider;

import dralalio.launcher.R;

import java.util.UUID;

public final class AccessDeniedActivity extends ImmersiveActivity implements ChangeListener2 {
    public static final AccessDeniedCompanion Companion = new AccessDeniedCompanion();
    public TextView contentTextView;
    public TextView negativeButton;
    public TextView positiveButton;
    public ViewGroup rootView;
    /**
     * Created through LazyInitializer on the first getValue call in onCreate; the value is cast to
     * both LockScreenDefaults and BillingHost, so it must implement both.
     */
    public final ValueProvider lockScreenProvider = LazyHelper.provide(1, new LazyInitializer(this, 8));
    public final DiagnosticsController stateListener = new DiagnosticsController(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.access_denied_activity);
        View viewById = findViewById(R.id.root_view);
        ViewGroup viewGroup = (ViewGroup) viewById;
        this.rootView = viewGroup;
        this.contentTextView = (TextView) viewGroup.findViewById(R.id.content_text_view);
        this.positiveButton = (TextView) this.rootView.findViewById(R.id.button_positive);
        this.negativeButton = (TextView) this.rootView.findViewById(R.id.button_negative);
        ValueProvider valueProvider = this.lockScreenProvider;
        TextView textView = null;
        LockScreenDefaults lockScreenDefaults = (LockScreenDefaults) valueProvider.getValue();
        BillingHost accountState = (BillingHost) lockScreenDefaults;
        // Registering before reading the current account lets later account changes reach
        // onStateChanged.
        accountState.app.addListener(this);

        TextView textView2 = this.negativeButton;
        if (textView2 != null) {
            textView = textView2;
        }
        // The negative button's text and handler stay fixed; only the positive button changes with
        // the account state.
        textView.setText(getText(R.string.pref_switch_launcher));
        textView.setOnClickListener(new ClickHandler(this, 11, textView));

        LockScreenDefaults lockScreenDefaults2 = (LockScreenDefaults) this.lockScreenProvider.getValue();
        accountState = (BillingHost) lockScreenDefaults2;
        // The initial render uses the account as it is now, before any change callback fires.
        Object accountId = accountState.currentAccount();

        updateState((AccountInfo) accountId);
    }

    /**
     * Renders one account snapshot; runs from onCreate and again for each change callback.
     */
    public final void updateState(AccountInfo state) {
        boolean signedIn = false;
        if (state != null) {
            Entitlement entitlement = state.entitlement;
            if (entitlement != null) {
                boolean active = entitlement.active;
                boolean entitled = active;
                signedIn = entitled;
            }
        }
        // Only a non-null account whose entitlement is active closes the screen; a null account or
        // null entitlement keeps it open.
        if (signedIn) {
            // finish does not return from this method, so the views below are still updated.
            finish();
        }
        TextView textView = null;
        TextView textView2 = this.contentTextView;
        if (textView2 == null) {
            textView2 = null;
        }
        // A null account or null user id shows an empty string, so stale text from an earlier
        // snapshot is cleared.
        UUID accountId = state != null ? state.userId : null;
        String accountId2 = "";
        if (accountId != null) {
            accountId2 = accountId.toString();
        }
        textView2.setText(accountId2);
        TextView textView3 = this.positiveButton;
        if (textView3 != null) {
            textView = textView3;
        }
        // Null means no account: the button signs in (listener variant 0); otherwise it refreshes
        // access (variant 1).
        if (state == null) {
            textView.setText(getText(R.string.access_denied_sign_in));
            textView.setOnClickListener(new AccessDeniedClickListener(this, 0));
        } else {
            textView.setText(getText(R.string.access_denied_refresh_access));
            textView.setOnClickListener(new AccessDeniedClickListener(this, 1));
        }
    }

    @Override
    public final void onStateChanged(AccountInfo accountInfo, boolean z) {
        // The boolean argument is ignored; every change re-renders the full state.
        updateState(accountInfo);
    }

    @Override
    public final DialogContext getDialogContext() {
        return DialogContext.ACCESS_DENIED;
    }

    @Override
    public final ViewGroup getRootView() {
        ViewGroup viewGroup = this.rootView;
        // Before onCreate assigns the field this returns null.
        if (viewGroup == null) {
            viewGroup = null;
        }
        return viewGroup;
    }

    /**
     * Purchase updates need no handling here, because entitlement is read from each account
     * snapshot in updateState.
     */
    @Override
    public final void onPurchaseStateChanged(Entitlement entitlement) {
    }
}
