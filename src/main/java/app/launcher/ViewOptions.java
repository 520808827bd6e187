package app.launcher;

/**
 * Display options handed to a screen or view an item opens (PackageInfoBase.startDetails); no file reads a
 * member through this type.
 */
public interface ViewOptions {
}
