/*
 * Version record ordered by major number, then minor; name and label play no part in comparison.
 */
package app.launcher;

public final class VersionInfo implements Comparable {
    public final int major;
    public final int minor;
    public final String name;
    public final String label;

    public VersionInfo(int major, int minor, String name, String label) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.label = label;
    }

    @Override
    public final int compareTo(Object o) {
        VersionInfo other = (VersionInfo) o;
        int majorDiff = this.major - other.major;
        // For 2.5 against 2.7, majorDiff is 0, so the result is 5 - 7 = -2 and 2.5 sorts first.
        return majorDiff != 0 ? majorDiff : this.minor - other.minor;
    }
}
