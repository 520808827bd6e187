/*
 * Loads the host's scene on the IO dispatcher and binds an observer to its state. After a
 * two-second pause it starts a fade, registers the overlay and attaches its view to the activity's
 * root. It then sizes the renderer and posts a frame callback.
 */
package app.launcher

import android.view.ViewGroup
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddOverlayViewCoroutine(private val host: OverlayController) {
    suspend operator fun invoke() {
        // The call waits here until the IO work returns, so the scene is set before the state
        // observer is bound.
        host.scene = withContext(Dispatchers.IO) { SceneLoadCoroutine(host)() }
        StateBinding.observe(host.state, StateObserver(OverlayAction(0, host)))
        // Everything below runs only after this pause, including the fade.
        delay(2000)

        host.scope.launch(Dispatchers.Main) { FadeOverlayCoroutine(host, 2, 0.5f, 1.0f)() }
        host.manager.overlays.register(host)
        val activity: HomeActivity = host.activity
        val group: ViewGroup = activity.rootView
        val overlayView = host.overlayView
        group.addView(overlayView)
        activity.gridCallback.listeners.add(host)
        val width = overlayView.width
        val height = overlayView.height
        val density = overlayView.resources.displayMetrics.density
        // Width and height are the view's current pixel size, read just after it was added to the
        // root.
        overlayView.renderer.setViewport(density, width, height)
        overlayView.choreographer.postFrameCallback(FrameCallbackAction(1, overlayView))
    }
}
