/*
 * Declares a callback reporting a result for a package, with root availability and details.
 */
package app.launcher;

import launcher.PackageInfoBase;

public interface ResultListener {
    void onResult(PackageInfoBase sender, boolean rootAvailable, ResultDetails info);
}
