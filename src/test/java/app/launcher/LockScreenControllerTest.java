package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import dralalio.launcher.R;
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
    private HomeActivity home;

    /** The home screen's double-tap controller, as its scrollbar (GridCallback) builds it, with double tap to lock and the lock action on. */
    @Before
    public void start() throws Exception {
        new HomeActivityTest().closeRegistry();
        LockScreenService.instance = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences prefs = get(SharedPreferences.class);
        prefs.edit().putBoolean(LockScreenController.KEY_DOUBLE_TAP_TO_LOCK, true).commit();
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

    /** With the service on in the settings but not running, a double tap shows its notice: the text, one close button. */
    @Test
    public void aServiceNotRespondingShowsItsTextWithACloseButton() {
        Settings.Secure.putString(home.getContentResolver(), "enabled_accessibility_services",
                new ComponentName(home, LockScreenService.class).flattenToString());
        assertTrue(controller.lockScreen());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView;
        assertEquals(home.getString(R.string.accessibility_service_broken_text_explanation),
                ((TextView) sheet.findViewById(R.id.content_text_view)).getText().toString());
        assertEquals(home.getString(R.string.button_close), ((TextView) sheet.findViewById(R.id.button_positive)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.button_negative).getVisibility());
    }

    /**
     * The "mydeviceisrooted" command, typed in home's search, turns the root workaround on: a double tap then locks through
     * a root shell (libsu's power key), not the service; where the shell can't send it, the prompt to turn the service on shows.
     */
    @Test
    public void withTheRootCommandADoubleTapLocksThroughARootShell() throws Exception {
        TestDevice.beginBehindLifetimeCheck();
        LockScreenService service = Robolectric.buildService(LockScreenService.class).create().get();
        service.onServiceConnected();
        android.widget.EditText field = home.findViewById(dralalio.launcher.R.id.toolbar_text);
        field.setText("/mydeviceisrooted");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(get(SharedPreferences.class).getBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false));

        assertTrue(controller.lockScreen());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        for (int i = 0; i < 1000 && dialogs.currentDialog() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(Shadows.shadowOf(service).getGlobalActionsPerformed().isEmpty());
        assertEquals(13, ((DialogContinuation) ((DialogHost) dialogs.currentDialog()).setup).switchId);
    }

    /**
     * A double tap on home (the scrollbar's view takes the second down from the list) locks through the connected
     * service; with the service off it shows the prompt to turn it on.
     */
    @Test
    public void aDoubleTapOnHomeLocksOrShowsThePrompt() {
        LockScreenService service = Robolectric.buildService(LockScreenService.class).create().get();
        service.onServiceConnected();
        doubleTapOnHome();
        assertEquals(Collections.singletonList(8), Shadows.shadowOf(service).getGlobalActionsPerformed());

        LockScreenService.instance = null;
        doubleTapOnHome();
        DialogHost prompt = (DialogHost) ((DialogManagerImpl) get(DialogManager.class)).currentDialog();
        assertEquals(13, ((DialogContinuation) prompt.setup).switchId);
    }

    /** Two taps in the lower half of home's list, 150 ms apart, as the user's finger gives them to the activity. */
    private void doubleTapOnHome() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View list = home.findViewById(dralalio.launcher.R.id.recycler_view);
        float x = list.getWidth() / 4f;
        float y = list.getHeight() * 3 / 4f;
        long time = SystemClock.uptimeMillis();
        for (long tap : new long[] {time, time + 150}) {
            home.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, x, y, 0));
            home.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T get(Class<T> type) {
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }
}
