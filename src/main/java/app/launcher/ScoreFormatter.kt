package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * The arcade game the "arcade" secret command opens over the home screen: for [GAME_SECONDS] seconds the launcher's icon
 * jumps about, a tap on it scores a point and a tap beside it misses; the sounds play through SectionHolder's SoundPool
 * (SuspendWrapper loads it, PlaySoundCoroutine plays, releaseAfterDelay frees it) and the score shows in a dialog at the
 * end, the best score kept in the preferences. The other collaborators are taken as the command passes them.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ScoreFormatter(
    private val activity: HomeActivity,
    context: Context,
    executor: CoroutineScope,
    dataStore: DataStore?,
    userPrefs: UserPrefs?,
    logger: MeasurementCallback,
    private val preferences: SharedPreferences,
    cache: ProStore,
    iconCache: FeatureFlags,
) {
    private val holder = SectionHolder(activity, SOUNDS.map { activity.resources.openRawResourceFd(it) }, ServiceLocator.koin().get<DialogManager>())
    private val overlay = FrameLayout(activity)
    private val status = TextView(activity)
    private val target = ImageView(activity)
    private var score = 0
    private var secondsLeft = GAME_SECONDS
    private var running = false

    init {
        activity.lifecycleScope.launch { play() }
    }

    private suspend fun play() {
        try {
            holder.soundIds = withContext(Dispatchers.IO, SuspendWrapper(holder, null) as suspend CoroutineScope.() -> SoundIds)
            showBoard()
            sound(SOUND_START)
            running = true
            while (secondsLeft > 0) {
                updateStatus()
                delay(1000)
                secondsLeft--
            }
            running = false
            activity.getRootView().removeView(overlay)
            val best = preferences.getInt(KEY_HIGH_SCORE, 0)
            val newHighScore = score > best
            if (newHighScore) {
                preferences.edit().putInt(KEY_HIGH_SCORE, score).apply()
            }
            sound(if (newHighScore) SOUND_HIGH_SCORE else SOUND_GAME_OVER)
            showScore(newHighScore, maxOf(best, score))
            releaseAfterDelay(holder)
        } catch (e: CancellationException) {
            // The activity went away mid-game: free the sounds at once
            holder.soundIds?.soundPool?.release()
            throw e
        }
    }

    /** The board: a dimmed overlay over the home screen, the score line at the top and the target. */
    private fun showBoard() {
        val density = activity.resources.displayMetrics.density
        overlay.setBackgroundColor(0xCC000000.toInt())
        overlay.isClickable = true
        overlay.setOnClickListener { if (running) sound(SOUND_MISS) }
        status.setTextColor(Color.WHITE)
        status.textSize = 20f
        overlay.addView(status, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL,
        ).apply { topMargin = (48 * density).toInt() })
        val size = (TARGET_DP * density).toInt()
        target.setImageDrawable(activity.applicationInfo.loadIcon(activity.packageManager))
        target.setOnClickListener {
            if (running) {
                score++
                sound(SOUND_HIT)
                updateStatus()
                moveTarget()
            }
        }
        overlay.addView(target, FrameLayout.LayoutParams(size, size))
        // Above home's views, as the sheets lie (its round button has its elevation): drawn over them, and its taps its own.
        val root = activity.getRootView()
        overlay.z = (0 until root.childCount).maxOfOrNull { root.getChildAt(it).z + 1f } ?: 0f
        root.addView(overlay, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
        ))
        overlay.post { moveTarget() }
    }

    /** Puts the target at a random place on the board, below the score line. */
    private fun moveTarget() {
        val top = status.bottom
        val width = (overlay.width - target.width).coerceAtLeast(1)
        val height = (overlay.height - target.height - top).coerceAtLeast(1)
        target.x = Random.nextInt(width).toFloat()
        target.y = (top + Random.nextInt(height)).toFloat()
    }

    private fun updateStatus() {
        status.text = activity.getString(R.string.arcade_game_status, SectionHolder.formatScore(score), secondsLeft)
    }

    private fun sound(type: Int) {
        activity.lifecycleScope.launch(
            block = PlaySoundCoroutine(holder, type, 0.5f, 1f, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * The end of a game: ScoreWidgetFunction's score dialog (kind 0), titled with a new high score or the points made,
     * its message the best score; a new high score plays confetti over the home screen until the dialog is closed
     * (confettiAnimationJob).
     */
    private suspend fun showScore(newHighScore: Boolean, best: Int) {
        val message = activity.getString(R.string.arcade_game_dialog_best_score, SectionHolder.formatScore(best))
        confettiAnimationJob(newHighScore, holder, score, message)
    }

    companion object {
        const val GAME_SECONDS = 30
        const val TARGET_DP = 64
        const val KEY_HIGH_SCORE = "dralalio.launcher.key.ARCADE_HIGH_SCORE"

        // Sound types: indices into SOUNDS (and SoundIds' soundId0..4)
        const val SOUND_START = 0
        const val SOUND_HIT = 1
        const val SOUND_MISS = 2
        const val SOUND_GAME_OVER = 3
        const val SOUND_HIGH_SCORE = 4

        val SOUNDS = listOf(
            R.raw.arcade_sound_start,
            R.raw.arcade_sound_hit,
            R.raw.arcade_sound_miss,
            R.raw.arcade_sound_game_over,
            R.raw.arcade_sound_high_score,
        )
    }
}
