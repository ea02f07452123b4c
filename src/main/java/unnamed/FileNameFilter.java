/*
 * Filters directory entries by comparing their names with a base name, using a rule picked by the
 * type byte.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
  public final byte type;
  public final String baseName;

  public FileNameFilter(String baseName, byte type) {
    this.type = type;
    this.baseName = baseName;
  }

  @Override
  public final boolean accept(File dir, String name) {

    byte type = this.type;

    String str = baseName;

    // Type 0 accepts only baseName plus ".png" and ignores case; any other type accepts names that
    // start with baseName, with case counted.
    switch (type) {
      case 0:
        return name.equalsIgnoreCase(str.concat(".png"));
      default:
        return name.startsWith(str);
    }
  }
}
