/*
 * Immutable value holding a platform code, two version strings and a jailbroken flag, with
 * value-based equality, hashing and a readable toString.
 */
package app.launcher;

public final class OperatingSystemInfo extends OperatingSystem {

    public final int platform;

    public final String version;

    public final String buildVersion;

    public final boolean jailbroken;

    public OperatingSystemInfo(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof OperatingSystem)) {
            return false;
        }
        OperatingSystemInfo operatingSystemInfo = (OperatingSystemInfo) ((OperatingSystem) object);
        // version and buildVersion are dereferenced here and in hashCode, so both must be
        // non-null.
        return this.platform == operatingSystemInfo.platform && this.version.equals(operatingSystemInfo.version)
                && this.buildVersion.equals(operatingSystemInfo.buildVersion)
                && this.jailbroken == operatingSystemInfo.jailbroken;
    }

    @Override
    public final int hashCode() {
        // The seed 1000003 is XORed with platform, then each step multiplies by 1000003 and XORs
        // in the next field; the flag adds 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses.
        return (((((this.platform ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003)
                ^ this.buildVersion.hashCode()) * 1000003 ^ (this.jailbroken ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        int platformId = platform;
        boolean isJailbroken = jailbroken;
        // For platform 1, version "14", buildVersion "b" and not jailbroken, this yields
        // OperatingSystem{platform=1, version=14, buildVersion=b, jailbroken=false}.
        StringBuilder sb = new StringBuilder("OperatingSystem{platform=");
        sb.append(platformId);
        sb.append(", version=");
        sb.append(version);
        sb.append(", buildVersion=");
        sb.append(buildVersion);
        sb.append(", jailbroken=");
        sb.append(isJailbroken);
        sb.append("}");
        return sb.toString();
    }
}
