// Stand-in for a renamed Play services / Firebase internal (HttpResponseBody); only the members the code calls.
package unnamed;

import java.net.HttpURLConnection;

public class HttpResponseBody {
    public HttpURLConnection connection;

    public HttpResponseBody(HttpURLConnection connection) {
        this.connection = connection;
    }
}
