/*
 * Comparable version value holding one fixed code and shared as the DEFAULT instance; ordering,
 * equality and hashing all use only that code.
 */
package unnamed;

public final class VersionInfo implements Comparable {
    public static final VersionInfo DEFAULT = new VersionInfo();
    public final int versionCode;

    public VersionInfo() {
        versionCode = 131604;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionInfo versionInfo = (VersionInfo) obj;
        // Subtraction gives the order; an argument that is not a VersionInfo fails the cast, and
        // null fails at getClass.
        int i = this.versionCode;
        versionInfo.getClass();
        return i - versionInfo.versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        VersionInfo versionInfo;
        if (this == obj) {
            return true;
        }
        if (obj instanceof VersionInfo) {
            versionInfo = (VersionInfo) obj;
        } else {
            versionInfo = null;
        }
        if (versionInfo == null) {
            return false;
        }
        return this.versionCode == versionInfo.versionCode;
    }

    @Override
    public final int hashCode() {
        return this.versionCode;
    }

    @Override
    public final String toString() {
        // The text is fixed and is not derived from versionCode.
        return "2.2.20";
    }
}
