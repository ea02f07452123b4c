/*
 * Takes an HTTP request and returns its response source, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface RequestInterceptor {
    HttpResponseSource intercept(HttpRequest httpRequest) throws IOException;
}
