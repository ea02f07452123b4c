/*
 * Contract for mapping a digest key to a File and for fetching that key into a CacheWriter
 * callback.
 */
package unnamed;

import java.io.File;

public interface FileSource {
  File getFile(MessageDigestUpdater key);

  void fetch(MessageDigestUpdater key, CacheWriter callback);
}
