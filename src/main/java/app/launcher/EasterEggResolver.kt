package app.launcher

import android.content.SharedPreferences
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The fab toss easterEggCoroutine runs in its own scope: a [FabHintAnimator] over the fab with the toss's feel (the
 * subscription's resource); true when the fab was tossed off the screen. [completion] is the lambda's continuation
 * slot; a new lambda has none.
 */
class EasterEggResolver(
    private val velocity: Float,
    private val preferences: SharedPreferences,
    private val subscription: SubscriptionHandle,
    private val themeSettings: ThemeSettings,
    private val featureFlags: FeatureFlags,
    private val colorAttrs: ColorAttrs,
    private val navigator: Navigator,
    private val fab: FloatingActionButton,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val arcadeAllowed: Boolean
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        FabHintAnimator(
            velocity, preferences, subscription.resource as Result2, themeSettings, featureFlags, colorAttrs,
            navigator, fab, arcadeAllowed
        ).animate(scope)
}
