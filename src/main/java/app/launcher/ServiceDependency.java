package app.launcher;

/**
 * A service the registry hands to UploadState; no member is called through this type yet.
 */
public interface ServiceDependency {
}
