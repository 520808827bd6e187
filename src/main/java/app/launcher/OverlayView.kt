package app.launcher

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.Choreographer
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.delay

/** The overlay's view: its renderer draws the controller's scene on each frame the choreographer posts. */
@SuppressLint("ViewConstructor")
class OverlayView(context: Context, private val controller: OverlayController) : View(context) {
    @JvmField val renderer = OverlayRenderer()
    @JvmField val choreographer: Choreographer = Choreographer.getInstance()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        controller.scene?.let { renderer.draw(canvas, it) }
    }
}

/** What the overlay shows: the launcher's icon as a bitmap. */
class Scene(@JvmField val bitmap: Bitmap)

/** Draws the scene's bitmap at the middle of the viewport, [SCENE_DP] wide. */
class OverlayRenderer {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val bounds = RectF()

    fun setViewport(density: Float, width: Int, height: Int) {
        val half = SCENE_DP * density / 2f
        bounds.set(width / 2f - half, height / 2f - half, width / 2f + half, height / 2f + half)
    }

    fun draw(canvas: Canvas, scene: Scene) {
        canvas.drawBitmap(scene.bitmap, null, bounds, paint)
    }

    companion object {
        const val SCENE_DP = 96
    }
}

/** Loads the overlay's scene: the launcher's icon, drawn into a bitmap. */
class SceneLoadCoroutine(private val host: OverlayController) {
    suspend operator fun invoke(): Scene {
        val activity = host.activity
        return Scene(activity.applicationInfo.loadIcon(activity.packageManager).toBitmap())
    }
}

/** Fades the overlay's view from [from] to [to] alpha over [seconds] seconds. */
class FadeOverlayCoroutine(private val host: OverlayController, private val seconds: Int, private val from: Float, private val to: Float) {
    suspend operator fun invoke() {
        val view = host.overlayView
        val duration = seconds * 1000L
        var elapsed = 0L
        while (elapsed < duration) {
            view.alpha = from + (to - from) * elapsed / duration
            delay(FRAME_MS)
            elapsed += FRAME_MS
        }
        view.alpha = to
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}

/** Binds an overlay's state to its observer. */
object StateBinding {
    @JvmStatic
    fun observe(state: androidx.lifecycle.LiveData<Boolean>, observer: StateObserver) {
        state.observeForever(observer)
    }
}

/** Hands each value of an overlay's state to its action. */
class StateObserver(private val action: OverlayAction) : androidx.lifecycle.Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        action.invoke(value)
    }
}

/** An overlay's action on its state (kind 0: the overlay closes once its state turns false). */
class OverlayAction(private val kind: Int, private val host: OverlayController) {
    fun invoke(shown: Boolean) {
        if (kind == 0 && !shown) {
            host.dismiss()
        }
    }
}

/** The overlay's frame loop (kind 1: redraws the view each frame while it is attached). */
class FrameCallbackAction(private val kind: Int, private val view: OverlayView) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        if (kind == 1 && view.isAttachedToWindow) {
            view.invalidate()
            view.choreographer.postFrameCallback(this)
        }
    }
}
