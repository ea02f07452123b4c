// Stand-in for the renamed value encoder of the encoders library.
package unnamed;

import java.io.IOException;

public interface FieldEncoder {
    void write(Object value, Object context) throws IOException;
}
