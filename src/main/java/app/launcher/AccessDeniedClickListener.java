/*
 * Turns a tap into background work for AccessDeniedActivity: the int chosen at construction picks
 * which coroutine to start. Both coroutines run in the activity's lifecycle scope, so they are
 * cancelled when that lifecycle is destroyed.
 */
package app.launcher;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.ui.AccessDeniedActivity;

public final class AccessDeniedClickListener implements View.OnClickListener {
    public final int kind;
    public final AccessDeniedActivity activity;

    public AccessDeniedClickListener(AccessDeniedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        AccessDeniedActivity dispatcher = this.activity;
        // Only kind 0 selects AccessDeniedPrimaryCoroutine; every other value, negatives included,
        // falls through to AccessDeniedCoroutine.
        switch (kind) {
            case 0: {
                AccessDeniedCompanion companion = AccessDeniedActivity.Companion;
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(dispatcher), null, new AccessDeniedPrimaryCoroutine(dispatcher, null), 3);
            } return;
            default: {
                AccessDeniedCompanion companion = AccessDeniedActivity.Companion;
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(dispatcher), null, new AccessDeniedCoroutine(dispatcher, null), 3);
            } return;
        }
    }
}
