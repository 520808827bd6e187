package app.launcher;

/**
 * The state flow whose collectors AtomicStateNode slots stand for (PipeCollectCoroutine pipes
 * into one); kotlinx's MutableStateFlow holds the state of every flow in the build.
 */
public final class ExtraKeys implements Operation {
}
