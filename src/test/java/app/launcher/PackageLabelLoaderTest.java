/*
 * Checks PackageLabelLoader.loadAppInfo against packages installed through the package manager's
 * shadow. A labelled package yields an editable AppInfo. A package with an empty label, or one not
 * installed, yields null. The exported studio package comes back marked not editable.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageLabelLoaderTest {
    /**
     * Registers a package whose only label is the non-localized one, so loading its label returns
     * this string.
     */
    private static void install(PackageManager pm, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
    }

    @Test
    public void onlyInstalledPackagesWithALabelLoadAndTheStudioExportIsNotEditable() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        install(pm, "com.example.pack", "Pack");
        install(pm, "ginlemon.iconpackstudio.exported", "Studio");
        // Installed but with an empty label, which loadAppInfo must treat like a missing package.
        install(pm, "com.example.blank", "");

        AppInfo pack = PackageLabelLoader.loadAppInfo(pm, "com.example.pack");
        assertEquals("Pack", pack.label);
        assertTrue(pack.editable);
        assertFalse(PackageLabelLoader.loadAppInfo(pm, "ginlemon.iconpackstudio.exported").editable);
        assertNull(PackageLabelLoader.loadAppInfo(pm, "com.example.blank"));
        assertNull(PackageLabelLoader.loadAppInfo(pm, "com.example.missing"));
    }
}
