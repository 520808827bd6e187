package app.launcher;

/**
 * Registry type of the package-info cache AppOptionsMenu is built with; no member is called through this type.
 */
public interface PackageInfoCache {
}
