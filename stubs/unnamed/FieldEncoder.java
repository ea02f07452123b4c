// Stand-in for a renamed library interface that the code names FieldEncoder.
package unnamed;

import java.io.IOException;

public interface FieldEncoder {
    void write(Object value, Object context) throws IOException;
}
