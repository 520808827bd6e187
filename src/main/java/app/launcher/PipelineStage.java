/*
 * Marks a javax.inject Provider and declares no members of its own.
 */
package app.launcher;

import javax.inject.Provider;

public interface PipelineStage extends Provider {}
