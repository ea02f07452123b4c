// Stand-in for the HTTP client's body converter (Retrofit's Converter) under its shrunk name: turns a value into
// another, a response body into a result or a request value into a request body.
package unnamed;

import java.io.IOException;

public interface Resumable {
    Object parseBody(Object value) throws IOException;
}
