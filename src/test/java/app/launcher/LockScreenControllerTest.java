package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.lock_screen.LockScreenService;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LockScreenControllerTest {
    private LockScreenController controller;

    /** The home screen's double-tap controller, as its scrollbar (GridCallback) builds it, with double tap to lock and the lock action on. */
    @Before
    public void start() throws Exception {
        new HomeActivityTest().closeRegistry();
        LockScreenService.instance = null;
        Robolectric.buildActivity(HomeActivity.class).setup();
        SharedPreferences prefs = get(SharedPreferences.class);
        prefs.edit().putBoolean("dralalio.launcher.key.DOUBLE_TAP_TO_LOCK", true).putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true).commit();
        controller = new LockScreenController(prefs, (AccessibilityContext) get(MenuModel.class));
    }

    @After
    public void close() throws Exception {
        LockScreenService.instance = null;
        new HomeActivityTest().closeRegistry();
    }

    /** With the accessibility service connected, a double tap locks the screen through it. */
    @Test
    public void aDoubleTapLocksThroughTheService() {
        LockScreenService service = Robolectric.buildService(LockScreenService.class).create().get();
        service.onServiceConnected();

        assertTrue(controller.doubleTapEnabled && controller.lockHelper.canLock());
        assertTrue(controller.lockScreen());
        assertEquals(Collections.singletonList(8), Shadows.shadowOf(service).getGlobalActionsPerformed());
    }

    /** With the service off, a double tap shows the prompt to turn it on instead. */
    @Test
    public void aDoubleTapWithTheServiceOffShowsThePrompt() {
        assertTrue(controller.lockScreen());
        DialogHost prompt = (DialogHost) ((DialogManagerImpl) get(DialogManager.class)).currentDialog();
        assertTrue(prompt.setup instanceof DialogContinuation);
        assertEquals(13, ((DialogContinuation) prompt.setup).switchId);
    }

    private static <T> T get(Class<T> type) {
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }
}
