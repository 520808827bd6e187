package app.launcher;

/**
 * A component the registry hands to UploadState; no member is called through this type yet.
 */
public interface ComponentDependency {
}
