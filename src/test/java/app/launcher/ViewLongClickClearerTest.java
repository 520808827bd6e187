/*
 * Checks ViewLongClickClearer against an EndIconHost that wraps a Material TextInputLayout and its
 * end icon button. With kind 0, setUp drops the host's pending long-click callback and the icon's
 * long click, and refreshEndIcon clears the icon's activated state. With another kind, setUp
 * leaves the callback in place.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewLongClickClearerTest {

    /**
     * TextInputLayout expects a Material Components theme, so the application context is wrapped
     * in one. The end icon is added as a child of the host before a test uses it.
     */
    private EndIconHost newHost() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        EndIconHost host = new EndIconHost(new TextInputLayout(context), new CheckableImageButton(context));
        host.addView(host.endIconView);
        return host;
    }

    @Test
    public void kindZeroClearsLongClickAndOwnsIcon() {
        EndIconHost host = newHost();
        View.OnLongClickListener listener = v -> true;
        host.pendingCallback = listener;
        host.endIconView.setOnLongClickListener(listener);
        host.endIconView.setActivated(true);

        ViewLongClickClearer clearer = new ViewLongClickClearer(host, 0);
        assertSame(host.inputLayout, clearer.inputLayout);
        // The clearer reports the input layout it took from the host and, for kind 0, that it owns
        // the end icon.
        assertTrue(clearer.isIconOwner());
        clearer.setUp();
        assertNull(host.pendingCallback);
        // False means no listener handled the long click, so setUp also removed the one set on the
        // icon.
        assertFalse(host.endIconView.performLongClick());

        clearer.refreshEndIcon();
        // The icon was activated before the refresh.
        assertFalse(host.endIconView.isActivated());
    }

    @Test
    public void otherKindLeavesListener() {
        EndIconHost host = newHost();
        View.OnLongClickListener listener = v -> true;
        host.pendingCallback = listener;
        // Kind 1 runs the same setUp, yet the pending callback survives.
        new ViewLongClickClearer(host, 1).setUp();
        assertSame(listener, host.pendingCallback);
    }
}
