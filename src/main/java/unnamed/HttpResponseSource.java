/*
 * Describes an HTTP response: its URL, status code, headers singly or as a map, and body stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface HttpResponseSource {

    String getHeader(String name);

    Map getHeaders();

    InputStream openStream() throws IOException;

    int getResponseCode() throws IOException;

    String getUrl();
}
