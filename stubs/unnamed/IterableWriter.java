// Stand-in for a renamed serializer's writer of a whole sequence under one field.
package unnamed;

import java.util.Iterator;

public interface IterableWriter {
    void writeAll(FieldDescriptor key, Iterator values, OutputSink sink);
}
