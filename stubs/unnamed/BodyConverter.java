// Stand-in for Retrofit's Converter (renamed): converts a value to or from an HTTP body.
package unnamed;

import java.io.IOException;

public interface BodyConverter {
    Object convert(Object value) throws IOException;
}
