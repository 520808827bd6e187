package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
 * The arcade game's end dialog, ScoreWidgetFunction kind 0 (ScoreFormatter.showScore shows it): without a new high score
 * its title holds the points made and the no-high-score line, its message the best score.
 */
@RunWith(RobolectricTestRunner.class)
public class ArcadeScoreDialogTest {
    @After
    public void reset() throws Exception {
        TestDevice.reset();
    }

    @Test
    public void aScoreBelowTheBestShowsThePointsAndTheBestScore() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // What ScoreFormatter.showScore shows at a game's end: 0 points, best score 0.
        String best = home.getString(R.string.arcade_game_dialog_best_score, SectionHolder.formatScore(0));
        DialogController.showDialog(home, new ScoreWidgetFunction(false, new SectionHolder(home, java.util.Collections.emptyList()), 0, best));

        DialogManagerImpl dialogs = (DialogManagerImpl) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        for (int i = 0; i < 200 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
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
}
