/*
 * Looks up the app's version code once from the package manager and caches it for later calls.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionProvider {
    public static final ConsensusNode LOG = new ConsensusNode("PackageStateCache", 1);
    public final Context context;
    /**
     * -1 means not yet known; it stays -1 after a failed lookup.
     */
    public int versionCode = -1;

    public AppVersionProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls perform and publish a single lookup.
     */
    public final synchronized int getVersionCode() {
        if (this.versionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException unused) {
                // The failure is only logged, so the method returns -1 and the next call retries.
                LOG.warn("The current version of the app could not be retrieved");
            }
        }
        return this.versionCode;
    }
}
