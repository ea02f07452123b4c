/*
 * Serialization proxy for a BuildableMap. writeExternal emits a flag byte of zero, the entry
 * count, then each key followed by its value. readExternal checks that layout and rebuilds the
 * map, and readResolve makes deserialization yield the built map instead of this proxy.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

public final class SerializedMap implements Externalizable {
  public BuildableMap map;

  // For Externalizable
  public SerializedMap() {}

  private Object readResolve() {
    return map;
  }

  @Override
  public final void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
    byte flags = stream.readByte();
    // Any nonzero flag byte is rejected, so only data written with flags 0 can be read back.
    if (flags != 0) {
      throw new InvalidObjectException(Messages.withValue(flags, "Unsupported flags value: "));
    }
    int size = stream.readInt();
    if (size >= 0) {
      BuildableMap map = new BuildableMap(size);
      for (int i = 0; i < size; i++) {
        Object key = stream.readObject();
        map.put(key, stream.readObject());
      }
      // Only the built result is kept, and readResolve later returns it.
      this.map = map.build();
      return;
    }
    // A negative size skips building, leaves map unset and is handed to ValidationErrors.report.
    ValidationErrors.report(size, "Illegal size value: ");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void writeExternal(ObjectOutput stream) throws IOException {
    stream.writeByte(0);
    // readExternal reads exactly this many key/value pairs, so map.length must equal the number of
    // entries iterated below.
    stream.writeInt(map.length);

    for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
      stream.writeObject(entry.getKey());
      stream.writeObject(entry.getValue());
    }
  }

}
