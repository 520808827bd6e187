/*
 * Static helpers that read android.os.Build fields to describe the device: a manufacturer name
 * with its first letter title-cased, an OS version string chosen by SDK level, an emulator check
 * against emulator marker strings, a gesture-navigation flag and an identifier joining
 * manufacturer, model and fingerprint. Nothing is stored apart from the constant flag.
 */
package app.launcher;

import android.os.Build;

import java.util.Locale;

import kotlin.text.CharsKt;

public final class DeviceInfo {

    public static String getCapitalizedManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // An empty manufacturer is returned as is; charAt(0) would throw on it.
        if (manufacturer.length() > 0) {
            char first = manufacturer.charAt(0);
            // Only a lowercase first character is changed, title-cased with Locale.ROOT so the
            // device language does not alter it: "samsung" becomes "Samsung", while "LGE" stays
            // "LGE".
            manufacturer = new StringBuilder().append(Character.isLowerCase(first)
                    ? (Object) CharsKt.titlecase(first, Locale.ROOT)
                    : (Object) String.valueOf(first)).append(manufacturer.substring(1)).toString();
        }
        return manufacturer;
    }

    public static String getOsVersion() {
        // The most detailed release string the platform offers is used: RELEASE_OR_PREVIEW_DISPLAY
        // exists only from API 33 and RELEASE_OR_CODENAME only from API 30, so older devices fall
        // back to RELEASE.
        return SdkVersions.AT_LEAST_33 ? Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY : (SdkVersions.AT_LEAST_30 ? Build.VERSION.RELEASE_OR_CODENAME : Build.VERSION.RELEASE);
    }

    public static boolean isEmulator() {
        String HARDWARE = Build.HARDWARE;
        String MODEL = Build.MODEL;
        String PRODUCT = Build.PRODUCT;
        String BRAND = Build.BRAND;
        // Both BRAND and DEVICE must start with "generic"; a generic brand alone does not count.
        if (StringUtils.startsWith(BRAND, "generic", false)) {
            String DEVICE = Build.DEVICE;
            if (StringUtils.startsWith(DEVICE, "generic", false)) {
                return true;
            }
        }

        // Each test returns true on its first match; false comes back only when HARDWARE, MODEL,
        // MANUFACTURER and PRODUCT miss every marker. For example, a PRODUCT of "sdk_gphone64"
        // contains "sdk" and yields true.
        if (!StringUtils.contains(HARDWARE, "goldfish", false)) {
            if (!StringUtils.contains(HARDWARE, "ranchu", false)) {
                if (!StringUtils.contains(MODEL, "google_sdk", false)) {
                    if (!StringUtils.contains(MODEL, "Emulator", false)) {
                        if (!StringUtils.contains(MODEL, "Android SDK built for x86", false)) {
                            String MANUFACTURER = Build.MANUFACTURER;
                            if (!StringUtils.contains(MANUFACTURER, "Genymotion", false)) {
                                if (!StringUtils.contains(PRODUCT, "sdk", false)) {
                                    if (!StringUtils.contains(PRODUCT, "vbox86p", false)) {
                                        if (!StringUtils.contains(PRODUCT, "emulator", false)) {
                                            if (!StringUtils.contains(PRODUCT, "simulator", false)) {
                                                return false;
                                            }
                                        }

                                        return true;
                                    }

                                    return true;
                                }

                                return true;
                            }

                            return true;
                        }

                        return true;
                    }

                    return true;
                }

                return true;
            }

            return true;
        } else {
            return true;
        }
    }

    /** Full-screen gesture navigation exists on the platform (Android 10 and later). */
    public static final boolean isCompatible = Build.VERSION.SDK_INT >= 29;

    /** The device's build identity (manufacturer, model, build fingerprint), as UuidGenerator hashes it. */
    public String getIdentifier() {
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
    }
}
