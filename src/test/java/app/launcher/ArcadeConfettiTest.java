/*
 * Plays one hit of the arcade game on the home screen and checks the celebration. Typing "/arcade"
 * and submitting it as a search starts the game, and the test taps the board's target once it
 * appears. It then advances the main looper's clock until the dialog manager shows a DialogHost
 * and a Lottie view sits among the root's children. Both waits poll with short real sleeps for a
 * bounded number of rounds.
 */
package app.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.HomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A hit in the arcade game makes a new high score: confetti plays over the home screen while the score dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class ArcadeConfettiTest {
    @After
    public void reset() throws Exception {
        TestDevice.reset();
    }

    @Test
    public void aNewHighScoreEndsWithConfettiBehindTheScoreDialog() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Called after the activity is set up and before the command is typed.
        TestDevice.beginBehindLifetimeCheck();
        android.widget.EditText field = home.findViewById(R.id.toolbar_text);
        // The text is set and the looper idled before the search action, so the field's listeners
        // have seen "/arcade" when the action fires.
        field.setText("/arcade");
        ShadowLooper.idleMainLooper();
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ImageView target = null;
        // Up to 100 rounds of 10 ms, until the board's frame is a child of the root.
        for (int i = 0; i < 100 && target == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            target = findTarget(home.getRootView());
        }
        assertNotNull(target);
        target.performClick();
        // DialogManager is looked up in Koin and cast to its implementation so the dialog now
        // shown can be read.
        DialogManagerImpl dialogs = (DialogManagerImpl) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        for (int i = 0; i < 300 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            Thread.sleep(10);
            // Each round moves the looper clock by one second, so the 300 rounds can advance up to
            // 300 seconds of scheduled time while sleeping only about 3 real seconds.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(dialogs.currentDialog() instanceof DialogHost);
        assertTrue(hasConfetti(home.getRootView()));
    }

    /** The game board's target: the image in a full-screen frame over the home screen. */
    private static ImageView findTarget(ViewGroup root) {
        // Only direct children of the root are searched: a FrameLayout with exactly two children,
        // the second of them an ImageView.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof FrameLayout && ((FrameLayout) child).getChildCount() == 2
                    && ((FrameLayout) child).getChildAt(1) instanceof ImageView) {
                return (ImageView) ((FrameLayout) child).getChildAt(1);
            }
        }
        return null;
    }

    private static boolean hasConfetti(ViewGroup root) {
        // Confetti counts only when a LottieAnimationView is a direct child of the root, not
        // nested deeper.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof LottieAnimationView) {
                return true;
            }
        }
        return false;
    }
}
