// Stand-in for DataStore's Serializer: the default value, reading from a file and writing to a stream.
package unnamed;

import java.io.FileInputStream;

public interface ConfigSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream input);

    void write(Object value, OutputStreamHolder output);
}
