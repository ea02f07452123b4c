/*
 * Callback that handles one chunk and returns an int, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface ChunkProcessor {
  int processChunk(ProtoWriter writer, int type, Object rawMediaId, int line)
      throws IOException;
}
