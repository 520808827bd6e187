package launcher

import android.content.Intent

/**
 * Told about a broadcast the launcher listens for (LookState: wallpaper / Muzei artwork changed).
 */
interface IntentActionListener {
    fun onIntentAction(intent: Intent, action: String)
}
