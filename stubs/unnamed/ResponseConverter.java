// Stand-in for the HTTP client library's body converter.
package unnamed;

import java.io.IOException;

public interface ResponseConverter {
    Object convert(Object value) throws IOException;
}
