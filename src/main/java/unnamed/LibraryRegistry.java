/*
 * Keeps registered library names in a set and a comma-separated list that starts with
 * media3.common.
 */
package unnamed;

import java.util.HashSet;

/** Registry of Media3 library modules. */
public abstract class LibraryRegistry {

  public static final HashSet<String> registeredLibraries = new HashSet<>();
  public static String libraryList = "media3.common";

  public static synchronized void register(String libraryName) {
    // add returns false for a name already present, so each name is appended once.
    if (LibraryRegistry.registeredLibraries.add(libraryName)) {
      libraryList += (", " + libraryName);
    }
  }
}
