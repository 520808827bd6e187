package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's report type of a native library's build id for one
 * architecture, which no registry serves: BuildIdMapping is its one value class.
 */
public abstract class MappingBase {
}
