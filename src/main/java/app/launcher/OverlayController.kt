package app.launcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A scene shown over the home screen (AddOverlayViewCoroutine adds it): the activity it covers, the scope its work runs
 * in, the manager it is registered with, its view, the loaded scene and its state (shown while true). A tap on it or a
 * scroll of the home list closes it.
 */
class OverlayController(@JvmField val activity: HomeActivity, @JvmField val manager: OverlayManager) : GridScrollListener {
    @JvmField val scope: CoroutineScope = activity.lifecycleScope
    @JvmField val overlayView = OverlayView(activity, this)
    @JvmField var scene: Scene? = null
    @JvmField val state = MutableLiveData(true)

    init {
        overlayView.setOnClickListener { state.value = false }
    }

    override fun onGridScrolled() {
        state.value = false
    }

    /** The overlay is closed: its view leaves the home screen and neither the list nor the manager holds it. */
    fun dismiss() {
        activity.gridCallback.listeners.remove(this)
        manager.overlays.unregister(this)
        activity.rootView.removeView(overlayView)
    }
}

/** Told when the home list scrolls (GridCallback's `listeners`). */
fun interface GridScrollListener {
    fun onGridScrolled()
}

/** The overlays shown over the home screen (AddOverlayViewCoroutine registers each). */
class OverlayManager {
    @JvmField val overlays = OverlayRegistry()
}

/** The overlays shown now: one at a time, so a new one closes those before it. */
class OverlayRegistry {
    private val shown = ArrayList<OverlayController>()

    fun register(overlay: OverlayController) {
        for (other in ArrayList(shown)) other.state.value = false
        shown.add(overlay)
    }

    fun unregister(overlay: OverlayController) {
        shown.remove(overlay)
    }
}
