package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.HomeActivity;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The "arcade" secret command, typed in home's search, starts the game; when its time is up the end dialog
 * (ScoreWidgetFunction kind 0) shows: without a new high score its title holds the points made, its message the best score.
 */
@RunWith(RobolectricTestRunner.class)
public class ArcadeScoreDialogTest {
    @After
    public void reset() throws Exception {
        TestDevice.reset();
    }

    @Test
    public void theArcadeCommandPlaysAGameThatEndsWithItsScore() throws Exception {
        HomeActivity home = startArcade();
        String best = home.getString(R.string.arcade_game_dialog_best_score, SectionHolder.formatScore(0));
        DialogManagerImpl dialogs = (DialogManagerImpl) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        // The game's seconds run out on the main looper's clock.
        for (int i = 0; i < 300 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(dialogs.currentDialog() instanceof DialogHost);
        ArrayList<View> found = new ArrayList<>();
        dialogs.shownSheet.rootView.findViewsWithText(found, best, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.clear();
        String noHighScore = home.getString(R.string.arcade_game_dialog_no_new_high_score_title, 0);
        dialogs.shownSheet.rootView.findViewsWithText(found, noHighScore, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /** The board lies above home's round button: a tap where the button lies is the board's, and the drawer stays shut. */
    @Test
    public void theBoardTakesATapWhereHomesButtonLies() throws Exception {
        HomeActivity home = startArcade();
        ViewGroup root = home.getRootView();
        // Until the board (a clickable view above the round button) is shown and laid out (the looper's frames run).
        for (int i = 0; i < 500 && !boardShown(home, root); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        View window = home.getWindow().getDecorView();
        Rect fab = new Rect();
        home.largeFab.getGlobalVisibleRect(fab);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fab.exactCenterX(), fab.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, fab.exactCenterX(), fab.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
        assertTrue(home.screenController.getCurrentScreen() instanceof HomeScreen);
    }

    private static boolean boardShown(HomeActivity home, ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child != home.largeFab && child.isClickable() && child.getZ() > home.largeFab.getZ() && child.getWidth() > 0) return true;
        }
        return false;
    }

    /** Home started, behind the lifetime check, with "/arcade" typed and searched. */
    private static HomeActivity startArcade() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        android.widget.EditText field = home.findViewById(R.id.toolbar_text);
        field.setText("/arcade");
        ShadowLooper.idleMainLooper();
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        return home;
    }
}
