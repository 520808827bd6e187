package app.launcher

import android.view.View

/** Small view helpers of the overlays. */
object ViewHelpers {
    /** A tap on [view] runs [callback] with the tapped view (the alphabet onboarding's tap to close). */
    @JvmStatic
    fun attachCallback(view: View, callback: (Any?) -> Any?) {
        view.setOnClickListener { callback.invoke(it) }
    }
}
