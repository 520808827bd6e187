package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A sheet tile's (or the whole sheet's) selection listener: invoked with the row's view or group
 * and the new state/selection (OnboardingViewLambda kinds 8 and 9).
 */
public interface TileListener extends Function2 {
}
