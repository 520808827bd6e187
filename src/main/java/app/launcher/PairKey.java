package app.launcher;

/** The key a pending sign-in is kept under in its host's map (HostActivity.pending); keys are told apart by identity. */
public final class PairKey {
}
