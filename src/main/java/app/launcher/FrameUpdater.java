/*
 * Single-method callback taking a frame state and a long per tick.
 */
package app.launcher;

public interface FrameUpdater {
    void onTick(FrameState frameState, long j);
}
