package app.launcher;

/**
 * The entitlement {@link Processor} as its clients are handed it (ProStatusUpdater registers
 * itself on it).
 */
public interface ProcessorApi {
}
