// Stand-in for the DataStore's Serializer: reads the stored value from its file and writes it back.
package unnamed;

import java.io.FileInputStream;

public interface Serializer {
    Object readPreferences(FileInputStream fileStream);

    void writeTo(Object t, OutputSink sink);
}
