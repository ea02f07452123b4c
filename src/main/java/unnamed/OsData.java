/*
 * Holds only a rooted flag and reads the release and codename from Build.VERSION each time they
 * are needed, so equality, hashing and text reflect live platform values plus that flag. The
 * constructor requires both platform strings to be non-null.
 */
package unnamed;

import android.os.Build;

public final class OsData {
  public final boolean rooted;

  public OsData(boolean rooted) {
    String osRelease = Build.VERSION.RELEASE;
    String osCodeName = Build.VERSION.CODENAME;
    if (osRelease == null) {
      NullChecks.reportNull("Null osRelease");
      // Throwing null raises a NullPointerException after the report, so no instance exists
      // without both strings.
      throw null;
    }
    if (osCodeName == null) {
      NullChecks.reportNull("Null osCodeName");
      throw null;
    }
    this.rooted = rooted;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof OsData) {
        OsData other = (OsData) o;
        // Release and codename are read from the same static fields on both sides.
        String osRelease = Build.VERSION.RELEASE;
        if (osRelease.equals(osRelease)) {
          String osCodeName = Build.VERSION.CODENAME;
          if (osCodeName.equals(osCodeName) && rooted == other.rooted) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes release, codename and rooted with the multiplier 1000003; rooted contributes 1231 or
    // 1237, the same values Boolean.hashCode uses.
    return ((Build.VERSION.RELEASE.hashCode() ^ 0xf4243) * 1000003 ^ Build.VERSION.CODENAME.hashCode()) * 1000003
        ^ (rooted ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted="
        + rooted + "}";
  }
}
